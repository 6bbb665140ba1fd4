/*
 * Turns one deposit-detail response into screen state. The data array becomes Detail rows in the
 * fragment's adapter, deposit.payment_number is bound to both copy buttons, and
 * deposit.payment.checkout_url is loaded into the web view. Each part is optional and handled on
 * its own, so a response lacking data still wires the copy buttons. A null body changes nothing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DepositDetailFragment's observer of the loaded deposit detail ({data: rows, deposit}): the rows
 * go to the detail list, the payment page (checkout_url) to the instruction web view, and both
 * copy buttons copy the payment number.
 */
public final class ObserverCallback implements Function1<Object, Object> {
    public final View view;
    public final DepositDetailFragment fragment;
    public final WebView webView;
    public final ImageButton btnQrCopy;
    public final ImageButton btnNumberCopy;
    public final ClipboardManager clipboardManager;

    public ObserverCallback(View view, DepositDetailFragment fragment, WebView webView, ImageButton btnQrCopy,
            ImageButton btnNumberCopy, ClipboardManager clipboardManager) {
        this.view = view;
        this.fragment = fragment;
        this.webView = webView;
        this.btnQrCopy = btnQrCopy;
        this.btnNumberCopy = btnNumberCopy;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public final Object invoke(Object value) {
        JsonObject body = (JsonObject) value;
        if (body == null) {
            return Unit.INSTANCE;
        }
        JsonElement data = body.get("data");
        // Rows are rebuilt only when data is an array and the adapter exists. The old list is
        // replaced whole, then the entire adapter is refreshed.
        if (data != null && data.isJsonArray() && this.fragment.detailAdapter != null) {
            ArrayList<Detail> rows = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                // When absent, isCopy defaults to false and visible defaults to true. For example,
                // {key:"Bank", value:"X"} gives a visible row that can't be copied. Each element
                // must be an object, or getAsJsonObject throws.
                rows.add(new Detail(text(row.get("key")), text(row.get("value")),
                        row.has("isCopy") && row.get("isCopy").getAsBoolean(), !row.has("visible") || row.get("visible").getAsBoolean()));
            }
            this.fragment.detailAdapter.data = rows;
            this.fragment.detailAdapter.notifyDataSetChanged();
        }
        JsonElement deposit = body.get("deposit");
        if (deposit != null && deposit.isJsonObject()) {
            JsonObject depositJson = deposit.getAsJsonObject();
            // The number read here is captured by the listener. A later response installs a new
            // listener with its own captured number.
            String number = text(depositJson.get("payment_number"));
            View.OnClickListener copy = v -> {
                this.clipboardManager.setPrimaryClip(ClipData.newPlainText("payment_number", number));
                Toast.makeText(v.getContext(), "Berhasil disalin", Toast.LENGTH_SHORT).show();
            };
            if (this.btnNumberCopy != null) {
                this.btnNumberCopy.setOnClickListener(copy);
            }
            if (this.btnQrCopy != null) {
                this.btnQrCopy.setOnClickListener(copy);
            }
            JsonElement payment = depositJson.get("payment");
            // A missing or non-object payment, or a null checkout_url, leaves the web view as it
            // was.
            String checkoutUrl = payment != null && payment.isJsonObject() ? text(payment.getAsJsonObject().get("checkout_url")) : null;
            if (checkoutUrl != null && this.webView != null) {
                this.webView.loadUrl(checkoutUrl);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps an absent element and JSON null alike to Java null. Any other element is read with
     * getAsString, which throws for an object.
     */
    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
