/*
 * Fills the single dialog inherited from AlertDialogFragment with one of several screens: a
 * purchase summary, a purchase confirmation, an info notice, two transfer forms and two option
 * pickers. Each screen method replaces the dialog's content view with a layout resource, looks up
 * child views by id and skips any that are missing, then puts Detail rows into a RecyclerView
 * through DetailListAdapter. Most screens label their buttons in Indonesian and attach click
 * listeners that receive this instance and an int code. The purchase screen first validates the
 * destination number and reads add-on settings from preferences before building its rows.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;
import java.util.Iterator;

public final class PurchaseDialog extends AlertDialogFragment {

    /**
     * Held as Object and cast back to Context in showPurchaseDialog, which needs it for a string
     * resource; only the one-argument constructor sets it.
     */
    public Object context;
    /**
     * Set only by showDeliveryOptions, which keeps here the MultiTypeAdapter it attaches to the
     * option list.
     */
    public Object adapter;

    public PurchaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Validates useVoucher, the destination number, against the operator's prefixes, then builds
     * the summary rows and the total price and wires the Buy button to PurchaseClickListener. In
     * multi-voucher mode the rows list the voucher count and code; otherwise they list the number
     * itself. account, product and useVoucher must be non-null; operator and validVouchers may be
     * null.
     */
    public void showPurchaseDialog(Account account, Product product,
                                   String useVoucher, boolean smsAlert,
                                   boolean multipleVouchers, ArrayList validVouchers,
                                   Operator operator) {
        Context context = (Context) this.context;
        MaterialButton positiveButton = null;
        MaterialButton negativeButton = null;
        CpInputEditText buyPin = null;
        CpInputEditText positiveEditText = null;
        TextInputEditText priceEditText = null;
        TextInputEditText purposeEditText = null;
        RecyclerView buyDetailRecyclerview = null;
        ArrayList arrayList;


        // An empty number aborts with an info message saying the number to fill must not be empty,
        // before the content view is touched, so the dialog keeps its previous layout.
        if (useVoucher.length() == 0) {
            showMessage("Info", "Nomor pengisian tidak boleh kosong!\n" +
                "Harap memasukkan dulu Nomor tujuan!", "wait", null);
            return;
        }

        String prefixCheck;
        // Without an operator the prefix check is skipped entirely.
        if (operator != null) {
            prefixCheck = operator.getPrefix();
        } else {
            prefixCheck = null;
        }

        // The prefix text is split on commas and each piece passes through StringMatcher.trimmed;
        // pieces left empty are dropped below, so stray commas add no prefix.
        if (prefixCheck != null && !StringMatcher.isBlank(prefixCheck)) {
            Iterable<String> nonNullString = StringMatcher.splitBy(operator.getPrefix(), new String[]{","});
            ArrayList arrayList2 = new ArrayList(CollectionHelper.sizeOrDefault(nonNullString, 10));
            Iterator itemNonNullString = nonNullString.iterator();
            while (itemNonNullString.hasNext()) {
                arrayList2.add(StringMatcher.trimmed((String) itemNonNullString.next()).toString());
            }

            ArrayList arrayList3 = new ArrayList();
            Iterator arrayItem = arrayList2.iterator();
            while (arrayItem.hasNext()) {
                Object item = arrayItem.next();
                String str = (String) item;
                if (str.length() > 0) {
                    arrayList3.add(item);
                }
            }

            // If no usable prefix remains, any number is accepted. Otherwise the loop tries each
            // prefix in order and stops at the first one the number starts with; running out shows
            // a warning that the number does not match the operator's prefix and returns. Example:
            // number 08129 with prefixes 0811 and 0812 passes on the second try.
            if (!arrayList3.isEmpty()){
                if (!arrayList3.isEmpty()) {
                    Iterator prefixItem = arrayList3.iterator();
                    do {
                        if (!prefixItem.hasNext()) {
                            showMessage("Peringatan", "Nomor pengisian (" + useVoucher + ") tidak sesuai dengan " +
                                    "prefix operator " + operator.getProduct_name() + ".", "error", null);
                            return;
                        }
                    } while (!NumberParser.startsWith(useVoucher, (String) prefixItem.next(), false));
                }
                else {
                    showMessage("Peringatan", "Nomor pengisian (" + useVoucher + ") tidak sesuai dengan " +
                            "prefix operator " + operator.getProduct_name() + ".", "error", null);
                    return;
                }
            }
        }

        // From here the dialog is committed to the purchase layout and can be cancelled.
        Dialog dialog = this.dialog;
        dialog.setContentView(2131558491);
        dialog.setCancelable(true);
        ArrayList voucherFilter;
        String voucherSerial;
        // Defaults to the number; only the multi-voucher path with more than one voucher overrides
        // it.
        String voucherCode = useVoucher;
        // With no voucher list supplied, a single Voucher with id 1 wrapping the number is used,
        // so the count row reads 1 and the code row shows the number.
        if (multipleVouchers) {
            if (validVouchers == null || validVouchers.isEmpty()) {
                Integer id = 1;
                voucherFilter = ArrayUtils2.toArrayList(new Voucher[]{ new Voucher(id, useVoucher, "") });
            } else {
                voucherFilter = validVouchers;
            }

            // For more than one voucher the code row shows only the first voucher's serial
            // followed by ",...": serials A1 and A2 give "A1,...".
            if (voucherFilter.size() != 1) {
                voucherSerial = null;
                if (validVouchers != null) {
                    Voucher firstVoucher = (Voucher) ListUtils.firstOrNull(validVouchers);
                    if (firstVoucher != null) {
                        voucherSerial = firstVoucher.getSerial_number();
                    }
                }
                voucherCode = voucherSerial + ",...";
            }

            // Three rows: voucher count, code, and the product name under a string-resource label;
            // every row passes Boolean.TRUE and 4 to Detail.
            arrayList = ArrayUtils2.toArrayList(
                new Detail[]{
                    new Detail(
                        "Jumlah Voucher",
                        String.valueOf(voucherFilter.size()),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ),
                    new Detail(
                        "Kode Voucher",
                        voucherCode,
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ),
                    new Detail(
                        context.getString(2132017436),
                        product.getProduct_name(),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    )
                }
            );
        } else {
            // Single mode lists only the number to fill and the product name.
            arrayList = ArrayUtils2.toArrayList(
                new Detail[]{
                    new Detail(
                        "No. Pengisian",
                        (String)  useVoucher,
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ),
                    new Detail(
                        context.getString(2132017436),
                        product.getProduct_name(),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    )
                }
            );
        }
        
        // Add-on flags come from Gson parsing of the JSON stored under "assets" in the private
        // "application" preferences; the premium check below dereferences the result, so that
        // entry must be stored before this dialog opens.
        String assetJson = dialog.getContext().getSharedPreferences("application", 0).getString("assets", "");
        Application assetsData = (Application) new Gson().fromJson(assetJson, Application.class);

        Number buyPrice;
        // The PIN field starts hidden and is shown again only under the premium add-on, for an
        // account whose role passes the check further down.
        buyPin = (CpInputEditText) dialog.findViewById(2131362844);

        if (buyPin != null) {
            buyPin.setVisibility(8);
        }

        // The total multiplies the unit price by the number of supplied vouchers: price 10000 with
        // 3 vouchers gives 30000.0. With no list it equals the unit price, matching the one
        // fallback voucher.
        if (validVouchers != null && !validVouchers.isEmpty()) {
            buyPrice = Double.valueOf(product.getPrice().doubleValue() * validVouchers.size());
		}
		else {
            buyPrice = product.getPrice();
        }

        // With the premium add-on on, the rows show the base price and the cashback, and in
        // multi-voucher mode also the total and the cashback per voucher; without it a single
        // price row shows the unit price.
        if (assetsData.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            if (multipleVouchers) {
                RequestOptions spec = ApiConfig.options;
                arrayList.add(
					new Detail(
                        "Harga Modal",
                        MiscUtils.formatCurrency(product.getPrice(), true),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ) 
				);

                arrayList.add(
					new Detail(
                        "Total Bayar",
                        MiscUtils.formatCurrency(buyPrice, true),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ) 
				);

                arrayList.add(
					new Detail(
                        "Cashback (Premium)",
                        MiscUtils.formatCurrency(product.getCashback(), true).concat(" / Voucher"),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ) 
				);
            }
            else {
                RequestOptions spec = ApiConfig.options;
                arrayList.add(
					new Detail(
                        "Harga Modal",
                        MiscUtils.formatCurrency(product.getPrice(), true),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    )
				);

                arrayList.add(
					new Detail(
                        "Cashback (Premium)",
                        MiscUtils.formatCurrency(product.getCashback(), true),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    )
				);
            }

            // The PIN field returns only when fa1.a accepts the account role against "Premium".
            if (fa1.a(account.getRole(), "Premium") && buyPin != null) {
                buyPin.setVisibility(0);
			}
		}
		else {
            RequestOptions spec = ApiConfig.options;
            arrayList.add(
					new Detail(
                        "Harga",
                        MiscUtils.formatCurrency(product.getPrice(), true),
                        null,
                        Boolean.TRUE,
                        4,
                        null
                    ) 
				);
        }

        // When fa1.a accepts the account's pin_trx against "DISABLED", the input with this id is
        // hidden; otherwise its layout visibility stands.
        if (fa1.a(account.getPin_trx(), "DISABLED")) {
            positiveEditText = (CpInputEditText) dialog.findViewById(2131362733);

            if (positiveEditText != null) {
                positiveEditText.setVisibility(8);
			}
        }

        // All rows built above, including the price rows, are shown here in one list.
        buyDetailRecyclerview = (RecyclerView) dialog.findViewById(2131362811);

        if (buyDetailRecyclerview != null) {
			buyDetailRecyclerview.setAdapter(new DetailListAdapter(arrayList));
		}

        // This field gets the unit price, not the multiplied total that the Buy listener receives.
        priceEditText = (TextInputEditText) dialog.findViewById(2131362843);

        if (priceEditText != null) {
			priceEditText.setText(String.valueOf(product.getPrice()));
		}

        // The purpose field is cleared on every build of this layout.
        purposeEditText = (TextInputEditText) dialog.findViewById(2131362724);

        if (purposeEditText != null) {
			purposeEditText.setText("");
		}

        positiveButton = (MaterialButton) dialog.findViewById(2131362735);

        if (positiveButton != null) {
			positiveButton.setText("Beli");
		}

        // PurchaseClickListener gets the mode, the original voucher list, the number, the product
        // and the total computed above.
        if (positiveButton != null) {
            positiveButton.setOnClickListener(
                new PurchaseClickListener(
                    positiveButton, 
                    this, 
                    multipleVouchers, 
                    validVouchers, 
                    useVoucher, 
                    product, 
                    buyPrice
                )
            );
        }

        negativeButton = (MaterialButton) dialog.findViewById(2131362654);

        if (negativeButton != null) {
			negativeButton.setText("Nanti");
		}

        // The later button closes through DialogButtonListener with code 2.
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new DialogButtonListener(negativeButton, this, 2));
        }

        // With smsAlert set, the later button is hidden, leaving Buy as the only action.
        if (smsAlert) {
            if (negativeButton != null) {
				negativeButton.setVisibility(8);
			}
		}
    }

    /**
     * Reuses the purchase layout with rows prepared by the caller. amount goes into the amount
     * field, and the Buy button's ButtonInputListener gets that field itself rather than its text,
     * along with productId and code 3. The later button is wired with code 0 but always hidden at
     * the end.
     */
    public void showConfirmDialog(Account account, ArrayList rows, String amount, String productId, String storeName) {
        TextView storeTextView = null;
        CpInputEditText buyPin = null;
        CpInputEditText positiveEditText = null;
        TextInputEditText amountTextInputEditText = null;
        TextInputEditText purposeTextInputEditText = null;
        RecyclerView buyDetailRecyclerView = null;
        MaterialButton positiveButton = null;
        MaterialButton negativeButton = null;

        Dialog dialog = this.dialog;
        dialog.setContentView(2131558491);

        buyPin = (CpInputEditText) dialog.findViewById(2131362844);

        amountTextInputEditText = (TextInputEditText) dialog.findViewById(2131362843);

        storeTextView = (TextView) dialog.findViewById(2131363132);

        if (buyPin != null) {
            buyPin.setVisibility(8);
        }

        // Same pin_trx rule as on the purchase screen.
        if (fa1.a(account.getPin_trx(), "DISABLED")) {
            positiveEditText = (CpInputEditText) dialog.findViewById(2131362733);

            if (positiveEditText != null) {
                positiveEditText.setVisibility(8);
            }
        }

        // A premium role reveals both the PIN field and the amount field; other roles leave the
        // amount field at its layout visibility.
        if (fa1.a(account.getRole(), "Premium")) {
            if (buyPin != null) {
                buyPin.setVisibility(0);
            }

            if (amountTextInputEditText != null) {
                amountTextInputEditText.setVisibility(0);
            }
        }

        // The store label is shown only for a non-blank name; otherwise it keeps its layout
        // visibility.
        if (storeName != null && !StringMatcher.isBlank(storeName)) {
            if (storeTextView != null) {
                storeTextView.setVisibility(0);
            }

            if (storeTextView != null) {
                storeTextView.setText(storeName);
            }
        }

        buyDetailRecyclerView = (RecyclerView) dialog.findViewById(2131362811);

        if (buyDetailRecyclerView != null) {
            buyDetailRecyclerView.setAdapter(new DetailListAdapter(rows));
        }

        if (amountTextInputEditText != null) {
            amountTextInputEditText.setText(amount);
        }

        purposeTextInputEditText = (TextInputEditText) dialog.findViewById(2131362724);

        if (purposeTextInputEditText != null) {
            purposeTextInputEditText.setText("");
        }

        positiveButton = (MaterialButton) dialog.findViewById(2131362735);

        if (positiveButton != null) {
            positiveButton.setText("Beli");
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(
                new ButtonInputListener(
                    positiveButton,
                    this,
                    amountTextInputEditText,
                    productId,
                    3
                )
            );
        }

        negativeButton = (MaterialButton) dialog.findViewById(2131362654);

        if (negativeButton != null) {
            negativeButton.setText("Nanti");
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new DialogButtonListener(negativeButton, this, 0));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(8);
        }
    }

    /**
     * Notice layout with caller-supplied rows and a single acknowledge button wired with code 1;
     * the dialog stays cancelable.
     */
    public void showInfoDialog(ArrayList rows) {
        MaterialButton positiveButton = null;
        RecyclerView buyDetailRecyclerView = null;

        Dialog dialog = this.dialog;
        dialog.setContentView(2131558482);
        dialog.setCancelable(true);

        buyDetailRecyclerView = (RecyclerView) dialog.findViewById(2131362811);

        if (buyDetailRecyclerView != null) {
            buyDetailRecyclerView.setAdapter(new DetailListAdapter(rows));
        }

        positiveButton = (MaterialButton) dialog.findViewById(2131362735);

        if (positiveButton != null) {
            positiveButton.setText("Ok, Mengerti");
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(new DialogButtonListener(positiveButton, this, 1));
        }
    }

    /**
     * Transfer layout: shows the PIN input and passes the recipient, amount, code, purpose field
     * and button to TransferSubmitListener with code 0; the cancel button is wired with code 1 and
     * then hidden.
     */
    public void showTransferDialog(ArrayList rows, String amount, String code,
                                   String toUsername) {
        RecyclerView buyDetailRecyclerView = null;
        MaterialButton positiveButton = null;
        MaterialButton negativeButton = null;
        CpInputEditText transferPin = null;
        TextInputEditText purposeTextInputEditText = null;

        Dialog dialog = this.dialog;
        dialog.setContentView(2131558496);

        buyDetailRecyclerView = (RecyclerView) dialog.findViewById(2131362811);

        if (buyDetailRecyclerView != null) {
            buyDetailRecyclerView.setAdapter(new DetailListAdapter(rows));
        }

        positiveButton = (MaterialButton) dialog.findViewById(2131362735);

        negativeButton = (MaterialButton) dialog.findViewById(2131362654);

        // This id is hidden on the purchase screens when pin_trx is disabled; here it is always
        // shown.
        transferPin = (CpInputEditText) dialog.findViewById(2131362733);

        if (transferPin != null) {
            transferPin.setVisibility(0);
        }

        purposeTextInputEditText = (TextInputEditText) dialog.findViewById(2131362724);

        if (positiveButton != null) {
            positiveButton.setText("Transfer Sekarang");
        }

        if (negativeButton != null) {
            negativeButton.setText("Batal");
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(
                new TransferSubmitListener(
                    this,
                    toUsername,
                    amount,
                    code,
                    purposeTextInputEditText,
                    positiveButton,
                    0
                )
            );
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new DialogButtonListener(negativeButton, this, 1));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(8);
        }
    }

    /**
     * Identical to showTransferDialog except for the codes: TransferSubmitListener gets 1 and the
     * cancel listener gets 2.
     */
    public void showTransferDialogAlt(ArrayList rows, String amount, String code,
                                      String toUsername) {
        RecyclerView buyDetailRecyclerView = null;
        MaterialButton positiveButton = null;
        MaterialButton negativeButton = null;
        CpInputEditText transferPin = null;
        TextInputEditText purposeTextInputEditText = null;

        Dialog dialog = this.dialog;
        dialog.setContentView(2131558496);

        buyDetailRecyclerView = (RecyclerView) dialog.findViewById(2131362811);

        if (buyDetailRecyclerView != null) {
            buyDetailRecyclerView.setAdapter(new DetailListAdapter(rows));
        }

        positiveButton = (MaterialButton) dialog.findViewById(2131362735);

        negativeButton = (MaterialButton) dialog.findViewById(2131362654);

        transferPin = (CpInputEditText) dialog.findViewById(2131362733);

        if (transferPin != null) {
            transferPin.setVisibility(0);
        }

        purposeTextInputEditText = (TextInputEditText) dialog.findViewById(2131362724);

        if (positiveButton != null) {
            positiveButton.setText("Transfer Sekarang");
        }

        if (negativeButton != null) {
            negativeButton.setText("Batal");
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(
                new TransferSubmitListener(
                    this,
                    toUsername,
                    amount,
                    code,
                    purposeTextInputEditText,
                    positiveButton,
                    1
                )
            );
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new DialogButtonListener(negativeButton, this, 2));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(8);
        }
    }

    /**
     * Option picker with the animation hidden and two fixed entries, single and sequential voucher
     * injection; taps go through CallbackDispatcher2 with code 20 to binder.
     */
    public void showPaymentOptions(Binder2 binder) {
        View animation;
        RecyclerView buyDetailRecyclerView = null;
        TextView titleTextView = null;

        Dialog dialog = this.dialog;
        dialog.setContentView(2131558494);
        
        animation = (LottieAnimationView) dialog.findViewById(2131362544);

        titleTextView = (TextView) dialog.findViewById(2131362188);

        buyDetailRecyclerView = (RecyclerView) dialog.findViewById(2131362540);

        if (animation != null) {
            animation.setVisibility(8);
        }

        if (titleTextView != null) {
            titleTextView.setText("Pilih Pembayaran");
        }

        if (buyDetailRecyclerView != null) {
            ArrayList t = ArrayUtils2.toArrayList(new Transfer[]{ new Transfer(0, 2131231041, "Inject Voucher Satuan", true), new Transfer(0, 2131231040, "Inject Voucher Berurutan", true) });
            MultiTypeAdapter adapter = new MultiTypeAdapter(new CallbackDispatcher2(20, binder), '\0');
            ArrayList data = (ArrayList) adapter.data;
            // The adapter's own list is emptied and refilled with the two entries before the
            // adapter is attached.
            data.clear();
            data.addAll(t);
            int size = data.size();
            adapter.notifyItemRangeChanged(size, 1, null);
            buyDetailRecyclerView.setAdapter((adapter));
        }
    }

    /**
     * Delivery picker: when dataSource has live data, an observer wrapping the animation view
     * through CallbackDispatcher2 code 18 is added. The list adapter, built on dataSource with
     * callback code 19 bound to this, is kept in the adapter field.
     */
    public void showDeliveryOptions(DataSource dataSource) {
        LottieAnimationView animation;
        RecyclerView buyDetailRecyclerView = null;
        TextView titleTextView = null;

        Dialog dialog = this.dialog;
        dialog.setContentView(2131558494);

        titleTextView = (TextView) dialog.findViewById(2131362188);

        if (titleTextView != null) {
            titleTextView.setText("Pilih Jenis Pengiriman");
        }

        animation = (LottieAnimationView) dialog.findViewById(2131362544);

        if (dataSource != null) {
            LiveDataSource live = dataSource.liveData;
            if (live != null) {
                CallbackDispatcher2 callback = new CallbackDispatcher2(18, animation);
                live.addObserver(new ObserverHolder(callback, 11));
            }
        }

        adapter = new MultiTypeAdapter(dataSource, new CallbackDispatcher2(19, this), (byte) 0);
        buyDetailRecyclerView = (RecyclerView) dialog.findViewById(2131362540);
        if (buyDetailRecyclerView != null) {
            buyDetailRecyclerView.setAdapter((MultiTypeAdapter) adapter);
        }
    }

    /**
     * mode is unused and the context field stays null, so showPurchaseDialog needs an instance
     * made by the other constructor.
     */
    public PurchaseDialog(Context context, int mode) {
        super(context);
    }

    /** Shows the sheet under tag. */
    public final void showSheet(androidx.fragment.app.FragmentManager manager, String tag) {
        this.show(manager, tag);
    }

    /** Readies the sheet once its adapter is set: it can't be cancelled while a purchase runs. */
    public final void prepare() {
        this.setCancelable(false);
    }
}
