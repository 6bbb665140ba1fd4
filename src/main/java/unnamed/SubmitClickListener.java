/*
 * Handles taps on one of two submit buttons, chosen by which constructor built the listener. The
 * downline constructor leaves the question fields null, and onClick sends the click to the
 * security-question path whenever the question fragment is non-null. The downline path only builds
 * a confirmation dialog and stores it on the fragment. The question path shows the loading sheet
 * and then launches the request in the fragment's lifecycle scope.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.textfield.TextInputEditText;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A form's submit button. The new downline form (DownlineNewFragment): asks for confirmation in
 * the fragment's info dialog; the answer (true for "Ya") goes to DownlineNewListener, which sends
 * the form. AccountQuestionFragment: shows the loading sheet and sends the question, PIN and
 * answer (submitSecurityQuestion); the server's field errors come back to the labels.
 */
public final class SubmitClickListener implements View.OnClickListener {
    /**
     * These fields are set only by the downline constructor and stay null when the question
     * constructor is used.
     */
    public DownlineNewFragment fragment;
    public View view;
    public TextInputEditText nameField;
    public TextInputEditText phoneField;
    public TextInputEditText emailField;
    public TextInputEditText prepaidMarkupField;
    public TextInputEditText postpaidMarkupField;
    /**
     * These fields are set only by the question constructor; questionFragment also acts as the
     * switch in onClick.
     */
    public AccountQuestionFragment questionFragment;
    public AutoCompleteTextView questionView;
    public TextInputEditText pinField;
    public TextInputEditText answerField;

    public SubmitClickListener(DownlineNewFragment fragment, View view, TextInputEditText nameField,
            TextInputEditText phoneField, TextInputEditText emailField,
            TextInputEditText prepaidMarkupField, TextInputEditText postpaidMarkupField) {
        this.fragment = fragment;
        this.view = view;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.prepaidMarkupField = prepaidMarkupField;
        this.postpaidMarkupField = postpaidMarkupField;
    }

    public SubmitClickListener(AccountQuestionFragment fragment, AutoCompleteTextView questionView,
            TextInputEditText pinField, TextInputEditText answerField) {
        this.questionFragment = fragment;
        this.questionView = questionView;
        this.pinField = pinField;
        this.answerField = answerField;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.questionFragment != null) {
            submitQuestion();
            return;
        }
        // The listener receives the fields in the order name, email, phone, unlike this
        // constructor's order of name, phone, email.
        DownlineNewListener answer = new DownlineNewListener(this.fragment, this.view, this.nameField,
                this.emailField, this.phoneField, this.prepaidMarkupField, this.postpaidMarkupField);
        // The dialog is kept in fragment.infoDialog so the fragment holds a reference to it. The
        // message embeds the name field's current text, so an empty field gives "Tambahkan
        // sebagai downline?".
        this.fragment.infoDialog = new AlertDialog.Builder(this.fragment.requireContext())
                .setTitle("Tambah Downline")
                .setMessage("Tambahkan " + this.nameField.getText() + " sebagai downline?")
                .setPositiveButton("Ya", (dialog, which) -> answer.invoke(true))
                .setNegativeButton("Batal", (dialog, which) -> answer.invoke(false))
                .show();
    }

    private void submitQuestion() {
        AccountQuestionFragment fragment = this.questionFragment;
        // If any question view is null, the method returns before the loading sheet is shown, so
        // the tap has no visible effect.
        if (this.questionView == null || this.pinField == null || this.answerField == null) {
            return;
        }
        MessageDialog dialog = fragment.dialog;
        if (dialog != null) {
            // prepare is called before show. A null dialog skips the sheet, but the request is
            // still launched.
            dialog.prepare();
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
        // The coroutine runs in the fragment's lifecycle scope with no extra context, so it is
        // cancelled when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateCoroutineKt.submitSecurityQuestion(this.questionView, fragment, this.pinField, this.answerField, continuation));
    }
}
