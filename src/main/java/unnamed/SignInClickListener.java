package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-in screen's clicks. 0 "forgot PIN" and 1 "sign in" need the phone number typed in:
 * it becomes the client's phone number, then 0 starts the PIN reset (one-time code, new PIN) and 1
 * asks the server how the account signs in (api/auth/login/request {phone_number}: data.login_type
 * "pin", or "password" for an account without a PIN) and hands the sign-in view model's event
 * ("signPin" or "signPass") to the screen's observer, which opens that step. 2 signs in with Google through the Credential Manager request built in
 * onViewCreated; the Google ID token, e-mail and name go to the sign-in view model. 3 opens
 * sign-up.
 */
public final class SignInClickListener implements View.OnClickListener, CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, Callback<JsonObject> {
    public final SignInFragment fragment;
    public final int caseIndex;

    public SignInClickListener(SignInFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        SignInFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
            case 1: {
                CpInputEditText phoneInput = (CpInputEditText) fragment.requireView().findViewById(2131362432);
                // The phone field's text field (2131362723, as the component's id attribute names it).
                String phone = String.valueOf(((android.widget.TextView) fragment.requireView().findViewById(2131362723)).getText()).trim();
                if (phone.length() == 0) {
                    phoneInput.showValidation("Nomor HP wajib diisi");
                    return;
                }
                phoneInput.clearValidation();
                ApplicationClient client = (ApplicationClient) fragment.getAccountRepository().getClient().getValue();
                if (client == null) {
                    client = new ApplicationClient(new UserClient(), null);
                }
                if (client.getUserInfo() == null) {
                    client.setUserInfo(new UserClient());
                }
                client.getUserInfo().setPhoneNumber(phone);
                client.setResetState(this.caseIndex == 0 ? Boolean.TRUE : null);
                fragment.getAccountRepository().setClient(client);
                if (this.caseIndex == 1) {
                    JsonObject body = new JsonObject();
                    body.addProperty("phone_number", phone);
                    // As in the Google sign-in: the loading sheet shows while the server answers.
                    fragment.getSignInViewModel().errorMutable.setValue(Boolean.TRUE);
                    ApiClientFactory.create(fragment.getAccountRepository().baseUrl, null, true, ChallengeApi.class).sendVerification(body).enqueue(this);
                    return;
                }
                Bundle arguments = new Bundle();
                arguments.putString("phone", phone);
                NavHostFragment.findNavController(fragment).navigate(R.id.toForgetPin, arguments);
                return;
            }
            case 2: {
                GetCredentialRequest request = fragment.googleSignInClient;
                if (request == null) {
                    return;
                }
                CredentialManager.Companion.create(fragment.requireContext()).getCredentialAsync(fragment.requireActivity(), request, null, ContextCompat.getMainExecutor(fragment.requireContext()), this);
                return;
            }
            default:
                NavHostFragment.findNavController(fragment).navigate(R.id.toSignUp);
        }
    }

    @Override
    public final void onResult(GetCredentialResponse response) {
        Credential credential = response.getCredential();
        if (credential instanceof CustomCredential && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            GoogleIdTokenCredential google = GoogleIdTokenCredential.createFrom(credential.getData());
            // The credential's id is the account's e-mail address.
            this.fragment.getSignInViewModel().signIn(google.getIdToken(), google.getId(), google.getDisplayName(), this.fragment.getAccountRepository());
        }
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!this.fragment.isAdded()) {
            return;
        }
        GoogleSignInViewModel viewModel = this.fragment.getSignInViewModel();
        if (!response.isSuccessful()) {
            ErrorResponse error = null;
            try {
                error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
            } catch (Exception ignored) {
            }
            viewModel.photoUrlMutable.setValue(error != null && error.getMessage() != null ? error.getMessage() : "Unknown error");
            return;
        }
        viewModel.errorMutable.setValue(Boolean.FALSE);
        JsonElement type = response.body() == null || !response.body().has("data") ? null : response.body().getAsJsonObject("data").get("login_type");
        viewModel.nameMutable.setValue(new EventWrapper(type != null && "password".equals(type.getAsString()) ? "signPass" : "signPin", null));
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable error) {
        if (this.fragment.isAdded()) {
            this.fragment.getSignInViewModel().photoUrlMutable.setValue(String.valueOf(error.getMessage()));
        }
    }

    @Override
    public final void onError(GetCredentialException error) {
        LoadingDialog sheet = this.fragment.loginSession;
        if (sheet != null && this.fragment.isAdded()) {
            sheet.showMessage("Gagal", String.valueOf(error.getMessage()), "error", null);
            sheet.show(this.fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
    }
}
