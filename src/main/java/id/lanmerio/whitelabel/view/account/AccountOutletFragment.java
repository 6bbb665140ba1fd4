/*
 * Edits the outlet's brand name and brand image. The constructor sets up a lazily created
 * ResetFlowState holder and an activity-result launcher whose results go to a CallbackDispatcher
 * holding this fragment. onViewCreated wires the placeholder, change, remove and save controls and
 * fills them from the account activity's userInfoString. Once filled, the image area is in one of
 * two states: a loaded image with change and remove visible, or the visible placeholder with both
 * buttons gone.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.io.File;

import kotlin.reflect.KClass;
import unnamed.ApiConfig;
import unnamed.CallbackDispatcher;
import unnamed.ClassReferences;
import unnamed.FragmentRef;
import unnamed.ImageClickListener;
import unnamed.LazyDelegate;
import unnamed.LoadingDialog;
import unnamed.MultiActionClickListener;
import unnamed.ResetFlowState;
import unnamed.ViewModelProducer;

public final class AccountOutletFragment extends FragmentRef {
    public LoadingDialog progressDialog;
    public File imageFile;
    public boolean hasBrandImage;
    public ImageView brandImageView;
    public ImageView placeholderImageView;
    public AlertDialog dialog;
    public final LazyDelegate viewModelDelegate;
    public final ActivityResultLauncher imagePickerLauncher;

    public AccountOutletFragment() {
        super();
        KClass viewModelClass = ClassReferences.getOrCreateKotlinClass(ResetFlowState.class);
        // Created lazily; each of the three ViewModelProducer instances receives this fragment.
        this.viewModelDelegate = new LazyDelegate(viewModelClass, new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));
        // Registered in the constructor, because AndroidX accepts result launchers only when they
        // are registered before the fragment is created.
        this.imagePickerLauncher = (ActivityResultLauncher) this.registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(0, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        View v = inflater.inflate(R.layout.fragment_account_outlet, container, false);
        if (v == null) {
            return null;
        }

        CpToolbar toolbar = v.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ImageButton button = toolbar.findViewById(R.id.btn_back);
            // The toolbar back button and the image controls share the ImageClickListener class.
            // The second argument tells them apart: 1 here and 0 in onViewCreated.
            button.setOnClickListener(new ImageClickListener(this, 1));
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        TextInputEditText brandNameInput = view.findViewById(R.id.input_outlet);
        if (brandNameInput != null) {
            Object obj = ApiConfig.options;
            // The input's typeface comes from ApiConfig.loadTypeface, which receives the
            // fragment's context.
            android.graphics.Typeface typeface = ApiConfig.loadTypeface(requireContext());
            brandNameInput.setTypeface(typeface);
        }

        this.brandImageView = view.findViewById(R.id.brand_image);
        this.placeholderImageView = view.findViewById(R.id.placeholder_image);
        ImageButton btnChangeImage = view.findViewById(R.id.btn_change_image);
        ImageButton btnRemoveImage = view.findViewById(R.id.btn_remove_image);

        // One listener instance serves both the placeholder and the change button, so tapping
        // either one does the same thing.
        ImageClickListener listener = new ImageClickListener(this, 0);
        if (placeholderImageView != null) {
            placeholderImageView.setOnClickListener(listener);
        }
        if (btnChangeImage != null) {
            btnChangeImage.setOnClickListener(listener);
        }
        if (btnRemoveImage != null) {
            // The remove listener receives both buttons as well as this fragment.
            btnRemoveImage.setOnClickListener(new MultiActionClickListener(this, btnChangeImage, btnRemoveImage, 0));
        }

        // Both buttons start as GONE (8) and become VISIBLE only when a non-empty brand image is
        // loaded below.
        if (btnChangeImage != null) {
            btnChangeImage.setVisibility(8);
        }

        if (btnRemoveImage != null) {
            btnRemoveImage.setVisibility(8);
        }

        View btnSave = view.findViewById(R.id.btn_save);
        // btnSave is used without a null check, so the layout must contain btn_save or this line
        // throws. The listener receives the brand name input and this fragment.
        btnSave.setOnClickListener(new MultiActionClickListener(1, brandNameInput, this));

        // Without userInfoString the name input and the placeholder keep their layout defaults,
        // and both buttons stay hidden.
        if (this.requireAccountActivity().userInfoString != null) {
            Gson gson = new Gson();
            String json = this.requireAccountActivity().userInfoString;
            Account account = gson.fromJson(json, Account.class);

            TextInputEditText inputEditText = view.findViewById(R.id.input_outlet);
            inputEditText.setText(account.getName());

            String brandImage = account.getBrand_image();
            if (brandImage != null) {
                // For a non-empty value, Glide loads it into brandImageView, bound to this
                // fragment's lifecycle. The placeholder is then hidden and change and remove
                // become VISIBLE (0). A value of "" takes the else branch instead: the placeholder
                // shows and both buttons are hidden.
                if (brandImage.length() > 0) {
                    if (this.brandImageView != null) {
                        Glide.with(this).load(brandImage).into(this.brandImageView);
                    }

                    if (this.placeholderImageView != null) {
                        this.placeholderImageView.setVisibility(8);
                    }

                    // The buttons are found again by the same ids, so these are the same views as
                    // the earlier locals.
                    btnChangeImage = view.findViewById(R.id.btn_change_image);
                    if (btnChangeImage != null) {
                        btnChangeImage.setVisibility(0);
                    }

                    btnRemoveImage = view.findViewById(R.id.btn_remove_image);
                    if (btnRemoveImage != null) {
                        btnRemoveImage.setVisibility(0);
                    }

                    this.hasBrandImage = false;
                } else {
                    if (this.placeholderImageView != null) {
                        this.placeholderImageView.setVisibility(0);
                    }

                    btnChangeImage = view.findViewById(R.id.btn_change_image);
                    if (btnChangeImage != null) {
                        btnChangeImage.setVisibility(8);
                    }

                    btnRemoveImage = view.findViewById(R.id.btn_remove_image);
                    if (btnRemoveImage != null) {
                        btnRemoveImage.setVisibility(8);
                    }
                }
            } else {
                // A null brand_image is handled exactly like an empty one.
                if (this.placeholderImageView != null) {
                    this.placeholderImageView.setVisibility(0);
                }

                btnChangeImage = view.findViewById(R.id.btn_change_image);
                if (btnChangeImage != null) {
                    btnChangeImage.setVisibility(8);
                }

                btnRemoveImage = view.findViewById(R.id.btn_remove_image);
                if (btnRemoveImage != null) {
                    btnRemoveImage.setVisibility(8);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        // Prepared in onCreate, so it already exists when any listener set in onViewCreated runs.
        LoadingDialog dialog = new LoadingDialog(requireContext());
        dialog.prepare();
        progressDialog = dialog;
    }
}
