/*
 * Applies a value to widgets inside one held view, with id deciding how invoke reads that value.
 * Id 0 fills an error screen from a JSONObject, and ids 1 and 2 put a string into an input field.
 * Any other id renders a member-to-member transfer detail: its status icon, a menu shown only for
 * in-progress statuses, and a list of labelled rows. Every branch returns UnitResult.INSTANCE, so
 * callers get nothing back beyond the changed views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaDetail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaMember;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ScreenStateBinder implements Binder2 {
    public final View view;

    public final int id;

    public ScreenStateBinder(View view2, int i) {
        this.id = i;
        this.view = view2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The default label is written first but matches only ids other than 0, 1 and 2, because a
        // Java switch selects by label value and not by order.
        switch (this.id) {
            default:
                TransferSesamaDetail transferSesamaDetail = (TransferSesamaDetail) obj;
                // A null detail leaves the screen untouched, yet invoke still returns the unit
                // result.
                if (transferSesamaDetail != null) {
                    View view2 = this.view;
                    ((MaterialButton) view2.findViewById(R.id.btnNavigate)).setVisibility(8);
                    CpToolbar cpToolbar = (CpToolbar) view2.findViewById(R.id.toolbar);
                    if (cpToolbar != null) {
                        ImageButton imageButton = (ImageButton) cpToolbar.findViewById(R.id.ibMenu);
                        if (imageButton != null) {
                            imageButton.setVisibility(8);
                            // PENDING, INQUIRY and HOLDON are the three statuses treated as still
                            // in progress, both here and for the status image below.
                            if (NullSafe.areEqual(transferSesamaDetail.getStatus(), "PENDING") || NullSafe.areEqual(transferSesamaDetail.getStatus(), "INQUIRY") || NullSafe.areEqual(transferSesamaDetail.getStatus(), "HOLDON")) {
                                imageButton.setVisibility(0);
                            }
                        }
                    }
                    ImageView imageView = (ImageView) view2.findViewById(R.id.imgStatus);
                    if (imageView != null) {
                        // Only the exact status "Berhasil" gets the success image. Any status that
                        // is neither that nor one of the three in-progress values gets the failed
                        // image.
                        if (NullSafe.areEqual(transferSesamaDetail.getStatus(), "Berhasil")) {
                            imageView.setImageResource(R.drawable.ic_detail_transaction_mb_bukadompet_success);
                        } else if (NullSafe.areEqual(transferSesamaDetail.getStatus(), "PENDING") || NullSafe.areEqual(transferSesamaDetail.getStatus(), "INQUIRY") || NullSafe.areEqual(transferSesamaDetail.getStatus(), "HOLDON")) {
                            imageView.setImageResource(R.drawable.ic_detail_transaction_pending);
                        } else {
                            imageView.setImageResource(R.drawable.ic_detail_transaction_failed);
                        }
                    }
                    TextView textView = (TextView) view2.findViewById(R.id.tvStatus);
                    if (textView != null) {
                        textView.setText(transferSesamaDetail.getStatus());
                    }
                    TransferSesamaMember toCustomer = transferSesamaDetail.getTo_customer();
                    String nominal = transferSesamaDetail.getNominal();
                    Number fee = transferSesamaDetail.getFee();
                    Number total = transferSesamaDetail.getTotal();
                    // Builds ten rows in display order. Nominal arrives as a string and is parsed
                    // with Long.parseLong, with null becoming 0. Fee and total are Numbers cut to
                    // whole values by longValue, so a fee of 2500.75 is formatted from 2500. The
                    // last row uses a different Detail constructor from the other nine.
                    ArrayList list = ArrayUtils2.toList(new Detail[]{new Detail("ID Transaksi", EncoderUtils.prefix("#", transferSesamaDetail.getId_transaction()), null, Boolean.TRUE, 4, null), new Detail("Waktu", transferSesamaDetail.getTime(), null, Boolean.TRUE, 4, null), new Detail("Metode Transfer", String.valueOf(transferSesamaDetail.getTransfer_method()), null, Boolean.TRUE, 4, null), new Detail("No. Pengirim", transferSesamaDetail.getFrom_customer().getPhone(), null, Boolean.TRUE, 4, null), new Detail("Nama Pengirim", transferSesamaDetail.getFrom_customer().getName(), null, Boolean.TRUE, 4, null), new Detail("No. Tujuan", String.valueOf(toCustomer != null ? toCustomer.getPhone() : null), null, Boolean.TRUE, 4, null), new Detail("Nama Pengguna", String.valueOf(toCustomer != null ? toCustomer.getName() : null), null, Boolean.TRUE, 4, null), new Detail("Nominal Transfer", MiscUtils.formatCurrency(nominal != null ? Long.parseLong(nominal) : 0L, true), null, Boolean.TRUE, 4, null), new Detail("Biaya Admin", MiscUtils.formatCurrency(fee != null ? fee.longValue() : 0L, true), null, Boolean.TRUE, 4, null), new Detail("Total Bayar", MiscUtils.formatCurrency(total != null ? total.longValue() : 0L, true), Boolean.TRUE, Boolean.TRUE)});
                    DetailListAdapter detailListAdapter = new DetailListAdapter(list);
                    RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rvDetail);
                    if (recyclerView != null) {
                        // The adapter is built even when rvDetail is absent, but it is attached
                        // only when the view exists.
                        recyclerView.setAdapter(detailListAdapter);
                    }
                    TextView textView2 = (TextView) view2.findViewById(R.id.tvTitleInfo);
                    if (textView2 != null) {
                        textView2.setVisibility(8);
                    }
                    TextView textView3 = (TextView) view2.findViewById(R.id.tvNote);
                    if (textView3 != null) {
                        textView3.setVisibility(8);
                    }
                }
                return UnitResult.INSTANCE;
            case 1:
                // Ids 1 and 2 behave identically. The value must be a String, or the cast throws
                // ClassCastException.
                TextInputEditText textInputEditText = (TextInputEditText) this.view.findViewById(R.id.input_field);
                if (textInputEditText != null) {
                    textInputEditText.setText((String) obj);
                }
                return UnitResult.INSTANCE;
            case 2:
                TextInputEditText textInputEditText2 = (TextInputEditText) this.view.findViewById(R.id.input_field);
                if (textInputEditText2 != null) {
                    textInputEditText2.setText((String) obj);
                }
                return UnitResult.INSTANCE;
            case 0:
                // Each text takes the JSON value when its key is present and the Indonesian
                // fallback otherwise. A null object sets all three texts to null rather than to
                // the fallbacks.
                JSONObject jSONObject = (JSONObject) obj;
                View view3 = this.view;
                TextView textView4 = (TextView) view3.findViewById(R.id.tvTitle);
                textView4.setText(jSONObject != null ? jSONObject.optString("title", "Maaf Terjadi Kendala") : null);
                TextView textView5 = (TextView) view3.findViewById(R.id.tvMessage);
                textView5.setText(jSONObject != null ? jSONObject.optString("message", "Saat ini kami sedang melakukan perbaikan terkait kendala yang kami temukan") : null);
                TextView textView6 = (TextView) view3.findViewById(R.id.tvAdditionalMessage);
                textView6.setText(jSONObject != null ? jSONObject.optString("additionalMessage", "Kami mohon maaf atas kendala yang Anda alami") : null);
                return UnitResult.INSTANCE;
        }
    }
}
