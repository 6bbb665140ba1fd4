/*
 * Shows the signed-in customer and builds the account menu from the session's stored
 * userInfoString. onCreate has to run first: it loads the session and, from the stored "assets"
 * reply, prepares the Google credential request, and whether that request exists decides if the
 * menu offers Google linking. loadAccountMenu builds label/target pairs and posts them to the view
 * model's menuList, which showMenu turns into rows. An Intent target is started as it is, while an
 * Integer target goes to openPage. openPage opens AccountActivity with the session's token and
 * user info, or, for target 0, starts Google linking, and handleSignInResult then sends the token
 * from a lifecycle coroutine.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.view.account.AccountActivity;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AccountRepository;
import unnamed.ApiCallCoroutineKt;
import unnamed.ActionDispatcher;
import unnamed.ApiClientFactory;
import unnamed.ChallengeApi;
import unnamed.ChangeObserver;
import unnamed.DialogHelper;
import unnamed.ErrorFactory;
import unnamed.FragmentRef;
import unnamed.HomeProducerFactory;
import unnamed.KClassLookup;
import unnamed.LazyDelegate;
import unnamed.LoadingDialog;
import unnamed.MenuConfigViewModel;
import unnamed.MultiTaskAdapter;

/**
 * The account tab: the customer's name, phone and balance, the menu of AccountActivity's pages and
 * of the help pages (LinksActivity), linking a Google account (`POST api/customer/gmail_sync`) and
 * logging out after a confirmation. Pull-to-refresh reads the customer again (MultiTaskAdapter tag 0).
 */
public final class AccountFragment extends FragmentRef {
    /**
     * Holds the MenuConfigViewModel, which getViewModel reads back with a cast.
     */
    public final LazyDelegate viewModel;
    /**
     * Set in onViewCreated, like the logout button and menu layout, so these view fields stay null
     * until then.
     */
    public SwipeRefreshLayout swipeRefresh;
    public View logoutButton;
    /**
     * showMenu does nothing while this is still null, before onViewCreated has run.
     */
    public LinearLayout menuLayout;
    public LoadingDialog loadingDialog;
    /**
     * A second sheet, used for the Google link's error message and for the server's reply to the
     * link request.
     */
    public LoadingDialog messageSheet;
    /**
     * Created in onCreate; linkGoogle returns at once while this is null.
     */
    public CredentialManager sessionHelper;
    /** Stays null unless the "assets" config MOBILE_SIGNIN_GOOGLE is ACTIVE with a client id. */
    public GetCredentialRequest credentialRequest;

    public AccountFragment() {
        // The view model is looked up by its Kotlin class, with three HomeProducerFactory
        // producers of kinds 0, 2 and 1, passed in that order.
        this.viewModel = new LazyDelegate(KClassLookup.kClassOf(MenuConfigViewModel.class),
                new HomeProducerFactory(this, 0), new HomeProducerFactory(this, 2), new HomeProducerFactory(this, 1));
    }

    public final MenuConfigViewModel getViewModel() {
        return (MenuConfigViewModel) this.viewModel.getValue();
    }

    /** The session the account is read with. */
    public final AccountRepository getArgs() {
        return getSession();
    }

    public final AccountRepository getApiSession() {
        // Returns the same session as getArgs; both go through getSession().
        return getSession();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, loadAccountMenu and openPage read the session's token and
        // userInfoString.
        getSession().load();
        loadingDialog = new LoadingDialog(requireContext());
        messageSheet = new LoadingDialog(requireContext());
        sessionHelper = CredentialManager.create(requireContext());
        String assets = requireContext().getSharedPreferences("application", 0).getString("assets", "");
        // The null check below covers a parse that yields no Application, in which case no Google
        // request is built.
        Application application = new Gson().fromJson(assets, Application.class);
        List configurations = application == null ? null : application.getDataConfiguration();
        if (configurations != null) {
            // Every entry is checked, so if several entries qualify, the request from the last one
            // is the one kept.
            for (Object item : configurations) {
                ApplicationConfiguration config = (ApplicationConfiguration) item;
                // All of these must hold: the id is MOBILE_SIGNIN_GOOGLE, the status is exactly
                // "ACTIVE", and a value with a client id object is present. Calling equals on the
                // constants also copes with null fields.
                if ("MOBILE_SIGNIN_GOOGLE".equals(config.getConfig_id()) && "ACTIVE".equals(config.getStatus())
                        && config.getValue() != null && config.getValue().getClient_id() != null) {
                    String clientId = config.getValue().getClient_id().getValue();
                    // A null or empty client id builds no request, so the menu leaves out the
                    // Google entry.
                    if (clientId != null && clientId.length() > 0) {
                        // Sixteen random bytes become a 32-character lowercase hex nonce, two
                        // digits per byte. For example, byte 10 appends "0a" and byte -1 appends
                        // "ff".
                        byte[] bytes = new byte[16];
                        new SecureRandom().nextBytes(bytes);
                        StringBuilder nonce = new StringBuilder();
                        for (byte b : bytes) {
                            nonce.append(String.format("%02x", b));
                        }
                        List<CredentialOption> options = new ArrayList<>();
                        // The Google ID token is issued for this server client id, and turning off
                        // the authorized-accounts filter lets the picker offer any Google account
                        // on the device.
                        options.add(new GetGoogleIdOption.Builder().setServerClientId(clientId)
                                .setFilterByAuthorizedAccounts(false).setNonce(nonce.toString()).build());
                        // loadAccountMenu's Google entry and linkGoogle both depend on this being
                        // non-null.
                        credentialRequest = new GetCredentialRequest(options);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.account_refresh);
        swipeRefresh.setOnRefreshListener(new MultiTaskAdapter(0, this, swipeRefresh));
        menuLayout = view.findViewById(R.id.account_menu);
        logoutButton = view.findViewById(R.id.account_logout);
        logoutButton.setOnClickListener(v -> confirmLogout());

        // The stored customer is shown at once, before the refresh below replies; showAccount
        // ignores a null parse.
        showAccount(new Gson().fromJson(getSession().userInfoString, Account.class));
        getViewModel().account.observe(getViewLifecycleOwner(), this::showAccount);
        getViewModel().menuList.observe(getViewLifecycleOwner(), this::showMenu);
        // While the customer is read the logout button hides and the menu empties; afterwards the
        // menu is built again (ChangeObserver kind 0).
        getViewModel().loading.observe(getViewLifecycleOwner(), new ChangeObserver(0, this));
        // Builds the menu now from stored data, so it appears before refreshAccount finishes.
        loadAccountMenu();
        getViewModel().refreshAccount(getArgs());
    }

    /**
     * Fills in name, phone and balance, then rebuilds the menu from the stored session, not from
     * the account passed in.
     */
    private void showAccount(Account account) {
        View view = getView();
        // Does nothing before the view exists or when the account is null.
        if (view == null || account == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.account_name)).setText(account.getName());
        ((TextView) view.findViewById(R.id.account_phone)).setText(account.getPhone());
        String balance = account.getBalance();
        // Only whole numbers, optionally negative, are grouped in Indonesian style: "1500000"
        // becomes "1.500.000", while "1500.50" fails the pattern and is shown as sent.
        if (balance != null && balance.matches("-?\\d+")) {
            balance = NumberFormat.getNumberInstance(new Locale("id", "ID")).format(Long.parseLong(balance));
        }
        ((TextView) view.findViewById(R.id.account_balance)).setText("Saldo Rp " + (balance == null ? "0" : balance));
        loadAccountMenu();
    }

    /**
     * Redraws every row from scratch for each menuList value; a null list clears the menu.
     */
    private void showMenu(List entries) {
        if (menuLayout == null) {
            return;
        }
        menuLayout.removeAllViews();
        for (Object entry : entries == null ? Collections.emptyList() : entries) {
            Pair<String, Object> row = (Pair<String, Object>) entry;
            TextView item = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, menuLayout, false);
            item.setText(row.first);
            item.setOnClickListener(v -> {
                // Intent targets, the help pages, start directly, without the token or user info
                // that openPage adds.
                if (row.second instanceof Intent) {
                    startActivity((Intent) row.second);
                } else {
                    // Any other target is unboxed as an Integer; 0 stands for the Google linking
                    // entry.
                    openPage((Integer) row.second);
                }
            });
            menuLayout.addView(item);
        }
        // Shown again after every render, including an empty one.
        if (logoutButton != null) {
            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The menu for the stored customer: verification (its status page once a request exists), the
     * phone or e-mail's verification by OTP, the premium upgrade for a Member, the security pages, and linking Google when it is offered;
     * then the help pages, each a LinksActivity "page" extra: contact support, FAQ, about and report.
     */
    public final void loadAccountMenu() {
        // Reads the stored userInfoString rather than the view model's latest account, so the menu
        // follows whatever the session holds.
        Account account = new Gson().fromJson(getSession().userInfoString, Account.class);
        String status = account == null ? null : account.getAccount_verified_status();
        ArrayList<Pair<String, Object>> menu = new ArrayList<>();
        // Any of these three statuses means a verification request exists and picks the first
        // destination id; any other status, or null, picks the second.
        boolean requested = "APPROVED".equals(status) || "PROCESS".equals(status) || "REJECTED".equals(status);
        menu.add(new Pair<>("Verifikasi Akun", requested ? 2131361901 : 2131361902));
        menu.add(new Pair<>("Verifikasi Nomor HP atau Email", R.id.accountVerifyMethodFragment));
        // Only the role text "Member", matched exactly, gets the upgrade entry; a null account
        // gets none.
        if (account != null && "Member".equals(account.getRole())) {
            menu.add(new Pair<>("Upgrade Premium", 2131361881));
        }
        menu.add(new Pair<>("Ubah Kata Sandi", R.id.accountPasswordFragment));
        menu.add(new Pair<>("PIN Transaksi", R.id.accountPinFragment));
        menu.add(new Pair<>("Pertanyaan Keamanan", R.id.accountQuestionFragment));
        menu.add(new Pair<>("Nama dan Logo Outlet", R.id.accountOutletFragment));
        menu.add(new Pair<>("Notifikasi Suara", R.id.accountTtsFragment));
        if (credentialRequest != null) {
            // Target 0 is not a page: openPage treats it as the Google linking action.
            menu.add(new Pair<>("Tautkan Akun Google", 0));
        }
        // The contact entry passes a string "page" extra, while the other help entries pass an
        // int.
        menu.add(new Pair<>("Hubungi Kami", new Intent(requireContext(), LinksActivity.class).putExtra("page", "app://contact")));
        menu.add(new Pair<>("FAQ", new Intent(requireContext(), LinksActivity.class).putExtra("page", 2131361892)));
        menu.add(new Pair<>("Tentang Aplikasi", new Intent(requireContext(), LinksActivity.class).putExtra("page", R.id.aboutAppFragment)));
        menu.add(new Pair<>("Laporkan Masalah", new Intent(requireContext(), LinksActivity.class).putExtra("page", R.id.reportFragment)));
        menu.add(new Pair<>("Hapus Akun", R.id.accountDeleteFragment));
        // The observer set up in onViewCreated redraws the rows from this list through showMenu.
        getViewModel().menuList.setValue(menu);
    }

    private void openPage(int page) {
        if (page == 0) {
            linkGoogle();
            return;
        }
        // Every page opens with the session's token and userInfoString, so the page works on the
        // same customer data.
        Intent intent = new Intent(requireContext(), AccountActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("token", getSession().token);
        intent.putExtra("userInfoString", getSession().userInfoString);
        startActivity(intent);
    }

    /** The confirmation's answer goes to ActionDispatcher case 1, which logs out on "Ya". */
    private void confirmLogout() {
        // ActionDispatcher receives the holder before the dialog exists, and the dialog is stored
        // into it right after it is created.
        Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
        dialog.element = DialogHelper.createDialog(requireContext(), "Keluar", "Yakin ingin keluar dari akun ini?",
                DialogHelper.loadDrawable(requireContext(), 2131231076), "Ya", "Batal", new ActionDispatcher(1, dialog, this));
        dialog.element.show();
    }

    /** Asks Credential Manager for a Google account; the answer goes to handleSignInResult. */
    private void linkGoogle() {
        // No request exists when Google sign-in is not configured, so nothing happens.
        if (sessionHelper == null || credentialRequest == null) {
            return;
        }
        // The main executor runs both callbacks on the main thread, so they can show sheets
        // through the fragment manager.
        sessionHelper.getCredentialAsync(requireActivity(), credentialRequest, new CancellationSignal(),
                ContextCompat.getMainExecutor(requireContext()),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        handleSignInResult(result);
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        messageSheet.showMessage("Gagal", String.valueOf(e.getMessage()), "error", null);
                        messageSheet.show(getParentFragmentManager(), "sheet_message");
                    }
                });
    }

    /** A Google ID token is sent as `gmail_token`; the server's message is shown either way. */
    public final void handleSignInResult(GetCredentialResponse result) {
        Credential credential = result.getCredential();
        // Only a CustomCredential of the Google ID token type is handled; any other credential
        // returns without a message.
        if (!(credential instanceof CustomCredential)
                || !GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            return;
        }
        // Parses the credential's data into a Google ID token credential for syncGmail.
        GoogleIdTokenCredential google = GoogleIdTokenCredential.createFrom(credential.getData());
        // The link request and its message are ApiCallCoroutine's syncGmail.
        messageSheet.show(getParentFragmentManager(), "sheet_message");
        // Launched in the fragment's lifecycle scope, so the request is cancelled if the fragment
        // is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> ApiCallCoroutineKt.syncGmail(this, google, continuation));
    }
}
