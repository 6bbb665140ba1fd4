package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;

/** The wrapped toolbar's navigation button: hands the home item to the window callback, if any. */
public final class NavigationClickListener implements View.OnClickListener {
    public final ToolbarWrapper wrapper;

    public NavigationClickListener(ToolbarWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onClick(View view) {
        Window.Callback callback = this.wrapper.windowCallback;
        if (callback != null) {
            callback.onMenuItemSelected(0, new ActionMenuItem(this.wrapper.toolbar.getContext(), 0, android.R.id.home, 0, 0, this.wrapper.title));
        }
    }
}
