/*
 * Tracks pending rebinds of the pascabayar purchase layout in a dirty mask: bit 2 means all, bit 1
 * the view model, and executeBindings clears the mask.
 */
package unnamed;

import android.view.View;

/**
 * Binding of layout fragment_purchase_pascabayar. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public final class FragmentPurchasePascabayarBinding extends PascabayarBinding {

    public FragmentPurchasePascabayarBinding(View root) {
        super(root);
        root.setTag(null);
        // Clears the plain tag, then keeps this binding on the root under a keyed tag, so it can
        // be found from the root view.
        root.setTag(2131362156, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits, so the full invalidate leaves only that bit
            // until the next rebind.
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
        // Every variable id is accepted and stored as the view model, and true reports it handled.
        this.viewModel = value;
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
    }
}
