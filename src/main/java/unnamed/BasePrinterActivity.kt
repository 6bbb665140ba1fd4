/*
 * Prepares receipt output for printing and sharing. It turns text into ESC/POS byte chunks and
 * renders a LinearLayout into a PNG that is saved under the shared Pictures folder and offered
 * through a share chooser. It also steps through runtime permissions and Bluetooth enabling before
 * handing control to the printer dialog. The print path runs from printBluetooth through one
 * permission prompt at a time, which re-enters through onRequestPermissionsResult or
 * requestPermissionLauncher, then to ensureBluetoothEnabled and finally
 * printerDialog.onBluetoothReady. The image path splits by API level: Q and newer write through
 * MediaStore, while older versions park the bitmap in a field until storage permission is granted.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import id.lanmerio.whitelabel.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Subclasses must assign printerDialog before the print path is used, because every dialog call
 * here is a safe call and silently does nothing while it is null.
 */
abstract class BasePrinterActivity() : BaseActivity() {
    @JvmField
    protected var printerDialog: PrinterDialog? = null
    /**
     * Carries the rendered receipt across the pre-Q storage permission prompt, since the
     * permission result callback receives no bitmap and saveImageToStorage reads it from here.
     */
    private var bitmap: Bitmap? = null

    /**
     * Returns chunks in send order: six setup commands followed by one chunk of text bytes. Only
     * size varies; the other commands get fixed parameters. For "A€" the last chunk is [65, -128].
     */
    fun getPrintableByteArray(text: String, format: EscPosCommand, size: Byte = 0): List<ByteArray> {

        val second = arrayListOf(
            withParameter(format.codePageCommand, 0),
            withParameter(format.textSizeCommand, size),
            withParameter(format.boldCommand, 0),
            withParameter(format.underlineCommand, 0),
            withParameter(format.alignCommand, 0),
            withParameter(format.lineSpacingCommand, 30)
        )

        try {
            val data = ByteArray(text.length)
            val chars = text.toCharArray()
            for (i in chars.indices) {
                // '€' is written as byte 0x80 (-128); every other char becomes its code cast to a
                // byte, so 'A' gives 65.
                data[i] = if (chars[i] == '€') (-128).toByte() else chars[i].code.toByte()
            }
            second.add(data)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the text chunk is an empty array, so the list still holds seven entries
            // and callers can index it the same way.
            second.add(ByteArray(0))
        }

        return second

    }


    /** An ESC/POS command followed by its parameter byte. */
    private fun withParameter(command: ByteArray, parameter: Number): ByteArray =
        command + parameter.toByte()


    /**
     * Captures the layout into an independent bitmap, restores the view's caching flags, then
     * hands the bitmap to saveImage. If the view has never been laid out, its drawing cache is
     * null, so it is measured UNSPECIFIED and laid out at its natural size first.
     */
    fun generateImage(layout: LinearLayout) {
        // The original cache settings are kept so that both the success path and the catch block
        // can put the view back as it was.
        val cacheEnabled: Boolean = layout.isDrawingCacheEnabled()
        val quality: Boolean = layout.willNotCacheDrawing()
        try {
            layout.isDrawingCacheEnabled = true
            layout.setWillNotCacheDrawing(false)
            val cachedBitmap = layout.getDrawingCache()
            val bitmap =
                if (cachedBitmap == null) {
                    layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight())

                    layout.buildDrawingCache()
                    val cachedBitmap = layout.getDrawingCache()
                    if (cachedBitmap != null) {
                        // The cache is destroyed right after this, so a copy is taken to keep the
                        // pixels independent of the view's cache.
                        Bitmap.createBitmap(cachedBitmap)
                    } else {
                        // Fallback for when even the rebuilt cache is null: the view is drawn
                        // directly onto a fresh ARGB_8888 bitmap of its measured size.
                        Bitmap.createBitmap(
                            layout.getMeasuredWidth(), layout.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                            .also { layout.draw(Canvas(it)) }
                    }
                } else {
                    Bitmap.createBitmap(cachedBitmap)
                }
            layout.destroyDrawingCache()
            layout.setWillNotCacheDrawing(quality)
            layout.isDrawingCacheEnabled = cacheEnabled

            saveImage(bitmap)
        } catch (e: Exception) {
            layout.destroyDrawingCache()
            layout.setWillNotCacheDrawing(quality)
            layout.isDrawingCacheEnabled = cacheEnabled
            // Any failure is only shown as a toast, and nothing is saved or shared.
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }


    private fun saveImage(finalBitmap: Bitmap) {
        try {
            val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())
            val fileName = "struk_$timeStamp.png"
            // Strips every non-alphanumeric character from the app name to form the subfolder, so
            // "My App!" becomes "MyApp".
            var pattern = Pattern.compile("[^A-Za-z0-9]")
            var matcher: Matcher = pattern.matcher(getString(R.string.appName))
            val filePath = "${Environment.DIRECTORY_PICTURES}/${matcher.replaceAll("")}"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, filePath)
            }


            // RELATIVE_PATH in MediaStore only takes effect from Q onward, so older versions write
            // a file path directly instead and return here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Stored before the permission request because the request code 33 result path
                // calls saveImageToStorage, which has no parameter and reads this field.
                bitmap = finalBitmap;
                when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )) {
                    // Only READ_EXTERNAL_STORAGE is checked but both storage permissions are
                    // requested; code 33 is matched in onRequestPermissionsResult.
                    true -> ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 33
                    )

                    false -> {
                        saveImageToStorage()
                    }
                }

                return
            }

            // insert returns null when the row cannot be created, and in that case nothing is
            // written or shared.
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            uri?.let {
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    finalBitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        outputStream
                    )
                    // Sharing happens only when the output stream could be opened, so a missing
                    // stream ends silently.
                    shareImage(it)
                }
            }

        } catch (e: Exception) {
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }


    private fun shareImage(uri: Uri) {
        val compat = ShareCompat.IntentBuilder(this).apply {
            setStream(uri)
            setType("image/png")
        }
        val shareIntent =
            (compat.intent
                .setAction(Intent.ACTION_SEND)
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        startActivity(Intent.createChooser(shareIntent, "Bagikan Struk"))
    }

    /**
     * Pre-Q counterpart of saveImage, using the same file name and folder rules but writing under
     * the public Pictures directory and exposing the file through FileProvider.
     */
    private fun saveImageToStorage() {
        val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())
        val fileName = "struk_$timeStamp.png"
        var pattern = Pattern.compile("[^A-Za-z0-9]")
        var matcher: Matcher = pattern.matcher(getString(R.string.appName))

        @Suppress("DEPRECATION") val path22 =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}"
        var myDir = File(path22, matcher.replaceAll(""))

        // mkdir creates only this one folder level.
        if (!myDir.exists()) myDir.mkdir()

        val file = File(myDir, fileName)

        val outputStream: OutputStream = FileOutputStream(file);
        // With a null bitmap nothing is compressed, so an empty file is still created and shared.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.close()

        // The authority is "<packageName>.<versionCode>.provider", so package com.x at version 12
        // gives "com.x.12.provider". getUriForFile throws IllegalArgumentException when no
        // provider with that authority covers the file, and the caller receives that exception.
        FileProvider.getUriForFile(
            this,
            packageManager.getPackageInfo(
                packageName,
                0
            ).let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() }
                .let { "$packageName.$it.provider" },
            file
        ).let {
            shareImage(it)
        }
    }


    /**
     * Default does nothing; subclasses override it to surface errors.
     */
    open fun onError(message: String) {

    }

    open fun onMessage(message: String) {

    }

    /** The printer dialog connected a printer: the subclass prints to its socket. */
    open fun onDeviceConnected(device: BluetoothDevice) {

    }

    /**
     * Default does nothing; subclasses override it to react when a connected printer drops.
     */
    open fun onDeviceDisconnected(device: BluetoothDevice, event: String) {

    }

    open fun onConnectError(device: BluetoothDevice, message: String) {

    }

    /**
     * Unregisters the dialog's Bluetooth receiver; the catch covers the IllegalArgumentException
     * thrown when that receiver was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            printerDialog?.bluetoothReceiver?.let {

                this.unregisterReceiver(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the first grant result is checked, and a denial falls through with no action. Code 200
     * goes straight to the dialog. Codes 201 to 204 come from printBluetooth: they resume the
     * dialog if it is showing, otherwise printBluetooth runs again to check the next permission.
     * Code 33 writes the pending bitmap.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 200) {
                printerDialog?.onPermissionGranted()
            } else if (requestCode == 201 || requestCode == 202 || requestCode == 203 || requestCode == 204) {

                if (printerDialog?.isShowing == true) {
                    printerDialog?.onPermissionGranted()
                } else {
                    printBluetooth()
                }
            } else if (requestCode == 33) {
                saveImageToStorage()
            }
        }
    }

    /**
     * Shared by both info dialogs so that onPositiveClickListener can dismiss whichever one is
     * current.
     */
    private var infoDialog: AlertDialog? = null
    /**
     * Each call requests at most one missing permission and returns, and each grant calls back
     * into this method, so the chain advances one step per grant. Below S the order is BLUETOOTH
     * (201), BLUETOOTH_ADMIN (202), coarse location, fine location, then a GPS check. From S
     * onward it is BLUETOOTH_CONNECT (203), then BLUETOOTH_SCAN (204).
     */
    fun printBluetooth() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH
            )) {
                true -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH), 201)
                false -> when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_ADMIN
                )) {
                    true -> ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.BLUETOOTH_ADMIN),
                        202
                    )

                    false -> {
                        when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )) {
                            true -> requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)

                            false -> {
                                when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )) {
                                    true -> requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                                    false -> {
                                        // The settings client and request are built but never submitted.
                                        LocationServices.getSettingsClient(this)
                                        LocationSettingsRequest.Builder().addLocationRequest(
                                            LocationRequest.create()
                                                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                                                .setInterval(1000)
                                                .setFastestInterval(1000)
                                        ).build()
                                        val locationManager =
                                            getSystemService(LOCATION_SERVICE) as LocationManager
                                        // When GPS is off, the dialog's positive button opens the
                                        // system location settings and the flow stops here; it
                                        // does not resume on its own when the user returns.
                                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            infoDialog =
                                                DialogHelper.createInfoDialog(
                                                    this,
                                                    "Aktifkan GPS",
                                                    "Mohon aktifkan GPS untuk mencari perangkat bluetooth terdekat",
                                                    onPositiveButtonClickListener
                                                )
                                            infoDialog?.show()
                                            return
                                        }
                                        ensureBluetoothEnabled()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            )) {
                true -> ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    203
                )
                false -> when (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                )) {
                    true -> ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                        204
                    )
                    false -> ensureBluetoothEnabled()

                }
            }
        }
    }


    /**
     * Receives the result of the enable-Bluetooth request; only RESULT_OK continues to the printer
     * dialog, and a cancel leaves the flow stopped.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    printerDialog?.onBluetoothReady()
                } catch (e:Exception) {
                    Log.e("Print Error", e.message.toString())
                }
            }
        }
    /**
     * Opens the system location settings as a new task after closing the GPS dialog.
     */
    private val onPositiveButtonClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }

    /**
     * A device with no adapter is treated like a disabled one and also launches the enable
     * request. Once Bluetooth is on, the dialog is told directly, and its errors are logged rather
     * than thrown.
     */
    fun ensureBluetoothEnabled() {
        val bluetoothAdapter =
            (getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager)?.getAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {

            resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }
        try {
            printerDialog?.onBluetoothReady()
        } catch (e:Exception) {
            Log.e("Print Error", e.message.toString())
        }
    }

    /**
     * The location permissions go through this launcher instead of request codes, so their grants
     * return here rather than to onRequestPermissionsResult.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            // Once the location permission is granted, continue the permission checks.
            if (isGranted) {
                printBluetooth()
            } else {
                // A denial stops the flow and shows an explanatory dialog.
                val dialog = DialogHelper.createInfoDialog(
                    this,
                    "Izinkan akses GPS",
                    "Tidak mengizinkan GPS pencarian perangkat bluetooth tidak dapat dilakukan!",
                    onPositiveClickListener
                )
                infoDialog = dialog
                dialog.show()


            }
        }

    /**
     * Dismisses through the infoDialog field rather than the dialog parameter.
     */
    private val onPositiveClickListener = DialogInterface.OnClickListener { dialog, which ->
        infoDialog?.dismiss()
    }

    /**
     * Returns the same launcher, so an enable request started through it also ends in
     * printerDialog.onBluetoothReady on RESULT_OK.
     */
    fun getResultLauncher(): ActivityResultLauncher<Intent> {
        return resultLauncher
    }

    /**
     * Sets the bitmap that saveImageToStorage later writes.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun getPrinterDialog(): PrinterDialog? {
        return printerDialog
    }

    fun setPrinterDialog(printerDialog: PrinterDialog?) {
        this.printerDialog = printerDialog
    }


}
