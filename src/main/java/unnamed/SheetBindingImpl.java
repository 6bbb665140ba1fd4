package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * SheetBinding whose rebind writes the view model's total payment into the total text and lists
 * its bill rows.
 */
public final class SheetBindingImpl extends SheetBinding {
    private OperatorRepository observed;
    private final Observer<Object> rowsObserver =
            rows -> this.detailList.setAdapter(new DetailListAdapter((List) rows));

    public SheetBindingImpl(View root) {
        super(root);
        root.setTag(2131362156, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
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
        this.viewModel = (OperatorRepository) value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.requestRebind();
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        OperatorRepository model = this.viewModel;
        // The rows the inquiry posts (details) list above the total, each time they change.
        if (model != this.observed) {
            if (this.observed != null) {
                this.observed.details.removeObserver(this.rowsObserver);
            }
            this.observed = model;
            if (model != null) {
                model.details.observeForever(this.rowsObserver);
            }
        }
        if (model != null && model.totalPayment != null) {
            Object total = model.totalPayment.getValue();
            this.totalText.setText(total != null ? total.toString() : null);
        }
    }

    /** Stops listing the rows; the sheet's fragment calls it when it is destroyed. */
    public final void release() {
        this.viewModel = null;
        executeBindings();
    }
}
