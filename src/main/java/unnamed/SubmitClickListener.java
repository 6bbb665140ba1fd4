package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The submit button of AccountQuestionFragment: shows the loading sheet and sends the question,
 * PIN and answer (submitSecurityQuestion); the server's field errors come back to the labels.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final AccountQuestionFragment questionFragment;
    public final AutoCompleteTextView questionView;
    public final TextInputEditText pinField;
    public final TextInputEditText answerField;

    public SubmitClickListener(AccountQuestionFragment fragment, AutoCompleteTextView questionView,
            TextInputEditText pinField, TextInputEditText answerField) {
        this.questionFragment = fragment;
        this.questionView = questionView;
        this.pinField = pinField;
        this.answerField = answerField;
    }

    @Override
    public final void onClick(View view) {
        AccountQuestionFragment fragment = this.questionFragment;
        if (this.questionView == null || this.pinField == null || this.answerField == null) {
            return;
        }
        MessageDialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.prepare();
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateCoroutineKt.submitSecurityQuestion(this.questionView, fragment, this.pinField, this.answerField, continuation));
    }
}
