/*
 * Shows the outcome of an account verification. onCreateView reads an Account with Gson from the
 * JSON that getArgs supplies, inflates the layout and fills an image, title and description for
 * three cases: APPROVED, REJECTED, and any other status, shown as still being checked. getArgs
 * takes the JSON from the fragment's "json" argument when present, otherwise from the account
 * repository. Back and action buttons get VerifyDetailClickListener instances told apart by an
 * index, and in the rejected case the action button is relabelled and given a different listener.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import unnamed.FragmentRef;
import unnamed.Intrinsics;
import unnamed.Reflection;
import unnamed.ResetFlowState;
import unnamed.VerifyDetailClickListener;
import unnamed.VerifyDetailFragmentArgs;

public final class VerifyDetailFragment extends FragmentRef {

    public VerifyDetailFragment() {
        Reflection.getOrCreateKotlinClass(ResetFlowState.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read and discarded.
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        Gson gson = new Gson();
        // Going through getArgs means the JSON comes from the bundle or from the repository
        // fallback, whichever applies.
        Account account = gson.fromJson(getArgs().json, Account.class);

        View view = inflater.inflate(2131558564, container, false);
        if (view != null) {
            // The back button is looked up inside the toolbar, not the whole view, so it is found
            // only when the toolbar is present.
            View toolbar = (CpToolbar) view.findViewById(2131363042);
            if (toolbar != null) {
                View backButton = (ImageButton) toolbar.findViewById(2131363043);
                if (backButton != null) {
                    backButton.setOnClickListener(new VerifyDetailClickListener(this, 0));
                }
            }
            View actionButton = (MaterialButton) view.findViewById(2131362027);
            if (actionButton != null) {
                actionButton.setOnClickListener(new VerifyDetailClickListener(this, 1));
            }
            String verifiedStatus = account.getAccount_verified_status();
            // Only the exact strings "APPROVED" and "REJECTED" pick the first two branches; any
            // other value, including a missing one, lands in the final branch.
            if (Intrinsics.areEqual(verifiedStatus, "APPROVED")) {
                ImageView statusImage = (ImageView) view.findViewById(2131361956);
                if (statusImage != null) {
                    statusImage.setImageResource(2131231091);
                }
                TextView statusTitle = (TextView) view.findViewById(2131363188);
                if (statusTitle != null) {
                    statusTitle.setText("Berhasil Diverifikasi");
                }
                TextView statusDescription = (TextView) view.findViewById(2131363191);
                if (statusDescription != null) {
                    statusDescription.setText("Kini kamu bisa mengakses semua fitur, produk dan layanan kami.");
                    // Returning here skips nothing that matters, since the same view is returned
                    // at the end of the method anyway.
                    return view;
                }
            } else if (Intrinsics.areEqual(verifiedStatus, "REJECTED")) {
                ImageView statusImage = (ImageView) view.findViewById(2131361956);
                if (statusImage != null) {
                    statusImage.setImageResource(2131231089);
                }
                TextView statusTitle = (TextView) view.findViewById(2131363188);
                if (statusTitle != null) {
                    statusTitle.setText("Verifikasimu Ditolak");
                }
                TextView statusDescription = (TextView) view.findViewById(2131363191);
                if (statusDescription != null) {
                    statusDescription.setText("Saat ini data yang kamu kirimkan masih belum sesuai. Yuk verifikasi ulang!");
                }
                ((MaterialButton) view.findViewById(2131362027)).setText("Verifikasi Ulang");
                // setOnClickListener replaces the earlier listener, so in the rejected case the
                // action button ends with index 2 instead of index 1.
                View retryButton = (MaterialButton) view.findViewById(2131362027);
                if (retryButton != null) {
                    retryButton.setOnClickListener(new VerifyDetailClickListener(this, 2));
                    return view;
                }
            } else {
                ImageView statusImage = (ImageView) view.findViewById(2131361956);
                if (statusImage != null) {
                    statusImage.setImageResource(2131231090);
                }
                TextView statusTitle = (TextView) view.findViewById(2131363188);
                if (statusTitle != null) {
                    statusTitle.setText("Proses Pengecekan");
                }
                TextView statusDescription = (TextView) view.findViewById(2131363191);
                if (statusDescription != null) {
                    statusDescription.setText("Kami sedang memeriksa data kamu. Akan kami beritahu jika sudah selesai.");
                }
            }
            return view;
        }
        return null;
    }

    /**
     * The navigation arguments (navArgs). Opened by its page id, without arguments, it shows the
     * account the activity read last (after a request was sent), else the one it was started with.
     */
    public final VerifyDetailFragmentArgs getArgs() {
        // The bundle path is taken only when the "json" key exists, even if its value is empty.
        Bundle arguments = this.getArguments();
        if (arguments != null && arguments.containsKey("json")) {
            return VerifyDetailFragmentArgs.fromBundle(arguments);
        }
        unnamed.AccountRepository session = this.getAccountRepository();
        // accountData wins when it is set; userInfoString is used only when accountData is null.
        return new VerifyDetailFragmentArgs(session.accountData != null ? session.accountData : session.userInfoString);
    }
}
