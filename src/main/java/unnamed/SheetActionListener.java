package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.view.helper.ReportFragment;

import kotlin.Unit;

/**
 * A category picked in the report sheet: it becomes the report's category, its label fills the
 * category field, the field's error is hidden and the sheet closes.
 */
public final class SheetActionListener implements Binder2 {
    public final int caseIndex;
    public final ReportFragment fragment;
    public final View view;

    public SheetActionListener(int caseIndex, ReportFragment fragment, View view) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object item) {
        Detail category = (Detail) item;
        this.fragment.detail = category;
        AutoCompleteTextView field = (AutoCompleteTextView) this.view.findViewById(R.id.editTextCategory);
        if (field != null) {
            field.setText(category.getValue());
        }
        ((TextView) this.view.findViewById(R.id.labelErrorCategory)).setVisibility(View.GONE);
        this.fragment.getSheet().dismiss();
        return Unit.INSTANCE;
    }
}
