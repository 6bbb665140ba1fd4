/*
 * Handles taps on a transfer detail screen in one of two ways, fixed by the constructor used. The
 * (detail, fragment) order shares a text summary of the transfer through a chooser. The (fragment,
 * detail) order opens PrinterActivity for the same transfer. Both branches read only the
 * TransferBankDetail and TransferDetailFragment given at construction, and kind decides which
 * branch runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

public final class TransferBankClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for sharing, 1 for printing.
     */
    public final int kind;
    public final TransferBankDetail detail;
    public final TransferDetailFragment fragment;

    public TransferBankClickListener(TransferBankDetail transferBankDetail, TransferDetailFragment transferDetailFragment) {
        this.kind = 0;
        this.detail = transferBankDetail;
        this.fragment = transferDetailFragment;
    }

    public TransferBankClickListener(TransferDetailFragment transferDetailFragment, TransferBankDetail transferBankDetail) {
        this.kind = 1;
        this.fragment = transferDetailFragment;
        this.detail = transferBankDetail;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransferBankDetail info = this.detail;
                final TransferDetailFragment shareFragment = this.fragment;
                // Only the first piece of the account number, split on ".", goes into the message.
                String phone = (String) StringExtensions.split(info.getNo_rekening(), new String[]{"."}).get(0);
                String type = info.getProduct_name();
                String sn = info.getSerial_number();
                String date = info.getUpdated_at();
                // The message puts the product name, the shortened account, the serial number and
                // the updated-at time in a fixed order.
                StringBuilder sb = new StringBuilder();
                sb.append("Transfer Bank ");
                sb.append(type);
                sb.append(" ke ");
                sb.append(phone);
                sb.append(" telah berhasil dengan SN : ");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(sb);
                sb2.append(sn);
                sb2.append(" pada ");
                sb2.append(date);
                String message = sb2.toString();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", message);
                // The chooser, titled "Bagikan Transaksi", lets the user pick the target app. It
                // is started from the fragment.
                Intent chooser = Intent.createChooser(shareIntent, "Bagikan Transaksi");
                shareFragment.startActivity(chooser);
                return;
            default:
                TransferDetailFragment printFragment = this.fragment;
                TransferBankDetail info2 = this.detail;
                Bundle bundle = new Bundle();
                // The printer screen receives the account's userInfoString and token, the type
                // "sendmoney", and the transfer id as text.
                bundle.putString("userInfoString", printFragment.getAccountRepository().userInfoString);
                bundle.putString("token", printFragment.getAccountRepository().token);
                bundle.putString("type", "sendmoney");
                bundle.putString("id", String.valueOf(info2.getId()));
                Intent intent = new Intent(printFragment.getContext(), PrinterActivity.class);
                intent.addFlags(65536);
                intent.putExtras(bundle);
                Context context = printFragment.getContext();
                // When the fragment has no context, the click does nothing rather than start the
                // activity.
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
