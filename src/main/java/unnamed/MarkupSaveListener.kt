package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import id.lanmerio.whitelabel.component.CpInputEditText
import id.lanmerio.whitelabel.modelnetwork.DataDownline
import kotlinx.coroutines.launch

/**
 * The save button of a downline's markup dialog: both markups must be whole numbers; the button
 * waits ("Menyimpan...") while the new markups are sent (AffiliateFragment.updateMarkup, which
 * closes the dialog, reloads the downlines and restores the button).
 */
class MarkupSaveListener(
    private val prabayarText: TextInputEditText?,
    private val pascabayarText: TextInputEditText?,
    private val prabayarInput: CpInputEditText?,
    private val pascabayarInput: CpInputEditText?,
    private val fragment: AffiliateFragment,
    private val downline: DataDownline,
    private val button: MaterialButton,
    private val dialog: android.app.Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        prabayarInput?.clearValidation()
        pascabayarInput?.clearValidation()
        val prabayar = prabayarText?.text?.toString()?.trim()?.toIntOrNull()
        val pascabayar = pascabayarText?.text?.toString()?.trim()?.toIntOrNull()
        if (prabayar == null) {
            prabayarInput?.showValidation("Markup prabayar harus berupa angka")
            return
        }
        if (pascabayar == null) {
            pascabayarInput?.showValidation("Markup pascabayar harus berupa angka")
            return
        }
        button.isEnabled = false
        button.text = "Menyimpan..."
        fragment.lifecycleScope.launch {
            fragment.updateMarkup(dialog, button, downline.id.toInt(), prabayar, pascabayar)
        }
    }
}
