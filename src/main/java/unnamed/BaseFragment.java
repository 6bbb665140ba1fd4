package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the sign-up, PIN, password, transfer and web home screens: the session they share with
 * their activity (under the names the callers use), the two-argument onCreateView, and short
 * names for the host activity, context and fragment manager. Its view models are made by the
 * activity's factory.
 */
public abstract class BaseFragment extends Fragment {
    /** The screen's layout; the three-argument onCreateView hands on to it. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.onCreateView(inflater, container);
    }

    /** The activity's factory, so the application component builds this screen's view models too. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return this.requireActivity().getDefaultViewModelProviderFactory();
    }

    public final FragmentActivity N() {
        return this.requireActivity();
    }

    public final Context O() {
        return this.requireContext();
    }

    public final FragmentActivity f() {
        return this.getActivity();
    }

    public final String l(int resId) {
        return this.getString(resId);
    }

    public final Context h() {
        return this.getContext();
    }

    public final Context getHostContext() {
        return this.getContext();
    }

    public final FragmentManager g() {
        return this.getParentFragmentManager();
    }

    public final void T(Intent intent) {
        this.startActivity(intent);
    }

    /** The session shared with the activity. */
    public final AccountRepository getAccountRepository() {
        return new ViewModelProvider(this.requireActivity()).get(AccountRepository.class);
    }

    public final AccountRepository getSession() {
        return this.getAccountRepository();
    }

    public final AccountRepository getApiSession() {
        return this.getAccountRepository();
    }

    public final AccountRepository getMainViewModel() {
        return this.getAccountRepository();
    }

    /** The session of the host activity, under the name the dispatchers read. */
    public AccountRepository getClient() {
        return this.getAccountRepository();
    }

    /** The session (token, customer, push subscription) shared with the host activity. */
    public AccountRepository getSessionViewModel() {
        return this.getAccountRepository();
    }
}
