/*
 * A single TextWatcher class that several screens share. kind selects the behaviour, and owner is
 * the object it acts on, cast to the type that kind expects. Most of the work happens in
 * afterTextChanged. Some kinds pass the text to a callback or view model; others restart a
 * CountDownTimer on each change, so the timer only runs out once the text has stopped changing for
 * its full length. beforeTextChanged does nothing, and onTextChanged only enters code for kind 6.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.view.contact.ListContactsFragment;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

public final class DelegatingTextWatcher implements TextWatcher {
    // Selects which owner type this watcher serves and how it reacts.
    public final int kind;
    /**
     * owner is cast without any check, so pairing a kind with the wrong owner type throws
     * ClassCastException on the first text change.
     */
    public final Object owner;

    @Override
    public void afterTextChanged(Editable text) {
        switch (kind) {
            case 0:
            // Empty text is turned into null. For example, "" passes null to the callback and
            // shows the validation view, while "5000" passes "5000" and hides it.
            String text3 = text != null ? text.toString() : null;
            if (text3 != null && text3.length() <= 0) {
                text3 = null;
            }

            // When no callback is set, only the validation view is updated.
            Binder2 onNominalChanged = ((CpNominalSelector) owner).getOnNominalChanged();
            if (onNominalChanged != null) {
                onNominalChanged.invoke(text3);
            }

            View txv = ((CpNominalSelector) owner).nominalValidation;
            // If the validation view is missing, fa1.s is called with its name and then throw null
            // raises a NullPointerException.
            if (txv == null) {
                fa1.s("txvNominalValidation");
                throw null;
            }
            txv.setVisibility((text3 == null) ? View.VISIBLE : View.GONE);

            break;
            case 1:
                // Cancelling and then starting again resets the countdown to its full length on
                // every change.
                CountDownTimer operatorTimer = (CountDownTimer) ((OperatorListener)owner).timer;
                operatorTimer.cancel();
                operatorTimer.start();
                break;
            case 2:
                CountDownTimer timer = (CountDownTimer) ((OperatorListener)owner).timer;
                timer.cancel();
                timer.start();
                break;
            case 3:
                CountDownTimer countDownTimer2 = ((TransferListener)owner).timer;
                countDownTimer2.cancel();
                countDownTimer2.start();
                break;
            case 4:
                // Only non-empty text invokes the owner with true; clearing the field sends
                // nothing.
                if (text.toString().length() > 0) {
                    ((Binder2)owner).invoke(true);
                }
                break;
            // The query is stored before the timer restarts, so the view model already holds the
            // latest text when the countdown ends.
            case 5:
                ((ListContactsFragment)owner).getViewModel().searchQuery = String.valueOf(text);
                ((ListContactsFragment)owner).loadingTimer.cancel();
                ((ListContactsFragment)owner).loadingTimer.start();
                break;
            // Kind 6 does nothing after a change; its work is in onTextChanged.
            case 6:
                break;
            // Each change copies the text into tokenMutable. When fa1.a rejects the stored phone
            // against the text, the step becomes "sign", the phone number is replaced, the reset
            // state is cleared, and the client is written back to the repository.
            case 7:

                ((SignInFragment)owner).getSignInViewModel().tokenMutable.setValue(String.valueOf(text));
                ApplicationClient txv2 = (ApplicationClient)  ((SignInFragment)owner).getAccountRepository().getClient().getValue();

                // phone is null when either the client or its user info is missing.
                String phone = txv2 != null ? txv2.getUserInfo() != null && txv2.getUserInfo() != null ? txv2.getUserInfo().getPhoneNumber() : null : null;
                if(!fa1.a(phone, String.valueOf(text))){
                    ((AccountVerifyViewModel) ((SignInFragment)owner).phoneViewModel.getValue()).step = "sign";
                    if(txv2 != null && txv2.getUserInfo() != null){
                        txv2.getUserInfo().setPhoneNumber(String.valueOf(text));
                    }
                    // setClient still runs when txv2 is null, writing null back to the repository.
                    if(txv2 != null) txv2.setResetState(false);
                    ((SignInFragment)owner).getAccountRepository().setClient(txv2);
                }

                break;
            // Every kind not listed above, including negative values and values above 7, treats
            // owner as a TransferHistoryFragment.
            default:
                ((TransferHistoryFragment)owner).getViewModel().searchQuery = String.valueOf(text);
                ((TransferHistoryFragment)owner).searchTimer.cancel();
                ((TransferHistoryFragment)owner).searchTimer.start();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Every branch here is empty.
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
            case 4:
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
            case 4:
                break;
            // Only kind 6 acts here, and owner must be a SearchView. This is SearchView's own text
            // watcher: the query it keeps and the submit, voice and close buttons it updates are
            // private to the library, which does this work itself on every text change.
            case 6:
                SearchView searchView = (SearchView)owner;
                boolean isEmpty = TextUtils.isEmpty(searchView.getQuery());
                text.toString();
                break;
            case 5:
                break;
            default:
        }
    }

    public DelegatingTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
