package unnamed;

import android.content.Context;

/** The loading sheet the purchase and deposit screens keep (see BottomSheet). */
public class LoadingSheet extends BottomSheet {
    public LoadingSheet() {
        super();
    }

    public LoadingSheet(Context context) {
        super(context);
    }
}
