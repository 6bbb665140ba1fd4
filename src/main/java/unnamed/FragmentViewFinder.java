/*
 * Finds views inside a bottom-sheet fragment's root view, for code that works against
 * ViewFinderBase.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewFinderBase {
  public final BottomSheetState fragment;

  public FragmentViewFinder(BottomSheetState bottomSheetState) {
    this.fragment = bottomSheetState;
  }

  @Override
  public final View findViewById(int id) {
    BottomSheetState fragment = this.fragment;
    // When the fragment has no view, the lookup logs an error and returns null instead of
    // throwing. Callers can use hasView to check first.
    View view = fragment.getView();
    if (view != null) {
      return view.findViewById(id);
    }
    Logger.error(ApiClientFactory.format("Fragment ", fragment, " does not have a view"));
    return null;
  }

  @Override
  public final boolean hasView() {
    return this.fragment.getView() != null;
  }
}
