/*
 * Shows a guide as HTML text chosen by the "from" argument: onCreate stores the argument and
 * onViewCreated maps the two voucher modes to string resources.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.lanmerio.whitelabel.R;

import unnamed.Intrinsics;
import unnamed.BottomSheetState;

public final class PanduanFragment extends BottomSheetState {
    public String from;
    public String htmlContent;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textview = view.findViewById(R.id.textview_panduan);

        // Any other source leaves htmlContent as it was. The field outlives the view, so it keeps
        // a value set while an earlier view existed.
        String source = this.from;
        if (Intrinsics.areEqual(source, "Inject Voucher Satuan")) {
            this.htmlContent = this.getTextResource(R.string.panduan_voucher_satuan);
        } else if (Intrinsics.areEqual(source, "Inject Voucher Berurutan")) {
            this.htmlContent = this.getTextResource(R.string.panduan_voucher_berurutan);
        }

        String content = this.htmlContent;
        // A null htmlContent shows the fixed "Data tidak ditemukan..." message instead.
        textview.setText(Html.fromHtml(content == null ? "Data tidak ditemukan..." : content, 256));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            this.from = args.getString("from");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_panduan, container, false);
    }
}
