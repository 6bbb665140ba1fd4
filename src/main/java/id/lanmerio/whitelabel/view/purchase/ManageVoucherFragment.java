/*
 * Edits a list of at most ten voucher rows, each with a serial number, and hands the filled ones
 * back as a "voucher" fragment result. onCreate reads the source, an initial serial and any
 * earlier vouchers from the arguments. onViewCreated seeds one row when the list is empty, copies
 * the vouchers into the adapter, sets the counter and the save button, and registers the
 * barcode-result and back-press handlers. onClick then handles four things: back returns the
 * filled vouchers, save rebuilds the list from the adapter's filled rows, add appends a row to
 * both lists, and the more button opens the QR scanner. The vouchers field and the adapter's data
 * list are kept in step only by the add path.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Voucher;

import java.util.ArrayList;

import unnamed.BottomSheet;
import unnamed.Intrinsics;
import unnamed.BottomSheetState;
import unnamed.CallbackDispatcher;
import unnamed.MultiTypeAdapter;
import unnamed.BackPressedCallback;
import unnamed.ArrayUtils;
import kotlin.Pair;
import unnamed.ApiFailureFactory;
import unnamed.MapBuilder;
import androidx.core.os.BundleCompat;

public final class ManageVoucherFragment extends BottomSheetState implements View.OnClickListener {
    /**
     * The "from" argument, forwarded unchanged to the QR scanner.
     */
    public String sourceFrom;
    public ImageButton toolbarBack;
    public RecyclerView recyclerviewDetailVoucher;
    public MaterialButton buttonAddVoucher;
    public MaterialButton buttonSaveVoucher;
    public TextView textviewTotalVoucherValue;
    /**
     * Upper limit on rows. updateVoucherCount hides the add button once this is reached.
     */
    public final int maxVoucherCount = 10;
    public MultiTypeAdapter adapterManageInjectVoucher;
    public BottomSheet baseDialogFragment;
    public ImageButton toolbarMore;
    /**
     * Replaced in onCreate by the "data_voucher" argument when arguments exist.
     */
    public ArrayList vouchers = new ArrayList();
    /**
     * Serial number given to the seeded first row, taken from the "serial_number" argument; ""
     * when that argument is absent.
     */
    public String initialSerialNumber = "";

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.toolbarBack = (ImageButton) view.findViewById(R.id.toolbar_back);
        this.toolbarMore = (ImageButton) view.findViewById(R.id.toolbar_more);
        this.recyclerviewDetailVoucher = (RecyclerView) view.findViewById(R.id.recyclerview_detail_voucher);
        this.buttonAddVoucher = (MaterialButton) view.findViewById(R.id.button_add_voucher);
        this.buttonSaveVoucher = (MaterialButton) view.findViewById(R.id.button_save_voucher);
        this.textviewTotalVoucherValue = (TextView) view.findViewById(R.id.textview_total_voucher_value);

        if (this.vouchers.isEmpty()) {
            // An empty list still gets one editable row, numbered 1.
            this.vouchers.add(new Voucher(Integer.valueOf(1), this.initialSerialNumber, null, 4, null));
        }

        RecyclerView recyclerView = this.recyclerviewDetailVoucher;
        MultiTypeAdapter adapter = this.adapterManageInjectVoucher;
        ArrayList list = this.vouchers;
        // The adapter's data list is emptied and refilled with the current vouchers before the
        // adapter is attached.
        ArrayList adapterData = (ArrayList) adapter.data;
        adapterData.clear();
        adapterData.addAll(list);
        adapter.notifyItemRangeChanged(list.size(), 1, null);
        recyclerView.setAdapter(adapter);

        // Shows the count against the limit, for example "1/10" for a single seeded row.
        this.textviewTotalVoucherValue.setText(this.vouchers.size() + "/" + this.maxVoucherCount);

        this.toolbarMore.setVisibility(View.VISIBLE);
        this.toolbarMore.setImageResource(R.drawable.baseline_qr_code_scanner_24);

        // Saving is only possible once at least one voucher has a serial number
        ArrayList filledVouchers = new ArrayList();
        for (Object item : this.vouchers) {
            String serialNumber = ((Voucher) item).getSerial_number();
            if (serialNumber != null && serialNumber.length() != 0) {
                filledVouchers.add(item);
            }
        }
        this.buttonSaveVoucher.setEnabled(new ArrayList(filledVouchers).size() != 0);

        // Recomputes the counter and the add button from the adapter's size, which equals the
        // vouchers count just copied.
        this.updateVoucherCount(((ArrayList) this.adapterManageInjectVoucher.data).size());

        // Results posted under "barcode" in the parent fragment manager are delivered to this
        // fragment while it is alive.
        this.getParentFragmentManager().setFragmentResultListener("barcode", this, new CallbackDispatcher(18, this));

        BackPressedCallback backPressedCallback = new BackPressedCallback(2, this);
        // Bound to the view's lifecycle owner, so the callback is removed when the view is
        // destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backPressedCallback);

        this.toolbarBack.setOnClickListener(this);
        this.toolbarMore.setOnClickListener(this);
        this.buttonAddVoucher.setOnClickListener(this);
        this.buttonSaveVoucher.setOnClickListener(this);

        // The fragment is handed to the adapter as its listener.
        this.adapterManageInjectVoucher.listener = this;
    }

    /**
     * With 9 rows the add button stays visible and the counter reads "9/10"; at 10 or more the
     * button is hidden.
     */
    public final void updateVoucherCount(int count) {
        if (count >= this.maxVoucherCount) {
            this.buttonAddVoucher.setVisibility(View.GONE);
        } else {
            this.buttonAddVoucher.setVisibility(View.VISIBLE);
        }

        this.textviewTotalVoucherValue.setText(count + "/" + this.maxVoucherCount);
    }

    /**
     * Sends only vouchers with a non-empty serial, taken from the vouchers field rather than the
     * adapter. For example, [1 "A", 2 ""] sends [1 "A"]. With no filled voucher, no result is
     * sent, but the screen still navigates up.
     */
    public final void finishWithVouchers() {
        ArrayList filledVouchers = new ArrayList();

        for (Object item : this.vouchers) {
            CharSequence serialNumber = ((Voucher) item).getSerial_number();
            if (serialNumber != null && serialNumber.length() > 0) {
                filledVouchers.add(item);
            }
        }

        if (this.vouchers.size() > 0 && !filledVouchers.isEmpty()) {
            ArrayUtils.sendResult(this, "voucher", MapBuilder.toBundle(new Pair("data_voucher", filledVouchers)));
        }

        ApiFailureFactory.findNavController(this).navigateUp();
    }

    @Override
    public final void onClick(View view) {
        if (Intrinsics.areEqual(view, this.toolbarBack)) {
            this.finishWithVouchers();
            return;
        }
        // Save needs at least one filled voucher. Otherwise it shows an info message and stays
        // open.
        if (Intrinsics.areEqual(view, this.buttonSaveVoucher)) {
            ArrayList filledVouchers = new ArrayList();
            for (Object item : this.vouchers) {
                String serialNumber = ((Voucher) item).getSerial_number();
                if (serialNumber != null && serialNumber.length() != 0) {
                    filledVouchers.add(item);
                }
            }

            if (new ArrayList(filledVouchers).size() == 0) {
                BottomSheet dialogFragment = this.baseDialogFragment;
                dialogFragment.showMessage("Informasi", "Silakan masukkan kode voucher minimal satu", "wait", null);
                dialogFragment = this.baseDialogFragment;
                dialogFragment.show(this.getChildFragmentManager(), "");
                return;
            }

            // After clearing, the list is rebuilt from the adapter's filled rows, so empty rows
            // are dropped and the others keep their numbers. For example, rows 1 "A", 2 "", 3 "C"
            // save as [1 "A", 3 "C"].
            this.vouchers.clear();
            ArrayList savedVouchers = this.vouchers;

            ArrayList adapterData = (ArrayList) this.adapterManageInjectVoucher.data;
            ArrayList enteredVouchers = new ArrayList();
            for (Object item : adapterData) {
                String serialNumber = ((Voucher) item).getSerial_number();
                if (serialNumber != null && serialNumber.length() != 0) {
                    enteredVouchers.add(item);
                }
            }

            savedVouchers.addAll(new ArrayList(enteredVouchers));

            FragmentManager fragmentManager = this.getParentFragmentManager();
            Pair[] resultPairs = new Pair[]{new Pair("data_voucher", this.vouchers)};
            // The result goes to the parent fragment manager under "voucher", with the list stored
            // under "data_voucher".
            fragmentManager.setFragmentResult("voucher", MapBuilder.toBundle(resultPairs));
            ApiFailureFactory.findNavController(this).navigateUp();
            return;
        }
        if (Intrinsics.areEqual(view, this.buttonAddVoucher)) {
            // The new row's number is the adapter size plus one, so with 3 rows the new voucher
            // gets 4.
            int newIndex = ((ArrayList) this.adapterManageInjectVoucher.data).size() + 1;

            Voucher newVoucher = new Voucher(Integer.valueOf(newIndex), "", null, 4, null);
            MultiTypeAdapter adapter = this.adapterManageInjectVoucher;
            ArrayList adapterData = (ArrayList) adapter.data;
            adapterData.add(newVoucher);
            int position = adapterData.size() - 1;
            // The row is appended to the adapter and to vouchers, and the counter is set to the
            // new size.
            adapter.notifyItemRangeInserted(position, 1);

            this.vouchers.add(newVoucher);
            this.updateVoucherCount(newIndex);
            return;
        }
        if (Intrinsics.areEqual(view, this.toolbarMore)) {
            // Opens the scanner with the source under "from". Results posted under "barcode" reach
            // the listener registered in onViewCreated.
            NavController navigator = ApiFailureFactory.findNavController(this);
            Pair[] navigationArgs = new Pair[]{new Pair("from", this.sourceFrom)};
            navigator.navigate(R.id.action_vchrFragment_to_qrCodeScannerFragment, MapBuilder.toBundle(navigationArgs), null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog and adapter are created here because onViewCreated and onClick use them
        // without null checks.
        this.baseDialogFragment = new BottomSheet(requireContext());

        this.adapterManageInjectVoucher = new MultiTypeAdapter();

        // Without arguments, sourceFrom stays null and vouchers keeps its empty initial list.
        Bundle args = getArguments();
        if (args != null) {
            this.sourceFrom = args.getString("from");

            String serialNumber = args.getString("serial_number");
            this.initialSerialNumber = serialNumber == null ? "" : serialNumber;

            ArrayList voucherList;
            // Both branches fall back to an empty list when "data_voucher" is missing, so vouchers
            // is never set to null here.
            if (Build.VERSION.SDK_INT >= 33) {
                voucherList = BundleCompat.getParcelableArrayList(args, "data_voucher", Voucher.class);
                if (voucherList == null) {
                    voucherList = new ArrayList();
                }
            } else {
                voucherList = args.getParcelableArrayList("data_voucher");
                if (voucherList == null) {
                    voucherList = new ArrayList();
                }
            }
            this.vouchers = voucherList;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_manage_voucher, container, false);
    }
}
