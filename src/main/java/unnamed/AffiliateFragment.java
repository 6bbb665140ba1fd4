package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * The referral (affiliate) screen of the downline flow: the customer's referral code (copied or
 * shared), the downlines it brought and their markups. Its list and loading state live in the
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

    /** The downline list as pages: cleared with items = null, then reloaded page by page. */
    public final class DownlinePages {
        public final ArrayList getItems() {
            Object items = getViewModel().downlineList.getValue();
            return items instanceof ArrayList ? (ArrayList) items : null;
        }

        public final void setItems(ArrayList items) {
            getViewModel().resetFirstTab(items != null ? items : new ArrayList(), false);
        }

        public final void load(AccountRepository session, int page) {
            getViewModel().loadFirstTab(session, page);
        }
    }
}
