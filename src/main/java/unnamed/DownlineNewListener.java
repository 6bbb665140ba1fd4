/*
 * Handles the Boolean answer from a confirmation for a new downline entry. The fragment's info
 * dialog is closed on either answer. On acceptance it reads the five text inputs, shows the
 * fragment's loading sheet and launches a SubmitAction in the fragment's lifecycle scope. The
 * fragment, a view and the five inputs are all fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import kotlin.Unit;

public final class DownlineNewListener implements Binder2 {
    public final View view;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;

    public final TextInputEditText addressInput;
    public final TextInputEditText noteInput;
    public final DownlineNewFragment i;
    public DownlineNewListener(DownlineNewFragment fragment, View v, TextInputEditText n,TextInputEditText e, TextInputEditText p, TextInputEditText a,TextInputEditText note){
        this.view = v;
        nameInput = n;
        emailInput = e;
        phoneInput = p;
        addressInput = a;
        noteInput = note;
        this.i = fragment;
    }

    @Override
    public final Object invoke(Object r) {
        // Unboxing the argument throws if it is null or not a Boolean.
        boolean accepted = (boolean) r;
        // The confirmation dialog is dismissed whatever the answer.
        if (i.infoDialog != null){
            i.infoDialog.dismiss();
        }
        if (accepted){
            // String.valueOf turns a null getText result into the text "null", so every captured
            // value is a non-null string.
            String name = String.valueOf(nameInput.getText());
            String email = String.valueOf(emailInput.getText());
            String phone= String.valueOf(phoneInput.getText());
            String address = String.valueOf(addressInput.getText());
            String note = String.valueOf(noteInput.getText());
            view.getClass();
            // Submission only starts when the loading sheet exists and is not already added, so an
            // acceptance while the sheet is showing launches nothing, and a null sheet means
            // nothing is submitted.
            if (i.loadingDialog != null && !i.loadingDialog.isAdded()) {
                if (i.loadingDialog != null) {
                    // The sheet is prepared before it is shown under the "sheet_loading" tag.
                    i.loadingDialog.prepare();
                }
                if (i.loadingDialog != null) {
                    i.loadingDialog.show(i.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // The strings are read before launching, so the action works on the values present
                // at the moment of acceptance, together with the fragment and view.
                Intrinsics.launch(
                        FragmentLifecycleScope.of(i),
                        null,
                        new SubmitAction(
                                i,
                                view,
                                name,
                                email,
                                phone,
                                address,
                                note,
                                null
                        ),
                        3
                );
            }
        }
        // Unit.INSTANCE is the callback's result for both answers.
        return Unit.INSTANCE;
    }
}
