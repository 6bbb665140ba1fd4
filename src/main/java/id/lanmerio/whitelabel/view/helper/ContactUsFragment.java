/*
 * Lists customer-service contacts kept as JSON under "customerService" in the "application"
 * preferences. onCreate builds the adapter. onViewCreated hides the empty-state texts, attaches
 * the adapter and toolbar, then launches an ApiCallCoroutine in the lifecycle scope. loadContacts
 * parses the stored JSON, appends its entries to the adapter, and shows the empty-state texts only
 * when the list is empty.
 */
package id.lanmerio.whitelabel.view.helper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;
import id.lanmerio.whitelabel.modelnetwork.ResponseContactCenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallCoroutine;
import unnamed.CallbackDispatcher2;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentRef;
import unnamed.MultiTypeAdapter;
import unnamed.RuntimeUtils;

public final class ContactUsFragment extends FragmentRef {
    /**
     * Stays null if construction fails in onCreate; rvList then gets a null adapter, and
     * loadContacts skips adding items but still runs the empty check.
     */
    public MultiTypeAdapter contactAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        try {
            this.contactAdapter = new MultiTypeAdapter(new CallbackDispatcher2(8, this), (byte) 0);
        } catch (Exception e) {
            // adapter creation failures are ignored
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            TextView titleEmpty = (TextView) view.findViewById(R.id.title_empty);
            // A missing view throws into the catch below and skips the rest of this setup, adapter
            // and toolbar included.
            titleEmpty.setVisibility(View.GONE);
            TextView subtitleEmpty = (TextView) view.findViewById(R.id.subtitle_empty);
            subtitleEmpty.setVisibility(View.GONE);
            RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rvList);
            if (rvList != null) {
                rvList.setAdapter(this.contactAdapter);
            }

            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setActivity(this.requireHostActivity());
            }
        } catch (Exception e) {
            // view setup failures are ignored
        }

        // This launch is outside the try, so loading starts even when view setup failed.
        RuntimeUtils.launch(FragmentLifecycleScope.of(this), null, new ApiCallCoroutine(view, this, null), 3);
    }

    public final void loadContacts(View view) {
        // A missing entry leaves the list and the empty-state texts untouched.
        String contactJson = this.requireHostActivity().getSharedPreferences("application", 0).getString("customerService", null);
        if (contactJson != null) {
            Gson gson = new Gson();
            ResponseContactCenter contactCenter = gson.fromJson(contactJson, ResponseContactCenter.class);
            MultiTypeAdapter adapter = this.contactAdapter;
            if (adapter != null) {
                List<ContactCenter> data = contactCenter.getData();
                ((ArrayList) adapter.items).addAll(data);
                // With a fresh adapter, 3 contacts become positions 0 to 2, the range reported
                // here.
                adapter.notifyItemRangeInserted(0, data.size());
            }
            if (contactCenter.getData().isEmpty()) {
                ((TextView) view.findViewById(R.id.title_empty)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.subtitle_empty)).setVisibility(View.VISIBLE);
            }
        }
    }
}
