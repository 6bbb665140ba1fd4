/*
 * Shows an error page whose content follows the host's statusSource. onViewCreated binds the view
 * to a ScreenStateBinder and observes that source through an ObserverHolder. The refresh button
 * gets an ActionClickListener for this fragment.
 */
package id.lanmerio.whitelabel.view.helper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;

import unnamed.ActionClickListener;
import unnamed.FragmentRef;
import unnamed.LiveDataSource;
import unnamed.ObserverHolder;
import unnamed.ScreenStateBinder;

public final class PageErrorFragment extends FragmentRef {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_page_error, container, false);
        if (view != null) {
            view.findViewById(R.id.toolbar);
            return view;
        }

        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // statusSource must be non-null, or the observe call below throws.
        LiveDataSource currentState = getHostState().statusSource;
        ScreenStateBinder screenBinder = new ScreenStateBinder(view, 0);
        // The screen follows the host's statusSource while its view exists.
        currentState.observe(getViewLifecycleOwner(), new ObserverHolder(screenBinder, 15));
        MaterialButton btnRetry = (MaterialButton) view.findViewById(R.id.btn_refresh);
        // Because the observer uses the view lifecycle owner, it is dropped when the view is
        // destroyed, and a recreated view registers a single new one.
        btnRetry.setOnClickListener(new ActionClickListener(20, this));
    }
}
