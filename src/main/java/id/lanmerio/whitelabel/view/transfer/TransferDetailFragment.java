/*
 * Shows the current state of one transfer. onCreate reads the transfer's type and id from the
 * navigation arguments, parses the stored application assets and prepares a loading sheet.
 * onViewCreated subscribes to transferStatus and transferError on TransferViewModel, then calls
 * showLoadingSheet. That shows a non-cancelable sheet and launches the status request in the
 * fragment's lifecycle scope. TransferDetailBinder and ScreenStateBinder bind what those two
 * values hold to the view.
 */
package id.lanmerio.whitelabel.view.transfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Application;

import kotlin.jvm.internal.Reflection;
import unnamed.BaseFragment;
import unnamed.LazyDelegate;
import unnamed.DetailViewModelLambda;
import unnamed.LoadingDialog;
import unnamed.FragmentLifecycleScope;
import unnamed.fa1;
import unnamed.FragmentRequestCoroutine;
import unnamed.ScreenStateBinder;
import unnamed.TransferViewModel;
import unnamed.TransferDetailBinder;
import unnamed.ObserverHolder;

public final class TransferDetailFragment extends BaseFragment {

    public final LazyDelegate viewModel$delegate = new LazyDelegate(
            Reflection.getOrCreateKotlinClass(TransferViewModel.class),
            new DetailViewModelLambda(this, 0),
            new DetailViewModelLambda(this, 2),
            new DetailViewModelLambda(this, 1));
    public String transferId;
    public String transferCode;
    public Application application;
    public LoadingDialog loadingDialog;

    /**
     * Both observers use the fragment view as lifecycle owner, so they follow the view's lifecycle
     * and not the activity's.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TransferViewModel) viewModel$delegate.getValue()).transferStatus.observe(
                getViewLifecycleOwner(),
                new ObserverHolder(new TransferDetailBinder(1, view, this), 24));

        ((TransferViewModel) viewModel$delegate.getValue()).transferError.observe(
                getViewLifecycleOwner(),
                new ObserverHolder(new ScreenStateBinder(view, 3), 24));

        /* start process retrieve current status */
        showLoadingSheet();

    }

    public final void showLoadingSheet() {
        // Runs only when the sheet exists and is not already showing, so a repeat call while it is
        // up neither shows it twice nor starts a second request.
        if (loadingDialog != null && !loadingDialog.isShowing()) {

            // The sheet is prepared again before each showing, and its dialog is made
            // non-cancelable only when getDialog returns one.
            if (loadingDialog != null) loadingDialog.prepare();

            if (loadingDialog != null && loadingDialog.getDialog() != null) {

                loadingDialog.getDialog().setCancelable(false);

            }

            if (loadingDialog != null) {
                // Shown on the activity's fragment manager under the tag "sheet_loading", not on
                // this fragment's child manager.
                loadingDialog.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
            }

            // FragmentRequestCoroutine is launched in this fragment's lifecycle scope, so it is
            // tied to the fragment rather than to its view.
            fa1.l(FragmentLifecycleScope.getLifecycleScope(this), null, new FragmentRequestCoroutine(this, null, 2), 3);
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // transferId takes the argument's typeTransfer value and transferCode its idTransfer
            // value; both stay null without arguments.
            transferId = FragmentLifecycleScope.fromBundle(arguments).typeTransfer;
            transferCode = FragmentLifecycleScope.fromBundle(arguments).idTransfer;
        }

        /* store application non-live data */
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("application", Context.MODE_PRIVATE);
        // The assets JSON is read once here, not observed, so a later change to the stored entry
        // is seen only when the fragment is created again.
        String assetsJson = sharedPreferences.getString("assets", "");
        Gson gson = new Gson();
        application = gson.fromJson(assetsJson, Application.class);

        loadingDialog = new LoadingDialog(requireContext());
        // Created in onCreate, which runs before onViewCreated, so showLoadingSheet finds it
        // non-null.
        loadingDialog.prepare();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_transfer_detail, container, false);
        if (view != null) {
            // The chat button is hidden for every transfer detail.
            view.<MaterialButton>findViewById(R.id.ctaChatTransfer).setVisibility(View.GONE);

        }
        return view;
    }
}
