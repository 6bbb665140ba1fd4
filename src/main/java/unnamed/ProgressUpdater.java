package unnamed;

import android.widget.TextView;

import kotlin.Unit;

/**
 * Observer of a bulk voucher purchase's progress: the counter of the progress sheet reads
 * "done of total" (string 2132017515) for each finished voucher.
 */
public final class ProgressUpdater implements Binder2 {
    public final TextView counterView;
    public final AlertDialogFragment sheet;
    public final int total;

    public ProgressUpdater(TextView counterView, AlertDialogFragment sheet, int total) {
        this.counterView = counterView;
        this.sheet = sheet;
        this.total = total;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.counterView != null && value != null) {
            int done = ((Number) value).intValue();
            this.counterView.setText(this.counterView.getContext().getString(2132017515, Integer.valueOf(done), Integer.valueOf(this.total)));
        }
        return Unit.INSTANCE;
    }

    /** For the progress shown in the order flow's loading dialog (PurchasePrabayarFragment). */
    public ProgressUpdater(TextView counterView, DialogManager dialogManager, int total) {
        this(counterView, (AlertDialogFragment) null, total);
    }
}
