/*
 * Drives a prepaid purchase screen around the shared OperatorRepository view model: it binds the
 * destination-number form, observes the view model's LiveData, works out which operator a typed
 * number belongs to, and for voucher subcategories expands a start and end code into at most ten
 * voucher entries. onCreate must run before onCreateView, because it builds the product adapter
 * that onCreateView attaches to the list. onViewCreated then reads the view model's title,
 * operatorId, category JSON and subcategory to choose which widgets show, registers observers and
 * starts a data request through requestPurchaseData. buildVoucherRange, updateVoucherView and
 * onClick share voucherList and voucherCount, while findOperator reads operatorList and the
 * destination field.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.reflect.KClass;
import unnamed.AccountRepository;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.ProductClickListener;
import unnamed.ApiConfig;
import unnamed.ApiFailureFactory;
import unnamed.ArrayUtils;
import unnamed.ButtonClickListener;
import unnamed.CategoryObserver;
import unnamed.ClassRefs;
import unnamed.CollectionUtils;
import unnamed.DialogHelper;
import unnamed.DialogManager;
import unnamed.DispatcherHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.core.content.ContextCompat;
import unnamed.DynamicHolder;
import java.util.Collections;
import kotlin.Pair;
import unnamed.FieldTextWatcher;
import unnamed.OperatorRequestCoroutine;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentRef;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.Intrinsics;
import unnamed.ItemClickCallback;
import unnamed.LayoutListener;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import androidx.lifecycle.MutableLiveData;
import unnamed.MapBuilder;
import unnamed.ModernSdkHelper;
import unnamed.MultiCallback;
import unnamed.MultiTypeAdapter;
import unnamed.NumberParser;
import unnamed.ObserverHolder;
import unnamed.OperatorRepository;
import unnamed.PrabayarEnabledCheck;
import unnamed.PrabayarVoucherWatcher;
import unnamed.PurchaseDialog;
import unnamed.RegexInputFilter;
import unnamed.ResetAction;
import kotlin.jvm.functions.Function1;
import unnamed.PurchaseResultCallback;
import unnamed.SelectorListener;
import unnamed.ShimmerCallback;
import unnamed.StringChecks;
import unnamed.StringConcat;
import unnamed.UiUpdateAction;
import unnamed.PrabayarDialogAction;
import unnamed.MiscUtils;
import unnamed.InitState;
import unnamed.ViewModelFactory;

/**
 * Implements View.OnClickListener so the two scan buttons, the voucher detail button and the
 * toolbar's more button share one handler; onClick tells them apart by comparing the clicked view
 * with each bound field.
 */
public final class PurchasePrabayarFragment extends FragmentRef implements View.OnClickListener {
   public Application appInfo;
   public MultiTypeAdapter adapter;
   public PurchaseDialog purchaseSheet;
   public DialogManager dialogManager;
   public Account userInfo;
   public ModernSdkHelper sdkHelper;
   /**
    * Size of voucherList after the last buildVoucherRange call; it is 0 when the list is null or
    * the range was rejected.
    */
   public long voucherCount;
   /**
    * Stays null until the voucher branch of onViewCreated or onClick replaces it with a list;
    * buildVoucherRange only fills it when it is non-null, so a null list yields no vouchers.
    */
   public ArrayList voucherList;
   public int selectedIndex;
   /**
    * Guard read by requestPurchaseData: once set, further calls return without launching another
    * request, and nothing in this class sets it back to false.
    */
   public boolean isRequesting;
   public ImageButton toolbarMore;
   public CpInputEditText targetNumber;
   public CpInputEditText targetNumberSecond;
   public TextInputEditText destinationNumber;
   public TextInputEditText destinationNumberSecond;
   public ImageView scanBarcodeButton;
   public ImageView scanBarcodeSecondButton;
   public MaterialButton detailVoucherButton;
   public TextView totalVoucherLabel;
   public TextView totalVoucherValue;
   public CardView favoriteContactCard;
   public CardView selectorContactCard;
   public AlertDialog pickerDialog;
   /**
    * Resolves the OperatorRepository on the first getViewModel call, so every getViewModel call in
    * the fragment returns that same instance.
    */
   public final LazyDelegate viewModelDelegate;
   public final MutableLiveData loadingState;
   /**
    * Starts as an empty map; no method in this class reads or fills it.
    */
   public final LinkedHashMap operatorsByPrefix;
   public final ArrayList selectedVouchers;
   /**
    * Starts as an empty list, so findOperator's id and prefix searches find nothing until it is
    * replaced with real operators.
    */
   public List<Operator> operatorList;
   public ArrayList recentVouchers;
   /**
    * Registered in the constructor because AndroidX only allows activity-result registration
    * before the fragment is created; registering later throws IllegalStateException.
    */
   public final ActivityResultLauncher pickImageLauncher;

   /**
    * Builds three ViewModelFactory producers with modes 0, 1 and 2. Mode 2 is passed to
    * LazyDelegate in the third argument and mode 1 in the fourth, so keep that order if the call
    * is edited.
    */
   public PurchasePrabayarFragment() {
      KClass viewModelClass = ClassRefs.of(OperatorRepository.class);
      ViewModelFactory storeProducer = new ViewModelFactory(this, 0);
      ViewModelFactory extrasProducer = new ViewModelFactory(this, 1);
      ViewModelFactory factoryProducer = new ViewModelFactory(this, 2);
      this.viewModelDelegate = new LazyDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.loadingState = new MutableLiveData(Boolean.FALSE);
      this.operatorsByPrefix = new LinkedHashMap<>();
      this.selectedVouchers = new ArrayList<>();
      this.operatorList = Collections.emptyList();
      this.recentVouchers = new ArrayList<>();
      this.pickImageLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseResultCallback(this, 0));
   }

   /**
    * removeObservers(this) only drops observers that were registered with the fragment itself as
    * owner. The observers added in onViewCreated use the view lifecycle owner instead, and
    * LiveData drops those on its own when the view is destroyed.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.getViewModel().categoryState.removeObservers(this);
      this.getViewModel().productState.removeObservers(this);
      this.getViewModel().operatorState.removeObservers(this);
      this.getViewModel().loading.removeObservers(this);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // Mode 0 is Context.MODE_PRIVATE. When "assets" is absent, Gson parses the empty default to
      // null, and the appInfo check below then throws.
      SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences("application", 0);
      String voucherType = "";
      String assets = sharedPreferences.getString("assets", "");
      this.appInfo = new Gson().fromJson(assets, Application.class);
      // The category parsed here is used later for the withPrefix comparison, the category
      // observer, and the regex-based input type and filter on the destination field.
      PrabayarCategory category = new Gson().fromJson(this.getViewModel().categoryJson, PrabayarCategory.class);
      // API 26 and newer get a ModernSdkHelper; older devices launch the PrabayarEnabledCheck
      // coroutine in the fragment's lifecycle scope instead, so sdkHelper stays null on them.
      if (Build.VERSION.SDK_INT >= 26) {
         this.sdkHelper = new ModernSdkHelper();
      } else {
         Intrinsics.launch(FragmentLifecycleScope.get(this), null, new PrabayarEnabledCheck(this, null, 0), 3);
      }

      CpToolbar toolbar = (CpToolbar) view.findViewById(2131363042);
      toolbar.setActivity(this.requireActivity());
      toolbar.setTitle(this.getViewModel().title);
      this.toolbarMore = (ImageButton) view.findViewById(2131363046);
      this.targetNumber = (CpInputEditText) view.findViewById(2131362957);
      this.targetNumberSecond = (CpInputEditText) view.findViewById(2131362958);
      this.destinationNumber = (TextInputEditText) view.findViewById(2131362177);
      this.destinationNumberSecond = (TextInputEditText) view.findViewById(2131362178);
      this.scanBarcodeButton = (ImageView) view.findViewById(2131362389);
      this.scanBarcodeSecondButton = (ImageView) view.findViewById(2131362390);
      this.detailVoucherButton = (MaterialButton) view.findViewById(2131362042);
      this.totalVoucherLabel = (TextView) view.findViewById(2131363023);
      this.totalVoucherValue = (TextView) view.findViewById(2131363024);
      this.selectorContactCard = (CardView) view.findViewById(2131362842);
      this.favoriteContactCard = (CardView) view.findViewById(2131362270);

      // Each throwUninitialized call throws; the throw null after it only ensures the branch can
      // never fall through to a null dereference.
      CardView selectorContact = this.selectorContactCard;
      if (selectorContact == null) {
         Intrinsics.throwUninitialized("selectorContact");
         throw null;
      }
      selectorContact.setOnClickListener(new ButtonClickListener(this, 0));

      Application application = this.appInfo;
      if (application == null) {
         Intrinsics.throwUninitialized("appInfo");
         throw null;
      }
      // Visibility 0 is View.VISIBLE and 8 is View.GONE. Both the favorite contact card and the
      // separate shortcut card appear only when the add-on flag is exactly Boolean.TRUE, so a null
      // flag hides them.
      if (Intrinsics.areEqual(application.getDataAddon().getMIX_ADDON_CONTACT_FAV(), Boolean.TRUE)) {
         CardView favoriteContact = this.favoriteContactCard;
         if (favoriteContact == null) {
            Intrinsics.throwUninitialized("favoriteContact");
            throw null;
         }
         favoriteContact.setVisibility(0);
         favoriteContact = this.favoriteContactCard;
         if (favoriteContact == null) {
            Intrinsics.throwUninitialized("favoriteContact");
            throw null;
         }
         favoriteContact.setOnClickListener(new ButtonClickListener(this, 1));
         CardView favoriteShortcut = (CardView) view.findViewById(2131361943);
         favoriteShortcut.setVisibility(0);
         favoriteShortcut.setOnClickListener(new ButtonClickListener(this, 2));
      }

      // The selector starts hidden. It is only wired up when the view, the host activity and its
      // fragment manager all exist; otherwise it stays hidden with no observers attached.
      CpPrabayarSelector selector = (CpPrabayarSelector) view.findViewById(2131362737);
      if (selector != null) {
         selector.setVisibility(8);
         selector.setPurchaseViewModel(this.getViewModel());
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               selector.fragmentManager = fragmentManager;
               // One InitState is shared by the global-layout listener and the category observer
               // below, so both work on the same state object.
               InitState layoutRef = new InitState();
               ViewTreeObserver viewTreeObserver = selector.getViewTreeObserver();
               if (viewTreeObserver != null) {
                  viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(selector, layoutRef, 0));
               }

               // The selector's view model is the one assigned two statements earlier, so these
               // three observers listen to the fragment's own OperatorRepository: operatorState,
               // categoryState and the operators list.
               OperatorRepository selectorModel = selector.purchaseViewModel;
               if (selectorModel != null) {
                  LiveDataSource operatorState = selectorModel.operatorState;
                  if (operatorState != null) {
                     operatorState.observe(this.getViewLifecycleOwner(), new ObserverHolder(new SelectorListener(selector, 0), 5));
                  }
               }

               selectorModel = selector.purchaseViewModel;
               if (selectorModel != null) {
                  LiveDataSource categoryState = selectorModel.categoryState;
                  if (categoryState != null) {
                     categoryState.observe(this.getViewLifecycleOwner(), new ObserverHolder(new MultiCallback(selector, layoutRef, this, 3), 5));
                  }
               }

               selectorModel = selector.purchaseViewModel;
               if (selectorModel != null) {
                  LiveDataSource operators = selectorModel.operators;
                  if (operators != null) {
                     operators.observe(this.getViewLifecycleOwner(), new ObserverHolder(new SelectorListener(selector, 1), 5));
                  }
               }

               selector.setOnItemClickListener(new ItemClickCallback(28, this));
            }
         }
      }

      // The shimmer and the operator layout are hidden before the loading observer is attached,
      // and that observer then toggles them. Without a loading container, no loading observer is
      // registered at all.
      RelativeLayout operatorLayout = (RelativeLayout) view.findViewById(2131362237);
      RelativeLayout loadingContainer = (RelativeLayout) view.findViewById(2131362085);
      if (loadingContainer != null) {
         ShimmerFrameLayout shimmer = (ShimmerFrameLayout) loadingContainer.findViewById(2131362544);
         if (shimmer != null) {
            shimmer.setVisibility(8);
         }
         if (operatorLayout != null) {
            operatorLayout.setVisibility(8);
         }
         this.getViewModel().loading.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ShimmerCallback(loadingContainer, shimmer, operatorLayout, this, 4), 15));
      }

      // The operatorState observer receives operatorLayout and selector even when findViewById
      // returned null for either of them.
      this.getViewModel().operatorState.observe(this.getViewLifecycleOwner(), new ObserverHolder(new MultiCallback(operatorLayout, selector, this, 15), 15));
      this.getViewModel().events.observe(this.getViewLifecycleOwner(), new ObserverHolder(new PrabayarDialogAction(this, 1), 15));

      String operatorId = this.getViewModel().operatorId;
      String title = this.getViewModel().title;
      // The labelled block lets an electricity title break out early, which skips the operatorId
      // branch; for electricity titles the fragment therefore adds neither the prefix watcher nor
      // its own categoryState observer.
      checkCategory: {
         if (title != null) {
            String lowerTitle = title.toLowerCase(Locale.ROOT);
            // electricity products get an extra button beside the number field
            if (NumberParser.contains(lowerTitle, "listrik", false)) {
               ((TextInputEditText) view.findViewById(2131362177)).setPadding(34, 54, 340, 54);
               // Padding values are raw pixels; the large right padding leaves room for the meter
               // button that this branch makes visible.
               MaterialButton meterButton = (MaterialButton) view.findViewById(2131362040);
               meterButton.setVisibility(0);
               meterButton.setOnClickListener(new ButtonClickListener(this, 3));
               break checkCategory;
            }
         }

         // Only runs when no operator was preset. userInfo must already be set by onCreate, or the
         // check below throws. The prefix watcher is attached only when the category's withPrefix
         // equals the given string resource.
         if (operatorId == null) {
            if (this.userInfo == null) {
               Intrinsics.throwUninitialized("userInfo");
               throw null;
            }
            if (Intrinsics.areEqual(category.getWithPrefix(), this.getString(2132017439))) {
               TextInputEditText destination = this.destinationNumber;
               if (destination == null) {
                  Intrinsics.throwUninitialized("destinationNumber");
                  throw null;
               }
               destination.addTextChangedListener(new PrabayarVoucherWatcher(this, 0));
            }
            this.getViewModel().categoryState.observe(this.getViewLifecycleOwner(), new ObserverHolder(new CategoryObserver(25, this, category), 15));
         }
      }

      // Runs on every path through the block above. The callback receives the preset operatorId,
      // this fragment and the root view.
      this.requestPurchaseData(new MultiCallback(operatorId, this, view, 16));

      // Voucher mode applies only to a non-blank subcategory. voucherType keeps its empty-string
      // default when the subcategory is null, so the equals call cannot throw.
      String subcategory = this.getViewModel().subcategory;
      if (subcategory != null && !NumberParser.isBlank(subcategory)) {
         String currentSubcategory = this.getViewModel().subcategory;
         if (currentSubcategory != null) {
            voucherType = currentSubcategory;
         }

         // "Inject Voucher Satuan" selects single mode: one code field, a detail button and one
         // scan button. Any other subcategory selects range mode: start and end fields, each with
         // its own scan button, and no detail button.
         boolean singleVoucher = voucherType.equals("Inject Voucher Satuan");
         CpInputEditText target = this.targetNumber;
         if (singleVoucher) {
            if (target == null) {
               Intrinsics.throwUninitialized("targetNumber");
               throw null;
            }
            target.setHintValue("Masukkan Kode Voucher");
            CpInputEditText targetSecond = this.targetNumberSecond;
            if (targetSecond == null) {
               Intrinsics.throwUninitialized("targetNumberSecond");
               throw null;
            }
            targetSecond.setVisibility(8);
            MaterialButton detailButton = this.detailVoucherButton;
            if (detailButton == null) {
               Intrinsics.throwUninitialized("buttonDetailVoucher");
               throw null;
            }
            detailButton.setVisibility(0);
            ImageView scanButton = this.scanBarcodeButton;
            if (scanButton == null) {
               Intrinsics.throwUninitialized("imageviewScanBarcode");
               throw null;
            }
            scanButton.setVisibility(0);
            ImageView scanSecondButton = this.scanBarcodeSecondButton;
            if (scanSecondButton == null) {
               Intrinsics.throwUninitialized("imageviewScanBarcodeSecond");
               throw null;
            }
            scanSecondButton.setVisibility(8);
         } else {
            if (target == null) {
               Intrinsics.throwUninitialized("targetNumber");
               throw null;
            }
            target.setHintValue("Masukkan Kode Voucher Awal");
            CpInputEditText targetSecond = this.targetNumberSecond;
            if (targetSecond == null) {
               Intrinsics.throwUninitialized("targetNumberSecond");
               throw null;
            }
            targetSecond.setHintValue("Masukkan Kode Voucher Akhir");
            targetSecond = this.targetNumberSecond;
            if (targetSecond == null) {
               Intrinsics.throwUninitialized("targetNumberSecond");
               throw null;
            }
            targetSecond.setVisibility(0);
            MaterialButton detailButton = this.detailVoucherButton;
            if (detailButton == null) {
               Intrinsics.throwUninitialized("buttonDetailVoucher");
               throw null;
            }
            detailButton.setVisibility(8);
            ImageView scanButton = this.scanBarcodeButton;
            if (scanButton == null) {
               Intrinsics.throwUninitialized("imageviewScanBarcode");
               throw null;
            }
            scanButton.setVisibility(0);
            ImageView scanSecondButton = this.scanBarcodeSecondButton;
            if (scanSecondButton == null) {
               Intrinsics.throwUninitialized("imageviewScanBarcodeSecond");
               throw null;
            }
            scanSecondButton.setVisibility(0);
         }

         // In both modes the voucher total is shown, the contact cards are hidden, this fragment
         // handles the four buttons' clicks, and the toolbar's more button is shown with its own
         // icon.
         TextView totalLabel = this.totalVoucherLabel;
         if (totalLabel == null) {
            Intrinsics.throwUninitialized("textviewTotalVoucher");
            throw null;
         }
         totalLabel.setVisibility(0);
         TextView totalValue = this.totalVoucherValue;
         if (totalValue == null) {
            Intrinsics.throwUninitialized("textviewTotalVoucherValue");
            throw null;
         }
         totalValue.setVisibility(0);
         CardView favoriteContact = this.favoriteContactCard;
         if (favoriteContact == null) {
            Intrinsics.throwUninitialized("favoriteContact");
            throw null;
         }
         favoriteContact.setVisibility(8);
         selectorContact = this.selectorContactCard;
         if (selectorContact == null) {
            Intrinsics.throwUninitialized("selectorContact");
            throw null;
         }
         selectorContact.setVisibility(8);
         ImageView scanButton = this.scanBarcodeButton;
         if (scanButton == null) {
            Intrinsics.throwUninitialized("imageviewScanBarcode");
            throw null;
         }
         scanButton.setOnClickListener(this);
         ImageView scanSecondButton = this.scanBarcodeSecondButton;
         if (scanSecondButton == null) {
            Intrinsics.throwUninitialized("imageviewScanBarcodeSecond");
            throw null;
         }
         scanSecondButton.setOnClickListener(this);
         MaterialButton detailButton = this.detailVoucherButton;
         if (detailButton == null) {
            Intrinsics.throwUninitialized("buttonDetailVoucher");
            throw null;
         }
         detailButton.setOnClickListener(this);
         ImageButton moreButton = this.toolbarMore;
         if (moreButton == null) {
            Intrinsics.throwUninitialized("toolbarMore");
            throw null;
         }
         moreButton.setOnClickListener(this);
         moreButton = this.toolbarMore;
         if (moreButton == null) {
            Intrinsics.throwUninitialized("toolbarMore");
            throw null;
         }
         moreButton.setVisibility(0);
         moreButton = this.toolbarMore;
         if (moreButton == null) {
            Intrinsics.throwUninitialized("toolbarMore");
            throw null;
         }
         moreButton.setImageResource(2131231066);
         TextInputEditText destination = this.destinationNumber;
         if (destination == null) {
            Intrinsics.throwUninitialized("destinationNumber");
            throw null;
         }
         // The start-code field's watcher also receives voucherType, while the end-code field gets
         // PrabayarVoucherWatcher mode 1.
         destination.addTextChangedListener(new FieldTextWatcher(3, voucherType, this));
         TextInputEditText destinationSecond = this.destinationNumberSecond;
         if (destinationSecond == null) {
            Intrinsics.throwUninitialized("destinationNumberSecond");
            throw null;
         }
         destinationSecond.addTextChangedListener(new PrabayarVoucherWatcher(this, 1));
         // Results posted under "voucher" and "barcode" by the screens opened from onClick reach
         // PurchaseResultCallback modes 1 and 2. The listeners are tied to the view lifecycle, so
         // they are registered again whenever the view is recreated.
         this.getParentFragmentManager().setFragmentResultListener("voucher", this.getViewLifecycleOwner(), new PurchaseResultCallback(this, 1));
         this.getParentFragmentManager().setFragmentResultListener("barcode", this.getViewLifecycleOwner(), new PurchaseResultCallback(this, 2));
         // When the view is recreated in single mode with vouchers already chosen, the form is
         // restored from the existing list. Every other case starts from a fresh empty list, so
         // range mode always begins empty.
         Collection vouchers = this.voucherList;
         if (vouchers != null && !vouchers.isEmpty() && "Inject Voucher Satuan".equals(voucherType)) {
            this.updateVoucherView(this.voucherList);
         } else {
            this.voucherList = new ArrayList<>();
         }
      }

      // With a category regex, regex_type "2" gives the numeric input type and any other number
      // gives 1 (plain text). An empty regex_type falls back to numeric, and a non-numeric one
      // makes Integer.parseInt throw NumberFormatException.
      String regex = category.getRegex();
      // 8194: numeric input with decimals
      int numberInputType = 8194;
      if (regex != null && regex.length() != 0) {
         String regexType = category.getRegex_type();
         if (regexType != null && regexType.length() != 0) {
            int parsedType = Integer.parseInt(category.getRegex_type());
            TextInputEditText destination = this.destinationNumber;
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            destination.setInputType(parsedType != 2 ? 1 : numberInputType);
         } else {
            TextInputEditText destination = this.destinationNumber;
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            destination.setInputType(8194);
         }

         String categoryRegex = category.getRegex();
         TextInputEditText destination = this.destinationNumber;
         if (destination == null) {
            Intrinsics.throwUninitialized("destinationNumber");
            throw null;
         }
         // setFilters replaces every existing filter on the field with the single
         // RegexInputFilter. The return that follows skips the numeric default set at the end of
         // the method.
         destination.setFilters(new InputFilter[]{new RegexInputFilter(categoryRegex, destination)});
         return;
      }

      TextInputEditText destination = this.destinationNumber;
      if (destination == null) {
         Intrinsics.throwUninitialized("destinationNumber");
         throw null;
      }
      destination.setInputType(8194);
   }

   /**
    * Tries each source in turn and returns the first hit: the operator already selected in the
    * view model, the only entry of the operators LiveData, the operatorList entry whose id matches
    * the preset operatorId, a unique prefix match for the typed number, and finally the only
    * operator in operatorList. If none applies it returns null.
    */
   public final Operator findOperator() {
      Operator selectedOperator = (Operator) this.getViewModel().selectedOperator.getValue();
      if (selectedOperator != null) {
         return selectedOperator;
      }

      List operators = (List) this.getViewModel().operators.getValue();
      if (operators != null && !operators.isEmpty() && operators.size() == 1) {
         return (Operator) CollectionUtils.first(operators);
      }

      if (this.getViewModel().operatorId != null) {
         Operator match = null;
         for (Object element : this.operatorList) {
            // Both ids are compared as strings, so a numeric id matches the string form of
            // operatorId; String.valueOf never receives null here because of the check above.
            if (Intrinsics.areEqual(((Operator) element).getId().toString(), String.valueOf(this.getViewModel().operatorId))) {
               match = (Operator) element;
               break;
            }
         }

         if (match != null) {
            return match;
         }
      }

      TextInputEditText destination = this.destinationNumber;
      if (destination == null) {
         Intrinsics.throwUninitialized("destinationNumber");
         throw null;
      }

      // An empty field skips prefix matching entirely, since every prefix would otherwise match a
      // blank number.
      String number = String.valueOf(destination.getText());
      if (number.length() > 0) {
         ArrayList matches = new ArrayList<>();
         for (Object element : this.operatorList) {
            Operator operator = (Operator) element;
            String prefix = operator.getPrefix();
            if (prefix != null && !NumberParser.isBlank(prefix)) {
               // Each operator's prefix is a comma-separated list, and every part is trimmed
               // before it is compared.
               List prefixes = NumberParser.split(operator.getPrefix(), new String[]{","});
               if (prefixes.isEmpty()) {
                  continue;
               }

               for (Object item : prefixes) {
                  String trimmed = NumberParser.trim((String) item).toString();
                  // Empty parts are skipped because every string starts with the empty string. A
                  // part matches when the number starts with it or it starts with the number, so a
                  // partly typed number still matches. For example, with A = "0811, 0812" and B =
                  // "0817", the number "08123" matches only A, but "08" matches both.
                  if (trimmed.length() > 0
                     && (StringChecks.startsWith(number, trimmed, false) || StringChecks.startsWith(trimmed, number, false))) {
                     matches.add(element);
                     break;
                  }
               }
            }
         }

         // Only an unambiguous match is returned. In the "08" example there are two matches, so
         // the search falls through to the single-operator check below.
         if (matches.size() == 1) {
            return (Operator) CollectionUtils.first(matches);
         }
      }

      if (this.operatorList.size() == 1) {
         return (Operator) CollectionUtils.first(this.operatorList);
      }
      return null;
   }

   /**
    * Sends the view model's prefix and categoryId as a JSON body. The request runs in the view
    * model's scope, so it is not cancelled when the fragment's view goes away, and onSuccess is
    * handed to the coroutine together with the account repository.
    */
   public final void requestPurchaseData(Function1 onSuccess) {
      if (!this.isRequesting) {
         this.isRequesting = true;
         JsonObject params = new JsonObject();
         params.addProperty("prefix", this.getViewModel().prefix);
         params.addProperty("category_id", this.getViewModel().categoryId);
         OperatorRepository viewModel = this.getViewModel();
         AccountRepository accountRepository = this.getAccountRepository();
         Intrinsics.launch(ArrayUtils.scope(viewModel), null, new OperatorRequestCoroutine(viewModel, accountRepository, onSuccess, params, null, 11), 3);
      }
   }

   /**
    * The value is created lazily by viewModelDelegate on first access, so the first call must come
    * while the view model can be created, that is, while the fragment is attached.
    */
   public final OperatorRepository getViewModel() {
      return (OperatorRepository) this.viewModelDelegate.getValue();
   }

   /**
    * Expands the start code in first and the end code in second into voucherList. Purely numeric
    * codes are parsed whole, while codes with a non-digit are split at the first dot and their
    * number is taken from the part before it. Leading zeros from the start code are kept as a
    * prefix, and the order of the two bounds does not matter.
    */
   public final void buildVoucherRange(TextInputEditText first, TextInputEditText second) {
      String firstText = String.valueOf(first.getText());
      String secondText = String.valueOf(second.getText());
      Pattern pattern = Pattern.compile("\\D");
      long voucherStart;
      long voucherEnd;
      // leading zeros kept in front of every generated code
      String prefix;
      // part after the dot, if any
      String suffix;
      // The first code is tested with find (any non-digit anywhere) and the second with matches
      // (the whole text is one non-digit character); only when both tests fail is the digits-only
      // parse used.
      if (!pattern.matcher(firstText).find() && !pattern.matcher(secondText).matches()) {
         // Worked example: "00012" and "00015" give prefix "000", start 12 and end 15, and later
         // the codes "00012" through "00015". A field made only of zeros parses as 0.
         if (StringChecks.startsWith(firstText, "0", false) || StringChecks.startsWith(secondText, "0", false)) {
            int zeros = 0;
            while (zeros < firstText.length() && firstText.charAt(zeros) == '0') {
               zeros++;
            }
            prefix = firstText.substring(0, zeros);
            String startDigits = firstText.substring(zeros);
            voucherStart = startDigits.length() > 0 ? Long.parseLong(startDigits) : 0L;

            int endZeros = 0;
            while (endZeros < secondText.length() && secondText.charAt(endZeros) == '0') {
               endZeros++;
            }
            String endDigits = secondText.substring(endZeros);
            voucherEnd = endDigits.length() > 0 ? Long.parseLong(endDigits) : 0L;
            suffix = "";
         } else {
            // Without leading zeros, both texts are parsed whole, so a blank field makes
            // Long.parseLong throw NumberFormatException before any voucher is built.
            voucherStart = Long.parseLong(firstText);
            voucherEnd = Long.parseLong(secondText);
            prefix = "";
            suffix = "";
         }
      } else {
         // Worked example: "0123.45" and "0125.45" give startPart "0123", endPart "0125", suffix
         // "45", prefix "0", start 123 and end 125. The suffix is taken from the start code only.
         String startPart = (String) CollectionUtils.getOrNull(NumberParser.split(firstText, new String[]{"."}), 0);
         if (startPart == null) {
            startPart = "";
         }
         String endPart = (String) CollectionUtils.getOrNull(NumberParser.split(secondText, new String[]{"."}), 0);
         if (endPart == null) {
            endPart = "";
         }
         suffix = (String) CollectionUtils.getOrNull(NumberParser.split(firstText, new String[]{"."}), 1);
         if (suffix == null) {
            suffix = "";
         }

         if (StringChecks.startsWith(startPart, "0", false) || StringChecks.startsWith(secondText, "0", false)) {
            int zeros = 0;
            while (zeros < startPart.length() && startPart.charAt(zeros) == '0') {
               zeros++;
            }
            prefix = startPart.substring(0, zeros);
            String startDigits = startPart.substring(zeros);
            voucherStart = startDigits.length() > 0 ? Long.parseLong(startDigits) : 0L;

            int endZeros = 0;
            while (endZeros < endPart.length() && endPart.charAt(endZeros) == '0') {
               endZeros++;
            }
            String endDigits = endPart.substring(endZeros);
            voucherEnd = endDigits.length() > 0 ? Long.parseLong(endDigits) : 0L;
         } else {
            voucherStart = Long.parseLong(startPart);
            voucherEnd = Long.parseLong(endPart);
            prefix = "";
         }
      }

      // min and max accept the bounds in either order: "15" and "12" give rangeStart 12 and
      // rangeLength 3, which yields four vouchers.
      long rangeStart = Math.min(voucherStart, voucherEnd);
      long rangeLength = Math.max(voucherStart, voucherEnd) - rangeStart;
      // The list is cleared before the size check, so a rejected range still leaves voucherList
      // empty and voucherCount 0.
      ArrayList vouchers = this.voucherList;
      if (vouchers != null) {
         vouchers.clear();
      }

      // a range is only built for at most ten vouchers
      if (0L <= rangeLength && rangeLength < 10L) {
         // The loop runs from i = 0 to i = rangeLength inclusive, so rangeLength + 1 vouchers are
         // added; the largest accepted rangeLength, 9, gives ten. Each voucher's index i is stored
         // as its first constructor value.
         long i = 0L;
         while (true) {
            // Repeats the parse step's tests on every pass, so each code is rebuilt in the same
            // form as its bounds: plain number, prefix plus number, number plus dot and suffix, or
            // prefix, number, dot and suffix.
            if (!pattern.matcher(firstText).find() && !pattern.matcher(secondText).matches()) {
               if (!StringChecks.startsWith(firstText, "0", false) && !StringChecks.startsWith(secondText, "0", false)) {
                  vouchers = this.voucherList;
                  if (vouchers != null) {
                     vouchers.add(new Voucher(Integer.valueOf((int) i), String.valueOf(rangeStart + i), ""));
                  }
               } else {
                  vouchers = this.voucherList;
                  if (vouchers != null) {
                     vouchers.add(new Voucher(Integer.valueOf((int) i), StringConcat.concat(prefix, rangeStart + i), ""));
                  }
               }
            } else if (!StringChecks.startsWith(firstText, "0", false) && !StringChecks.startsWith(secondText, "0", false)) {
               vouchers = this.voucherList;
               if (vouchers != null) {
                  vouchers.add(new Voucher(Integer.valueOf((int) i), rangeStart + i + "." + suffix, ""));
               }
            } else {
               vouchers = this.voucherList;
               if (vouchers != null) {
                  vouchers.add(new Voucher(Integer.valueOf((int) i),
                     new StringBuilder(prefix).append(rangeStart + i).append(".").append(suffix).toString(), ""));
               }
            }

            if (i == rangeLength) {
               break;
            }
            i += 1L;
         }
      }

      vouchers = this.voucherList;
      // voucherCount mirrors the list that was just built; updateVoucherView and the "n/10" label
      // work from the list itself.
      this.voucherCount = vouchers != null ? vouchers.size() : 0L;
   }

   /**
    * Clears the selected operator in the view model and the chosen vouchers, and sets prefix to
    * null, all before the new request, so the request goes out without a prefix (Gson stores a
    * null string property as JsonNull).
    */
   public final void resetSelection() {
      this.getViewModel().updateOperator(null, this.operatorList, this.getAccountRepository());
      this.selectedVouchers.clear();
      this.getViewModel().prefix = null;
      this.requestPurchaseData(new ResetAction(19));
   }

   /**
    * More than one voucher turns the field into a read-only summary: the first serial plus
    * ",+lainnya...", a locked field, a disabled scan button, and other detail-button text and
    * icon. One voucher or none restores the editable state and shows the first serial; a null list
    * shows an empty field.
    */
   public final void updateVoucherView(ArrayList voucherList) {
      try {
         int size = voucherList != null ? voucherList.size() : 0;
         TextInputEditText destination = this.destinationNumber;
         if (size > 1) {
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            Voucher firstVoucher;
            String serialNumber;
            if (voucherList != null && (firstVoucher = (Voucher) CollectionUtils.first(voucherList)) != null) {
               serialNumber = firstVoucher.getSerial_number();
            } else {
               serialNumber = null;
            }
            destination.setText(serialNumber + ",+lainnya...");
            destination = this.destinationNumber;
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            destination.setEnabled(false);
            destination = this.destinationNumber;
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            destination.setTextColor(ContextCompat.getColor(this.requireContext(), 2131100558));
            ImageView scanButton = this.scanBarcodeButton;
            if (scanButton == null) {
               Intrinsics.throwUninitialized("imageviewScanBarcode");
               throw null;
            }
            scanButton.setEnabled(false);
            MaterialButton detailButton = this.detailVoucherButton;
            if (detailButton == null) {
               Intrinsics.throwUninitialized("buttonDetailVoucher");
               throw null;
            }
            detailButton.setText(this.getString(2132017291));
            this.setDetailButtonIcon(2131231087);
         } else {
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            Voucher firstVoucher;
            String serialNumber;
            if (voucherList != null && (firstVoucher = (Voucher) CollectionUtils.first(voucherList)) != null) {
               serialNumber = firstVoucher.getSerial_number();
            } else {
               serialNumber = null;
            }
            destination.setText(serialNumber);
            destination = this.destinationNumber;
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            destination.setEnabled(true);
            destination = this.destinationNumber;
            if (destination == null) {
               Intrinsics.throwUninitialized("destinationNumber");
               throw null;
            }
            destination.setTextColor(ContextCompat.getColor(this.requireContext(), 2131100573));
            ImageView scanButton = this.scanBarcodeButton;
            if (scanButton == null) {
               Intrinsics.throwUninitialized("imageviewScanBarcode");
               throw null;
            }
            scanButton.setEnabled(true);
            MaterialButton detailButton = this.detailVoucherButton;
            if (detailButton == null) {
               Intrinsics.throwUninitialized("buttonDetailVoucher");
               throw null;
            }
            detailButton.setText(this.getString(2132017509));
            this.setDetailButtonIcon(2131230986);
         }
      } catch (Exception e) {
         // Any exception while filling the field restores the same editable state as the
         // one-voucher branch, so the form is never left locked after a failure.
         TextInputEditText destination = this.destinationNumber;
         if (destination == null) {
            Intrinsics.throwUninitialized("destinationNumber");
            throw null;
         }
         destination.setEnabled(true);
         destination = this.destinationNumber;
         if (destination == null) {
            Intrinsics.throwUninitialized("destinationNumber");
            throw null;
         }
         destination.setTextColor(ContextCompat.getColor(this.requireContext(), 2131100573));
         ImageView scanButton = this.scanBarcodeButton;
         if (scanButton == null) {
            Intrinsics.throwUninitialized("imageviewScanBarcode");
            throw null;
         }
         scanButton.setEnabled(true);
         MaterialButton detailButton = this.detailVoucherButton;
         if (detailButton == null) {
            Intrinsics.throwUninitialized("buttonDetailVoucher");
            throw null;
         }
         detailButton.setText(this.getString(2132017509));
         this.setDetailButtonIcon(2131230986);
      }

      TextView totalValue = this.totalVoucherValue;
      if (totalValue == null) {
         Intrinsics.throwUninitialized("textviewTotalVoucherValue");
         throw null;
      }
      // The total counts the list passed in, shown over the ten-voucher cap that buildVoucherRange
      // enforces; a null list shows "0/10".
      totalValue.setText((voucherList != null ? voucherList.size() : 0) + "/10");
   }

   /**
    * Sets the detail button's icon from a drawable resource, then its gravity and its padding from
    * a dimension resource; both branches of updateVoucherView call it so the icon changes together
    * with the text.
    */
   public final void setDetailButtonIcon(int iconResId) {
      MaterialButton detailButton = this.detailVoucherButton;
      if (detailButton == null) {
         Intrinsics.throwUninitialized("buttonDetailVoucher");
         throw null;
      }
      detailButton.setIcon(this.requireContext().getDrawable(iconResId));
      detailButton = this.detailVoucherButton;
      if (detailButton == null) {
         Intrinsics.throwUninitialized("buttonDetailVoucher");
         throw null;
      }
      detailButton.setIconGravity(2);
      detailButton = this.detailVoucherButton;
      if (detailButton == null) {
         Intrinsics.throwUninitialized("buttonDetailVoucher");
         throw null;
      }
      detailButton.setIconPadding(this.getResources().getDimensionPixelSize(2131165336));
   }

   @Override
   public final void onClick(View v) {
      ImageView scanButton = this.scanBarcodeButton;
      if (scanButton == null) {
         Intrinsics.throwUninitialized("imageviewScanBarcode");
         throw null;
      }
      // Both scan buttons open the same destination. The only difference is the "value" argument,
      // "nilai_awal" for the first button and "nilai_akhir" for the second.
      if (Intrinsics.areEqual(v, scanButton)) {
         ApiFailureFactory.findNavController(this).navigate(2131362821, MapBuilder.bundleOf(new Pair("value", "nilai_awal")), null);
         return;
      }

      ImageView scanSecondButton = this.scanBarcodeSecondButton;
      if (scanSecondButton == null) {
         Intrinsics.throwUninitialized("imageviewScanBarcodeSecond");
         throw null;
      }
      if (Intrinsics.areEqual(v, scanSecondButton)) {
         ApiFailureFactory.findNavController(this).navigate(2131362821, MapBuilder.bundleOf(new Pair("value", "nilai_akhir")), null);
         return;
      }

      MaterialButton detailButton = this.detailVoucherButton;
      if (detailButton == null) {
         Intrinsics.throwUninitialized("buttonDetailVoucher");
         throw null;
      }
      // The detail screen receives the current field text, the voucher list and the subcategory.
      // Afterwards a null or empty list is replaced by a new empty list, so voucherList is never
      // null once this branch has run.
      if (Intrinsics.areEqual(v, detailButton)) {
         NavController navigator = ApiFailureFactory.findNavController(this);
         TextInputEditText destination = this.destinationNumber;
         if (destination == null) {
            Intrinsics.throwUninitialized("destinationNumber");
            throw null;
         }
         Pair[] args = new Pair[3];
         args[0] = new Pair("serial_number", String.valueOf(destination.getText()));
         args[1] = new Pair("data_voucher", this.voucherList);
         args[2] = new Pair("from", this.getViewModel().subcategory);
         navigator.navigate(2131361923, MapBuilder.bundleOf(args), null);
         Collection vouchers = this.voucherList;
         if (vouchers == null || vouchers.isEmpty()) {
            this.voucherList = new ArrayList<>();
         }
      } else {
         ImageButton moreButton = this.toolbarMore;
         if (moreButton == null) {
            Intrinsics.throwUninitialized("toolbarMore");
            throw null;
         }
         // The more button opens its own destination and passes only the subcategory under "from".
         if (Intrinsics.areEqual(v, moreButton)) {
            NavController navigator = ApiFailureFactory.findNavController(this);
            Pair[] args = new Pair[1];
            args[0] = new Pair("from", this.getViewModel().subcategory);
            navigator.navigate(2131362702, MapBuilder.bundleOf(args), null);
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle args = getArguments();
      if (args != null) {
         args.getString("param1");
         args.getString("param2");
      }

      // Uses the stored account JSON when there is one; otherwise userInfo falls back to
      // MiscUtils.createPreviewAccount, so the userInfo check in onViewCreated passes either way.
      if (this.getAccountRepository().accountJson != null) {
         this.userInfo = new Gson().fromJson(this.getAccountRepository().accountJson, Account.class);
      } else {
         CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
         this.userInfo = MiscUtils.createPreviewAccount();
      }

      // The dialog manager is prepared before it is stored, so anything that later reads
      // dialogManager gets it already prepared.
      DialogManager manager = new DialogManager(this.requireContext());
      manager.prepare();
      this.dialogManager = manager;
      // The adapter must exist before onCreateView, which attaches it to the list. Product clicks
      // go to ProductClickListener and purchase-sheet item clicks go to DynamicHolder mode 29.
      this.purchaseSheet = new PurchaseDialog(this.requireContext());
      (this.adapter = new MultiTypeAdapter(this.getViewModel())).onItemClickListener = new ProductClickListener(this);
      PurchaseDialog helper = this.purchaseSheet;
      if (helper != null) {
         helper.onItemClickListener = new DynamicHolder(29, this);
      }

      // The asset JSON is parsed again here because onViewCreated, which also sets appInfo, runs
      // after onCreate; this local copy is used only to choose the dialog.
      String assets = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
      Application appInfo = new Gson().fromJson(assets, Application.class);
      String simulatorBtnText = this.getString(2132017258);
      String simulatorMessage = this.getString(2132017262);
      Drawable drawableCart = DialogHelper.getDrawable(this.requireContext(), 2131231076);
      String simulatorTitle = this.getString(2132017257);
      // With the premium member add-on, the picker is the premium dialog, which has a second text
      // and uses PrabayarDialogAction mode 2. Otherwise it is the plain dialog with mode 0; the
      // strings fetched above are used only by that plain dialog.
      if (appInfo.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
         String premiumBtnText = this.getString(2132017258);
         String premiumMessage = this.getString(2132017263);
         Drawable premiumDrawable = DialogHelper.getDrawable(this.requireContext(), 2131231076);
         String premiumTitle = this.getString(2132017261);
         String premiumSecondText = this.getString(2132017255);
         this.pickerDialog = DialogHelper.createPremiumDialog(
            this.requireContext(),
            premiumBtnText,
            premiumMessage,
            premiumDrawable,
            premiumTitle,
            premiumSecondText,
            new PrabayarDialogAction(this, 2)
         );
         return;
      }

      this.pickerDialog = DialogHelper.createDialog(
         this.requireContext(),
         simulatorBtnText,
         simulatorMessage,
         drawableCart,
         simulatorTitle,
         new PrabayarDialogAction(this, 0)
      );
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // Inflated with attachToRoot false so the fragment manager adds the view itself. The adapter
      // set on the list is the one created in onCreate.
      View rootView = inflater.inflate(2131558546, container, false);
      ((RecyclerView) rootView.findViewById(2131362813)).setAdapter(this.adapter);
      return rootView;
   }

   /** The view model and session under the names the Kotlin order code uses. */
   public final OperatorRepository viewModel() {
      return this.getViewModel();
   }

   public final AccountRepository session() {
      return this.getSession();
   }

   /** The shared purchase view model, under the name the operator code reads. */
   public final OperatorRepository getOperatorViewModel() {
      return this.getViewModel();
   }
}
