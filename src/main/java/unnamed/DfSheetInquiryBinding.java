/*
 * Holds the views of the inquiry sheet layout for data binding. With no variables or observed
 * fields, binding only clears the dirty flag, and invalidateAll is what makes hasPendingBindings
 * report true until the next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpInputEditText;

/**
 * Generated-style binding of df_sheet_inquiry (customer-number field, result list, two buttons);
 * the layout binds no expressions.
 */
public final class DfSheetInquiryBinding extends ViewDataBinding {
    /**
     * Static table from layout ids to binding indexes, shared by every instance.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.inquiry_list, 1);
        viewsWithIds.put(R.id.inquiry_input, 2);
    }

    public final TextView titleText;
    public final MaterialButton cancelButton;
    public final CpInputEditText inquiryInput;
    public final MaterialButton nextButton;
    public final RecyclerView inquiryList;
    public long dirtyFlags;

    public DfSheetInquiryBinding(View root, TextView titleText, MaterialButton cancelButton, CpInputEditText inquiryInput, MaterialButton nextButton, RecyclerView inquiryList) {
        // No binding component and zero observed local fields, so there is nothing for
        // onFieldChange to react to.
        super((Object) null, root, 0);
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.inquiryInput = inquiryInput;
        this.nextButton = nextButton;
        this.inquiryList = inquiryList;
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // The flags are only touched under the instance lock, in invalidateAll, hasPendingBindings
        // and executeBindings.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // There are no layout variables, so every id is refused with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }
}
