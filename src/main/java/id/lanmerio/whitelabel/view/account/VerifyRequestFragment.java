/*
 * Collects the photos and details for an account verification request. The constructor wires a
 * lazily resolved ResetFlowState view model from three FragmentProducer instances and registers an
 * activity-result launcher. onCreate builds the message dialog and photo sheet that showGuide and
 * showServerError reuse, and onViewCreated binds the three photo previews, three cards and the
 * submit button to click listeners. showServerError turns a JSON error body into a single message,
 * and toJpegBytes re-encodes an image file as JPEG bytes.
 */
package id.lanmerio.whitelabel.view.account;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpToolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResultHandler;
import unnamed.ApiConfig;
import unnamed.FragmentProducer;
import unnamed.FragmentRef;
import unnamed.GuideActionListener;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.reflect.KClass;
import unnamed.LazyDelegate;
import unnamed.MessageDialog;
import unnamed.MultiActionClickListener;
import unnamed.PhotoSheet;
import unnamed.Reflection;
import unnamed.ResetFlowState;
import unnamed.SheetListener;
import unnamed.StringsHelper;
import unnamed.VerifyRequestClickListener;

public final class VerifyRequestFragment extends FragmentRef {

    /**
     * Created in onCreate; until then showServerError has no dialog and shows nothing.
     */
    public MessageDialog messageDialog;
    /**
     * Created in onCreate with a SheetListener; showGuide replaces its dialog content each time it
     * runs.
     */
    public PhotoSheet photoSheet;
    /**
     * These preview fields are null until onViewCreated assigns them, and they are reassigned each
     * time the view is recreated.
     */
    public ImageView previewKtp;
    public ImageView previewDokumen;
    public ImageView previewSelfie;

/* VIEWMODEL */
    public final LazyDelegate viewModel;

    public final ResetFlowState getViewModel() {
        return (ResetFlowState) this.viewModel.getValue();
    }
/* END OF VIEWMODEL */

    public final ActivityResultLauncher pickImageLauncher;

    public VerifyRequestFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ResetFlowState.class);
        // Index 0 is the store producer, 1 the extras producer and 2 the factory producer; note
        // the delegate takes them in store, factory, extras order.
        FragmentProducer storeProducer = new FragmentProducer(this, 0);
        FragmentProducer extrasProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        this.viewModel = new LazyDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // registerForActivityResult must be called before the fragment is created, which is why it
        // sits in the constructor and not in a lifecycle method.
        this.pickImageLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(4, this));
    }

/* FUNCTIONS */
    public static byte[] toJpegBytes(File ist) {
        // Baca File ke bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(ist.getPath());

        // Kompres bitmap ke JPEG dalam ByteArrayOutputStream
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality on the 0 to 100 scale; the file is decoded at full size first, so the whole
        // bitmap is held in memory during compression.
        int jpegQuality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, stream);

        // Konversi ByteArrayOutputStream ke array byte
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

/* LIFECYCLE COMPONENTS */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getClass() acts only as a null check on the view.
        view.getClass();

        previewKtp = (ImageView) view.findViewById(2131362404);
        previewDokumen = (ImageView) view.findViewById(2131362407);
        previewSelfie = (ImageView) view.findViewById(2131362403);

        ((CardView) view.findViewById(2131361798)).setOnClickListener(new VerifyRequestClickListener(this, 0));
        ((CardView) view.findViewById(2131361797)).setOnClickListener(new VerifyRequestClickListener(this, 1));
        ((CardView) view.findViewById(2131361796)).setOnClickListener(new VerifyRequestClickListener(this, 2));

        ((MaterialButton) view.findViewById(2131362928)).setOnClickListener(new MultiActionClickListener(21, view, this));
    }

    /**
     * Runs only while the sheet exists and is not dismissed. The content view is replaced on every
     * call, so image and text are looked up fresh; a type other than the three handled leaves them
     * as the layout defines.
     */
    public final void showGuide(String type) {
        PhotoSheet sheet = this.photoSheet;
        if (sheet != null && !sheet.isDismissed()) {
            sheet = this.photoSheet;
            if (sheet != null) {
                Dialog dialog = sheet.dialog;
                dialog.setContentView(2131558488);
                ImageView imageView = (ImageView) dialog.findViewById(2131362398);
                TextView textView = (TextView) dialog.findViewById(2131362170);
                // Switching on hashCode and then checking equals guards against collisions; for
                // example "KTP" hashes to 75*961 + 84*31 + 80 = 74759.
                switch (type.hashCode()) {
                    case -1822153336:
                        if (type.equals("Selfie")) {
                            if (imageView != null) {
                                imageView.setImageResource(2131231105);
                            }
                            if (textView != null) {
                                textView.setText("Saat foto selfie, seluruh wajah terlihat utuh dan tidak tertutup.");
                            }
                        }
                        break;
                    case -794013087:
                        if (type.equals("Dokumen")) {
                            if (imageView != null) {
                                imageView.setImageResource(2131231103);
                            }
                            if (textView != null) {
                                textView.setText("Pastikan lembar konfirmasi dan KTP tidak menutupi wajah.");
                            }
                        }
                        break;
                    case 74759:
                        if (type.equals("KTP")) {
                            if (imageView != null) {
                                imageView.setImageResource(2131231104);
                            }
                            if (textView != null) {
                                textView.setText("Saat foto KTP, seluruh tulisan dapat dibaca dengan jelas.");
                            }
                        }
                }

                View btnProcess = (MaterialButton) dialog.findViewById(2131361998);
                if (btnProcess != null) {
                    // The listener receives the button, the sheet and the type, so the process
                    // button acts on this same sheet and photo type.
                    btnProcess.setOnClickListener(new GuideActionListener(btnProcess, sheet, type, 8));
                }
            }

            sheet = this.photoSheet;
            if (sheet != null) {
                // The sheet is shown through the activity's fragment manager, not this fragment's
                // child manager.
                sheet.show(this.requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
        }
    }

    public final void showServerError(String errorMessage) {
        try {
            // The "errors" field is read as a string and parsed again: for a nested object
            // getString returns its JSON text. A body that is not JSON, or has no "errors" field,
            // throws JSONException and goes to the raw-text catch.
            JSONObject jsonErrorProvider = new JSONObject(errorMessage);
            JSONObject errors = new JSONObject(jsonErrorProvider.getString("errors"));
            // An empty errors object shows the whole raw body instead.
            if (errors.length() >= 1) {
                Iterator<String> keys = errors.keys();
                keys.getClass();

                String msgOutput;
                // Walks keys until one yields a non-empty message. For
                // {"errors":{"email":["Invalid email"]}} getString gives ["Invalid email"], and
                // the replace calls aim at the [" and "] around it. If every message is empty, the
                // method returns without showing anything.
                do {
                    if (!keys.hasNext()) {
                        return;
                    }

                    String rawMessage = errors.getString(keys.next());
                    rawMessage.getClass();
                    msgOutput = StringsHelper.replace(StringsHelper.replace(rawMessage, "[\"", ""), "\"]", "");
                } while (msgOutput.length() <= 0);

                // Only the first non-empty message in key iteration order is shown.
                MessageDialog dialog = this.messageDialog;
                if (dialog != null) {
                    dialog.showMessage("Gagal", msgOutput, "error", null);
                }
                return;
            }
            MessageDialog dialog = this.messageDialog;
            if (dialog != null) {
                dialog.showMessage("Gagal", errorMessage, "error", null);
                return;
            }
        } catch (JSONException jsonError) {
            // A body that is not JSON, or has no errors object, is shown as raw text.
            MessageDialog dialog = this.messageDialog;
            if (dialog != null) {
                dialog.showMessage("Gagal", errorMessage, "error", null);
            }
        } catch (Throwable thrown) {
            // Any other failure reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        // Built here, not when the view is created, so the dialog survives view recreation while
        // the fragment lives.
        MessageDialog dialog = new MessageDialog(this.requireContext());
        dialog.setup();
        this.messageDialog = dialog;

        this.photoSheet = new PhotoSheet(this.requireContext(), 0);
        // The listener is assigned after construction, so the sheet has none while its constructor
        // runs.
        this.photoSheet.listener = new SheetListener(1, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        // Returns null only when inflation yields no view.
        View view = inflater.inflate(2131558565, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(2131363042);
            if (toolbar != null) {
                // The toolbar is given the host activity.
                toolbar.setActivity(this.requireActivity());
            }

            // The name and phone fields are hidden outright.
            View fullName = (TextView) view.findViewById(2131363161);
            if (fullName != null) {
                fullName.setVisibility(View.GONE);
            }

            View phoneField = (TextView) view.findViewById(2131363158);
            if (phoneField != null) {
                phoneField.setVisibility(View.GONE);
            }

            TextView emailField = (TextInputEditText) view.findViewById(2131363160);
            if (emailField != null) {
                // The typeface is loaded separately for each field that is found.
                emailField.setTypeface(ApiConfig.loadTypeface(this.requireContext()));
            }

            TextView descriptionField = (TextInputEditText) view.findViewById(2131363152);
            if (descriptionField != null) {
                descriptionField.setTypeface(ApiConfig.loadTypeface(this.requireContext()));
            }

            return view;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) to end a branch.
        throw (T) thrown;
    }
}
