package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;

/**
 * The submit button of the new downline form: asks for confirmation in the fragment's info
 * dialog; the answer (true for "Ya") goes to DownlineNewListener, which sends the form.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final DownlineNewFragment fragment;
    public final View view;
    public final TextInputEditText nameField;
    public final TextInputEditText phoneField;
    public final TextInputEditText emailField;
    public final TextInputEditText prepaidMarkupField;
    public final TextInputEditText postpaidMarkupField;

    public SubmitClickListener(DownlineNewFragment fragment, View view, TextInputEditText nameField,
            TextInputEditText phoneField, TextInputEditText emailField,
            TextInputEditText prepaidMarkupField, TextInputEditText postpaidMarkupField) {
        this.fragment = fragment;
        this.view = view;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.prepaidMarkupField = prepaidMarkupField;
        this.postpaidMarkupField = postpaidMarkupField;
    }

    @Override
    public final void onClick(View clicked) {
        DownlineNewListener answer = new DownlineNewListener(this.fragment, this.view, this.nameField,
                this.emailField, this.phoneField, this.prepaidMarkupField, this.postpaidMarkupField);
        this.fragment.infoDialog = new AlertDialog.Builder(this.fragment.requireContext())
                .setTitle("Tambah Downline")
                .setMessage("Tambahkan " + this.nameField.getText() + " sebagai downline?")
                .setPositiveButton("Ya", (dialog, which) -> answer.invoke(true))
                .setNegativeButton("Batal", (dialog, which) -> answer.invoke(false))
                .show();
    }
}
