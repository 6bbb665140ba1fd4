package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of most screens: the session and main view model they share with their activity, the
 * two-argument onCreateView, and short names for the host activity (N) and context (O). Its view
 * models are made by the activity's factory.
 */
public abstract class FragmentRef extends Fragment {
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

    public final Context getHostContext() {
        return this.getContext();
    }

    public final Context requireHostContext() {
        return this.requireContext();
    }

    public final Context requireAppContext() {
        return this.requireContext();
    }

    public final FragmentActivity getHostActivity() {
        return this.getActivity();
    }

    public final FragmentActivity requireHostActivity() {
        return this.requireActivity();
    }

    public final String getStringResource(int resId) {
        return this.getString(resId);
    }

    public final Resources resources() {
        return this.getResources();
    }

    /**
     * The session shared with the activity; kept once found (as an activityViewModels delegate does),
     * so observers the screen registered for good still reach it after the screen left.
     */
    public final AccountRepository getAccountRepository() {
        if (this.accountRepository == null) {
            this.accountRepository = new ViewModelProvider(this.requireActivity()).get(AccountRepository.class);
        }
        return this.accountRepository;
    }

    private AccountRepository accountRepository;

    public final AccountRepository getSession() {
        return this.getAccountRepository();
    }

    public final AccountRepository getHomeViewModel() {
        return this.getAccountRepository();
    }

    public final AccountRepository getHostState() {
        return this.getAccountRepository();
    }

    /** The main screen's view model, shared with the activity. */
    public DataSource getMainViewModel() {
        return new ViewModelProvider(this.requireActivity()).get(DataSource.class);
    }

    /** The session the account screens share with AccountActivity. */
    public final AccountRepository requireAccountActivity() {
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
