/*
 * Fills a transaction detail screen from one record: kind 0 expects a prepaid DataPrabayar and any
 * other kind a postpaid DataPascabayar, and invoke casts its argument to match. Each branch builds
 * eight label/value rows for a DetailListAdapter. It then sets the toolbar button, the print and
 * action buttons and the spacer according to the record's status. Finally it sets the status icon,
 * status text, row list, footer title and message. Click handlers are new listener objects that
 * hold the fragment and the record, so they act on the data shown when it was bound. A null record
 * leaves the screen untouched, and any throwable, checked ones included, propagates unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

import java.util.ArrayList;

import kotlin.Unit;
import org.json.JSONObject;

public final class DetailPurchaseRenderer implements Binder2 {
    /**
     * 0 renders prepaid data; every other value renders postpaid data.
     */
    public final int kind;
    /**
     * Root view searched with findViewById for every widget; the toolbar, icon, text and list
     * lookups are null-checked, but the print and action buttons and the spacer are used directly,
     * so the layout must contain them.
     */
    public final View view;
    /**
     * Supplies the application settings read for the print add-on flag and is handed to each click
     * listener.
     */
    public final DetailPurchaseFragment fragment;

    public DetailPurchaseRenderer(View view, DetailPurchaseFragment detailPurchaseFragment, int kind) {
        this.kind = kind;
        this.view = view;
        this.fragment = detailPurchaseFragment;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    DataPrabayar dataPrabayar = (DataPrabayar) obj;
                    // A null record means nothing is drawn and Unit is returned.
                    if (dataPrabayar == null) {
                        return Unit.INSTANCE;
                    }
                    // Rows are in display order; an id of 0 shows "Dalam Antrian" in place of "#"
                    // plus the id. The last row is built with a different Detail constructor whose
                    // third argument is TRUE. The id, destination, price, cashback and selling
                    // price are dereferenced, so they must be non-null.
                    ArrayList detailList = ArrayUtils2.toArrayList(new Detail[]{new Detail("ID Transaksi", dataPrabayar.getId().longValue() == 0 ? "Dalam Antrian" : "#" + dataPrabayar.getId(), null, Boolean.TRUE, 4, null), new Detail("Tanggal", dataPrabayar.getCreated_at(), null, Boolean.TRUE, 4, null), new Detail("Produk", dataPrabayar.getProduct_name(), null, Boolean.TRUE, 4, null), new Detail("No. Pengisian", dataPrabayar.getDestination().toString(), null, Boolean.TRUE, 4, null), new Detail("Harga Modal", dataPrabayar.getPrice().toString(), null, Boolean.TRUE, 4, null), new Detail("Cashback", dataPrabayar.getCashback().toString(), null, Boolean.TRUE, 4, null), new Detail("Serial Number", dataPrabayar.getSerial_number(), null, Boolean.TRUE, 4, null), new Detail("Total Bayar", dataPrabayar.getPrice_selling().toString(), Boolean.TRUE, Boolean.TRUE)});
                    DetailListAdapter detailListAdapter = new DetailListAdapter(detailList);
                    // When fa1.a holds for status and "SUCCESS", the toolbar button shows ic_wa
                    // and the action button reads "Salin". The print button appears only when the
                    // print add-on is on.
                    if (fa1.a(dataPrabayar.getStatus(), "SUCCESS")) {
                        CpToolbar cpToolbar = (CpToolbar) this.view.findViewById(R.id.toolbar);
                        if (cpToolbar != null) {
                            ImageButton imageButton = (ImageButton) cpToolbar.findViewById(R.id.toolbar_btn);
                            if (imageButton != null) {
                                imageButton.setVisibility(0);
                                imageButton.setImageResource(R.drawable.ic_wa);
                                // PrabayarDetailClickListener is built in three forms: the
                                // two-argument one for the toolbar, kind 1 for print and kind 2
                                // for the action button.
                                imageButton.setOnClickListener(new PrabayarDetailClickListener(dataPrabayar, this.fragment));
                            }
                        }
                        // The fragment's application must already be set; when it is null, fa1.s
                        // is called with "appInfo" and throw null then raises a
                        // NullPointerException, so no further widgets are updated.
                        Application application = this.fragment.application;
                        if (application != null) {
                            if (application.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton) this.view.findViewById(R.id.btn_print)).setVisibility(0);
                                ((MaterialButton) this.view.findViewById(R.id.btn_print)).setOnClickListener(new PrabayarDetailClickListener(this.fragment, dataPrabayar, 1));
                            }
                            MaterialButton materialButton = (MaterialButton) this.view.findViewById(R.id.btn_action);
                            materialButton.setVisibility(0);
                            materialButton.setText("Salin");
                            materialButton.setOnClickListener(new PrabayarDetailClickListener(this.fragment, dataPrabayar, 2));
                            ((Space) this.view.findViewById(R.id.space)).setVisibility(0);
                        } else {
                            fa1.s("appInfo");
                            throw null;
                        }
                    } else if (fa1.a(dataPrabayar.getStatus(), "FAILED")) {
                        CpToolbar cpToolbar2 = (CpToolbar) this.view.findViewById(R.id.toolbar);
                        if (cpToolbar2 != null) {
                            ImageButton failedButton = (ImageButton) cpToolbar2.findViewById(R.id.toolbar_btn);
                            if (failedButton != null) {
                                failedButton.setVisibility(8);
                            }
                        }
                        ((MaterialButton) this.view.findViewById(R.id.btn_print)).setVisibility(8);
                        ((MaterialButton) this.view.findViewById(R.id.btn_action)).setVisibility(8);
                        ((Space) this.view.findViewById(R.id.space)).setVisibility(8);
                    } else {
                        // Any other status, e.g. PENDING or PROCESS, counts as unfinished. The
                        // toolbar shows ic_refresh, and the action button reads "Muat Ulang
                        // Status"; both use DetailRefreshClickListener, with kinds 0 and 1. Print
                        // and spacer are hidden.
                        CpToolbar cpToolbar3 = (CpToolbar) this.view.findViewById(R.id.toolbar);
                        if (cpToolbar3 != null) {
                            ImageButton imageButton2 = (ImageButton) cpToolbar3.findViewById(R.id.toolbar_btn);
                            if (imageButton2 != null) {
                                imageButton2.setVisibility(0);
                                imageButton2.setImageResource(R.drawable.ic_refresh);
                                imageButton2.setOnClickListener(new DetailRefreshClickListener(this.fragment, 0));
                            }
                        }
                        ((MaterialButton) this.view.findViewById(R.id.btn_print)).setVisibility(8);
                        ((Space) this.view.findViewById(R.id.space)).setVisibility(8);
                        MaterialButton materialButton2 = (MaterialButton) this.view.findViewById(R.id.btn_action);
                        materialButton2.setVisibility(0);
                        materialButton2.setText("Muat Ulang Status");
                        materialButton2.setOnClickListener(new DetailRefreshClickListener(this.fragment, 1));
                    }
                    ApiConfig apiConfig = ApiConfig.INSTANCE;
                    JSONObject buildPaymentStatusInfo = MiscUtils.buildPaymentStatusInfo(dataPrabayar.getStatus());
                    ImageView imageView = (ImageView) this.view.findViewById(R.id.status_icon);
                    if (imageView != null) {
                        // The icon uses its own status list: PENDING, PROCESS, INQUIRY, INQ and
                        // HOLDON show pending, SUCCESS shows success, and anything else, FAILED
                        // included, shows failed.
                        if (fa1.a(dataPrabayar.getStatus(), "SUCCESS")) {
                            imageView.setImageResource(R.drawable.ic_success);
                        } else if (fa1.a(dataPrabayar.getStatus(), "PENDING") || fa1.a(dataPrabayar.getStatus(), "PROCESS") || fa1.a(dataPrabayar.getStatus(), "INQUIRY") || fa1.a(dataPrabayar.getStatus(), "INQ") || fa1.a(dataPrabayar.getStatus(), "HOLDON")) {
                            imageView.setImageResource(R.drawable.ic_pending);
                        } else {
                            imageView.setImageResource(R.drawable.ic_failed);
                        }
                    }
                    TextView textView = (TextView) this.view.findViewById(R.id.status);
                    if (textView != null) {
                        // The status text is the "status" key of the JSON from
                        // MiscUtils.buildPaymentStatusInfo; getString throws JSONException when
                        // that key is missing, and the catch rethrows it.
                        textView.setText(buildPaymentStatusInfo.getString("status"));
                    }
                    RecyclerView recyclerView = (RecyclerView) this.view.findViewById(R.id.recy);
                    if (recyclerView != null) {
                        // Replaces any adapter from an earlier bind, so repeated calls show only
                        // the latest record's rows.
                        recyclerView.setAdapter(detailListAdapter);
                    }
                    TextView textView2 = (TextView) this.view.findViewById(R.id.title_footer);
                    if (textView2 != null) {
                        textView2.setText("Pesan");
                    }
                    TextView textView3 = (TextView) this.view.findViewById(R.id.msg_status);
                    if (textView3 != null) {
                        // The record's message appears under the "Pesan" footer title.
                        textView3.setText(dataPrabayar.getMessage());
                    }
                    return Unit.INSTANCE;
                default:
                    // The postpaid branch follows the prepaid one but keys on PAID where the
                    // prepaid branch uses SUCCESS, and takes its status text from
                    // MiscUtils.buildTransferStatusInfo.
                    DataPascabayar dataPascabayar = (DataPascabayar) obj;
                    if (dataPascabayar == null) {
                        return Unit.INSTANCE;
                    }
                    // Unlike the prepaid rows, the id is always shown as "#" plus the id, even
                    // when 0, and the bill, cashback and total fields go through String.valueOf;
                    // getNo_pelanggan is dereferenced and must be non-null.
                    ArrayList detailList2 = ArrayUtils2.toArrayList(new Detail[]{new Detail("ID Transaksi", "#" + dataPascabayar.getId(), null, Boolean.TRUE, 4, null), new Detail("Tanggal", dataPascabayar.getCreated_at(), null, Boolean.TRUE, 4, null), new Detail("Produk", dataPascabayar.getProduct_name(), null, Boolean.TRUE, 4, null), new Detail("No. Pengisian", dataPascabayar.getNo_pelanggan().toString(), null, Boolean.TRUE, 4, null), new Detail("Harga Modal", String.valueOf(dataPascabayar.getBill_tagihan()), null, Boolean.TRUE, 4, null), new Detail("Cashback", String.valueOf(dataPascabayar.getCashback()), null, Boolean.TRUE, 4, null), new Detail("Serial Number", dataPascabayar.getSerial_number(), null, Boolean.TRUE, 4, null), new Detail("Total Bayar", String.valueOf(dataPascabayar.getBill_total_bayar()), Boolean.TRUE, Boolean.TRUE)});
                    DetailListAdapter detailListAdapter2 = new DetailListAdapter(detailList2);
                    ApiConfig apiConfig2 = ApiConfig.INSTANCE;
                    // Built before the status branches but read only when the status text is set
                    // below.
                    JSONObject buildTransferStatusInfo = MiscUtils.buildTransferStatusInfo(dataPascabayar.getStatus());
                    // On PAID the toolbar button becomes the share button, as on a prepaid
                    // SUCCESS.
                    if (fa1.a(dataPascabayar.getStatus(), "PAID")) {
                        CpToolbar cpToolbar4 = (CpToolbar) this.view.findViewById(R.id.toolbar);
                        if (cpToolbar4 != null) {
                            ImageButton imageButton3 = (ImageButton) cpToolbar4.findViewById(R.id.toolbar_btn);
                            if (imageButton3 != null) {
                                imageButton3.setVisibility(0);
                                imageButton3.setImageResource(R.drawable.ic_wa);
                                imageButton3.setOnClickListener(new PascabayarDetailClickListener(dataPascabayar, this.fragment));
                            }
                        }
                        // The same appInfo rule applies here. Only PAID makes the action button
                        // visible, and the print add-on shows the spacer together with the print
                        // button.
                        Application application2 = this.fragment.application;
                        if (application2 != null) {
                            if (application2.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton) this.view.findViewById(R.id.btn_print)).setVisibility(0);
                                ((Space) this.view.findViewById(R.id.space)).setVisibility(0);
                                ((MaterialButton) this.view.findViewById(R.id.btn_print)).setOnClickListener(new PascabayarDetailClickListener(this.fragment, dataPascabayar, 2));
                            }
                            ((MaterialButton) this.view.findViewById(R.id.btn_action)).setVisibility(0);
                        } else {
                            fa1.s("appInfo");
                            throw null;
                        }
                    } else if (fa1.a(dataPascabayar.getStatus(), "FAILED")) {
                        CpToolbar cpToolbar5 = (CpToolbar) this.view.findViewById(R.id.toolbar);
                        if (cpToolbar5 != null) {
                            ImageButton failedButton2 = (ImageButton) cpToolbar5.findViewById(R.id.toolbar_btn);
                            if (failedButton2 != null) {
                                failedButton2.setVisibility(8);
                            }
                        }
                    }
                    ((MaterialButton) this.view.findViewById(R.id.btn_action)).setOnClickListener(new PascabayarDetailClickListener(this.fragment, dataPascabayar, 0));
                    ImageView imageView2 = (ImageView) this.view.findViewById(R.id.status_icon);
                    if (imageView2 != null) {
                        // INQ, PENDING and HOLDON show pending and PAID shows success; anything
                        // else shows failed, including PROCESS and INQUIRY, which show pending in
                        // the prepaid branch.
                        if (fa1.a(dataPascabayar.getStatus(), "INQ")) {
                            imageView2.setImageResource(R.drawable.ic_pending);
                        } else if (fa1.a(dataPascabayar.getStatus(), "PENDING")) {
                            imageView2.setImageResource(R.drawable.ic_pending);
                        } else if (fa1.a(dataPascabayar.getStatus(), "HOLDON")) {
                            imageView2.setImageResource(R.drawable.ic_pending);
                        } else if (fa1.a(dataPascabayar.getStatus(), "PAID")) {
                            imageView2.setImageResource(R.drawable.ic_success);
                        } else {
                            imageView2.setImageResource(R.drawable.ic_failed);
                        }
                    }
                    TextView textView4 = (TextView) this.view.findViewById(R.id.status);
                    if (textView4 != null) {
                        // As in the prepaid branch, a missing "status" key throws JSONException.
                        textView4.setText(buildTransferStatusInfo.getString("status"));
                    }
                    RecyclerView recyclerView2 = (RecyclerView) this.view.findViewById(R.id.recy);
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(detailListAdapter2);
                    }
                    TextView textView5 = (TextView) this.view.findViewById(R.id.title_footer);
                    if (textView5 != null) {
                        textView5.setText("Pesan");
                    }
                    TextView textView6 = (TextView) this.view.findViewById(R.id.msg_status);
                    if (textView6 != null) {
                        textView6.setText(dataPascabayar.getMessage());
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this outer throw is never reached and the original
            // throwable propagates.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable propagates without
        // being wrapped.
        throw (T) throwable;
    }
}
