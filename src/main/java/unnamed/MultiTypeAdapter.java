/*
 * One RecyclerView adapter type serves many list screens. The int id, fixed by whichever
 * constructor runs, picks the row layout in onCreateViewHolder, the binding in onBindViewHolder
 * and the count in getItemCount. Rows are read from data, a list or array, for most ids. For ids
 * 9, 10 and 15 they are read from an ItemListHolder kept in delegate. Some constructors subscribe
 * to a live data source, passing in an observer or dispatcher built around this adapter. Bound
 * rows hand clicks to listener objects that carry the adapter, a position or item, and a case
 * number. replaceItems empties and refills the list, sorting it except for ids 3 and 13.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankGroup;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;
import id.lanmerio.whitelabel.modelnetwork.Info;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The three switches must agree on every id. Constructors set ids 0, 1 and 3 to 18, and the
 * three-argument constructor can set any id. Id 2 comes only from that constructor, as case 6
 * shows. Id 18 and any other unlisted id fall to the default branch of each switch: the default
 * layout, Transfer rows and a sorted replaceItems.
 */
public final class MultiTypeAdapter extends ListAdapterBase {

    // Selects which kind of list this adapter binds.
    public final int id;
    /**
     * The type depends on id. It is a list for most ids, a CharSequence[] for 12, the Binder2 click
     * callback for 9, CallbackDispatcher2 for 10 and PrinterDialog for 15.
     */
    public final Object data;
    // Click callback or, for ids 9, 10 and 15, the list holder.
    public Object delegate;

    /**
     * Id 17 keeps its Binder2 click callback in delegate and starts with an empty list.
     */
    public MultiTypeAdapter(Binder2 sourceHolder) {
        this.id = 17;
        this.delegate = sourceHolder;
        this.data = new ArrayList();
    }

    /**
     * Id 8 shows Detail rows. data is the caller's own list object, not a copy, so both sides read
     * and change the same list.
     */
    public MultiTypeAdapter(ArrayList<?> items) {
        this.id = 8;
        this.data = items;
    }

    /**
     * Id 11 holds Voucher input rows. It starts empty, and getItemCount reports zero until rows
     * are added to data.
     */
    public MultiTypeAdapter() {
        this.id = 11;
        this.data = new ArrayList();
    }

    /**
     * Id 1 shows ListAccount groups, and each bound row nests an id 0 adapter over that group's
     * accounts. The Binder2 goes to delegate, and updates arrive through a ChangeObserver built
     * around this adapter.
     */
    public MultiTypeAdapter(DataSource manager, Binder2 state) {
        this.id = 1;
        this.delegate = state;
        this.data = new ArrayList();
        // data and delegate are already assigned here. A callback delivered during observe
        // therefore finds both fields set.
        ChangeObserver observer = new ChangeObserver(1, this);
        manager.additionalData.observe(observer);
    }

    /**
     * The byte only selects this overload, which sets id 18. No switch has a case for 18, so its
     * rows use the default layout and Transfer binding, and replaceItems sorts them.
     */
    public MultiTypeAdapter(DataSource manager, CallbackDispatcher2 callback, byte unusedByte) {
        this.id = 18;
        this.delegate = callback;
        this.data = new ArrayList();
        managerProperty1(manager);
    }

    /**
     * A null manager or a null secondaryData means no subscription is made. The adapter then keeps
     * its empty list and shows no rows.
     */
    private void managerProperty1(DataSource manager) {
        if (manager == null) return;

        LiveDataSource data = manager.secondaryData;
        if (data != null) {
            CallbackDispatcher2 callback = new CallbackDispatcher2(6, this);
            ObserverAdapter observer = new ObserverAdapter(callback, 4);
            data.observe(observer);
        }
    }

    /**
     * Id 6 shows BankGroup rows, each nesting an id 2 adapter over the group's banks. The
     * dispatcher passed in is stored in delegate.
     */
    public MultiTypeAdapter(DepositViewModel manager, CallbackDispatcher2 callback) {
        this.id = 6;
        this.delegate = callback;
        this.data = new ArrayList();
        managerProperty2(manager);
    }

    /**
     * Same pattern as managerProperty1, but it observes liveData through a BankGroupClickListener
     * built with this adapter. With no manager or no source the list stays empty.
     */
    private void managerProperty2(DepositViewModel manager) {
        if (manager == null) return;

        LiveDataSource data = manager.liveData;
        if (data != null) {
            BankGroupClickListener callback = new BankGroupClickListener(this, 1);
            ObserverAdapter observer = new ObserverAdapter(callback, 1);
            data.observe(observer);
        }
    }

    /**
     * Id 4 shows HomeProduct tiles for one group. Case 9 builds this adapter and passes an
     * ActionDispatcher that already holds that group.
     */
    public MultiTypeAdapter(ArrayList<?> items, ActionDispatcher dispatcher) {
        this.id = 4;
        this.data = items;
        this.delegate = dispatcher;
    }

    /**
     * Id 0 shows one group's Account rows. Case 1 supplies the list and a ListAccountClickListener
     * that carries the group's position.
     */
    public MultiTypeAdapter(ArrayList<?> items, ListAccountClickListener clickListener) {
        this.id = 0;
        this.data = items;
        this.delegate = clickListener;
    }

    /**
     * The int only selects this overload, which sets id 14 for Pascabayar rows. The list starts
     * empty and is refilled through replaceItems, which sorts it.
     */
    public MultiTypeAdapter(CallbackDispatcher2 dispatcher, int unusedInt) {
        this.id = 14;
        this.data = new ArrayList();
        this.delegate = dispatcher;
    }

    /**
     * The byte only selects this overload, which sets id 9 for HomeProductGroup rows. Rows live in
     * an ItemListHolder in delegate rather than in data. Changes to selectedData reach this
     * adapter through a ChangeObserver built around it.
     */
    public MultiTypeAdapter(DataSource manager, Binder2 state, byte unusedByte) {
        this.id = 9;
        this.data = state;
        // The product rows hand (group, product) to onProductClick (ActionDispatcher case 6).
        this.onProductClick = state;

        // The holder is built with this adapter. Its items list is what getItemCount and
        // onBindViewHolder read for id 9.
        final ListState listState = new ListState(1);
        this.delegate = new ItemListHolder<>(this, listState);
        ChangeObserver observer = new ChangeObserver(2, this);
        manager.selectedData.observe(observer);
    }

    /**
     * Id 10 shows Info rows from an ItemListHolder, like id 9. Here data holds the
     * CallbackDispatcher2 that was passed in.
     */
    public MultiTypeAdapter(DataSource manager, CallbackDispatcher2 callback) {
        this.id = 10;
        this.data = callback;

        final ListState listState = new ListState(2);
        this.delegate = new ItemListHolder<>(this, listState);
        // The information list's updates (CallbackDispatcher2 case 4) reach the holder as helper.
        this.helper = this.delegate;
        CallbackDispatcher2 dispatcher = new CallbackDispatcher2(4, this);
        manager.primaryData.observe(new ObserverAdapter(dispatcher, 2));
    }

    /**
     * The char only selects this overload, which sets id 7 for Transfer option rows. The list
     * starts empty.
     */
    public MultiTypeAdapter(CallbackDispatcher2 dispatcher, char unusedChar) {
        this.id = 7;
        this.delegate = dispatcher;
        this.data = new ArrayList();
    }

    /**
     * Id 3 shows BankTransfer rows. replaceItems keeps the incoming order of its list and does not
     * sort it.
     */
    public MultiTypeAdapter(CallbackDispatcher2 dispatcher) {
        this.id = 3;
        this.delegate = dispatcher;
        this.data = new ArrayList();
    }

    /**
     * The byte only selects this overload, which builds id 5. Its rows are also its items, which
     * the contact page fills from the stored contacts when the request fails.
     */
    public MultiTypeAdapter(CallbackDispatcher2 dispatcher, byte unusedByte) {
        this.id = 5;
        this.delegate = dispatcher;
        // data takes the object that the inherited items field refers to at this moment. Both
        // fields then reach the same list.
        this.data = this.items;
    }

    /**
     * Id 15 lists Bluetooth devices in an ItemListHolder. The dialog stays in data so
     * onCreateViewHolder can hand it to each BluetoothDeviceViewHolder.
     */
    public MultiTypeAdapter(PrinterDialog dialog) {
        this.id = 15;
        this.data = dialog;

        final ListState listState = new ListState(3);
        this.delegate = new ItemListHolder<>(this, listState);
    }

    /**
     * Id 16 shows Product rows. A CallbackDispatcher2 built with this adapter receives updates
     * from the repository's products source.
     */
    public MultiTypeAdapter(OperatorRepository manager) {
        this.id = 16;
        this.data = new ArrayList();
        managerProperty4(manager);
    }

    /**
     * With no repository, or a null products source, no observer is registered and the list stays
     * empty.
     */
    private void managerProperty4(OperatorRepository manager) {
        if (manager == null) return;

        LiveDataSource data = manager.products;
        if (data != null) {
            CallbackDispatcher2 callback = new CallbackDispatcher2(5, this);
            ObserverAdapter observer = new ObserverAdapter(callback, 3);
            data.observe(observer);
        }
    }

    /**
     * Any id can be set here, which case 6 uses to build id 2. An id with no case of its own takes
     * the default branches. data must then fit whatever that branch casts it to.
     */
    public MultiTypeAdapter(Object data, Binder2 binder, int idParam) {
        this.id = idParam;
        this.data = data;
        this.delegate = binder;
    }

    @Override
    public HolderBase onCreateViewHolder(ViewGroup parent) {
        Object inflated;
        switch (this.id) {
            case 0: {
                inflated = EncoderUtils.inflate(parent, 2131558571, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 1: {
                inflated = EncoderUtils.inflate(parent, 2131558572, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 2: {
                inflated = EncoderUtils.inflate(parent, 2131558574, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 3: {
                inflated = EncoderUtils.inflate(parent, 2131558574, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 4: {
                inflated = EncoderUtils.inflate(parent, 2131558450, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 5: {
                inflated = EncoderUtils.inflate(parent, 2131558584, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 6: {
                inflated = EncoderUtils.inflate(parent, 2131558579, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 7: {
                inflated = EncoderUtils.inflate(parent, 2131558574, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 8: {
                inflated = EncoderUtils.inflate(parent, 2131558583, parent, false);
                // The holder keeps this adapter. Case 8 later takes the adapter from the holder
                // when it builds the row's click listener.
                return new DetailViewHolder(this, (View) inflated);
            }
            case 9: {
                inflated = EncoderUtils.inflate(parent, 2131558586, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 10: {
                inflated = EncoderUtils.inflate(parent, 2131558587, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 11: {
                inflated = EncoderUtils.inflate(parent, 2131558573, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 12: {
                inflated = EncoderUtils.inflate(parent, 2131558591, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 13: {
                inflated = EncoderUtils.inflate(parent, 2131558592, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 14: {
                inflated = EncoderUtils.inflate(parent, 2131558592, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 15: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Id 15 uses data binding instead of findViewById. The binding's fields nameText,
                // addressText, iconImage and itemLayout are what case 15 writes to. data is cast
                // to the PrinterDialog that the id 15 constructor stores there.
                BluetoothDeviceBinding binding = (BluetoothDeviceBinding) androidx.databinding.DataBindingUtil.inflate(
                        inflater,
                        2131558594,
                        parent,
                        false
                );
                return new BluetoothDeviceViewHolder(binding, (PrinterDialog) this.data);
            }
            case 16: {
                inflated = EncoderUtils.inflate(parent, 2131558595, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            case 17: {
                inflated = EncoderUtils.inflate(parent, 2131558604, parent, false);
                return new GenericViewHolder((View) inflated);
            }
            // Reached by id 18 and by any id not listed above. The default bind case expects this
            // layout's Transfer views.
            default: {
                inflated = EncoderUtils.inflate(parent, 2131558602, parent, false);
                return new GenericViewHolder((View) inflated);
            }
        }
    }

    @Override
    public void onBindViewHolder(HolderBase holder, int position) {
        int id = this.id;
        Object data = this.data;
        switch (id) {
            case 0: {
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView keyText = (TextView) itemView.findViewById(2131362439);
                TextView valueText = (TextView) itemView.findViewById(2131362440);
                ImageView rightIcon = (ImageView) itemView.findViewById(2131362441);
                // The icon starts hidden, because a holder can be reused from an earlier row. It
                // is shown again only for accounts whose status is true, and only those rows get
                // an ItemClickListener.
                rightIcon.setVisibility(View.GONE);
                ArrayList list = (ArrayList) data;
                Account account = (Account) list.get(position);
                keyText.setText(account.getKey());
                valueText.setText(account.getValue());
                Context context = itemView.getContext();
                // getValue_color is passed to getColor, so it must be a color resource id, not a
                // color value.
                valueText.setTextColor(context.getColor(account.getValue_color()));
                if (account.getStatus()) {
                    rightIcon.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new ItemClickListener(3, this, account));
                }
                // With no right icon of its own, the row falls back to a fixed drawable resource.
                if (account.getRightIcon() != null) {
                    rightIcon.setImageDrawable(account.getRightIcon());
                } else {
                    rightIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), 2131230990));
                }
                // Only the last row hides its divider. With 3 accounts, the row at position 2
                // hides it and positions 0 and 1 keep theirs.
                if (position == list.size() - 1) {
                    ImageView divider = (ImageView) itemView.findViewById(2131361989);
                    if (divider != null) {
                        divider.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 1: {
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView titleText = (TextView) itemView.findViewById(2131362188);
                RecyclerView accountList = (RecyclerView) itemView.findViewById(2131362812);
                ArrayList list = (ArrayList) data;
                titleText.setText(((ListAccount) list.get(position)).getTitle());
                ArrayList<Account> accounts = ((ListAccount) list.get(position)).getAccount();
                // The listener records the group's position. Clicks from the nested id 0 rows can
                // then be traced to the group they belong to.
                ListAccountClickListener listener = new ListAccountClickListener(position, 0, this);
                accountList.setAdapter(new MultiTypeAdapter(accounts, listener));
                return;
            }
            case 2: {
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView nameText = (TextView) itemView.findViewById(2131363143);
                TextView descriptionText = (TextView) itemView.findViewById(2131363150);
                List list = (List) data;
                if (list != null) {
                    ImageView logoImage = (ImageView) itemView.findViewById(2131362459);
                    if (logoImage != null) {
                        // The vendor is lowercased with Locale.ROOT, so "INTERNAL" and "Internal"
                        // both match "internal" below. A null vendor_payment leaves vendor null,
                        // and the logo field is then used as the URL as it stands.
                        String vendorPayment = ((Bank) list.get(position)).getVendor_payment();
                        String vendor;
                        if (vendorPayment != null) {
                            vendor = vendorPayment.toLowerCase(Locale.ROOT);
                        } else {
                            vendor = null;
                        }
                        String logoUrl;
                        // Internal payment logos are served from the app's own server.
                        if (Equality.areEqual(vendor, "internal")) {
                            Context context = itemView.getContext();
                            // The URL is the base URL, then "img/payment/", then the logo name.
                            // For example, logo "a.png" gives the base URL followed by
                            // "img/payment/a.png".
                            logoUrl = StringConcat.concat(ApiConfig.buildBaseUrl(context), "img/payment/",
                                    ((Bank) list.get(position)).getLogo());
                        } else {
                            logoUrl = ((Bank) list.get(position)).getLogo();
                        }
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(logoImage.getContext())
                                .load(logoUrl).placeholder(2131231030)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                                .into(logoImage);
                    }
                    nameText.setText(((Bank) list.get(position)).getPayment_name());
                    descriptionText.setText(((Bank) list.get(position)).getPayment_description());
                    String paymentDescription = ((Bank) list.get(position)).getPayment_description();
                    // A null or blank payment description hides its text view, so the name row has
                    // no empty line under it.
                    if (paymentDescription == null || TextChecks.isBlank(paymentDescription)) {
                        descriptionText.setVisibility(View.GONE);
                    }
                    // The last argument picks the click action inside PositionClickListener. Each
                    // id passes its own value, from 0 for banks up to 10 in the default case.
                    itemView.setOnClickListener(new PositionClickListener(this, position, 0));
                    if (position == list.size() - 1) {
                        ((ImageView) itemView.findViewById(2131361989)).setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 3: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                ArrayList list = (ArrayList) data;
                View itemView = viewHolder.itemView;
                TextView nameText = (TextView) itemView.findViewById(2131363143);
                TextView feeText = (TextView) itemView.findViewById(2131363150);
                ImageView logoImage = (ImageView) itemView.findViewById(2131362459);
                if (logoImage != null) {
                    String logo = ((BankTransfer) list.get(position)).getLogo();
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(logoImage.getContext())
                            .load(logo).placeholder(2131231030)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(logoImage);
                }
                nameText.setText(((BankTransfer) list.get(position)).getProduct_name());
                // String.valueOf turns a null fee into the text "null". The check that follows
                // then hides that view.
                feeText.setText(String.valueOf(((BankTransfer) list.get(position)).getFee_admin()));
                if (((BankTransfer) list.get(position)).getFee_admin() == null) {
                    feeText.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new PositionClickListener(this, position, 1));
                if (position == list.size() - 1) {
                    ((ImageView) itemView.findViewById(2131361989)).setVisibility(View.GONE);
                }
                return;
            }
            case 4: {
                View itemView = ((GenericViewHolder) holder).itemView;
                ImageView iconImage = (ImageView) itemView.findViewById(2131362747);
                TextView nameText = (TextView) itemView.findViewById(2131362748);
                HomeProduct product = (HomeProduct) ((ArrayList) data).get(position);
                nameText.setText(product.getProduct_name());
                Context context = itemView.getContext();
                // The icon URL is the base URL, then "img/icon/", then the product's icon name.
                String iconUrl = StringConcat.concat(ApiConfig.buildBaseUrl(context), "img/icon/", product.getIcon());
                com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(iconImage.getContext());
                // Glide applies ApiConfig.options to the requests this RequestManager starts,
                // including the load that follows.
                loader.applyDefaultRequestOptions(ApiConfig.options);
                ((com.bumptech.glide.RequestBuilder) loader.load(iconUrl).placeholder(2131231107)).into(iconImage);
                itemView.setOnClickListener(new ItemClickListener(4, this, product));
                return;
            }
            case 5: {
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView nameText = (TextView) itemView.findViewById(2131363159);
                TextView numberText = (TextView) itemView.findViewById(2131363153);
                ImageButton openButton = (ImageButton) itemView.findViewById(2131362009);
                ArrayList list = (ArrayList) data;
                nameText.setText(((ContactCenter) list.get(position)).getName());
                numberText.setText(((ContactCenter) list.get(position)).getId_number());
                String urlRedirect = ((ContactCenter) list.get(position)).getUrl_redirect();
                // A null or empty redirect URL hides the open button. The click listener is still
                // attached, but a hidden button cannot be tapped.
                if (urlRedirect == null || urlRedirect.length() == 0) {
                    openButton.setVisibility(View.GONE);
                }
                openButton.setOnClickListener(new PositionClickListener(this, position, 3));
                return;
            }
            case 6: {
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView captionText = (TextView) itemView.findViewById(2131362188);
                RecyclerView bankList = (RecyclerView) itemView.findViewById(2131362540);
                ArrayList list = (ArrayList) data;
                captionText.setText(((BankGroup) list.get(position)).getCaption());
                List<Bank> banks = ((BankGroup) list.get(position)).getData();
                // Each group's banks get a nested id 2 adapter, built through the three-argument
                // constructor.
                BankGroupClickListener listener = new BankGroupClickListener(this, 0);
                bankList.setAdapter(new MultiTypeAdapter(banks, listener, 2));
                return;
            }
            case 7: {
                View itemView = ((GenericViewHolder) holder).itemView;
                ImageView iconImage = (ImageView) itemView.findViewById(2131362459);
                TextView nameText = (TextView) itemView.findViewById(2131363143);
                TextView statusText = (TextView) itemView.findViewById(2131363150);
                ArrayList list = (ArrayList) data;
                nameText.setText(((Transfer) list.get(position)).getName());
                // Only active transfers get their image, the accent color, no status text and a
                // click listener. Inactive rows keep the layout's defaults and do nothing when
                // tapped.
                if (((Transfer) list.get(position)).getActive()) {
                    iconImage.setImageResource(((Transfer) list.get(position)).getImage());
                    Context context = itemView.getContext();
                    nameText.setTextColor(context.getColor(2131099682));
                    statusText.setVisibility(View.GONE);
                    itemView.setOnClickListener(new PositionClickListener(this, position, 4));
                }
                if (position == list.size() - 1) {
                    ((ImageView) itemView.findViewById(2131361989)).setVisibility(View.GONE);
                }
                return;
            }
            case 8: {
                DetailViewHolder detailHolder = (DetailViewHolder) holder;
                Detail detail = (Detail) ((ArrayList) data).get(position);
                detailHolder.valueText.setText(detail.getValue());
                View itemView = detailHolder.itemView;
                MultiTypeAdapter adapter = detailHolder.adapter;
                // The listener gets the adapter stored in the holder when it was created, together
                // with this row's Detail.
                itemView.setOnClickListener(new ItemClickListener(5, adapter, detail));
                return;
            }
            case 9: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                // Rows come from the delegate's ItemListHolder, not from data. Here data holds the
                // Binder2 click callback.
                HomeProductGroup group = (HomeProductGroup) ((ItemListHolder) this.delegate).items.get(position);
                View itemView = viewHolder.itemView;
                TextView categoryText = (TextView) itemView.findViewById(2131362188);
                RecyclerView productList = (RecyclerView) itemView.findViewById(2131362812);
                categoryText.setText(group.getCategory());
                ArrayList<HomeProduct> products = group.getList();
                // The dispatcher holds the group. A product tap inside the nested id 4 list can
                // then report both the group and the product.
                ActionDispatcher dispatcher = new ActionDispatcher(6, this, group);
                productList.setAdapter(new MultiTypeAdapter(products, dispatcher));
                return;
            }
            case 10: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                ItemListHolder infos = (ItemListHolder) this.delegate;
                View itemView = viewHolder.itemView;
                TextView titleText = (TextView) itemView.findViewById(2131362448);
                TextView dateText = (TextView) itemView.findViewById(2131362445);
                ImageView bannerImage = (ImageView) itemView.findViewById(2131362446);
                if (bannerImage != null) {
                    com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(bannerImage.getContext());
                    Context context = itemView.getContext();
                    String baseUrl = ApiConfig.buildBaseUrl(context);
                    // The banner URL is the base URL, then "img/banner/", then the Info image
                    // name.
                    String image = ((Info) infos.items.get(position)).getImage();
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) loader.load(new StringBuilder(baseUrl).append("img/banner/").append(image).toString())
                            .placeholder(2131231070)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(bannerImage);
                }
                titleText.setText(((Info) infos.items.get(position)).getTitle());
                String content = ((Info) infos.items.get(position)).getContent();
                // The created_at date is shown only when the content is non-blank. Otherwise the
                // date view is hidden.
                if (content != null && !TextChecks.isBlank(content)) {
                    dateText.setText(((Info) infos.items.get(position)).getCreated_at());
                } else {
                    dateText.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new PositionClickListener(this, position, 5));
                return;
            }
            case 11: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                ArrayList list = (ArrayList) data;
                View itemView = viewHolder.itemView;
                // Margins are set on every bind, because a holder used at position 0 can later
                // show another row. Position 0 gets a different top margin from the rest, and
                // every row shares one bottom margin.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                int topMargin;
                int bottomMargin;
                // The first voucher field gets a larger top margin.
                if (position == 0) {
                    topMargin = itemView.getResources().getDimensionPixelSize(2131165248);
                    bottomMargin = itemView.getResources().getDimensionPixelSize(2131165765);
                } else {
                    topMargin = itemView.getResources().getDimensionPixelSize(2131165765);
                    bottomMargin = itemView.getResources().getDimensionPixelSize(2131165765);
                }
                params.setMargins(0, topMargin, 0, bottomMargin);
                itemView.setLayoutParams(params);
                TextInputLayout inputLayout = (TextInputLayout) itemView.findViewById(2131363005);
                ImageView actionIcon = (ImageView) itemView.findViewById(2131362389);
                ImageView removeIcon = (ImageView) itemView.findViewById(2131362383);
                // The adapter position, not the position argument, drives the hint, the voucher
                // lookup and both listeners. The first row hides the remove icon and gives the
                // action icon an end margin.
                int voucherPosition = viewHolder.getAdapterPosition();
                if (voucherPosition != 0) {
                    removeIcon.setVisibility(View.VISIBLE);
                } else {
                    removeIcon.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams actionParams = (ViewGroup.MarginLayoutParams) actionIcon.getLayoutParams();
                    actionParams.setMarginEnd(itemView.getResources().getDimensionPixelSize(2131165336));
                    actionIcon.setLayoutParams(actionParams);
                }
                inputLayout.requestFocus();
                EditText editText = inputLayout.getEditText();
                if (editText != null) {
                    editText.addTextChangedListener(new FieldTextWatcher(0, viewHolder, this));
                }
                // The hint counts from one. For example, the row at adapter position 1 reads "Kode
                // Voucher 2".
                inputLayout.setHint("Kode Voucher " + (voucherPosition + 1));
                String serialNumber = ((Voucher) list.get(voucherPosition)).getSerial_number();
                // A stored serial number is written into the field. Otherwise the field is
                // cleared, so a reused field never shows a code typed for another row.
                if (serialNumber != null && serialNumber.length() != 0) {
                    String currentSerial = ((Voucher) list.get(voucherPosition)).getSerial_number();
                    EditText input = inputLayout.getEditText();
                    if (input != null) {
                        input.setText(currentSerial);
                    }
                } else {
                    EditText input = inputLayout.getEditText();
                    if (input != null) {
                        Editable text = input.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                }
                // The two VoucherClickListener constructors differ only in argument order. The
                // first goes to the action icon and the second to the remove icon, both for this
                // row's voucher.
                actionIcon.setOnClickListener(new VoucherClickListener(this, voucherPosition));
                removeIcon.setOnClickListener(new VoucherClickListener(voucherPosition, this));
                return;
            }
            case 12: {
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView amountText = (TextView) itemView.findViewById(2131362662);
                CharSequence[] amounts = (CharSequence[]) data;
                if (amounts != null) {
                    // Each entry is parsed as a whole number and formatted as currency. For
                    // example, "50000" becomes 50000L before formatting. Text that is not a valid
                    // long makes Long.parseLong throw NumberFormatException.
                    amountText.setText(MiscUtils.formatCurrency(Long.valueOf(Long.parseLong(amounts[position].toString())), false));
                    itemView.setOnClickListener(new PositionClickListener(this, position, 6));
                }
                return;
            }
            case 13: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                ArrayList list = (ArrayList) data;
                View itemView = viewHolder.itemView;
                TextView nameText = (TextView) itemView.findViewById(2131363164);
                TextView protectText = (TextView) itemView.findViewById(2131363150);
                ImageView iconImage = (ImageView) itemView.findViewById(2131362468);
                if (iconImage != null) {
                    com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(iconImage.getContext());
                    Context context = itemView.getContext();
                    String baseUrl = ApiConfig.buildBaseUrl(context);
                    String icon = ((Operator) list.get(position)).getIcon();
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) loader.load(new StringBuilder(baseUrl).append("img/icon/operator/").append(icon).toString())
                            .placeholder(2131231030)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(iconImage);
                }
                nameText.setText(((Operator) list.get(position)).getProduct_name());
                protectText.setText(((Operator) list.get(position)).getProtect());
                itemView.setOnClickListener(new PositionClickListener(this, position, 7));
                if (position == list.size() - 1) {
                    ((ImageView) itemView.findViewById(2131361989)).setVisibility(View.GONE);
                }
                return;
            }
            case 14: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                ArrayList list = (ArrayList) data;
                View itemView = viewHolder.itemView;
                TextView nameText = (TextView) itemView.findViewById(2131363164);
                TextView descriptionText = (TextView) itemView.findViewById(2131363150);
                ImageView iconImage = (ImageView) itemView.findViewById(2131362468);
                if (iconImage != null) {
                    // The product has no icon of its own: the request has no model (Glide shows none).
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(iconImage.getContext()).asDrawable().load((Object) null)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(iconImage);
                }
                nameText.setText(((Pascabayar) list.get(position)).getProduct_name());
                descriptionText.setText(((Pascabayar) list.get(position)).getDescription());
                itemView.setOnClickListener(new PositionClickListener(this, position, 8));
                if (position == list.size() - 1) {
                    ((ImageView) itemView.findViewById(2131361989)).setVisibility(View.GONE);
                }
                return;
            }
            case 15: {
                BluetoothDeviceViewHolder deviceHolder = (BluetoothDeviceViewHolder) holder;
                BluetoothDeviceItem item = (BluetoothDeviceItem) ((ItemListHolder) this.delegate).items.get(position);
                BluetoothDevice device = item.device;
                BluetoothDeviceBinding binding = deviceHolder.binding;
                TextView nameText = binding.nameText;
                String name = item.name;
                // If the device has no stored name, the row shows String.valueOf(device) instead.
                // For a BluetoothDevice that is its hardware address.
                nameText.setText(name == null ? String.valueOf(device) : name);
                binding.addressText.setText(item.address);
                // Dual-mode devices, which support both classic and low-energy Bluetooth, get a
                // different icon resource. Other device types keep the icon that is already in the
                // view.
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    binding.iconImage.setImageResource(2131231008);
                }
                // Taps on the whole row layout reach ItemClickListener with both this holder and
                // the device item. The holder also carries the PrinterDialog.
                binding.itemLayout.setOnClickListener(new ItemClickListener(7, deviceHolder, item));
                return;
            }
            case 16: {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                Product product = (Product) ((ArrayList) data).get(position);
                View itemView = viewHolder.itemView;
                TextView nameText = (TextView) itemView.findViewById(2131362751);
                TextView descriptionText = (TextView) itemView.findViewById(2131362750);
                TextView priceText = (TextView) itemView.findViewById(2131362910);
                LinearLayout tagLayout = (LinearLayout) itemView.findViewById(2131362498);
                CardView zoneCard = (CardView) itemView.findViewById(2131362754);
                CardView termsCard = (CardView) itemView.findViewById(2131362913);
                // Every optional part is hidden first and shown again only when its data is
                // present. A reused row therefore starts from the same state every time.
                descriptionText.setVisibility(View.GONE);
                tagLayout.setVisibility(View.GONE);
                zoneCard.setVisibility(View.GONE);
                termsCard.setVisibility(View.GONE);
                nameText.setText(product.getProduct_name());
                // The price is grouped using the default locale. For example, 15000 becomes "Rp
                // 15,000" in an English locale.
                String priceLabel = "Rp ".concat(String.format("%,d", product.getPrice().longValue()));
                Context context = itemView.getContext();
                priceText.setTextColor(context.getColor(2131099700));
                // Only status "ACTIVE" switches the price to its active color. Any other status
                // replaces the label with "Gangguan" and keeps the first color.
                if (Equality.areEqual(product.getStatus(), "ACTIVE")) {
                    Context activeContext = itemView.getContext();
                    priceText.setTextColor(activeContext.getColor(2131100579));
                } else {
                    priceLabel = "Gangguan";
                }
                String description = product.getDescription();
                if (description != null && description.length() != 0) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(product.getDescription());
                }
                priceText.setText(priceLabel);
                String zone = product.getZona();
                // A non-blank zone shows the tag row and the zone card. A non-blank syarat value
                // does the same for the terms card, so either one alone makes the tag row visible.
                if (zone != null && !TextChecks.isBlank(zone)) {
                    tagLayout.setVisibility(View.VISIBLE);
                    zoneCard.setVisibility(View.VISIBLE);
                }
                String terms = product.getSyarat();
                if (terms != null && !TextChecks.isBlank(terms)) {
                    tagLayout.setVisibility(View.VISIBLE);
                    termsCard.setVisibility(View.VISIBLE);
                }
                // Unlike the other ItemClickListener calls, this one passes the product before the
                // adapter.
                itemView.setOnClickListener(new ItemClickListener(8, product, this));
                return;
            }
            case 17: {
                MaterialButton verifyButton = (MaterialButton) ((GenericViewHolder) holder).itemView.findViewById(2131363192);
                // The button text is "Verifikasi via " followed by the method's name. The listener
                // then reports this position with case 9.
                verifyButton.setText("Verifikasi via " + ((VerifyMethod) ((ArrayList) data).get(position)).getName());
                verifyButton.setOnClickListener(new PositionClickListener(this, position, 9));
                return;
            }
            default: {
                // Serves id 18 and any id not listed. data must be a list of Transfer, shown with
                // the default layout's views.
                View itemView = ((GenericViewHolder) holder).itemView;
                TextView nameText = (TextView) itemView.findViewById(2131363061);
                ArrayList list = (ArrayList) data;
                nameText.setText(((Transfer) list.get(position)).getName());
                // As in case 7, only active transfers get an image, the accent color, a hidden
                // badge and a click listener. The icon and badge views are null-checked first.
                if (((Transfer) list.get(position)).getActive()) {
                    ImageView iconImage = (ImageView) itemView.findViewById(2131363060);
                    if (iconImage != null) {
                        iconImage.setImageResource(((Transfer) list.get(position)).getImage());
                    }
                    Context context = itemView.getContext();
                    nameText.setTextColor(context.getColor(2131099682));
                    CardView badgeCard = (CardView) itemView.findViewById(2131362080);
                    if (badgeCard != null) {
                        badgeCard.setVisibility(View.GONE);
                    }
                    itemView.setOnClickListener(new PositionClickListener(this, position, 10));
                }
                // Only the last row hides its divider, and this lookup does not check for null.
                if (position == list.size() - 1) {
                    ((ImageView) itemView.findViewById(2131361989)).setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        int id = this.id;
        Object data = this.data;
        switch (id) {
            case 0:
                return ((List) data).size();
            case 1:
                return ((List) data).size();
            case 2:
                List<?> list = (List<?>) data;
                return (list != null) ? list.size() : 0;
            case 3:
                return ((List) data).size();
            case 4:
                return ((List) data).size();
            case 5:
                return ((List) data).size();
            case 6:
                return ((List) data).size();
            case 7:
                return ((List) data).size();
            case 8:
                return ((List) data).size();
            case 9:
                // For id 9, data holds a callback, not rows, so the count must come from the
                // holder.
                return ((ItemListHolder) this.delegate).items.size();
            case 10:
                return ((ItemListHolder) this.delegate).items.size();
            case 11:
                return ((List) data).size();
            case 12:
                CharSequence[] arr = (CharSequence[]) data;
                return (arr != null) ? arr.length : 0;
            case 13:
                return ((List) data).size();
            case 14:
                return ((List) data).size();
            case 15:
                return ((ItemListHolder) this.delegate).items.size();
            case 16:
                return ((List) data).size();
            case 17:
                return ((List) data).size();
            default:
                return ((List) data).size();
        }
    }

    /**
     * The old rows are removed and announced before the new ones are added. The new rows are then
     * announced as an insertion. Ids 3 and 13 keep the order they are given, and every other id is
     * sorted with ItemComparator(1) first.
     */
    public void replaceItems(List<?> items) {
        int id = this.id;
        Object data = this.data;
        switch (id) {
            case 3: {
                ArrayList<Object> list = (ArrayList<Object>) data;
                // The old size is read before clear, so the removal covers every old row. For
                // example, 4 old rows give notifyItemsRemoved(0, 4).
                int size = list.size();
                list.clear();
                notifyItemsRemoved(0, size);
                // With an empty input the list stays empty, and only the removal is announced.
                if (!items.isEmpty()) {
                    list.addAll(items);
                    // Only the new count is passed. For example, after adding 5 rows the call is
                    // notifyItemsInserted(5).
                    notifyItemsInserted(list.size());
                }
                return;
            }
            case 13: {
                ArrayList<Object> list = (ArrayList<Object>) data;
                int size = list.size();
                list.clear();
                notifyItemsRemoved(0, size);
                if (!items.isEmpty()) {
                    list.addAll(items);
                    notifyItemsInserted(list.size());
                }
                return;
            }
            default: {
                ArrayList<Object> list = (ArrayList<Object>) data;
                int size = list.size();
                list.clear();
                notifyItemsRemoved(0, size);
                if (!items.isEmpty()) {
                    list.addAll(items);
                    // The sort is skipped when only one row is added, because a single row has
                    // nothing to reorder.
                    if (list.size() > 1) {
                        Collections.sort(list, new ItemComparator(1));
                    }
                    notifyItemsInserted(list.size());
                }
                return;
            }
        }
    }
}
