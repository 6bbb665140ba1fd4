/*
 * Shows a receipt fetched through PrintViewModel in a monospaced EditText, lets the user emphasize
 * its serial number, and sends it to a Bluetooth printer through the socket held by printerDialog.
 * onCreate wires the views, observes the view model's loader and dataPrint LiveData, and then
 * requests the receipt using the intent's token, type and id. When dataPrint arrives, the text is
 * assembled, styled by changeUI and guarded so the serial number cannot be removed.
 * onDeviceConnected splits the current text around the serial number into three segments and
 * writes their bytes on the IO dispatcher. isBold is shared by the switch, changeUI and the print
 * path.
 */
package id.lanmerio.whitelabel.view.print

import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.component.CpToolbar
import id.lanmerio.whitelabel.modelnetwork.Account

import java.io.OutputStream
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.activity.enableEdgeToEdge
import unnamed.BasePrinterActivity
import unnamed.EscPosCommand
import androidx.core.content.res.ResourcesCompat
import unnamed.FontSpan
import unnamed.LoadingDialog
import unnamed.PrinterDialog
import unnamed.PrinterSettings

/**
 * Extends BasePrinterActivity, which supplies printerDialog, printBluetooth, generateImage and
 * getPrintableByteArray, and overrides its onDeviceConnected hook.
 */
class PrinterActivity : BasePrinterActivity() {
    // ViewModel instance
    private val viewModel: PrintViewModel by viewModels()
    /**
     * Starts true, so the serial number is emphasized on screen and printed with the extra byte
     * argument until the switch turns it off. The switch listener is the only writer.
     */
    private var isBold = true
    /**
     * Bottom sheet shared by the loader observer and the companion's onLoaderStateChanged. It is
     * created in onCreate before any LiveData is observed, so the observers see it as non-null.
     */
    private var cpDfLoadResultSheet: LoadingDialog? = null

    /**
     * Receipt editor. If the layout lacks editextLayout, styling and guarding are skipped, and the
     * three print segments stay empty.
     */
    var printTextEdited: EditText? = null

    /**
     * Dashed rule placed between the receipt's head, body, serial block and footer.
     */
    @Suppress("ConvertToStringTemplate")
    private val garis = "" +
            "--------------------------------"

    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var statusBarColor: View
    /**
     * Status bar height in pixels from the last inset pass; it is 0 until insets are applied.
     */
    var topInset = 0

    private var viewModelJob = Job()
    /**
     * Coroutines launched here start on the main thread and all share viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    fun changeUI() {
        // Returns early until the view model has delivered a receipt, so toggling the switch
        // before then only records isBold.
        val dataPrint = viewModel.dataPrint.value as? DataPrint ?: return
        if (isBold) {
            if (printTextEdited != null) {
                try {
                    val spannableString = SpannableString(printTextEdited?.text)
                    val startIndex =
                        spannableString.indexOf(dataPrint.sn)
                    // The span covers the serial number plus one character. For "ABC" at index 10
                    // it spans 10 to 14, which takes in the newline the receipt puts after the
                    // serial. If the serial is absent, indexOf gives -1, setSpan throws, and the
                    // catch leaves the text unstyled.
                    val endIndex =
                        spannableString.indexOf(dataPrint.sn) + dataPrint.sn.length + 1

                    spannableString.setSpan(
                        RelativeSizeSpan(1.1f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val typeface = FontSpan(this, R.font.roboto_mono_bold)
                    spannableString.setSpan(
                        typeface, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // setText re-triggers the text watcher, but the text still contains the
                    // serial, so the watcher does nothing.
                    printTextEdited?.setText(spannableString)
                } catch (e: Exception) {
                    println(e.message)
                }
            }
        } else {
            // Converting to a String drops every span, which removes the emphasis.
            printTextEdited?.setText(printTextEdited?.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val userInfoString = intent.getStringExtra("userInfoString")
        // The JSON account supplies the brand image and the role that decides whether the receipt
        // is editable.
        val account = Gson().fromJson(userInfoString, Account::class.java)

        setContentView(R.layout.activity_printer)

        // Atur gambar ke logoView
        val logoView = findViewById<ImageView>(R.id.image_logo)!!
        // An empty or missing brand image hides the logo instead of leaving an empty slot.
        val brandImage = account.brand_image
        if (!brandImage.isNullOrEmpty()) {
            Glide.with(this).load(brandImage).into(logoView)
        } else {
            logoView.visibility = View.GONE
        }

        // Must run after setContentView, since it looks up the root and status bar views.
        setColorStatusBar()

        // Initialize the UI components
        cpDfLoadResultSheet = LoadingDialog(this)
        // Primes the sheet in its loading state before the loader LiveData is observed.
        cpDfLoadResultSheet?.setLoadingState()

        printerDialog = PrinterDialog(this, this)
        val viewShareTransaction = findViewById<LinearLayout>(R.id.image_view_share_transaction)!!

        val topBar = findViewById<CpToolbar>(R.id.top_app_bar)!!
        topBar.setActivity(this@PrinterActivity)

        val gambar = topBar.findViewById<ImageButton>(R.id.share_transaction)!!
        gambar.setOnClickListener {
            generateImage(viewShareTransaction)
        }

        printTextEdited = findViewById<EditText>(R.id.editextLayout)
        if (printTextEdited != null) {
            val context = printTextEdited!!.context
            // Both branches load the same monospaced font. The platform call exists only from API
            // 26, and ResourcesCompat covers older devices.
            val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(R.font.roboto_mono_regular)
            } else {
                ResourcesCompat.getFont(context, R.font.roboto_mono_regular)
            }
            printTextEdited!!.typeface = font
            // Only an account whose role is exactly "Premium" gets an enabled editor. For any
            // other role the receipt text is disabled.
            printTextEdited!!.isEnabled = account.role == "Premium"
        }

        // buat jadi tebal
        val boldSwitch = findViewById<SwitchCompat>(R.id.boldSwitch)!!
        // Each toggle updates isBold before calling changeUI, which reads it.
        boldSwitch.setOnCheckedChangeListener { _, isChecked ->
            isBold = isChecked
            changeUI()
        }

        // Toggle the bold switch when its row is tapped
        val printButtonTextView = findViewById<LinearLayout>(R.id.printButtonTextView)!!
        printButtonTextView.setOnClickListener {
            // Flipping isChecked fires the switch listener, so tapping the row has the same effect
            // as tapping the switch.
            boldSwitch.isChecked = !boldSwitch.isChecked
        }

        val loadingParentView = findViewById<CardView>(R.id.loadingParentView)!!
        val dataLoaderLiveData = viewModel.loader

        // Observe the LiveData
        dataLoaderLiveData.observe(this, Observer { dataLoader ->
            // Handle the retrieved data loader state
            if (dataLoader.state == true && cpDfLoadResultSheet != null && cpDfLoadResultSheet?.isAdded != true) {
                // Loading state
                cpDfLoadResultSheet?.setLoadingState()
                cpDfLoadResultSheet?.dialog?.setCancelable(false)
                // The isAdded check keeps a sheet that is already shown from being shown a second
                // time.
                cpDfLoadResultSheet?.show(supportFragmentManager, "sheet_loading")
            } else if (dataLoader.message != null) {
                // Error state, show error message
                cpDfLoadResultSheet?.showMessage(
                    "Gagal", dataLoader.message, "error", null
                )
            } else {
                // Success state, show loading parent view
                loadingParentView.visibility = View.VISIBLE

                // Dismiss the loading sheet
                cpDfLoadResultSheet?.dismiss()
            }
        })

        // Observe the dataPrint LiveData
        viewModel.dataPrint.observe(this, Observer { dataPrint ->
            // Handle the retrieved dataPrint
            // Perform necessary UI updates with the received data
            val printHead = dataPrint.printHead
            val snLabel = dataPrint.snLabel
            val sn = dataPrint.sn
            val footer = dataPrint.footer
            val printBody = dataPrint.printBody
            val footerResponse = dataPrint.footerResponse

            // Example: head "H", body "B", label "SN", serial "123", footer "F" and response "R"
            // give H, rule, B, rule, SN, 123, rule, F and R on separate lines. The newline after
            // the serial is the one changeUI includes in its span.
            var sb = printHead
            sb = "$sb\n$garis\n"
            sb = "$sb$printBody"
            sb = "$sb\n$garis\n"
            sb = "$sb$snLabel\n"
            sb = "$sb$sn\n" // tebal
            sb = "$sb$garis\n"
            sb = "$sb$footer\n"
            sb = "$sb$footerResponse"

            // The text is set before changeUI, because changeUI searches the current editor text
            // for the serial.
            printTextEdited?.setText(sb)

            // change hasil generate print style ke bold
            changeUI()

            // pelarangan pengubahan printTextEdited
            printTextEdited?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The only guard is that the serial number, matched case-sensitively, still
                    // occurs somewhere, and other edits are kept. On a reset, the whole receipt is
                    // restored from the sb captured for this emission. That text contains the
                    // serial, so the nested callbacks return without another reset.
                    if (s == null || !s.contains(
                            dataPrint.sn, false
                        )
                    ) {
                        Toast.makeText(
                            this@PrinterActivity,
                            "Data di reset!. Serial Number tidak boleh di ubah",
                            Toast.LENGTH_LONG
                        ).show()
                        printTextEdited?.setText(sb)
                        changeUI()
                    }
                }

            })

        })

        // Looked up without !!, so a layout without this button is tolerated.
        val button = findViewById<MaterialButton>(R.id.button)

        button?.setOnClickListener { onPrintButtonClick(it) }

        // Retrieve token, type and id
        val requestBundle = intent.extras
        if (requestBundle != null) {
            // Missing keys default to empty strings, and no request is made when the intent has no
            // extras at all.
            val token = requestBundle.getString("token", "")
            val type = requestBundle.getString("type", "")
            val id = requestBundle.getString("id", "")
            viewModel.getDataPrint(
                this@PrinterActivity, token, type, id
            )
        }
    }

    /**
     * Sizes the status bar placeholder to the top inset and pads v for the side and bottom insets.
     */
    private fun onStatusBarInsetsApplied(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        // Calculate the top padding required to offset the status bar height
        val statusBarInset = insets.getInsets(647)
        topInset = statusBarInset.top

        // Set the height of a view (e.g., statusBarColor) to the top inset value
        // Adjust the height of statusBarColor based on the top inset value
        if (topInset > 0) {
            // Example: a top inset of 63 px makes statusBarColor 63 px tall and visible, while an
            // inset of 0 hides it.
            val layoutParams = statusBarColor.layoutParams
            layoutParams.height = topInset
            statusBarColor.layoutParams = layoutParams
            statusBarColor.visibility = View.VISIBLE
        } else {
            statusBarColor.visibility = View.GONE
        }

        // Calculate the bottom padding required to offset the navigation bar height
        val bottomPadding = statusBarInset.bottom + resources.getDimensionPixelSize(R.dimen.margin_base)

        // Update the bottom padding of a view (v) with the calculated value
        v.setPadding(statusBarInset.left, 0, statusBarInset.right, bottomPadding)

        // Returning CONSUMED stops the insets from being dispatched to the root's children, so
        // this listener is where they are handled.
        return WindowInsetsCompat.CONSUMED // Consume the insets
    }

    private fun setColorStatusBar() {
        constraintLayout = findViewById<ConstraintLayout>(R.id.signinLayout)!!  // Mengatur varibale constraintLayout dengan layout utama
        // Both views are lateinit and assigned here, before the insets listener that reads
        // statusBarColor is registered.
        statusBarColor = findViewById<View>(R.id.status_bar_color)!!

        // Menggunakan setFitsSystemWindows untuk memberi tahu sistem bahwa elemen UI dan kontrol UI perlu
        // disesuaikan dengan insets sistem.
        constraintLayout.fitsSystemWindows = true

        // Mengatur onApplyWindowInsetsListener untuk menangani perubahan insets pada layout root
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, ::onStatusBarInsetsApplied)

        // Meminta untuk menerapkan insets pada layout root
        ViewCompat.requestApplyInsets(constraintLayout)
    }

    /**
     * Ignores the view. Printing is started by the inherited printBluetooth.
     */
    private fun onPrintButtonClick(view: View?) {
        printBluetooth()
    }

    override fun onDeviceConnected(bluetoothDevice: BluetoothDevice) {
        // Without a loaded receipt nothing is sent, even though the device is connected.
        val dataPrint = viewModel.dataPrint.value as? DataPrint ?: return
        val escCmd = EscPosCommand()

        escCmd.alignCommand = byteArrayOf(0x1B, 'a'.code.toByte()) // Alignment settings
        escCmd.textSizeCommand = byteArrayOf(0x1D, '!'.code.toByte()) // Text size settings
        escCmd.boldCommand = byteArrayOf(0x1B, 'E'.code.toByte()) // Bold settings
        escCmd.underlineCommand = byteArrayOf(0x1B, '-'.code.toByte()) // Underline settings
        escCmd.codePageCommand = byteArrayOf(0x1B, 't'.code.toByte()) // Character code page settings
        escCmd.lineSpacingCommand = byteArrayOf(0x1B, '3'.code.toByte()) // Line spacing settings
        escCmd.printerSettings = PrinterSettings()
        // Holds one list of byte arrays per segment, written in insertion order.
        val byteArrayList = ArrayList<List<ByteArray>>()

        var oneDarkStr = ""
        var twoDarkStr = ""
        var threeDarkStr = ""

        if (printTextEdited != null) {
            val spannableString = SpannableString(printTextEdited?.text)
            val startFrom =
                spannableString.indexOf(dataPrint.sn)
            val sn =
                spannableString.indexOf(dataPrint.sn) + dataPrint.sn.length
            // withIndex over indices makes counter equal to i. Example: in "HEAD\nSN1\nEND" with
            // serial "SN1" at 5, indices 5 to 8 ("SN1\n") form the middle part, 0 to 4 go to
            // oneDarkStr, and 9 onward go to threeDarkStr. The bound sn is inclusive, so the
            // newline after the serial joins the middle part, as in changeUI.
            for ((counter, i) in spannableString.indices.withIndex()) {
                val c: Any = spannableString[i]
                if (startFrom <= counter && counter <= sn) {
                    // ketemu
                    twoDarkStr += c
                } else if (twoDarkStr == "") {
                    // belum ketemu
                    oneDarkStr += c
                } else {
                    // udah ketemu
                    threeDarkStr += c
                }
            }
        }

        byteArrayList.add(
            getPrintableByteArray(
                oneDarkStr, escCmd
            )
        )

        // The middle segment gets the extra byte argument only when bold is on, while the other
        // segments always use the default.
        if (isBold) {
            byteArrayList.add(
                getPrintableByteArray(twoDarkStr, escCmd, 16.toByte())
            )
        } else {
            byteArrayList.add(
                getPrintableByteArray(twoDarkStr, escCmd)
            )
        }

        byteArrayList.add(
            getPrintableByteArray(
                threeDarkStr, escCmd
            )
        )
        // Adds three blank lines after the receipt.
        byteArrayList.add(getPrintableByteArray("\n\n\n", escCmd))

        // The job moves to Dispatchers.IO for the blocking socket writes, and the toast switches
        // back to Main because it must be shown from the main thread.
        uiScope.launch {
            withContext(Dispatchers.IO) {
                var os: OutputStream? = null
                try {
                    // If there is no socket, the safe calls write nothing and the dialog is still
                    // dismissed. Any exception is caught, printed and shown to the user.
                    os = printerDialog?.bluetoothSocket?.outputStream
                    // Segments are written in order (before, serial, after, blank lines), and each
                    // byte array within a segment is written in sequence.
                    for (arrays in byteArrayList) {
                        for (bytes in arrays) {
                            os?.write(bytes)
                        }
                    }
                    os?.flush()
                    // The dialog is dismissed only after every write and the flush succeed. On an
                    // exception it stays open.
                    printerDialog?.dismiss()
                } catch (e: Exception) {
                    println(e.message.toString())
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@PrinterActivity,
                            "Gagal mencetak",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Static helpers that repeat behaviour from onCreate's lambdas, taking the activity and views
     * explicitly.
     */
    companion object {
        /** The share row's click (the lambda class of MultiActionClickListener): saves and shares the receipt image. */
        @JvmStatic
        fun onLayoutClick(activity: PrinterActivity, layout: LinearLayout, view: View) {
            activity.generateImage(layout)
        }

        /** The receipt loader's observer (the lambda class of ActionDispatcher), as in onCreate. */
        @JvmStatic
        fun onLoaderStateChanged(activity: PrinterActivity, loadingParentView: CardView, dataLoader: DataLoader) {
            // Reads the private sheet field, which the companion can reach because it is nested in
            // the class.
            val sheet = activity.cpDfLoadResultSheet
            // Makes the same three-way choice as the observer in onCreate. It shows a
            // non-cancelable sheet when loading and not yet added, shows the error text when there
            // is a message, and otherwise reveals the receipt card and dismisses the sheet.
            if (dataLoader.state == true && sheet != null && !sheet.isAdded) {
                sheet.setLoadingState()
                sheet.dialog?.setCancelable(false)
                sheet.show(activity.supportFragmentManager, "sheet_loading")
            } else if (dataLoader.message != null) {
                sheet?.showMessage("Gagal", dataLoader.message, "error", null)
            } else {
                loadingParentView.visibility = View.VISIBLE
                sheet?.dismiss()
            }
        }
    }
}
