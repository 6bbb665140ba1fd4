/*
 * Carries one of two behaviors, picked by kind, that run when invoked with a value. Kind 0 pushes
 * the value into a MediatorValue when it differs from the current one, or unconditionally while an
 * InitState flag is still pending. Every other kind fills a transfer detail screen from a
 * TransferBankDetail: toolbar action button, status icon and text, an eight-row detail list, the
 * message and a print button. Any throwable from either branch is rethrown unchanged through
 * sneakyThrow, so checked JSON errors escape without a throws clause.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.Unit;

public final class TransferDetailBinder implements Binder2 {
    /**
     * Selects the branch in invoke. For kind 0, first and second are cast there to MediatorValue
     * and InitState; for any other kind, to View and TransferDetailFragment.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TransferDetailBinder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.second;
            Object obj3 = this.first;
            switch (i) {
                case 0:
                    MediatorValue mediatorValue = (MediatorValue) obj3;
                    InitState initState = (InitState) obj2;
                    Object value = mediatorValue.getValue();
                    // Writes when pending is still set or when the values differ, comparing nulls
                    // without calling equals on null. For example, current "a" and incoming "a"
                    // with pending false leaves the value alone, while the same pair with pending
                    // true writes it once.
                    if (initState.pending || ((value == null && obj != null) || (value != null && !value.equals(obj)))) {
                        // Clearing the flag first means only the first call is forced through.
                        initState.pending = false;
                        mediatorValue.setValue(obj);
                    }
                    return unit;
                default:
                    View view = (View) obj3;
                    TransferDetailFragment transferDetailFragment = (TransferDetailFragment) obj2;
                    TransferBankDetail transferBankDetail = (TransferBankDetail) obj;
                    // The toolbar action button is shown with a fragment listener before the
                    // detail is checked, so it appears even when the detail is null.
                    CpToolbar cpToolbar = (CpToolbar) view.findViewById(2131363042);
                    if (cpToolbar != null) {
                        ImageButton imageButton = (ImageButton) cpToolbar.findViewById(2131363046);
                        if (imageButton != null) {
                            imageButton.setImageResource(2131231085);
                            imageButton.setVisibility(0);
                            imageButton.setOnClickListener(new FragmentClickListener(transferDetailFragment, 1));
                        }
                    }
                    ((MaterialButton) view.findViewById(2131362028)).setVisibility(8);
                    if (transferBankDetail != null) {
                        MiscUtils.Companion staticValue = MiscUtils.Companion;
                        // A null status becomes the string "null" here. The returned object is
                        // later read with getString("status"), and any JSONException from that
                        // call escapes through sneakyThrow.
                        JSONObject buildPaymentStatusInfo = MiscUtils.buildPaymentStatusInfo(String.valueOf(transferBankDetail.getStatus()));
                        ImageView imageView = (ImageView) view.findViewById(2131362397);
                        if (imageView != null) {
                            // Status drives the toolbar button and the icon. SUCCESS swaps the
                            // button's image and listener, PENDING, INQUIRY and HOLDON only set a
                            // second icon, and any other status hides the button. None of this
                            // runs when the status ImageView is absent.
                            if (Intrinsics.areEqual((Object) transferBankDetail.getStatus(), (Object) "SUCCESS")) {
                                CpToolbar cpToolbar2 = (CpToolbar) view.findViewById(2131363042);
                                if (cpToolbar2 != null) {
                                    ImageButton imageButton2 = (ImageButton) cpToolbar2.findViewById(2131363046);
                                    if (imageButton2 != null) {
                                        imageButton2.setImageResource(2131231009);
                                        imageButton2.setOnClickListener(new TransferBankClickListener(transferBankDetail, transferDetailFragment));
                                    }
                                }
                                imageView.setImageResource(2131231074);
                            } else if (Intrinsics.areEqual((Object) transferBankDetail.getStatus(), (Object) "PENDING") || Intrinsics.areEqual((Object) transferBankDetail.getStatus(), (Object) "INQUIRY") || Intrinsics.areEqual((Object) transferBankDetail.getStatus(), (Object) "HOLDON")) {
                                imageView.setImageResource(2131231077);
                            } else {
                                CpToolbar cpToolbar3 = (CpToolbar) view.findViewById(2131363042);
                                if (cpToolbar3 != null) {
                                    ImageButton imageButton3 = (ImageButton) cpToolbar3.findViewById(2131363046);
                                    if (imageButton3 != null) {
                                        imageButton3.setVisibility(8);
                                    }
                                }
                                imageView.setImageResource(2131231075);
                            }
                        }
                        TextView textView = (TextView) view.findViewById(2131363181);
                        if (textView != null) {
                            textView.setText(buildPaymentStatusInfo.getString("status"));
                        }
                        // Rows keep a fixed display order. The last row uses a different
                        // constructor that passes true where the others pass null.
                        Detail[] detailArr = new Detail[8];
                        detailArr[0] = new Detail("ID Transaksi", "#" + transferBankDetail.getId(), (Boolean) null, Boolean.TRUE, 4, null);
                        detailArr[1] = new Detail("", transferBankDetail.getCreated_at(), (Boolean) null, Boolean.TRUE, 4, null);
                        detailArr[2] = new Detail("Metode", "Transfer Bank * " + transferBankDetail.getProduct_name(), (Boolean) null, Boolean.TRUE, 4, null);
                        detailArr[3] = new Detail("No. Rekening", transferBankDetail.getNo_rekening().toString(), (Boolean) null, Boolean.TRUE, 4, null);
                        detailArr[4] = new Detail("Nama", String.valueOf(transferBankDetail.getNama_rekening()), (Boolean) null, Boolean.TRUE, 4, null);
                        String nominal = transferBankDetail.getNominal();
                        // Amounts arrive as strings. A null amount becomes 0, "15000" becomes
                        // 15000L before formatting, and a non-numeric string throws
                        // NumberFormatException out of invoke.
                        detailArr[5] = new Detail("Nominal Transfer", MiscUtils.formatCurrency(nominal != null ? Long.parseLong(nominal) : 0, true), (Boolean) null, true, 4, null);
                        String fee_admin = transferBankDetail.getFee_admin();
                        detailArr[6] = new Detail("Biaya Admin", MiscUtils.formatCurrency(fee_admin != null ? Long.parseLong(fee_admin) : 0, true), (Boolean) null, true, 4, null);
                        String total = transferBankDetail.getTotal();
                        detailArr[7] = new Detail("Total Bayar", MiscUtils.formatCurrency(total != null ? Long.parseLong(total) : 0, true), true, true);
                        // The rows are wrapped in a new adapter on each call, replacing whatever
                        // adapter the RecyclerView held.
                        ArrayList list = ArrayUtils2.toArrayList(detailArr);
                        DetailListAdapter detaillistadapter = new DetailListAdapter(list);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362811);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(detaillistadapter);
                        }
                        TextView textView2 = (TextView) view.findViewById(2131362722);
                        if (textView2 != null) {
                            textView2.setText("Pesan");
                        }
                        TextView textView3 = (TextView) view.findViewById(2131362721);
                        if (textView3 != null) {
                            textView3.setText(transferBankDetail.getMessage());
                        }
                        if (Intrinsics.areEqual((Object) transferBankDetail.getStatus(), (Object) "SUCCESS")) {
                            // An unset application field fails through throwUninitialized before
                            // the addon flag is read.
                            Application application = transferDetailFragment.application;
                            if (application == null) {
                                Intrinsics.throwUninitialized("appInfo");
                                throw null;
                            }
                            if (application.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton) view.findViewById(2131362028)).setVisibility(0);
                                ((MaterialButton) view.findViewById(2131362028))
                                        .setOnClickListener(new TransferBankClickListener(transferDetailFragment, transferBankDetail));
                            }
                        }
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets this statement end the
            // method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast goes unchecked at runtime and the original throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
