package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet listing the report categories. Its adapter is filled when the categories
 * arrive; a tap on a row is handled by the adapter's click listener, which the report screen sets.
 */
public final class ReportSheet extends BottomSheetDialog {
    public final RecyclerView.Adapter adapter;

    public ReportSheet(Context context) {
        super(context);
        this.adapter = new MultiTypeAdapter(new java.util.ArrayList<id.lanmerio.whitelabel.model.Detail>());
        setContentView(rows(context, this.adapter));
    }

    /** A list of the adapter's rows, one under the other, as a sheet's content. */
    public static RecyclerView rows(Context context, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }
}
