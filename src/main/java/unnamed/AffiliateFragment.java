package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;

import java.util.List;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * The referral (affiliate) screen of the downline flow: the customer's referral code (copied or
 * shared, changed in a dialog), the downlines it brought and their markups. Its list and loading state live in the
 * activity's ReferralViewModel.
 */
public final class AffiliateFragment extends FragmentRef {
    /** The text the copy button puts on the clipboard. */
    public String textToCopy;
    /** The customer's referral code, as last saved. */
    public String affiliateId;

    private final DownlinePages downlinesAdapter = new DownlinePages();

    public final ReferralViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(ReferralViewModel.class);
    }

    public final AccountRepository session() {
        return getAccountRepository();
    }

    public final AccountRepository sessionViewModel() {
        return getAccountRepository();
    }

    /** The screen's view (null before it is created). */
    public final View getW0() {
        return getView();
    }

    /** Opens the share chooser. */
    public final void startShare(Intent chooser) {
        startActivity(chooser);
    }

    public final DownlinePages getDownlinesAdapter() {
        return downlinesAdapter;
    }

    /** `PUT api/referral/markup`: the downline's new markups; runs in place (call it off the main thread). */
    public final Response<JsonObject> requestMarkupUpdate(String authorization, JsonObject body) {
        String baseUrl = getAccountRepository().baseUrl;
        return ApiClientFactory.create(baseUrl, authorization, OkHttpClientFactory.authRequired, ChallengeApi.class).updateMarkupReferral(body).c();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_affiliate, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Account account = new Gson().fromJson(getAccountRepository().userInfoString, Account.class);
        affiliateId = account == null ? null : account.getAffiliate_id();
        ((TextView) view.findViewById(R.id.editTextReferral)).setText(affiliateId);
        view.findViewById(R.id.affiliate_edit).setOnClickListener(v -> editCode());
        // The downlines; a tap opens the row's markup dialog (ActionDispatcher 16).
        LinearLayout rows = view.findViewById(R.id.affiliate_downlines);
        getViewModel().downlineList.observe(getViewLifecycleOwner(), items -> {
            rows.removeAllViews();
            List list = items instanceof List ? (List) items : new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                DataDownline downline = (DataDownline) list.get(i);
                TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, rows, false);
                row.setText(downline.getName());
                int index = i;
                row.setOnClickListener(v -> new ActionDispatcher(16, getViewModel(), this).invoke(index));
                rows.addView(row);
            }
        });
        downlinesAdapter.setItems(null);
        downlinesAdapter.load(getAccountRepository(), null);
    }

    /** The dialog that changes the referral code (ActionCoroutine 0: POST api/referral/update). */
    private void editCode() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_referral_code);
        CpInputEditText input = dialog.findViewById(R.id.referral_code_input);
        TextView field = input.findViewById(R.id.input_edit_text);
        field.setText(affiliateId);
        MaterialButton save = dialog.findViewById(R.id.referral_code_save);
        save.setOnClickListener(v -> {
            save.setEnabled(false);
            input.clearValidation();
            RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(this), null,
                    new ActionCoroutine(this, field.getText().toString(), dialog, input, save, null, 0), 3);
        });
        dialog.show();
    }

    /** The downline list as pages: cleared with items = null, then reloaded page by page. */
    public final class DownlinePages {
        public final ArrayList getItems() {
            Object items = getViewModel().downlineList.getValue();
            return items instanceof ArrayList ? (ArrayList) items : null;
        }

        public final void setItems(ArrayList items) {
            getViewModel().resetFirstTab(items != null ? items : new ArrayList(), false);
        }

        public final void load(AccountRepository session, Integer page) {
            getViewModel().loadFirstTab(session, page);
        }
    }
}
