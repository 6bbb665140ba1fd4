/*
 * Stand-in for Google's sign-in service (the Credential Manager provider that Play services
 * brings), which can't run here. Not Google's code: a CredentialProvider that the Credential
 * Manager finds as a device's provider is found (a service whose meta-data
 * "androidx.credentials.CREDENTIAL_PROVIDER_KEY" names this class). It answers a Google ID option
 * with the Google account chosen on this "device" (account(email, name)): an ID token (an unsigned
 * JWT with iss, aud = the option's server client id, sub, email, name and the option's nonce), the
 * account's e-mail as the credential's id and its name. Without a chosen account it answers as
 * Google does when the user has none: no credential.
 */
package stubs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;

public final class GoogleIdProvider implements CredentialProvider {
    private static String email;
    private static String name;

    public GoogleIdProvider(Context context) {
    }

    /** The Google account signed in on this device. */
    public static void account(String accountEmail, String accountName) {
        email = accountEmail;
        name = accountName;
    }

    /** The service entry that lists this provider in an app's package, as the library's manifest does. */
    public static ServiceInfo service(ApplicationInfo app) {
        ServiceInfo service = new ServiceInfo();
        service.applicationInfo = app;
        service.packageName = app.packageName;
        service.name = GoogleIdProvider.class.getName();
        service.metaData = new Bundle();
        service.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleIdProvider.class.getName());
        return service;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption && email != null) {
                GetGoogleIdOption google = (GetGoogleIdOption) option;
                JsonObject claims = new JsonObject();
                claims.addProperty("iss", "https://accounts.google.com");
                claims.addProperty("aud", google.getServerClientId());
                claims.addProperty("sub", Integer.toString(email.hashCode() & 0x7fffffff));
                claims.addProperty("email", email);
                claims.addProperty("name", name);
                claims.addProperty("nonce", google.getNonce());
                String idToken = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken).setDisplayName(name).build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device.")));
    }

    private static String part(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Google sign-in creates no credentials.")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
