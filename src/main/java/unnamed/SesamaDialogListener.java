package unnamed;

import android.app.Dialog;

import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

/**
 * The confirmation listener of TransferSesamaFragment's transfer dialog: unless a request is
 * already running, shows the non-cancelable loading sheet and sends the confirmed transfer
 * (FragmentRequestCoroutine case 3, which animates the balance on success).
 */
public final class SesamaDialogListener implements TransferEventListener {
    public final TransferSesamaFragment target;

    public SesamaDialogListener(TransferSesamaFragment target) {
        this.target = target;
    }

    @Override
    public void showKeyboard(TransferEvent event) {
        LoadingDialog loading = this.target.loadingDialog;
        if (loading != null && !loading.isAdded()) {
            loading.prepare();
            Dialog dialog = loading.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            loading.show(this.target.requireActivity().getSupportFragmentManager(), "sheet_loading");
            KotlinSupport.launch(FragmentLifecycleScope.from(this.target), null,
                    new FragmentRequestCoroutine(this.target, event, null, 3), 3);
        }
    }
}
