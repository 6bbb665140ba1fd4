package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.whitelabel.modelnetwork.BankTransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bank picker sheet of CpTransferSelector. Its dialog exists from the start, so the selector
 * fills it before showing the sheet; counter holds the selector. Typing in the search field
 * restarts timer; when it runs out, the list shows the banks whose name holds the text.
 */
public class TransferListener extends BottomSheetDialogFragment {
    public final BottomSheetDialog dialog;
    public Object adapter;
    public TextInputLayout inputLayout;
    public ActiveCounter counter;
    public final CountDownTimer timer;
    public final ArrayList allItems = new ArrayList();

    public TransferListener(Context context) {
        this.dialog = new BottomSheetDialog(context);
        this.timer = new CountDownTimer(500L, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                filter();
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return this.dialog;
    }

    /** Shows the banks whose name holds the search text; the first call keeps the full list. */
    public final void filter() {
        if (!(this.adapter instanceof MultiTypeAdapter)) return;
        MultiTypeAdapter listAdapter = (MultiTypeAdapter) this.adapter;
        if (this.allItems.isEmpty() && listAdapter.data instanceof List) {
            this.allItems.addAll((List) listAdapter.data);
        }
        TextView searchInput = (TextView) this.dialog.findViewById(2131362717);
        String query = searchInput != null ? String.valueOf(searchInput.getText()).toLowerCase(Locale.ROOT) : "";
        List matches = new ArrayList();
        for (Object item : this.allItems) {
            String name = item instanceof BankTransfer ? ((BankTransfer) item).getProduct_name() : null;
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                matches.add(item);
            }
        }
        listAdapter.replaceItems(matches);
    }
}
