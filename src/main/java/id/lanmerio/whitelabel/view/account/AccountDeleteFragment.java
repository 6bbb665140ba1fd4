/*
 * Lets the user ask for account deletion through a confirmation dialog. onCreate prepares a
 * LoadingDialog. onViewCreated builds the confirmation dialog from dialog_progress; both of its
 * buttons report to one ActionDispatcher, which holds this fragment and the message input. The
 * same input and this fragment also go to the delete button's listener. The built dialog is kept
 * in the dialog field and is not shown here.
 */
package id.lanmerio.whitelabel.view.account;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import unnamed.ClassReferences;
import unnamed.FragmentRef;
import unnamed.LoadingDialog;
import unnamed.ResetFlowState;
import unnamed.ActionDispatcher;
import unnamed.DialogClickListener;
import unnamed.MultiActionClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountDeleteFragment extends FragmentRef {
    /**
     * Confirmation dialog built in onViewCreated; it is replaced each time the view is created.
     */
    public AlertDialog dialog;
    /**
     * Set in onCreate, so it exists before any view listener can run.
     */
    public LoadingDialog progressDialog;

    public AccountDeleteFragment() {
        ClassReferences.getOrCreateKotlinClass(ResetFlowState.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        View v = inflater.inflate(R.layout.fragment_account_delete, container, false);
        if (v == null) {
            return null;
        }

        CpToolbar toolbar = v.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Gives the toolbar the hosting activity; requireActivity throws if the fragment is
            // not attached.
            toolbar.setFragmentActivity(requireActivity());
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        TextInputEditText message = view.findViewById(R.id.input_message);
        MaterialButton deleteButton = view.findViewById(R.id.btn_delete);

        Context context = requireContext();
        ActionDispatcher dialogDispatcher = new ActionDispatcher(0, this, message);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // A ColorDrawable with color 0 is fully transparent, so only the custom view's own
        // background shows.
        builder.setBackground(new ColorDrawable(0));
        builder.setCustomTitle(null);

        String title = "Konfirmasi";
        String desc = "Apakah kamu yakin untuk menghapus akun?";
        String abort = "Batal";
        String progress = "Hapus";

        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated with a null parent; setView below attaches it to the dialog.
        View dialogView = inflate.inflate(R.layout.dialog_progress, null);

        if (dialogView != null) {
            TextView textView = (TextView) dialogView.findViewById(R.id.text_title);
            if (textView != null) {
                textView.setText(title);
            }

            textView = (TextView) dialogView.findViewById(R.id.text_desc);
            if (textView != null) {
                // Flag 0 is the legacy HTML mode, so any tags in desc are rendered as styling
                // instead of being shown as text.
                Spanned html = Html.fromHtml(desc, 0);
                html.getClass();
                textView.setText(html);
            }

            MaterialButton button = (MaterialButton) dialogView.findViewById(R.id.btn_abort);
            if (button != null) {
                button.setText(abort);
                // Both dialog buttons share dialogDispatcher. The second argument, 0 here and 1
                // for the progress button, tells the two presses apart.
                button.setOnClickListener(new DialogClickListener(dialogDispatcher, 0));
            }

            button = (MaterialButton) dialogView.findViewById(R.id.btn_progress);
            if (button != null) {
                button.setText(progress);
                button.setOnClickListener(new DialogClickListener(dialogDispatcher, 1));
            }
        }

        // If the layout inflated to null, the dialog is built with no content view.
        builder.setView(dialogView);
        this.dialog = builder.create();

        // The listener receives the message field and this fragment, which owns dialog and
        // progressDialog.
        deleteButton.setOnClickListener(new MultiActionClickListener(0, message, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        LoadingDialog dialog = new LoadingDialog(requireContext());
        dialog.prepare();
        progressDialog = dialog;
    }
}
