/*
 * Shows the form for creating or editing a contact. onCreate reads an id, name and email from the
 * navigation arguments. onViewCreated prefills the two inputs, wires the add button (and the
 * delete button for an existing contact), resets the view model's loading, deleting and message
 * values, and subscribes to the loading and add results. onCreateView sets up the toolbar,
 * choosing its extra setup from the view model's fromSource.
 */
package id.lanmerio.whitelabel.view.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;

import kotlin.reflect.KClass;
import unnamed.AccountRepository;
import unnamed.ActionClickListener;
import unnamed.MultiActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ClassRefs;
import unnamed.ContactFormArgs;
import unnamed.ContactViewModel;
import unnamed.MessageDialog;
import unnamed.FormCallback;
import unnamed.FragmentLambda;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.ObserverHolder;
import unnamed.RuntimeChecks;

public final class ContactFormFragment extends FragmentRef {
    /**
     * Id of the contact being edited; 0, its value when no arguments were given, marks a new
     * contact, and then the delete button gets neither visibility nor a listener here.
     */
    public int selectedId;
    public String initialName;
    public String initialEmail;
    /**
     * Created and set up in onCreate with the required context.
     */
    public MessageDialog dbHelper;
    public final LazyDelegate viewModelDelegate;
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final TextInputEditText textInputNameCreate = (TextInputEditText)view.findViewById(R.id.inputNewName);
        final TextInputEditText textInputEmailCreate = (TextInputEditText)view.findViewById(R.id.inputNewEmailAddress);
        final MaterialButton addButton = (MaterialButton)view.findViewById(R.id.addButton);
        final MaterialButton deleteButton = (MaterialButton)view.findViewById(R.id.deleteButton);
        final String initialName = this.initialName;
        String s;
        // A null name or email, as when there were no arguments, prefills the field with an empty
        // string instead.
        if (initialName != null) {
            s = initialName;
        }
        else {
            s = "";
        }
        textInputNameCreate.setText((CharSequence)s);
        final TextInputEditText textInputEmailCreate2 = textInputEmailCreate;
        final TextInputEditText textInputEmailCreate3 = textInputEmailCreate;
        final String initialEmail = this.initialEmail;
        String s2;
        if (initialEmail != null) {
            s2 = initialEmail;
        }
        else {
            s2 = "";
        }
        textInputEmailCreate2.setText((CharSequence)s2);
        addButton.setOnClickListener(new MultiActionClickListener(this, textInputNameCreate, textInputEmailCreate3, 5));
        if (this.selectedId != 0) {
            // 0 is View.VISIBLE; only a non-zero selectedId shows the delete button and attaches
            // its click listener.
            deleteButton.setVisibility(0);
            deleteButton.setOnClickListener(new ActionClickListener(5, this));
        }
        final ContactViewModel viewModel = this.getViewModel();
        // Reset before the observers below attach, because LiveData hands a new observer its
        // current value; values left from an earlier run would otherwise be delivered again.
        viewModel.loading.setValue(false);
        viewModel.deleting.setValue(false);
        viewModel.message.setValue("");
        // loading and liveDataValueAdd are both bound to the view lifecycle owner.
        this.getViewModel().loading.observe(this.getViewLifecycleOwner(), new ObserverHolder(new FormCallback(this, 0), 3));
        this.getViewModel().liveDataValueAdd.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ActionDispatcher(7, this, textInputEmailCreate3), 3));
    }
    public final ContactViewModel getViewModel() {
        return (ContactViewModel)this.viewModelDelegate.getValue();
    }
    public ContactFormFragment() {
        super();
        // The delegate is built in the constructor, so it exists before any lifecycle callback;
        // getViewModel reads through it.
        final KClass viewModelClass = ClassRefs.of(ContactViewModel.class);
        final FragmentLambda fragmentLambda = new FragmentLambda(this, 0);
        final FragmentLambda fragmentLambda2 = new FragmentLambda(this, 1);
        final FragmentLambda fragmentLambda3 = new FragmentLambda(this, 2);
        this.viewModelDelegate = new LazyDelegate(viewModelClass, fragmentLambda, fragmentLambda3, fragmentLambda2);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Each field comes from a separate fromBundle call on the same bundle, so the three
            // values are read from one set of arguments.
            this.selectedId = ContactFormArgs.fromBundle(arguments).id;
            this.initialName = ContactFormArgs.fromBundle(arguments).name;
            this.initialEmail = ContactFormArgs.fromBundle(arguments).email;
            ContactFormArgs.fromBundle(arguments);
        }
        // Reads the "assets" JSON from the "application" shared preferences, defaulting to an
        // empty string, and parses it into an Application; Gson returns null for empty input.
        final String assets = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        final Application application = new Gson().fromJson(assets, Application.class);
        final MessageDialog dbHelper = new MessageDialog(this.requireContext());
        dbHelper.setup();
        this.dbHelper = dbHelper;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View inflate = inflater.inflate(R.layout.fragment_contact_form, container, false);
        if (inflate != null) {
            final CpToolbar cpToolbar = (CpToolbar)inflate.findViewById(R.id.cpToolbar);
            cpToolbar.setActivity(this.requireActivity());
            // The toolbar always gets the activity; only when fromSource is not "Purchase" does it
            // also get the activity as its fragment activity.
            if (!RuntimeChecks.areEqual(this.getViewModel().fromSource, "Purchase")) {
                cpToolbar.setFragmentActivity(this.requireActivity());
            }
            return inflate;
        }
        return null;
    }

    /** The session the contact is saved through. */
    public final AccountRepository getRepository() {
        return this.getAccountRepository();
    }
}
