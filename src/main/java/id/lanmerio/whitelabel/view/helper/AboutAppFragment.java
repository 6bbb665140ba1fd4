/*
 * Shows the about-app screen. onCreate creates and prepares the loading dialog, and onViewCreated
 * shows it and launches an ApiCallCoroutine in the fragment's lifecycle scope with the inflated
 * view, so loading starts only after the layout exists. The load starts only when the dialog
 * exists and is not already showing, so a repeat call while the dialog is up starts no second
 * request.
 */
package id.lanmerio.whitelabel.view.helper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import unnamed.ApiCallCoroutine;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentRef;
import unnamed.LoadingDialog;
import unnamed.RuntimeUtils;

public final class AboutAppFragment extends FragmentRef {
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
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_about_app, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            // A missing toolbar view is tolerated and only skips giving it the host activity.
            if (toolbar != null) toolbar.setActivity(requireHostActivity());
            return view;
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            if (this.loadingDialog != null) {
                this.loadingDialog.prepare();
            }

            if (this.loadingDialog != null) {
                this.loadingDialog.show(this.requireHostActivity().getSupportFragmentManager(), "sheet_loading");
            }

            RuntimeUtils.launch(FragmentLifecycleScope.of(this), null, new ApiCallCoroutine(this, view, null, 0), 3);
        }

    }
}
