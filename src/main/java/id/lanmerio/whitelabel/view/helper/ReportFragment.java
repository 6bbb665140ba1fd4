/*
 * Runs the problem-report form. onCreate creates the ReportSheet and loading dialog, shows the
 * dialog and launches a FragmentTaskCoroutine before any view exists. onViewCreated hides both
 * error labels, wires btn_whatsapp only when a FirebaseApp is initialised and hides it otherwise,
 * and applies the ApiConfig typeface to the category and detail fields. It also connects the
 * sheet's item clicks, the category field, its clear icon and the save button to listeners holding
 * this fragment. showErrors takes a failed submission's response and puts each field message under
 * its input.
 */
package id.lanmerio.whitelabel.view.helper;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.FieldClickListener;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentRef;
import unnamed.FragmentTaskCoroutine;
import unnamed.LoadingDialog;
import unnamed.MultiActionClickListener;
import unnamed.MultiTypeAdapter;
import unnamed.NumberParser;
import unnamed.ReportSheet;
import unnamed.RuntimeUtils;
import unnamed.SheetActionListener;

public final class ReportFragment extends FragmentRef {
    /**
     * Created in onCreate; getSheet throws if it is read before then.
     */
    public ReportSheet sheet;
    public LoadingDialog loadingDialog;
    public Detail detail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        this.sheet = new ReportSheet(this.requireAppContext());
        LoadingDialog dialog = new LoadingDialog(this.requireAppContext());
        dialog.prepare();
        this.loadingDialog = dialog;
        // The dialog was just created, so it is not showing yet and the load starts on every
        // onCreate.
        if (!dialog.isShowing()) {
            if (this.loadingDialog != null) {
                this.loadingDialog.prepare();
            }

            if (this.loadingDialog != null) {
                this.loadingDialog.show(this.requireHostActivity().getSupportFragmentManager(), "sheet_loading");
            }

            RuntimeUtils.launch(FragmentLifecycleScope.of(this), null, new FragmentTaskCoroutine(this, null, 4), 3);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) toolbar.setActivity(this.requireHostActivity());
            return view;
        } else {
            return null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.labelErrorCategory)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.labelErrorChat)).setVisibility(View.GONE);
        Context context = this.requireAppContext();
        context.getApplicationContext();
        // getApps lists the initialised FirebaseApp instances; when there are none, the button is
        // hidden instead of wired.
        if (!FirebaseApp.getApps(context).isEmpty()) {
            MaterialButton whatsappButton = (MaterialButton) view.findViewById(R.id.btn_whatsapp);
            if (whatsappButton != null) {
                whatsappButton.setOnClickListener(new MultiActionClickListener(18, context, this));
            }
        } else {
            MaterialButton whatsappButton = (MaterialButton) view.findViewById(R.id.btn_whatsapp);
            if (whatsappButton != null) {
                whatsappButton.setVisibility(View.GONE);
            }
        }

        AutoCompleteTextView categoryText = (AutoCompleteTextView) view.findViewById(R.id.editTextCategory);
        if (categoryText != null) {
            Object options = ApiConfig.options;
            categoryText.setTypeface(ApiConfig.loadTypeface(this.requireAppContext()));
        }

        TextInputEditText detailText = (TextInputEditText) view.findViewById(R.id.editTextDetail);
        if (detailText != null) {
            Object options = ApiConfig.options;
            detailText.setTypeface(ApiConfig.loadTypeface(this.requireAppContext()));
        }

        ReportSheet reportSheet = this.getSheet();
        SheetActionListener sheetActionListener = new SheetActionListener(15, this, view);
        // The cast requires the sheet's adapter to be a MultiTypeAdapter; its clickListener is
        // replaced with one holding this fragment and the root view.
        MultiTypeAdapter sheetAdapter = (MultiTypeAdapter) reportSheet.adapter;
        sheetAdapter.clickListener = sheetActionListener;
        TextInputLayout menuCategory = (TextInputLayout) view.findViewById(R.id.menu_category);
        // A missing menu_category view makes this lookup throw.
        AutoCompleteTextView editTextCategory = (AutoCompleteTextView) menuCategory.findViewById(R.id.editTextCategory);
        if (editTextCategory != null) {
            editTextCategory.setOnClickListener(new FieldClickListener(this, 0));
        }

        CheckableImageButton clearCategory = (CheckableImageButton) menuCategory.findViewById(R.id.clearCategory);
        if (clearCategory != null) {
            clearCategory.setOnClickListener(new FieldClickListener(this, 1));
        }

        MaterialButton submitBtn = (MaterialButton) view.findViewById(R.id.btn_save);
        if (submitBtn != null) {
            // detailText may be null here when editTextDetail is missing from the layout.
            submitBtn.setOnClickListener(new MultiActionClickListener(this, detailText, view, 10));
        }
    }

    // Shows field errors from the "errors" object of the response, or a generic failure message when it is empty
    public final void showErrors(View view, String response) throws JSONException {
        // If "errors" is absent or its value does not parse as a JSON object, JSONException goes
        // to the caller before any label changes.
        JSONObject body = new JSONObject(response);
        JSONObject reportError = new JSONObject(body.getString("errors"));
        TextView categoryErrorField = (TextView) view.findViewById(R.id.labelErrorCategory);
        TextView contentErrorField = (TextView) view.findViewById(R.id.labelErrorChat);
        // Resetting the labels first removes an earlier error that this response no longer
        // reports.
        categoryErrorField.setVisibility(View.GONE);
        contentErrorField.setVisibility(View.GONE);
        LoadingDialog dialog = this.loadingDialog;
        // An empty errors object, such as {"errors":{}}, shows the whole raw response in the
        // dialog under a fixed title and leaves both labels hidden.
        if (reportError.length() < 1) {
            if (dialog != null) {
                dialog.showMessage("Gagal", response, "error", null);
            }

        } else {
            if (dialog != null) {
                dialog.update(false, false);
            }

            Iterator<String> reportErrorIt = reportError.keys();

            while (reportErrorIt.hasNext()) {
                // Only the content and category keys are shown. getString turns an array like
                // ["Too short"] into that text, and the two replacements reduce it to Too short.
                String key = reportErrorIt.next();
                String content;
                if (RuntimeUtils.areEqual(key, "content")) {
                    content = reportError.getString(key);
                    String errorMessage = NumberParser.replace(content, "[\"", "");
                    errorMessage = NumberParser.replace(errorMessage, "\"]", "");
                    contentErrorField.setText(errorMessage);
                    contentErrorField.setVisibility(View.VISIBLE);
                } else if (RuntimeUtils.areEqual(key, "category")) {
                    content = reportError.getString(key);
                    String categoryMessage = NumberParser.replace(content, "[\"", "");
                    categoryMessage = NumberParser.replace(categoryMessage, "\"]", "");
                    categoryErrorField.setText(categoryMessage);
                    categoryErrorField.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Throws rather than returning null when onCreate has not set the sheet.
     */
    public final ReportSheet getSheet() {
        ReportSheet reportSheet = this.sheet;
        if (reportSheet == null) {
            RuntimeUtils.throwUninitialized("sheet");
            throw null;
        }

        return reportSheet;
    }
}
