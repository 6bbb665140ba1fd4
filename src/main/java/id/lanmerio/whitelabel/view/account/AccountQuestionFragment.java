/*
 * Runs a security-question form. onCreate builds a message dialog and a SecurityQuestionSheet,
 * then fills the sheet's adapter with one Detail per string from a string-array resource.
 * onViewCreated sets the ApiConfig typeface on the question, answer and pin fields, and gives the
 * sheet adapter an ItemClickHandler bound to the root view. It also hides both validation labels
 * and wires listeners on the question field, its end icon and the submit button. showServerErrors
 * later reads a JSON error reply and puts per-field messages in those labels, or falls back to the
 * dialog. Both later steps read state that onCreate and onViewCreated set, so they must run after
 * them.
 */
package id.lanmerio.whitelabel.view.account;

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

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.AccountRepository;
import unnamed.ApiConfig;
import unnamed.FieldClickListener;
import unnamed.FragmentRef;
import unnamed.ItemClickHandler;
import unnamed.Intrinsics;
import unnamed.MessageDialog;
import unnamed.MultiTypeAdapter;
import unnamed.NumberParser;
import unnamed.ArrayUtils;
import unnamed.ResetFlowState;
import unnamed.Reflection;
import unnamed.SecurityQuestionSheet;
import unnamed.SubmitClickListener;

public final class AccountQuestionFragment extends FragmentRef {

    /**
     * Set in onCreate. getSheet throws an uninitialized-property error if this is read before
     * then, so onViewCreated relies on onCreate having run.
     */
    public SecurityQuestionSheet sheet;
    /**
     * Built and set up in onCreate. showServerErrors shows the raw reply in it when the error
     * object is empty and dismisses it when there are field errors; it skips both when the field
     * is null.
     */
    public MessageDialog dialog;
    /**
     * Both validation labels are bound and hidden in onViewCreated, and only showServerErrors
     * makes them visible. Any reader throws an uninitialized-property error while a label is still
     * null.
     */
    public TextView txvAnswerValidation;
    public TextView txvPasswordValidation;

    public AccountQuestionFragment() {
        Reflection.classOf(ResetFlowState.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }


        // setup runs before the dialog is stored, so every later reader of the field gets a
        // prepared dialog.
        MessageDialog dialog = new MessageDialog(requireContext());
        dialog.setup();
        this.dialog = dialog;

        sheet = new SecurityQuestionSheet(requireContext());

        // Each string in this array resource becomes one selectable question, in array order.
        String[] questionArray = getResources().getStringArray(2130903047);

        List<String> questionList = ArrayUtils.asList(questionArray);

        SecurityQuestionSheet sheet = getSheet();

        // Emptying the adapter's list first leaves it holding exactly the resource's questions,
        // whatever it held before. notifyDataSetChanged reports that removal before the
        // single-item inserts below.
        MultiTypeAdapter adapter = (MultiTypeAdapter) sheet.adapter;
        ((ArrayList) adapter.data).clear();
        adapter.notifyDataSetChanged();
        for (String it : questionList) {
            // Each Detail gets an empty string first and the question text second; the other
            // arguments are passed unchanged.
            Detail detail = new Detail("", it, null, null, 12, null);
            ArrayList data = (ArrayList) adapter.data;
            // Each append notifies one inserted item at the old size. For example, adding the
            // third question notifies an insert at position 2.
            int start = data.size();
            data.add(detail);
            int end = data.size();
            adapter.notifyItemRangeInserted(start, end - start);
        }

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        // Dereferencing the inflater makes a null inflater fail at once with a
        // NullPointerException.
        inflater.getClass();
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558505, container, false);
        if (view == null) {
            return null;
        }
        // The toolbar lookup is optional; when the layout has a toolbar, it is bound to the host
        // activity.
        CpToolbar cpToolbar = view.findViewById(R.id.toolbar);
        if (cpToolbar != null) {
            cpToolbar.setActivity(requireActivity());
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view fails here with a NullPointerException before any lookup.
        view.getClass();


        // Each of the three input fields gets the typeface ApiConfig loads for this context. A
        // field missing from the layout is skipped here, but its null reference is still passed to
        // the submit listener below.
        AutoCompleteTextView autoCompleteTextView = view.findViewById(R.id.auto_complete_question);
        if (autoCompleteTextView != null) {
            ApiConfig options = ApiConfig.INSTANCE;
            autoCompleteTextView.setTypeface(ApiConfig.loadTypeface(requireContext()));
        }
        TextInputEditText textInputEditText =
                (TextInputEditText) view.findViewById(R.id.edt_security_answer);
        if (textInputEditText != null) {
            ApiConfig options = ApiConfig.INSTANCE;
            textInputEditText.setTypeface(ApiConfig.loadTypeface(requireContext()));
        }
        TextInputEditText textInputEditText2 = view.findViewById(R.id.edt_pin);
        if (textInputEditText2 != null) {
            ApiConfig options = ApiConfig.INSTANCE;
            textInputEditText2.setTypeface(ApiConfig.loadTypeface(requireContext()));
        }


        SecurityQuestionSheet sheet = getSheet();

        MultiTypeAdapter adapter = (MultiTypeAdapter) sheet.adapter;
        // The handler is built with the root view and this fragment. It becomes the sheet
        // adapter's delegate and replaces any delegate set before.
        ItemClickHandler clickHandler = new ItemClickHandler(3, view, this);
        adapter.delegate = clickHandler;

        txvAnswerValidation = view.findViewById(R.id.txv_answer_validation);
        txvPasswordValidation = view.findViewById(R.id.txv_password_validation);

        // A missing label stops the screen here with an uninitialized-property error. Labels that
        // are present start hidden, so no message shows before a server reply.
        View answerView = txvAnswerValidation;
        if (answerView == null) {
            Intrinsics.throwUninitialized("txvAnswerValidation");
            throw null;
        }
        answerView.setVisibility(View.GONE);
        View passwordView = txvPasswordValidation;
        if (passwordView == null) {
            Intrinsics.throwUninitialized("txvPasswordValidation");
            throw null;
        }
        passwordView.setVisibility(View.GONE);

        // The question field and its end icon are looked up inside the TextInputLayout. Both get a
        // FieldClickListener on this fragment, told apart by 0 and 1.
        TextInputLayout question = view.findViewById(R.id.txt_security_question);
        AutoCompleteTextView questionEditText1 =
                (AutoCompleteTextView) question
                        .findViewById(R.id.auto_complete_question);
        if (questionEditText1 != null) {
            questionEditText1.setOnClickListener(new FieldClickListener(this, 0));
        }
        CheckableImageButton togglePwd1 = question
                .findViewById(R.id.text_input_end_icon);
        if (togglePwd1 != null) {
            togglePwd1.setOnClickListener(new FieldClickListener(this, 1));
        }


        // The submit listener gets the question field, the pin field and then the answer field, in
        // that order; any of them may be null.
        MaterialButton submitBtn = view.findViewById(R.id.btn_submit);

        if (submitBtn != null) {
            submitBtn.setOnClickListener(new SubmitClickListener(
                    this,
                    (AutoCompleteTextView) autoCompleteTextView,
                    (TextInputEditText) textInputEditText2,
                    (TextInputEditText) textInputEditText));
        }
    }

    /**
     * Expects a JSON object whose "errors" member holds a JSON object, which is read as text and
     * parsed again. Bad JSON or a missing member throws JSONException, which is rethrown
     * unchanged. Only the keys security_answer and pin are shown, in the answer and password
     * labels. A reply that has only other keys dismisses the dialog and leaves both labels hidden.
     */
    public final void showServerErrors(String data) {
        try {
            JSONObject resp = new JSONObject(data);
            JSONObject errors = new JSONObject(resp.getString("errors"));

            View answerView = txvAnswerValidation;
            if (answerView == null) {
                Intrinsics.throwUninitialized("txvAnswerValidation");
                throw null;
            }
            // Hiding both labels first clears messages from an earlier reply, so only the fields
            // named in this reply show one.
            answerView.setVisibility(View.GONE);
            View passwordView = txvPasswordValidation;
            if (passwordView == null) {
                Intrinsics.throwUninitialized("txvPasswordValidation");
                throw null;
            }
            passwordView.setVisibility(View.GONE);

            // Closing marker removed from each field message below.
            String str = "\"]";
            // With no field errors there is nothing to show inline, so the whole raw reply appears
            // in the dialog under the title Gagal.
            if (errors.length() < 1) {
                MessageDialog messageDialog = this.dialog;
                if (messageDialog != null) {
                    messageDialog.showMessage("Gagal", data, "error", null);
                }
            } else {
                MessageDialog messageDialog2 = this.dialog;
                if (messageDialog2 != null) {
                    // Inline messages take the dialog's place, so it is closed before the labels
                    // are filled.
                    messageDialog2.dismiss(false, false);
                }

                Iterator<String> keys = errors.keys();
                keys.getClass();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Keys are checked one by one against the two known names; a key that appears
                    // once sets its label once.
                    if (Intrinsics.equal(key, "security_answer")) {
                        TextView textView = this.txvAnswerValidation;
                        if (textView == null) {
                            Intrinsics.throwUninitialized("txvAnswerValidation");
                            throw null;
                        }


                        String errorsString = errors.getString(key);
                        errorsString.getClass();

                        String str2 = "[\"";

                        // The two calls replace the opening [" and the closing "] with empty
                        // strings. For example, the value ["wrong answer"] becomes wrong answer.
                        String replace = NumberParser.replace(
                                NumberParser.replace(
                                        errorsString,
                                        str2,
                                        ""),
                                str,
                                "");

                        textView.setText(replace);

                        View firstRestoredError = this.txvAnswerValidation;
                        if (firstRestoredError == null) {
                            Intrinsics.throwUninitialized("txvAnswerValidation");
                            throw null;
                        }
                        firstRestoredError.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.equal(key, "pin")) {
                        TextView textView = this.txvPasswordValidation;
                        if (textView == null) {
                            Intrinsics.throwUninitialized("txvPasswordValidation");
                            throw null;
                        }


                        String errorsString = errors.getString(key);
                        errorsString.getClass();

                        String str2 = "[\"";

                        // Same stripping as for the answer message, applied to the pin message.
                        String replace = NumberParser.replace(
                                NumberParser.replace(
                                        errorsString,
                                        str2,
                                        ""),
                                str,
                                "");

                        textView.setText(replace);

                        View firstRestoredError = this.txvPasswordValidation;
                        if (firstRestoredError == null) {
                            Intrinsics.throwUninitialized("txvPasswordValidation");
                            throw null;
                        }
                        firstRestoredError.setVisibility(View.VISIBLE);

                    }
                }
            }
        } catch (Throwable th) {
            // The catch also covers the uninitialized-label errors. sneakyThrow rethrows each
            // throwable as it is, with no wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the sheet created in onCreate; onCreate and onViewCreated both read it through here.
     */
    public final SecurityQuestionSheet getSheet() {

        SecurityQuestionSheet securityQuestionSheet = this.sheet;
        if (securityQuestionSheet != null) {
            return securityQuestionSheet;
        }
        Intrinsics.throwUninitialized("sheet");
        throw null;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The session this screen edits; its requests go through it. */
    public final AccountRepository getViewModel() {
        return this.getAccountRepository();
    }
}
