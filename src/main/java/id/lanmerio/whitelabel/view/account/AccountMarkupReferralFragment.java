/*
 * Edits the user's prepaid and postpaid markup values. onViewCreated fills both inputs from the
 * account activity's current ApplicationClient, falls back to the userInfoString argument, and
 * gives the save button a SaveClickListener that also receives the root view. fillMarkupFields
 * takes a JSON object of field messages and shows each message under the matching input layout.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.Iterator;
import java.util.Map;

import unnamed.AccountRepository;
import unnamed.ActionClickListener;
import unnamed.FragmentRef;
import unnamed.KotlinSupport;
import unnamed.LoadingDialog;
import unnamed.NumberParser;
import unnamed.SaveClickListener;

public final class AccountMarkupReferralFragment extends FragmentRef {
    /**
     * Prepared in onCreate, before the view exists, so listeners attached later can use it.
     */
    public LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        View v = inflater.inflate(R.layout.fragment_account_markup_referral, container, false);
        if (v == null) {
            return null;
        }

        CpToolbar toolbar = v.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ImageButton button = toolbar.findViewById(R.id.btn_back);
            button.setOnClickListener(new ActionClickListener(1, this));
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        TextInputEditText prepaidInput = view.findViewById(R.id.input_prepaid);
        TextInputEditText postpaidInput = view.findViewById(R.id.input_postpaid);

        String prepaidValue = "";
        String postpaidValue = "";

        // The state is read twice, once for each field. A null client or a null userInfo leaves
        // that field's value empty.
        ApplicationClient client = (ApplicationClient)this.requireAccountActivity().getViewModelState().getValue();
        if (client != null && client.getUserInfo() != null) {
            UserClient userInfo = client.getUserInfo();
            String markupPrepaid = userInfo.getMarkup_prabayar();
            if (markupPrepaid != null) {
                prepaidValue = markupPrepaid;
            }
        }

        client = (ApplicationClient)this.requireAccountActivity().getViewModelState().getValue();
        if (client != null && client.getUserInfo() != null) {
            UserClient userInfo = client.getUserInfo();
            String markupPostpaid = userInfo.getMarkup_pascabayar();
            if (markupPostpaid != null) {
                postpaidValue = markupPostpaid;
            }
        }

        BaseBundle args = this.getArguments();
        // The argument JSON is used only when the prepaid value came out empty, and then it
        // overwrites both values. For example, with markups "" and "500" from the state, the
        // postpaid field shows the argument's postpaid value, or "" if the argument has none.
        if (args != null && prepaidValue.length() == 0) {
            Gson gson = new Gson();
            String json = args.getString("userInfoString");
            Account account = gson.fromJson(json, Account.class);

            String account_prepaid = account.getMarkup_prabayar();
            prepaidValue = account_prepaid != null ? account_prepaid : "";

            String account_postpaid = account.getMarkup_pascabayar();
            postpaidValue = account_postpaid != null ? account_postpaid : "";
        }

        // Both fields are always set, and get "" when no source had a value.
        prepaidInput.setText(prepaidValue);
        postpaidInput.setText(postpaidValue);

        MaterialButton button2 = (MaterialButton) view.findViewById(R.id.btn_save);
        if (button2 != null) {
            // The root view passed here is the kind of view fillMarkupFields expects for finding
            // layout_prepaid and layout_postpaid.
            button2.setOnClickListener(new SaveClickListener(this, prepaidInput, postpaidInput, view, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoadingDialog dialog = new LoadingDialog(requireContext());
        dialog.prepare();
        progressDialog = dialog;
    }

    /**
     * Looks up the wrapping CpInputEditText layouts, not the inner inputs used in onViewCreated.
     */
    public static void fillMarkupFields(View view, JsonObject response) {
        CpInputEditText prepaidInput = view.findViewById(R.id.layout_prepaid);
        CpInputEditText postpaidInput = view.findViewById(R.id.layout_postpaid);


        // Validation is cleared on both fields first. An error from an earlier response therefore
        // disappears once a new response no longer names that field.
        prepaidInput.clearValidation();
        postpaidInput.clearValidation();

        Iterator<Map.Entry<String, JsonElement>> entries = response.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, JsonElement> entry = entries.next();
            String key = entry.getKey();
            // Each value is read as a string and the literal sequences [" and "] are removed, so
            // ["Too large"] becomes Too large.
            String rawValue = entry.getValue().getAsString();
            rawValue.getClass();
            String messageValue = NumberParser.replace(NumberParser.replace(rawValue, "[\"", ""), "\"]", "");

            // Only the markup_prabayar and markup_pascabayar keys are shown; any other key is
            // skipped.
            if (KotlinSupport.areEqual(key, "markup_prabayar")) {
                prepaidInput.showValidation(messageValue);
                continue;
            }

            if (KotlinSupport.areEqual(key, "markup_pascabayar")) {
                postpaidInput.showValidation(messageValue);
            }
        }

    }

    /** The session this screen edits; its requests go through it. */
    public final AccountRepository getViewModel() {
        return this.getAccountRepository();
    }
}
