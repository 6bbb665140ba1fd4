package unnamed;

import android.content.Context;

/** The loading sheet the account and sign-in screens keep (see BottomSheet). */
public class LoadingDialog extends BottomSheet {
    public LoadingDialog() {
        super();
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
