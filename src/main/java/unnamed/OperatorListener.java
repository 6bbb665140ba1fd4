package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The operator/product picker sheet of the selectors (kind 1 pascabayar, kind 2 prabayar). Its
 * dialog exists from the start, so callers fill it before showing the sheet. A tap on an item goes
 * to itemClickListener (ItemClickListener or MultiTargetDelegate). Typing in the search field
 * restarts timer; when it runs out, the list shows the items of allItems whose name holds the text.
 * The one-argument form is the holder MainActivity keeps and has no sheet.
 */
public class OperatorListener extends BottomSheetDialogFragment {
    public final int kind;
    public Object owner;
    public BottomSheetDialog dialog;
    public Object adapter;
    public Object itemClickListener;
    public final ArrayList allItems = new ArrayList();
    public CountDownTimer timer;
    private LiveData operatorsData;
    private ObserverHolder operatorsObserver;

    public OperatorListener(Object owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public OperatorListener(Context context, int kind) {
        this.kind = kind;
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

    /** Fills the sheet for picking an operator of the view model (prabayar). */
    public final void attach(Context context, OperatorRepository viewModel) {
        stopObserving();
        this.dialog.setContentView(2131558487);
        TextView titleView = (TextView) this.dialog.findViewById(2131362188);
        if (titleView != null) {
            titleView.setText("Pilih Operator");
        }
        TextInputLayout searchLayout = (TextInputLayout) this.dialog.findViewById(2131362716);
        TextInputEditText searchInput = (TextInputEditText) this.dialog.findViewById(2131362717);
        if (searchInput != null) {
            searchInput.setTypeface(ApiConfig.loadTypeface(context));
            searchInput.addTextChangedListener(new DelegatingTextWatcher(2, this));
        }
        if (searchLayout != null) {
            searchLayout.setVisibility(View.GONE);
        }
        LottieAnimationView loadingView = (LottieAnimationView) this.dialog.findViewById(2131362544);
        this.allItems.clear();
        this.adapter = new MultiTypeAdapter(new ArrayList(), new CallbackDispatcher2(16, this), 13);
        RecyclerView listView = (RecyclerView) this.dialog.findViewById(2131362540);
        if (listView != null) {
            listView.setAdapter((MultiTypeAdapter) this.adapter);
        }
        if (viewModel != null && viewModel.operators != null) {
            this.operatorsData = (LiveData) viewModel.operators;
            this.operatorsObserver = new ObserverHolder(new UiUpdateAction(this, searchLayout, loadingView, 6));
            this.operatorsData.observeForever(this.operatorsObserver);
        }
    }

    private void stopObserving() {
        if (this.operatorsData != null && this.operatorsObserver != null) {
            this.operatorsData.removeObserver(this.operatorsObserver);
        }
        this.operatorsData = null;
        this.operatorsObserver = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopObserving();
    }

    public final void onOperatorSelected(Context context, OperatorRepository viewModel) {
        attach(context, viewModel);
    }

    /** Shows the items of allItems whose name holds the search text (all of them for no text). */
    public final void filter() {
        TextInputEditText searchInput = (TextInputEditText) this.dialog.findViewById(2131362717);
        String query = searchInput != null ? String.valueOf(searchInput.getText()).toLowerCase(Locale.ROOT) : "";
        List matches = new ArrayList();
        for (Object item : this.allItems) {
            String name = item instanceof Operator ? ((Operator) item).getProduct_name()
                    : item instanceof Pascabayar ? ((Pascabayar) item).getProduct_name() : null;
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                matches.add(item);
            }
        }
        if (this.adapter instanceof MultiTypeAdapter) {
            ((MultiTypeAdapter) this.adapter).replaceItems(matches);
        }
    }

    /** Whether the sheet is on screen (added, or its dialog showing), as BottomSheetState tells it. */
    public final boolean isShowing() {
        return this.isAdded() || (this.getDialog() != null && this.getDialog().isShowing());
    }
}
