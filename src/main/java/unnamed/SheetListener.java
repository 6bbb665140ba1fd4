package unnamed;

import android.content.Intent;

import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The listener of VerifyRequestFragment's photo sheet (case 1): opens CameraActivity for the
 * chosen photo type; the photo comes back to the fragment's pickImageLauncher callback.
 */
public final class SheetListener implements Function1<Object, Object> {
    public final int caseIndex;
    public final VerifyRequestFragment target;

    public SheetListener(int caseIndex, VerifyRequestFragment target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object type) {
        Intent intent = new Intent(this.target.requireContext(), CameraActivity.class);
        intent.putExtra("type", (String) type);
        this.target.pickImageLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
