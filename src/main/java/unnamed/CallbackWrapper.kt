package unnamed

import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import id.lanmerio.whitelabel.view.account.CameraActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * CameraActivity's camera callbacks. Case 21 (activity, file): the saved photo goes back to the
 * caller (saveCapturedPhoto); a failed capture is shown and the capture button enabled again.
 * The listener form is the luminosity analyzer: it hands each frame's average luminosity (the
 * mean of the Y plane) to the listener.
 */
class CallbackWrapper private constructor(
    private val caseIndex: Int,
    private val activity: CameraActivity?,
    private val file: File?,
    private val listener: ((Double) -> Unit)?
) : ImageCapture.OnImageSavedCallback, ImageAnalysis.Analyzer {

    constructor(caseIndex: Int, activity: CameraActivity, file: File) : this(caseIndex, activity, file, null)

    constructor(listener: (Double) -> Unit) : this(0, null, null, listener)

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val activity = activity ?: return
        val file = file ?: return
        activity.lifecycleScope.launch { saveCapturedPhoto(activity, file) }
    }

    override fun onError(exception: ImageCaptureException) {
        val activity = activity ?: return
        activity.binding?.loadingView?.visibility = View.GONE
        activity.binding?.captureButton?.isEnabled = true
        activity.showError("Photo capture failed: ${exception.message}")
    }

    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        if (data.isNotEmpty()) {
            listener?.invoke(data.sumOf { it.toInt() and 0xFF }.toDouble() / data.size)
        }
        image.close()
    }
}
