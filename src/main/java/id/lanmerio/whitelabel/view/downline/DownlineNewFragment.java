/*
 * Builds the form for registering a new downline. onCreate prepares a loading dialog and parses
 * the application settings stored as JSON under the "assets" preference. onViewCreated binds the
 * five input wrappers, shows the two markup inputs only when that settings list has an ACTIVE
 * MOBILE_MARKUP_DOWNLINE entry, and hands the raw text fields to a SubmitClickListener.
 * setFormData takes server validation errors: it clears each input's previous error and then shows
 * each message on the input whose key matches. appInfo must be set by onCreate before
 * onViewCreated runs.
 */
package id.lanmerio.whitelabel.view.downline;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import java.util.List;
import java.util.Map;

import unnamed.FragmentRef;
import unnamed.LoadingDialog;
import unnamed.NumberParser;
import unnamed.RuntimeUtils;
import unnamed.SubmitClickListener;

public final class DownlineNewFragment extends FragmentRef {
    /**
     * These wrappers only display visibility and validation state here; they stay null until
     * onViewCreated binds them, which is why setFormData checks each one.
     */
    public CpInputEditText nameInput;
    public CpInputEditText phoneInput;
    public CpInputEditText emailInput;
    public CpInputEditText prepaidMarkupInput;
    public CpInputEditText postpaidMarkupInput;
    /**
     * Parsed in onCreate; onViewCreated throws when it is still null.
     */
    public Application appInfo;
    public AlertDialog infoDialog;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        LoadingDialog dialog = new LoadingDialog(this.requireAppContext());
        dialog.prepare();
        this.loadingDialog = dialog;
        // An absent "assets" preference yields an empty string, and Gson returns null for empty
        // input, which leaves appInfo null.
        String appInfoString = this.requireHostActivity().getSharedPreferences("application", 0).getString("assets", "");

        this.appInfo = (new Gson()).fromJson(appInfoString, Application.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_downline_new, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CpToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setActivity(this.requireHostActivity());
        this.nameInput = (CpInputEditText) view.findViewById(R.id.edt_name_input);
        this.phoneInput = (CpInputEditText) view.findViewById(R.id.edt_phone_input);
        this.emailInput = (CpInputEditText) view.findViewById(R.id.edt_email_input);
        this.prepaidMarkupInput = (CpInputEditText) view.findViewById(R.id.edt_markup_1);
        this.postpaidMarkupInput = (CpInputEditText) view.findViewById(R.id.edt_markup_2);
        // The inner text fields hold the typed values and are what the submit listener receives,
        // not the wrappers.
        TextInputEditText nameField = (TextInputEditText) view.findViewById(R.id.tie_name_input);
        TextInputEditText phoneField = (TextInputEditText) view.findViewById(R.id.tie_phoneinput);
        TextInputEditText emailField = (TextInputEditText) view.findViewById(R.id.tie_email_input);
        TextInputEditText prepaidMarkupField = (TextInputEditText) view.findViewById(R.id.tie_m_1_input);
        TextInputEditText postpaidMarkupField = (TextInputEditText) view.findViewById(R.id.tie_m_2_input);
        this.prepaidMarkupInput = (CpInputEditText) view.findViewById(R.id.edt_markup_1);
        this.postpaidMarkupInput = (CpInputEditText) view.findViewById(R.id.edt_markup_2);
        Application application = this.appInfo;
        if (application == null) {
            RuntimeUtils.throwUninitialized("appInfo");
            throw null;
        }
        // getDataConfiguration may return null; then no entry is found and the markup inputs keep
        // the visibility set in the layout.
        List<ApplicationConfiguration> configs = application.getDataConfiguration();
        ApplicationConfiguration downlineMarkupField = null;
        if (configs != null) {
            // findFirst takes the first entry whose config_id matches, so any later entry with the
            // same id is ignored.
            downlineMarkupField = configs.stream().filter(configuration -> RuntimeUtils.areEqual(configuration.getConfig_id(), "MOBILE_MARKUP_DOWNLINE")).findFirst().orElse(null);
        }
        // Markup inputs are shown only when the downline markup configuration is active
        if (downlineMarkupField != null) {
            if (RuntimeUtils.areEqual(downlineMarkupField.getStatus(), "ACTIVE")) {
                if (this.prepaidMarkupInput != null) {
                    this.prepaidMarkupInput.setVisibility(View.VISIBLE);
                }
                if (this.postpaidMarkupInput != null) {
                    this.postpaidMarkupInput.setVisibility(View.VISIBLE);
                }
            }
        }

        MaterialButton submitButton = (MaterialButton) view.findViewById(R.id.btn_edit_submit);

        SubmitClickListener submitClickListener = new SubmitClickListener(
                this, view, nameField, phoneField, emailField, prepaidMarkupField, postpaidMarkupField
        );
        submitButton.setOnClickListener(submitClickListener);
    }

    /**
     * Clearing every input first keeps an error from an earlier submit from lingering when the new
     * response no longer reports that field.
     */
    public final void setFormData(JsonObject formData) {
        if (this.nameInput != null) {
            this.nameInput.clearValidation();
        }

        if (this.phoneInput != null) {
            this.phoneInput.clearValidation();
        }

        if (this.emailInput != null) {
            this.emailInput.clearValidation();
        }

        if (this.prepaidMarkupInput != null) {
            this.prepaidMarkupInput.clearValidation();
        }

        if (this.postpaidMarkupInput != null) {
            this.postpaidMarkupInput.clearValidation();
        }

        for (Map.Entry<String, JsonElement> entry : formData.entrySet()) {
            String fieldName = entry.getKey();
            String message = entry.getValue().getAsString();
            // Strip the JSON array brackets around the validation message
            String errorMessage = NumberParser.replace(message, "[\"", "");
            // After both replacements a value such as ["Invalid phone"] becomes Invalid phone; a
            // message without the brackets passes through unchanged.
            errorMessage = NumberParser.replace(errorMessage, "\"]", "");
            if (fieldName != null) {
                // Keys other than these five are ignored. The two markup keys go to the first and
                // second markup inputs.
                switch (fieldName) {
                    case "markup_prabayar":
                        if (this.prepaidMarkupInput != null) {
                            this.prepaidMarkupInput.showValidation(errorMessage);
                        }
                        break;
                    case "markup_pascabayar":
                        if (this.postpaidMarkupInput != null) {
                            this.postpaidMarkupInput.showValidation(errorMessage);
                        }
                        break;
                    case "name":
                        if (this.nameInput != null) {
                            this.nameInput.showValidation(errorMessage);
                        }
                        break;
                    case "phone":
                        if (this.phoneInput != null) {
                            this.phoneInput.showValidation(errorMessage);
                        }
                        break;
                    case "email":
                        if (this.emailInput != null) {
                            this.emailInput.showValidation(errorMessage);
                        }
                }
            }
        }

    }
}
