/*
 * Scans one barcode with the camera and returns a value from it to the screen that opened this
 * one. onCreate asks for camera permission when it is missing and reads the "value" and "position"
 * arguments. onViewCreated sets up the CaptureManager and the decorated scanner view, then starts
 * single decoding with this fragment as the callback. barcodeResult turns the scanned text into a
 * result string, posts it to the parent fragment manager under the "barcode" key and navigates up.
 * onPause and onResume stop and restart the scanner, and the flash button drives the torch through
 * onClick and toggleTorch.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.KotlinSupport;
import unnamed.RegexMatch;
import unnamed.MatchedGroup;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.FragmentRef;
import androidx.core.app.ActivityCompat;
import unnamed.StringChecks;
import unnamed.StringMatcher;

public final class ScanBarcodeFragment extends FragmentRef implements BarcodeCallback, View.OnClickListener {
    /**
     * The one permission that onCreate checks; when it is missing, the whole array is requested
     * together with requestCode.
     */
    public final String[] permissions;
    public final int requestCode;
    /**
     * Current torch state. onClick reads it to choose the new state, and toggleTorch reads it to
     * choose the icon before overwriting it.
     */
    public boolean torchOn;
    public CaptureManager captureManager;
    /**
     * Set in onCreate from the "position" argument; null when the fragment has no arguments. It is
     * forwarded only in the "nilai_awal" result bundle.
     */
    public Integer position;
    /**
     * Copied from the "value" argument. When it equals "nilai_awal" the scan is returned under
     * that key, otherwise under "nilai_akhir".
     */
    public String initialValue;
    /**
     * These views are kept from onViewCreated for onPause, onResume and toggleTorch, each of which
     * skips its work while the field is null.
     */
    public DecoratedBarcodeView decoratedBarcodeView;
    public BarcodeView barcodeView;
    public ImageButton flashButton;

    public ScanBarcodeFragment() {
        permissions = new String[]{"android.permission.CAMERA"};
        requestCode = 10;
    }


    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle savedInstanceState) {
        DecoratedBarcodeView barcodeScannerView = view.findViewById(2131361975);
        ViewfinderView viewfinderView = view.findViewById(2131363244);
        BarcodeView barcodeView = view.findViewById(2131363234);
        ImageButton flashButton = view.findViewById(2131362380);
        // On devices without a camera flash the flash button is hidden, so the torch can't be
        // toggled there.
        if (!requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            if (flashButton != null) {
                flashButton.setVisibility(8);
            }
        }

        // The CaptureManager is set up from the activity's intent and saved state. It is told not
        // to show its own missing-permission dialog, because onCreate requests the permission
        // itself, and is then set to decode.
        this.captureManager = new CaptureManager(requireActivity(), barcodeScannerView);
        CaptureManager captureManager = this.captureManager;
        if (captureManager != null) {
            captureManager.initializeFromIntent(requireActivity().getIntent(), savedInstanceState);
        }
        CaptureManager captureManager1 = this.captureManager;
        if (captureManager1 != null) {
            captureManager1.setShowMissingCameraPermissionDialog(false);
        }
        CaptureManager captureManager2 = this.captureManager;
        if (captureManager2 != null) {
            captureManager2.decode();
        }
        if (barcodeScannerView != null) {
            barcodeScannerView.setSoundEffectsEnabled(true);
        }
        if (barcodeScannerView != null) {
            // Single decoding delivers only the first scan, and barcodeResult navigates away after
            // it.
            barcodeScannerView.decodeSingle(this);
        }
        if (flashButton != null) {
            flashButton.setOnClickListener(this);
        }
        this.decoratedBarcodeView = barcodeScannerView;
        this.barcodeView = barcodeView;
        this.flashButton = flashButton;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the scanner view while the fragment is paused; onResume restarts it.
        DecoratedBarcodeView barcodeScannerView = this.decoratedBarcodeView;
        if (barcodeScannerView != null) {
            barcodeScannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DecoratedBarcodeView barcodeScannerView = this.decoratedBarcodeView;
        if (barcodeScannerView != null) {
            barcodeScannerView.resume();
        }
    }

    /**
     * Sets the torch to newStatus and updates the flash icon. The icon is picked from torchOn
     * before the assignment below, so it follows the state being left: with torchOn false the icon
     * becomes 2131231006, and with torchOn true it becomes 2131231005.
     */
    public final void toggleTorch(boolean newStatus) {
        if (torchOn) {
            ImageView flashButton = this.flashButton;
            if (flashButton != null) {
                flashButton.setImageResource(2131231005);
            }
        } else {
            ImageView flashButton = this.flashButton;
            if (flashButton != null) {
                flashButton.setImageResource(2131231006);
            }
        }

        this.torchOn = newStatus;
        CameraPreview barcodeView = this.barcodeView;
        if (barcodeView != null) {
            barcodeView.setTorch(newStatus);
        }
    }

    @Override
    public void barcodeResult(BarcodeResult barcodeResult) {
        String result;
        String text = barcodeResult != null ? barcodeResult.getText() : null;
        if (!StringChecks.startsWith(text, "https", false) && !StringChecks.startsWith(barcodeResult != null ? barcodeResult.getText() : null, "sn", false)) {
            result = barcodeResult != null ? barcodeResult.getText() : null;
        } else {
            String textqr = barcodeResult != null ? barcodeResult.getText() : null;
            // Finds the first "sn=" followed by digits; group 1 holds only the digits. When there
            // is no match, result stays null and becomes "" below.
            Pattern compile = Pattern.compile("sn=([0-9]+)");
            // String.valueOf turns null text into "null", which has no "sn=" match, so the result
            // ends up "".
            String input = String.valueOf(textqr);
            Matcher matcher = compile.matcher(input);
            RegexMatch match = StringMatcher.findNext(matcher, 0, input);
            result = null;
            if (match != null) {
                MatchedGroup group = match.groups.get(1);
                if (group != null) {
                    result = group.value;
                }
            }
            if (result != null) {
                Pattern compile2 = Pattern.compile("\\d+");
                if (compile2.matcher(result).matches()) {
                    // Values longer than 12 digits lose their last 3. For example,
                    // "sn=12345678901234" gives 14 digits and returns "12345678901", while a
                    // 12-digit value is kept whole.
                    if (result.length() > 12) {
                        result = result.substring(0, result.length() - 3);
                    }
                } else {
                    result = "";
                }
            } else {
                result = "";
            }
        }
        // Both cases use the request key "barcode". The bundle key tells the listener which value
        // was scanned, and only the "nilai_awal" case carries the position.
        if (KotlinSupport.areEqual(this.initialValue, "nilai_awal")) {
            Bundle bundle = new Bundle();
            bundle.putString("nilai_awal", result);
            if (position != null) {
                bundle.putInt("position", position.intValue());
            }
            this.getParentFragmentManager().setFragmentResult("barcode", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("nilai_akhir", result);
            this.getParentFragmentManager().setFragmentResult("barcode", bundle);
        }
        // The result is posted before navigating up, so the parent can read it when it comes back
        // to the foreground.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onClick(@Nullable View view) {
        // Only clicks on the flash button flip the torch; clicks on other views are ignored.
        if (KotlinSupport.areEqual(view, this.flashButton)) {
            if (this.torchOn) {
                this.toggleTorch(false);
            } else {
                this.toggleTorch(true);
            }
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(2131558551, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] required = permissions;

        // The request fires at most once: on the first permission whose check returns anything
        // other than 0, it asks for the whole array and then breaks.
        for(String permission : required) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != 0) {
                ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
                break;
            }
        }

        // Bundle.getInt returns 0 for a missing key. So position is non-null whenever arguments
        // exist, and 0 is sent when no position was given.
        if (getArguments() != null) {
            Bundle args = getArguments();
            initialValue = args != null ? args.getString("value") : null;
            position = args != null ? args.getInt("position") : null;
        }
    }
}
