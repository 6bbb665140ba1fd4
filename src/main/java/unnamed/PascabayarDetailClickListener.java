/*
 * Builds one receipt text from the transaction's id, date, product, customer number, serial number
 * and status. Depending on caseIndex, it then copies that text, shares it, or starts the print
 * screen for the transaction's id.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

/**
 * Buttons of a finished pascabayar transaction on DetailPurchaseFragment. The two-argument form is the
 * toolbar's WhatsApp button, which shares the receipt text; case 2 prints it (PrinterActivity) and
 * case 0 copies it.
 */
public final class PascabayarDetailClickListener implements View.OnClickListener {
    public final DetailPurchaseFragment fragment;
    public final DataPascabayar data;
    public final int caseIndex;

    public PascabayarDetailClickListener(DataPascabayar data, DetailPurchaseFragment fragment) {
        // -1 matches neither 2 nor 0, so this form always takes the share branch of onClick.
        this(fragment, data, -1);
    }

    public PascabayarDetailClickListener(DetailPurchaseFragment fragment, DataPascabayar data, int caseIndex) {
        this.fragment = fragment;
        this.data = data;
        this.caseIndex = caseIndex;
    }

    private String receipt() {
        DataPascabayar data = this.data;
        // Lines are joined with "\n" and each field is written as returned, so a null field shows
        // as the text "null".
        return "ID Transaksi: #" + data.getId()
                + "\nTanggal: " + data.getCreated_at()
                + "\nProduk: " + data.getProduct_name()
                + "\nNo. Tujuan: " + data.getNo_pelanggan()
                + "\nSerial Number: " + data.getSerial_number()
                + "\nStatus: " + data.getStatus();
    }

    @Override
    public final void onClick(View view) {
        DetailPurchaseFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        if (this.caseIndex == 2) {
            Intent intent = new Intent(context, PrinterActivity.class);
            // The print screen gets the token, the fixed type "pascabayar", the id as a string and
            // the account JSON; the receipt text itself is not passed.
            intent.putExtra("token", fragment.getAccountRepository().token);
            intent.putExtra("type", "pascabayar");
            intent.putExtra("id", String.valueOf(this.data.getId()));
            intent.putExtra("userInfoString", fragment.getAccountRepository().accountJson);
            fragment.startActivity(intent);
        } else if (this.caseIndex == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("pascabayar", this.receipt()));
            Toast.makeText(context, "Disalin", Toast.LENGTH_SHORT).show();
        } else {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, this.receipt());
            // The named package is tried first. If no activity there can take text/plain, the
            // package is cleared so the chooser lists every app that can.
            send.setPackage("com.whatsapp");
            if (send.resolveActivity(context.getPackageManager()) == null) {
                send.setPackage(null);
            }
            // A null chooser title makes the system use its default title.
            fragment.startActivity(Intent.createChooser(send, null));
        }
    }
}
