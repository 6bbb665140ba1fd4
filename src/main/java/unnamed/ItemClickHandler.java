package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tapped row of a list sheet. Case 3 (AccountQuestionFragment, its view): the picked security
 * question goes into the question field and the sheet closes.
 */
public final class ItemClickHandler implements Function1<Object, Object> {
    public final int caseIndex;
    public final Object view;
    public final Object target;

    public ItemClickHandler(int caseIndex, Object view, Object target) {
        this.caseIndex = caseIndex;
        this.view = view;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        AccountQuestionFragment fragment = (AccountQuestionFragment) this.target;
        Detail question = (Detail) value;
        AutoCompleteTextView field = ((View) this.view).findViewById(R.id.auto_complete_question);
        if (field != null) {
            field.setText(question.getValue());
        }
        fragment.getSheet().dismiss(true, true);
        return Unit.INSTANCE;
    }
}
