/*
 * Runs one of several UI reactions, picked by caseIndex, whenever invoke receives a value, acting
 * on up to three objects captured when the instance was built. Cases 0 and 17 join six EditText
 * digits into a PIN and drive a set, confirm and reset flow. Cases 1 to 6 and 16 load or show
 * verification methods, selector lists and operators. Cases 9 to 15 and 18 switch shimmer, empty
 * and content views from a loading flag. Case 8 and the code after the switch send a voucher
 * choice to a purchase screen. Each case casts the captured objects to its own types, so the
 * constructor arguments must fit the chosen case.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

/**
 * Holds no mutable state: the case index and the three captured objects are final, so a given
 * instance runs the same branch on every call and only the value passed to invoke changes.
 */
public final class UiUpdateAction implements Binder2 {

    /**
     * Picks the branch in invoke. Values 0 to 18 each have a case. Any other value runs the code
     * after the switch, which casts captured1 to WebViewHomeFragment.
     */
    public final int caseIndex;

    /**
     * Typed only as Object and cast inside each case, so objects of the wrong type for the chosen
     * caseIndex fail with ClassCastException when invoke runs, not when the instance is built.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Stores its arguments unchecked. The case index is the last parameter, after the three
     * captured objects.
     */
    public UiUpdateAction(Object captured1, Object captured2, Object captured3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * The type of value depends on the case: a VerifyMethod (1), an ArrayList (2), a List (3 to
     * 6), a String (8 and after the switch) or a Boolean (9 to 15 and 18). Cases 0, 7, 16 and 17
     * never read it. Cases that use value as a Boolean unbox it in the if, so a null there throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            // Handles a finished six-digit entry in AccountPinSetFragment. The fields are read in
            // order. A null field goes to fa1.s with its field name and then to throw null, so an
            // unbound view ends in an exception rather than a partial PIN.
            case 0: {
                AccountPinSetFragment accountPinSetFragment = (AccountPinSetFragment) captured1;
                TextView resetHint = (TextView) captured2;
                TextView disableHint = (TextView) captured3;

                EditText editText = accountPinSetFragment.editTextNumber1;
                if (editText == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                }
                Editable editDigit1 = editText.getText();

                EditText editText2 = accountPinSetFragment.editTextNumber2;
                if (editText2 == null) {
                    fa1.s("editTextNumber2");
                    throw null;
                }
                Editable editDigit2 = editText2.getText();

                EditText editText3 = accountPinSetFragment.editTextNumber3;
                if (editText3 == null) {
                    fa1.s("editTextNumber3");
                    throw null;
                }
                Editable editDigit3 = editText3.getText();

                EditText editText4 = accountPinSetFragment.editTextNumber4;
                if (editText4 == null) {
                    fa1.s("editTextNumber4");
                    throw null;
                }
                Editable editDigit4 = editText4.getText();

                EditText editText5 = accountPinSetFragment.editTextNumber5;
                if (editText5 == null) {
                    fa1.s("editTextNumber5");
                    throw null;
                }
                Editable editDigit5 = editText5.getText();

                EditText editText6 = accountPinSetFragment.editTextNumber6;
                if (editText6 == null) {
                    fa1.s("editTextNumber6");
                    throw null;
                }
                Editable editDigit6 = editText6.getText();

                // The leading + "" makes the whole expression string concatenation, so each
                // Editable adds its text. For digits 1, 2, 3, 4, 5 and 6 the result is "123456".
                // An empty field adds nothing, so a partly filled form gives a shorter string.
                String pin = editDigit1
                        + ""
                        + editDigit2
                        + editDigit3
                        + editDigit4
                        + editDigit5
                        + editDigit6;

                // In reset-confirm mode the first entry is stored as confirmedPin, both hints
                // change, the mode becomes reset and the six fields are emptied. The next full
                // entry then goes to the reset branch and is compared against the stored PIN.
                if (fa1.a(accountPinSetFragment.getUiState().mode, "reset-confirm")) {
                    accountPinSetFragment.getUiState().confirmedPin = pin;
                    resetHint.setText(accountPinSetFragment.getString(2132017473));
                    disableHint.setText(accountPinSetFragment.getString(2132017472));

                    if (fa1.a(accountPinSetFragment.getUiState().mode, "reset-confirm")) {
                        accountPinSetFragment.getUiState().mode = "reset";

                        TextView v1 = accountPinSetFragment.editTextNumber1;
                        if (v1 == null) {
                            fa1.s("editTextNumber1");
                            throw null;
                        } else v1.setText("");

                        TextView v2 = accountPinSetFragment.editTextNumber2;
                        if (v2 == null) {
                            fa1.s("editTextNumber2");
                            throw null;
                        } else v2.setText("");

                        TextView v3 = accountPinSetFragment.editTextNumber3;
                        if (v3 == null) {
                            fa1.s("editTextNumber3");
                            throw null;
                        } else v3.setText("");

                        TextView v4 = accountPinSetFragment.editTextNumber4;
                        if (v4 == null) {
                            fa1.s("editTextNumber4");
                            throw null;
                        } else v4.setText("");

                        TextView v5 = accountPinSetFragment.editTextNumber5;
                        if (v5 == null) {
                            fa1.s("editTextNumber5");
                            throw null;
                        } else v5.setText("");

                        TextView v6 = accountPinSetFragment.editTextNumber6;
                        if (v6 == null) {
                            fa1.s("editTextNumber6");
                            throw null;
                        } else v6.setText("");

                        // Focus is requested only after every field is emptied, so typing starts
                        // again at the first digit.
                        View firstDigit = accountPinSetFragment.editTextNumber1;
                        if (firstDigit == null) {
                            fa1.s("editTextNumber1");
                            throw null;
                        } else firstDigit.requestFocus();
                    }
                } else if (fa1.a(accountPinSetFragment.getUiState().mode, "reset")) {
                    // In reset mode a PIN equal to confirmedPin is submitted. A different PIN only
                    // shows the alert below: the fields keep their text and the mode stays reset.
                    if (fa1.a(accountPinSetFragment.getUiState().confirmedPin, pin)) {
                        accountPinSetFragment.submitPin(pin);
                    } else {
                        BottomSheet loadingSheet = accountPinSetFragment.loadingDialog;
                        // The alert is raised only when the loading sheet exists and isn't already
                        // showing, so the same DialogFragment is never shown twice. showAlert sets
                        // the sheet's content before show adds it to the activity's fragment
                        // manager under the tag sheet_loading.
                        if (loadingSheet != null && !loadingSheet.isShowing()) {
                            BottomSheet sheet = accountPinSetFragment.loadingDialog;
                            if (sheet != null) {
                                sheet.showAlert("Gagal", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", "error", null);
                            }

                            DialogFragment loadingSheetDialog = accountPinSetFragment.loadingDialog;
                            if (loadingSheetDialog != null) {
                                loadingSheetDialog.show(
                                    accountPinSetFragment.requireActivity().getSupportFragmentManager(),
                                    "sheet_loading"
                                );
                            }
                        }
                    }
                } else {
                    // Any other mode submits the entered PIN at once, with no confirmation step.
                    accountPinSetFragment.submitPin(pin);
                }

                return Unit.INSTANCE;
            }

            // Reacts to the user picking a VerifyMethod. It sets the title and message texts,
            // shows the shimmer and clears the view model's method list. It then hands fa1.l the
            // fragment's lifecycle scope and a FragmentActionCoroutine built with the fragment,
            // the recycler, the loader, the chosen method and selector 3.
            case 1: {
                AccountVerifyMethodFragment fragment = (AccountVerifyMethodFragment) captured1;
                RecyclerView recyclerView = (RecyclerView) captured2;
                View loader = (View) captured3;

                VerifyMethod method = (VerifyMethod) value;

                TextView titleTextView = fragment.weakuHint;
                if (titleTextView == null) {
                    fa1.s("titleTextView");
                    throw null;
                } else {
                    titleTextView.setText(fragment.getString(2132017481));
                    TextView messageTextView = fragment.weakuDescription;
                    if (messageTextView == null) {
                        fa1.s("messageTextView");
                        throw null;
                    } else {
                        messageTextView.setText(fragment.getString(2132017482));

                        View shimmerLayout = fragment.shimmerLayout;
                        if (shimmerLayout == null) {
                            fa1.s("loader");
                            throw null;
                        } else {
                            shimmerLayout.setVisibility(View.VISIBLE);
                            AccountVerifyViewModel viewModel = fragment.getVerifyViewModel();

                            // An empty list is set before the coroutine is created, so anything
                            // reading methods sees no entries until new ones are set, rather than
                            // the list from an earlier choice.
                            ArrayList list = new ArrayList();
                            viewModel.methods.setValue(list);

                            fa1.l(FragmentLifecycleScope.lifecycleScope(fragment), null, new FragmentActionCoroutine(
                                    fragment, recyclerView, loader, method, null, 3
                            ), 3);
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            // Replaces the adapter's items with the received list and tells the adapter about each
            // range. For example, going from 3 to 5 items sends notifyItemRangeRemoved(0, 3) and
            // then notifyItemRangeInserted(0, 5).
            case 2: {
                ContentAdapter adapter = (ContentAdapter) captured1;
                AccountVerifyMethodFragment fragment = (AccountVerifyMethodFragment) captured2;
                View loader = (RecyclerView) captured3;

                ArrayList listData = (ArrayList) value;
                ArrayList target = adapter.items;

                // Skipping this block for an already empty list avoids a zero-length removal
                // notice.
                if (!target.isEmpty()) {
                    // The old size is read before clear, because afterwards size() is 0 and the
                    // removal notice would cover no items.
                    int oldSize = target.size();
                    target.clear();

                    adapter.notifyItemRangeRemoved(0, oldSize);
                }

                if (!listData.isEmpty()) {
                    target.addAll(listData);
                    adapter.notifyItemRangeInserted(0, listData.size());
                }

                // The shimmer is hidden and the list view shown only when items arrived. An empty
                // list leaves the shimmer on screen, and captured3 stays as it was.
                if (listData.size() > 0) {
                    View shimmerLayout = fragment.shimmerLayout;
                    if (shimmerLayout == null) {
                        fa1.s("loader");
                        throw null;
                    } else {
                        shimmerLayout.setVisibility(View.GONE);
                        loader.setVisibility(View.VISIBLE);
                    }
                }

                return Unit.INSTANCE;
            }

            // Updates a CpPrabayarSelector from the received list. An empty list, together with
            // the selector's repository reporting Boolean.FALSE, hides the selector and removes
            // its click listener. A non-empty list shows the selected layout and arrow, hides the
            // shimmer, shows the selector and attaches a SelectorClickListener with 7.
            case 3: {
                CpPrabayarSelector selector = (CpPrabayarSelector) captured1;
                InitState sheet = (InitState) captured2;
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) captured3;

                List list = (List) value;

                if (list.isEmpty()) {
                    OperatorRepository repository = selector.purchaseViewModel;
                    LiveDataSource liveData = (repository != null) ? repository.liveData : null;

                    // A null repository, a null liveData or a value other than FALSE (null or
                    // TRUE) all leave missingProducts false. An empty list then passes both checks
                    // and the selector is left exactly as it was.
                    boolean missingProducts = liveData != null
                            && fa1.a(liveData.getValue(), Boolean.FALSE);

                    if (missingProducts) {
                        selector.setOnClickListener(null);
                        selector.setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                }

                if (!list.isEmpty()) {
                    // Each child lookup is checked for null, so a layout missing one of these ids
                    // still gets the rest of the update.
                    View button = (ConstraintLayout) selector.findViewById(R.id.layout_selected);
                    if (button != null) button.setVisibility(View.VISIBLE);

                    ImageView arrow = (ImageView) selector.findViewById(R.id.imageView_arrow_down);
                    if (arrow != null) arrow.setVisibility(View.VISIBLE);

                    View shimmer = (ShimmerFrameLayout) selector.findViewById(R.id.shimmer_layout);
                    if (shimmer != null) shimmer.setVisibility(View.GONE);

                    selector.setVisibility(View.VISIBLE);
                    selector.setOnClickListener(
                            new SelectorClickListener(selector, 7)
                    );
                }

                return Unit.INSTANCE;
            }

            // Same steps as case 3, for a selector captured with a
            // PurchasePrabayarPostpaidFragment. The only difference in behaviour is that the click
            // listener is built with 6 instead of 7.
            case 4: {
                CpPrabayarSelector selector = (CpPrabayarSelector) captured1;
                InitState sheet = (InitState) captured2;
                PurchasePrabayarPostpaidFragment fragment =
                        (PurchasePrabayarPostpaidFragment) captured3;

                List list = (List) value;

                if (list.isEmpty()) {
                    OperatorRepository repository = selector.purchaseViewModel;
                    LiveDataSource liveData = (repository != null) ? repository.liveData : null;

                    boolean missingProducts = liveData != null
                            && fa1.a(liveData.getValue(), Boolean.FALSE);

                    if (missingProducts) {
                        selector.setOnClickListener(null);
                        selector.setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                }

                if (!list.isEmpty()) {
                    View button = (ConstraintLayout) selector.findViewById(R.id.layout_selected);
                    if (button != null) button.setVisibility(View.VISIBLE);

                    ImageView arrow = (ImageView) selector.findViewById(R.id.imageView_arrow_down);
                    if (arrow != null) arrow.setVisibility(View.VISIBLE);

                    View shimmer = (ShimmerFrameLayout) selector.findViewById(R.id.shimmer_layout);
                    if (shimmer != null) shimmer.setVisibility(View.GONE);

                    selector.setVisibility(View.VISIBLE);
                    selector.setOnClickListener(
                            new SelectorClickListener(selector, 6)
                    );
                }

                return Unit.INSTANCE;
            }

            // Shows the received list in the listener's adapter. Items are copied into
            // listener.allItems only while it is empty, so after the first emission allItems keeps
            // that first list, even if later ones differ.
            case 5: {
                OperatorListener listener = (OperatorListener) captured1;
                TextInputLayout searchLayout = (TextInputLayout) captured2;
                LottieAnimationView loaderView = (LottieAnimationView) captured3;

                List items = (List) value;

                ArrayList allItems = (ArrayList) listener.allItems;
                if (allItems.isEmpty()) {
                    allItems.addAll(items);
                }

                // The search box is hidden on every call and shown again only when there are more
                // than 20 items: with exactly 20 it stays hidden, with 21 it appears.
                if (searchLayout != null) searchLayout.setVisibility(View.GONE);

                boolean hasItems = !items.isEmpty();
                if (hasItems) {
                    // The loader animation is hidden only for a non-empty list, so an empty result
                    // leaves it visible.
                    if (loaderView != null) loaderView.setVisibility(View.GONE);

                    if (items.size() > 20 && searchLayout != null) {
                        searchLayout.setVisibility(View.VISIBLE);
                    }
                }

                MultiTypeAdapter adapter = (MultiTypeAdapter) listener.adapter;
                // The adapter receives the current emission, not allItems, so after the first
                // emission the displayed items can differ from the stored ones.
                if (adapter != null) adapter.replaceItems(items);

                return Unit.INSTANCE;
            }

            // Same steps as case 5. The only change is that hasItems also checks items for null
            // before testing isEmpty.
            case 6: {
                OperatorListener listener = (OperatorListener) captured1;
                TextInputLayout searchLayout = (TextInputLayout) captured2;
                LottieAnimationView loaderView = (LottieAnimationView) captured3;

                List items = (List) value;

                ArrayList allItems = (ArrayList) listener.allItems;
                if (allItems.isEmpty()) {
                    allItems.addAll(items);
                }

                if (searchLayout != null) searchLayout.setVisibility(View.GONE);

                boolean hasItems = items != null && !items.isEmpty();
                if (hasItems) {
                    if (loaderView != null) loaderView.setVisibility(View.GONE);

                    if (items.size() > 20 && searchLayout != null) {
                        searchLayout.setVisibility(View.VISIBLE);
                    }
                }

                MultiTypeAdapter adapter = (MultiTypeAdapter) listener.adapter;
                if (adapter != null) adapter.replaceItems(items);

                return Unit.INSTANCE;
            }

            case 7: {
                // The navigation library's observer of a fragment's view lifecycle
                // (FragmentNavigator.attachObservers in androidx.navigation.fragment): it checks the
                // navigator's pending operations for the fragment's tag and adds the navigator's
                // view observer for the back-stack entry. The library registers it itself, through
                // members private to it, and nothing builds this case here.
                return Unit.INSTANCE;
            }

            // Routes the choice made in the home voucher sheet. A value equal to "Inject Voucher
            // Satuan" opens the purchase in that mode, and any other string opens it with "Inject
            // Voucher Berurutan". The bottom sheet is dismissed after either choice if it exists.
            // A null value throws at equals.
            case 8: {
                HomeFragment fragment = (HomeFragment) captured1;
                HomeProductGroup group = (HomeProductGroup) captured2;
                HomeProduct product = (HomeProduct) captured3;

                String mode = (String) value;

                String voucherMode = mode;
                boolean satuan = voucherMode.equals("Inject Voucher Satuan");

                if (satuan) {
                    fragment.openPurchase(group, product, "Inject Voucher Satuan");

                    DialogFragment detail = fragment.bottomSheet;
                    if (detail != null) detail.dismiss();
                } else {
                    fragment.openPurchase(group, product, "Inject Voucher Berurutan");

                    DialogFragment detail = fragment.bottomSheet;
                    if (detail != null) detail.dismiss();
                }

                return Unit.INSTANCE;
            }

            // The shimmer is hidden first. If loading is true, the network card is hidden and the
            // shimmer shown again. If it is false, the card's visibility depends on the main view
            // model's product list.
            case 9: {
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) captured1;
                CardView networkCard = (CardView) captured2;
                InformationFragment fragment = (InformationFragment) captured3;

                Boolean loading = (Boolean) value;

                shimmer.setVisibility(View.GONE);

                if (loading) {
                    networkCard.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);

                } else {
                    ArrayList list = (ArrayList)
                            fragment.getMainViewModel().products.getValue();

                    int size = (list != null) ? list.size() : 0;

                    // With 4 products the card is hidden. With a null or empty list, counted as 0,
                    // it is shown.
                    if (size > 0) networkCard.setVisibility(View.GONE);
                    else networkCard.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            }

            // While loading, the shimmer is shown and emptyView and networkCard are hidden. When
            // loading ends only the shimmer is hidden: the other two views keep whatever
            // visibility they already had.
            case 10: {
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) captured1;
                View emptyView = (View) captured2;
                CardView networkCard = (CardView) captured3;

                Boolean loading = (Boolean) value;

                if (loading) {
                    shimmer.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    networkCard.setVisibility(View.GONE);

                } else {
                    shimmer.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }

            // Loading flag for AffiliateFragment. True hides the empty view and shows the shimmer.
            // False hides the shimmer and shows the empty view only when the view model's items
            // list is null or has no elements.
            case 11: {
                View emptyView = (View) captured1;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) captured2;
                AffiliateFragment fragment = (AffiliateFragment) captured3;

                Boolean loading = (Boolean) value;

                if (loading) {
                    emptyView.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);

                } else {
                    shimmer.setVisibility(View.GONE);

                    ArrayList list = (ArrayList)
                            fragment.getViewModel().items.getValue();

                    int size = (list != null) ? list.size() : 0;

                    if (size > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            }

            // Same switch as case 11, reading items from the view model of ProductFragmentHost.
            case 12: {
                View emptyView = (View) captured1;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) captured2;
                ProductFragmentHost fragment = (ProductFragmentHost) captured3;

                Boolean loading = (Boolean) value;

                if (loading) {
                    emptyView.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);

                } else {
                    shimmer.setVisibility(View.GONE);

                    ArrayList list = (ArrayList)
                            fragment.getViewModel().items.getValue();

                    int size = (list != null) ? list.size() : 0;

                    if (size > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            }

            // Same switch as case 11, reading vouchers from the view model of VoucherFragmentHost.
            case 13: {
                View emptyView = (View) captured1;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) captured2;
                VoucherFragmentHost fragment = (VoucherFragmentHost) captured3;

                Boolean loading = (Boolean) value;

                if (loading) {
                    emptyView.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);

                } else {
                    shimmer.setVisibility(View.GONE);

                    ArrayList list = (ArrayList)
                            fragment.getViewModel().vouchers.getValue();

                    int size = (list != null) ? list.size() : 0;

                    if (size > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            }

            // The empty card is hidden on every call. While loading, the selector is shown. After
            // loading, the card appears and the selector is hidden only if bills is null or empty.
            // With bills present, the selector keeps whatever visibility it had.
            case 14: {
                View emptyView = (CardView) captured1;
                CpPascabayarSelector selector = (CpPascabayarSelector) captured2;
                PurchasePascabayarFragment fragment = (PurchasePascabayarFragment) captured3;

                Boolean loading = (Boolean) value;

                emptyView.setVisibility(View.GONE);

                if (loading) {
                    if (selector != null) selector.setVisibility(View.VISIBLE);

                } else {
                    Collection list = (Collection) fragment.getViewModel().bills.getValue();

                    boolean empty = (list == null) || list.isEmpty();

                    if (empty) {
                        emptyView.setVisibility(View.VISIBLE);
                        if (selector != null) selector.setVisibility(View.GONE);
                    }
                }

                return Unit.INSTANCE;
            }

            // Same as case 14, for the operators list of PurchasePrabayarFragment. The empty view
            // is also checked for null before each use.
            case 15: {
                View emptyView = (RelativeLayout) captured1;
                CpPrabayarSelector selector = (CpPrabayarSelector) captured2;
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) captured3;

                Boolean loading = (Boolean) value;

                if (emptyView != null) emptyView.setVisibility(View.GONE);

                if (loading) {
                    if (selector != null) selector.setVisibility(View.VISIBLE);

                } else {
                    Collection list = (Collection) fragment.getViewModel().operators.getValue();

                    boolean empty = (list == null) || list.isEmpty();

                    if (empty) {
                        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
                        if (selector != null) selector.setVisibility(View.GONE);
                    }
                }

                return Unit.INSTANCE;
            }

            // Finds the operator whose numeric id equals operatorId read as an int. The first
            // match goes to fa1.l with a FragmentActionCoroutine carrying the operator, fragment,
            // view, id and selector 8.
            case 16: {
                String operatorId = (String) captured1;
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) captured2;
                View emptyView = (View) captured3;

                if (operatorId != null) {
                    Operator operator = null;
                    List<Operator> operators = (List<Operator>)
                            fragment.getViewModel().operators.getValue();

                    if (operators != null) {
                        Iterator<Operator> iterator = operators.iterator();

                        while (iterator.hasNext()) {
                            Operator item = iterator.next();

                            // parseInt runs once for each element checked. A non-numeric
                            // operatorId therefore throws NumberFormatException as soon as the
                            // list has one element. A null id on an element throws when it is
                            // unboxed.
                            if (item.getId().intValue() == Integer.parseInt(operatorId)) {
                                operator = item;
                                break;
                            }
                        }
                    }

                    // A null operatorId, a null list or no matching id all end the case with the
                    // screen left unchanged.
                    if (operator != null) {
                        fa1.l(FragmentLifecycleScope.lifecycleScope(fragment), null, new FragmentActionCoroutine(
                                operator, fragment, emptyView, operatorId, null, 8
                        ), 3);
                    }
                }

                return Unit.INSTANCE;
            }

            // Joins the PIN the same way as case 0, for SignPinFragment. Here the flow state lives
            // in the view model's firstPin and step. Every path except the early return after the
            // mismatch alert ends by clearing the fields and refocusing the first one.
            case 17: {
                SignPinFragment fragment = (SignPinFragment) captured1;
                TextView resetHint = (TextView) captured2;
                TextView disableHint = (TextView) captured3;

                EditText editText = fragment.pinEditText1;
                if (editText == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                }
                Editable editDigit1 = editText.getText();

                EditText editText2 = fragment.pinEditText2;
                if (editText2 == null) {
                    fa1.s("editTextNumber2");
                    throw null;
                }
                Editable editDigit2 = editText2.getText();

                EditText editText3 = fragment.pinEditText3;
                if (editText3 == null) {
                    fa1.s("editTextNumber3");
                    throw null;
                }
                Editable editDigit3 = editText3.getText();

                EditText editText4 = fragment.pinEditText4;
                if (editText4 == null) {
                    fa1.s("editTextNumber4");
                    throw null;
                }
                Editable editDigit4 = editText4.getText();

                EditText editText5 = fragment.pinEditText5;
                if (editText5 == null) {
                    fa1.s("editTextNumber5");
                    throw null;
                }
                Editable editDigit5 = editText5.getText();

                EditText editText6 = fragment.pinEditText6;
                if (editText6 == null) {
                    fa1.s("editTextNumber6");
                    throw null;
                }
                Editable editDigit6 = editText6.getText();

                String pin = editDigit1
                        + ""
                        + editDigit2
                        + editDigit3
                        + editDigit4
                        + editDigit5
                        + editDigit6;

                boolean firstPinSet = fragment.getViewModel().firstPin != null;

                String step = fragment.getViewModel().step;

                boolean confirmMode =
                        fa1.a(step, "confirm")
                                || fa1.a(step, "reset-confirm");

                // A first entry in confirm or reset-confirm is stored as firstPin and both hints
                // change. Only reset-confirm moves on to reset; confirm keeps its step. The fields
                // are cleared at the end of the case.
                if (!firstPinSet && confirmMode) {
                    fragment.getViewModel().firstPin = pin;

                    resetHint.setText(fragment.getString(2132017473));
                    disableHint.setText(fragment.getString(2132017472));

                    if (fa1.a(fragment.getViewModel().step, "reset-confirm")) {
                        fragment.getViewModel().step = "reset";
                    }

                } else if (fa1.a(fragment.getViewModel().firstPin, pin)) {
                    // A later entry equal to firstPin requests the OTP with it, then falls through
                    // to the field clearing below.
                    fragment.requestOtp(pin);

                } else {
                    BottomSheet loadingSheet = fragment.loadingSheet;

                    // On a mismatch, the alert appears only when the loading sheet exists and
                    // isn't showing and the step is confirm or reset. In that case the fields are
                    // cleared and the method returns early, skipping the sign check.
                    boolean showError = loadingSheet != null && !loadingSheet.isShowing();

                    if (showError) {
                        boolean validStep =
                                fa1.a(fragment.getViewModel().step, "confirm")
                                        || fa1.a(fragment.getViewModel().step, "reset");

                        if (validStep) {
                            BottomSheet sheet = fragment.loadingSheet;
                            if (sheet != null) {
                                sheet.showAlert(
                                        "Gagal",
                                        "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!",
                                        "error",
                                        null
                                );
                            }

                            DialogFragment loadingSheetDialog = fragment.loadingSheet;
                            if (loadingSheetDialog != null) {
                                loadingSheetDialog.show(
                                        fragment.requireActivity().getSupportFragmentManager(),
                                        "sheet_loading"
                                );
                            }

                            TextView v1 = fragment.pinEditText1;
                            if (v1 == null) {
                                fa1.s("editTextNumber1");
                                throw null;
                            } else v1.setText("");

                            TextView v2 = fragment.pinEditText2;
                            if (v2 == null) {
                                fa1.s("editTextNumber2");
                                throw null;
                            } else v2.setText("");

                            TextView v3 = fragment.pinEditText3;
                            if (v3 == null) {
                                fa1.s("editTextNumber3");
                                throw null;
                            } else v3.setText("");

                            TextView v4 = fragment.pinEditText4;
                            if (v4 == null) {
                                fa1.s("editTextNumber4");
                                throw null;
                            } else v4.setText("");

                            TextView v5 = fragment.pinEditText5;
                            if (v5 == null) {
                                fa1.s("editTextNumber5");
                                throw null;
                            } else v5.setText("");

                            TextView v6 = fragment.pinEditText6;
                            if (v6 == null) {
                                fa1.s("editTextNumber6");
                                throw null;
                            } else v6.setText("");

                            View firstDigit = fragment.pinEditText1;
                            if (firstDigit == null) {
                                fa1.s("editTextNumber1");
                                throw null;
                            } else firstDigit.requestFocus();

                            return Unit.INSTANCE;
                        }
                    }

                    // If no alert was raised, a sign step still requests the OTP with the entered
                    // PIN. For example, step sign with a PIN different from firstPin fails
                    // validStep and reaches this call.
                    boolean signMode =
                            fa1.a(fragment.getViewModel().step, "sign");

                    if (signMode) {
                        fragment.requestOtp(pin);
                    }
                }

                // Every path that doesn't return early ends here. Emptying all six fields and
                // focusing the first one readies the form for the next entry.
                TextView v1 = fragment.pinEditText1;
                if (v1 == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                } else v1.setText("");

                TextView v2 = fragment.pinEditText2;
                if (v2 == null) {
                    fa1.s("editTextNumber2");
                    throw null;
                } else v2.setText("");

                TextView v3 = fragment.pinEditText3;
                if (v3 == null) {
                    fa1.s("editTextNumber3");
                    throw null;
                } else v3.setText("");

                TextView v4 = fragment.pinEditText4;
                if (v4 == null) {
                    fa1.s("editTextNumber4");
                    throw null;
                } else v4.setText("");

                TextView v5 = fragment.pinEditText5;
                if (v5 == null) {
                    fa1.s("editTextNumber5");
                    throw null;
                } else v5.setText("");

                TextView v6 = fragment.pinEditText6;
                if (v6 == null) {
                    fa1.s("editTextNumber6");
                    throw null;
                } else v6.setText("");

                View firstDigit = fragment.pinEditText1;
                if (firstDigit == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                } else firstDigit.requestFocus();

                return Unit.INSTANCE;
            }

            // Loading flag for transfer history. After loading, the list checked depends on
            // transferType: items when it is "app", history otherwise. The empty view shows only
            // when that list is null or empty.
            case 18: {
                View emptyView = (View) captured1;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) captured2;
                TransferHistoryFragment fragment = (TransferHistoryFragment) captured3;

                Boolean loading = (Boolean) value;

                if (loading) {
                    emptyView.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);
                } else {
                    shimmer.setVisibility(View.GONE);

                    int historySize;
                    String type = fragment.transferType;

                    if (fa1.a(type, "app")) {
                        ArrayList appItems = (ArrayList)
                                fragment.getViewModel().items.getValue();

                        historySize = (appItems != null) ? appItems.size() : 0;
                    } else {
                        ArrayList historyItems = (ArrayList)
                                fragment.getViewModel().history.getValue();

                        historySize = (historyItems != null) ? historyItems.size() : 0;
                    }

                    if (historySize > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            }
        }

        // Reached for any caseIndex outside 0 to 18. Mirrors case 8 for WebViewHomeFragment: only
        // the exact "Inject Voucher Satuan" string selects that mode, 8 is passed as the last
        // argument of openPurchaseWithVoucher, and the bottom sheet is dismissed after either
        // choice if present.
        WebViewHomeFragment fragment = (WebViewHomeFragment) captured1;
        HomeProductGroup group = (HomeProductGroup) captured2;
        HomeProduct product = (HomeProduct) captured3;

        String actionMode = (String) value;

        if (actionMode.equals("Inject Voucher Satuan")) {
            WebViewHomeFragment.openPurchaseWithVoucher(
                    fragment, group, product, "Inject Voucher Satuan", 8
            );

            DialogFragment bottomSheet = fragment.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        } else {
            WebViewHomeFragment.openPurchaseWithVoucher(
                    fragment, group, product, "Inject Voucher Berurutan", 8
            );

            DialogFragment bottomSheet = fragment.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }

        return Unit.INSTANCE;
    }
}
