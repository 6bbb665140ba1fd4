/*
 * Shows an upgrade screen whose content arrives from a request. onCreate builds and sets up the
 * message dialog, and onCreateView inflates the layout and binds the toolbar. onViewCreated shows
 * that dialog as a loading sheet and launches an ApiCallCoroutine in the view lifecycle scope. The
 * same dialog object is used both as a BottomSheet and as a DialogFragment.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import unnamed.ApiCallCoroutine;
import unnamed.BottomSheet;
import unnamed.BottomSheetState;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentRef;
import unnamed.Intrinsics;
import unnamed.MessageDialog;
import unnamed.Reflection;
import unnamed.ResetFlowState;

public final class AccountUpgradeFragment extends FragmentRef {

    public AlertDialog upgradeHelper;
    /**
     * Built and set up in onCreate; onViewCreated casts this same object to BottomSheet and to
     * DialogFragment.
     */
    public MessageDialog dialog;

    public AccountUpgradeFragment() {
        Reflection.classOf(ResetFlowState.class);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }

        MessageDialog dialog = new MessageDialog(requireContext());
        dialog.setup();
        this.dialog = dialog;


    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558507, container, false);
        if (view == null) {
            return null;
        }
        CpToolbar cpToolbar = view.findViewById(R.id.toolbar);
        if (cpToolbar != null) {
            cpToolbar.setActivity(requireActivity());

        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();


        MessageDialog dialog = this.dialog;
        // The method returns when the dialog is null or already showing. A repeat call then
        // neither shows the sheet again nor starts a second request.
        if (dialog == null || ((BottomSheet) dialog).isShowing()) {
            return;
        } else {
            BottomSheet bottomSheet = (BottomSheet) dialog;
            if (bottomSheet != null) {
                bottomSheet.setup();
            }
            DialogFragment bottomSheet2 = (DialogFragment) dialog;
            if (bottomSheet2 != null) {
                // Shown through the activity's fragment manager under the tag sheet_loading, not
                // through this fragment's child manager.
                bottomSheet2.show(requireActivity().getSupportFragmentManager(), "sheet_loading");

            }
            // The request runs in this fragment's view lifecycle scope and receives the new view.
            Intrinsics.launch(FragmentLifecycleScope.lifecycleScope(getViewLifecycleOwner()), null,
                    new ApiCallCoroutine(this, view, null, 5), 3);
        }
    }
}
