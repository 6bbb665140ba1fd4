/*
 * Holds unrelated static helpers in the companion of an abstract two-method comparison class. They
 * cover number and amount text, status codes turned into label-and-colour JSON, argument and state
 * checks that throw, cursor column lookup, end-icon tinting and clickability for text fields, and
 * thin wrappers over AndroidX lifecycle, saved-state, channel and future APIs. Apart from the
 * constant keys and symbols in the companion, the helpers keep no shared state. Each one works
 * only on its arguments, so they can be called in any order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import id.lanmerio.whitelabel.modelnetwork.Account
import java.util.Locale
import java.util.concurrent.CancellationException
import org.json.JSONObject

abstract class MiscUtils {

  abstract fun areSame(first: Any, second: Any): Boolean

  abstract fun areEquivalent(first: Any, second: Any): Boolean

  companion object {
    const val DEFAULT_VALUE = 0

    @JvmField val removedTask = Symbol(2, "REMOVED_TASK")

    @JvmField val closedEmpty = Symbol(2, "CLOSED_EMPTY")

    /**
     * These re-expose the AndroidX CreationExtras keys as static fields. The extras that
     * createSavedStateHandle reads are looked up by these same keys.
     */
    @JvmField val savedStateRegistryOwnerKey = SAVED_STATE_REGISTRY_OWNER_KEY

    @JvmField val viewModelStoreOwnerKey = VIEW_MODEL_STORE_OWNER_KEY

    @JvmField val defaultArgsKey = DEFAULT_ARGS_KEY

    /**
     * Formats a number as currency (Indonesian Rupiah format)
     * @param showPrefix Whether to show the "Rp " prefix
     */
    @JvmStatic
    fun formatCurrency(number: Number, showPrefix: Boolean): String {
      // The default locale groups the digits, and any commas are then turned into dots. Example:
      // 1234567 becomes "1,234,567" and then "1.234.567". Fractions are dropped by toLong, so
      // 1500.9 gives "1.500", and -2000 gives "-2.000".
      val raw = String.format("%,d", number.toLong()).replace(",", ".")
      return if (showPrefix) "Rp $raw" else raw
    }

    @JvmStatic
    fun appendJsonEntries(
      sb: StringBuilder,
      iterator: Iterator<*>,
      formatter: EntryFormatter,
    ) {
      // An empty iterator appends nothing. The first entry gets no separator and each later one is
      // preceded by ",\n  ". So two entries a=1 and b=2 give "a : 1,\n  b : 2", with each part
      // passed through EntryFormatter.format. Any element that is not a Map.Entry throws
      // ClassCastException.
      if (!iterator.hasNext()) return

      val first = iterator.next() as Map.Entry<*, *>
      sb.append(EntryFormatter.format(first.key)).append(" : ").append(EntryFormatter.format(first.value))

      while (iterator.hasNext()) {
        sb.append(",\n  ")
        val entry = iterator.next() as Map.Entry<*, *>
        sb.append(EntryFormatter.format(entry.key)).append(" : ").append(EntryFormatter.format(entry.value))
      }
    }

    @JvmStatic
    fun buildPaymentStatusInfo(status: String): JSONObject {
      // The starting values are the result for INQ, INQUIRY and WAITING. PENDING and PROCESS
      // change only the text and keep the starting colour. Matching is exact and case-sensitive,
      // so "success" or any unknown code falls to "Gagal".
      var statusText = "Menunggu"
      var color = 2131099699

      when (status) {
        "SUCCESS" -> {
          statusText = "Berhasil"
          color = 2131099722
        }
        "PENDING", "PROCESS" -> {
          statusText = "Diproses"
        }
        "INQ", "INQUIRY", "WAITING" -> {
        }
        "HOLDON" -> {
          statusText = "Ditahan"
          color = 2131099720
        }
        else -> {
          statusText = "Gagal"
          color = 2131099700
        }
      }

      return JSONObject().apply {
        put("status", statusText)
        put("back", color)
      }
    }

    @JvmStatic
    fun buildTransferStatusInfo(status: String): JSONObject {
      // The shape matches buildPaymentStatusInfo, but the success code here is "PAID" and only
      // "INQ" waits. So "SUCCESS", "PROCESS" and "INQUIRY" all map to "Gagal" in this function.
      val statusText: String
      var color = 2131099699

      when (status) {
        "INQ" -> {
          statusText = "Menunggu"
        }
        "PAID" -> {
          statusText = "Berhasil"
          color = 2131099722
        }
        "PENDING" -> {
          statusText = "Diproses"
        }
        "HOLDON" -> {
          statusText = "Ditahan"
          color = 2131099720
        }
        else -> {
          statusText = "Gagal"
          color = 2131099700
        }
      }

      return JSONObject().apply {
        put("status", statusText)
        put("back", color)
      }
    }

    /**
     * Builds the same Account from constants on every call. All arguments after the fourth are
     * empty strings.
     */
    @JvmStatic
    fun createPreviewAccount(): Account = Account(
      1,
      "Member",
      "Preview",
      "081200000000",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    )

    @JvmStatic
    fun applyIconTintWithMode(
      layout: TextInputLayout?,
      button: CheckableImageButton?,
      color: ColorStateList?,
      mode: PorterDuff.Mode?,
    ) {
      // The button must be non-null. The layout is read only when the colour is stateful. mutate
      // gives the icon its own drawable state, so the tint is not shared with other users of that
      // drawable.
      var icon = button!!.drawable
      if (icon != null) {
        icon = icon.mutate()
        // A null or non-stateful colour is set as is, so a null colour clears any tint. A stateful
        // colour is resolved once for the combined states of the layout and the button, then
        // applied as a fixed single colour.
        if (color != null && color.isStateful) {
          val state = layout!!.drawableState
          val buttonState = button.drawableState
          val all = IntArray(state.size + buttonState.size)
          System.arraycopy(state, 0, all, 0, state.size)
          System.arraycopy(buttonState, 0, all, state.size, buttonState.size)
          val tint = color.getColorForState(all, color.defaultColor)
          icon!!.setTintList(ColorStateList.valueOf(tint))
        } else {
          icon!!.setTintList(color)
        }
        if (mode != null) {
          icon!!.setTintMode(mode)
        }
      }
      // mutate may return a different instance, so the button is updated only when the reference
      // changed. When the button has no drawable, nothing is set.
      if (button.drawable !== icon) {
        button.setImageDrawable(icon)
      }
    }

    @JvmStatic
    fun requireArgument(message: String, value: Boolean) {
      if (!value) {
        throw IllegalArgumentException(message)
      }
    }

    @JvmStatic
    fun requireState(value: Boolean) {
      if (!value) {
        CheckFailures.fail()
      }
    }

    /**
     * Ensures that first [number] is in [lowerBound, upperBound]
     */
    @JvmStatic
    fun checkInRange(number: Int, lowerBound: Int, upperBound: Int, comment: String) {
      // Both bounds are inclusive. checkInRange(5, 0, 5, "x") passes, while 6 throws "x is out of
      // range of [0, 5] (too high)".
      if (number < lowerBound) {
        throw IllegalArgumentException("$comment is out of range of [$lowerBound, $upperBound] (too low)")
      }
      if (number > upperBound) {
        throw IllegalArgumentException("$comment is out of range of [$lowerBound, $upperBound] (too high)")
      }
    }

    @JvmStatic
    fun checkNonNegative(value: Int) {
      if (value < 0) {
        CheckFailures.fail()
      }
    }

    @JvmStatic
    fun checkParameterNotNull(param_id: String, param: Any?) {
      if (param == null) {
        EdgesException.raise(param_id)
      }
    }

    @JvmStatic
    fun checkParallelism(value: Int) {
      // Zero and negative levels are rejected; 1 is the smallest accepted value.
      if (value < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $value")
      }
    }

    @JvmStatic
    fun requireStateWithMessage(message: String, value: Boolean) {
      if (!value) {
        throw IllegalStateException(message)
      }
    }

    /**
     * Example: "Rp 10.000,00" becomes "rp 10.000,00", then "rp10.000,00", then "rp10.00000", then
     * "rp1000000", then "1000000". Decimal digits therefore join the whole number. Letters other
     * than "rp" are kept, unlike in numbersOnly.
     */
    @JvmStatic
    fun normalizeAmount(str: String): String = str
      .lowercase(Locale.getDefault())
      .replace(" ", "")
      .replace(",", "")
      .replace(".", "")
      .replace("rp", "")

    /**
     * The lookup makes up to three passes and returns the first index found, or -1. Pass one
     * matches the exact name. Pass two matches the name wrapped in backticks. Pass three runs only
     * on API 25 and below and matches a name qualified by a prefix.
     */
    @JvmStatic
    fun findColumnIndex(
      getColumnNames: Cursor,
      columnName: String,
    ): Int {
      var index = (0 until getColumnNames.getColumnCount()).firstOrNull {
        columnName == getColumnNames.getColumnName(it)
      } ?: -1
      if (index >= 0) return index

      val escapedColumnName = "`$columnName`"
      index = (0 until getColumnNames.getColumnCount()).firstOrNull {
        escapedColumnName == getColumnNames.getColumnName(it)
      } ?: -1
      if (index >= 0) return index

      // Example: for "id", the name "user.id" or "`user.id`" matches here. The length check
      // requires at least one character before the dot. An empty columnName skips this pass.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && columnName.isNotEmpty()
      ) {
        val count = getColumnNames.getColumnCount()
        val suffix = ".$columnName"
        val escapedSuffix = ".$columnName`"
        for (i in 0 until count) {
          val name = getColumnNames.getColumnName(i)
          if (name.length >= columnName.length + 2 &&
            (name.endsWith(suffix) ||
              name[0] == '`' && name.endsWith(escapedSuffix))
          ) {
            return i
          }
        }
      }

      return -1
    }

    /**
     * Codes 0–3, 5 and 6 map directly. Code 4, and any other value, falls to CENTER.
     */
    @JvmStatic
    fun toScaleType(type: Int): ImageView.ScaleType = when (type) {
      0 -> ImageView.ScaleType.FIT_XY
      1 -> ImageView.ScaleType.FIT_START
      2 -> ImageView.ScaleType.FIT_CENTER
      3 -> ImageView.ScaleType.FIT_END
      5 -> ImageView.ScaleType.CENTER_CROP
      6 -> ImageView.ScaleType.CENTER_INSIDE
      else -> ImageView.ScaleType.CENTER
    }

    /**
     * The SavedStateHandle for the view model that extras describe. The registry owner, store owner
     * and view-model key are required, and attachSavedStateProvider must have run for the owner;
     * handles are kept per key, so a second request with the same key returns the same handle.
     */
    @JvmStatic
    fun createSavedStateHandle(
      extras: CreationExtras,
    ): SavedStateHandle = extras.createSavedStateHandle()

    /**
     * A live value that follows dataSource but only emits when the value changes; the first value
     * is always emitted.
     */
    @JvmStatic
    fun createInitLiveData(dataSource: LiveData<Any?>): LiveData<Any?> = dataSource.distinctUntilChanged()

    /**
     * Elements are sent to the collector one at a time, in the order the channel gives them.
     */
    @JvmStatic
    suspend fun consumeChannel(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, cancelConsumed: Boolean) {
      try {
        val iterator = channel.iterator()
        // Each element is taken once; a channel closed with a cause throws it from next().
        while (iterator.hasNext()) {
          collector.emit(iterator.next())
        }
      } catch (cause: Throwable) {
        // A failure in the loop includes a failing emit or a cancelled collector. With
        // cancelConsumed, the channel is cancelled with that failure, wrapped in a
        // CancellationException unless it already is one. The original throwable is always
        // rethrown.
        if (cancelConsumed) {
          val reason = cause as? CancellationException
            ?: CancellationException(
              "Channel was consumed, consumer had failed",
            ).apply { initCause(cause) }
          channel.cancel(reason)
        }
        throw cause
      }
      // On normal completion the channel is cancelled without a cause only when cancelConsumed is
      // set. Otherwise it is left to the caller.
      if (cancelConsumed) {
        channel.cancel(null)
      }
    }

    /**
     * Registers the provider that saves the owner's SavedStateHandles. Only allowed while the
     * lifecycle is INITIALIZED or CREATED; a second call registers nothing. The owner must also be
     * a ViewModelStoreOwner, or the cast throws.
     */
    @JvmStatic
    fun attachSavedStateProvider(lifecycleOwner: SavedStateRegistryOwner) {
      lifecycleOwner as ViewModelStoreOwner
      lifecycleOwner.enableSavedStateHandles()
    }

    @JvmStatic
    fun runRequest(resolver: FutureResolver): SafeFuture {
      // The owner gets a fresh cancellation future, and its future is set to result, before the
      // resolver ever receives it.
      val safeResolver = FutureOwner()
        .apply {
          cancellationFuture = ResolvableFuture.create<Any?>()
        }
      // The result exists before attachCompleter runs, so an Exception from it is delivered
      // through result.set instead of propagating. Errors still propagate.
      val result = SafeFuture(safeResolver)
        .also {
          safeResolver.future = it
        }
      // The resolver class is the default tag, replaced only by a non-null attachCompleter result.
      safeResolver.tag = resolver::class.java
      try {
        val tag = resolver.attachCompleter(safeResolver)
        if (tag != null) {
          safeResolver.tag = tag
        }
      } catch (e: Exception) {
        result.set(e)
      }
      return result
    }

    /** runRequest under the name the camera and image callers use. */
    @JvmStatic
    fun toFuture(resolver: FutureResolver): ListenableFuture<*> = runRequest(resolver)

    // A missing context counts as destroyed, a context that is no Activity never does.
    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean {
      // An Activity that is finishing counts as destroyed even before it is destroyed. Otherwise
      // isDestroyed decides.
      if (context != null) {
        if (context !is Activity) {
          return false
        }
        if (!context.isFinishing) {
          return context.isDestroyed
        }
      }
      return true
    }

    /**
     * Keeps the keys whose config is neither enabled nor hidden and that [shouldBeEnabledDelegate] accepts.
     *
     * @param source
     * @param shouldBeEnabledDelegate
     * @return List of filtered keys.
     */
    @JvmStatic
    fun filterEnabledKeys(
      source: Map<String, FlagValue?>,
      shouldBeEnabledDelegate: (key: String) -> Boolean
    ): ArrayList<String> = source
      .filter { (_, valueConfig) ->
        !valueConfig!!.enabled!! && !valueConfig.hidden
      }
      .keys
      .filterTo(ArrayList()) { shouldBeEnabledDelegate(it) }

    /**
     * If the button has no drawable, or the colour is null or non-stateful, the icon is left
     * untouched. This differs from applyIconTintWithMode, which would clear or set the tint in
     * that case.
     */
    @JvmStatic
    fun applyIconTint(layout: TextInputLayout?, button: CheckableImageButton?, color: ColorStateList?) {
      val icon = button!!.drawable
      if (button.drawable == null || color == null || !color.isStateful) {
        return
      }
      val state = layout!!.drawableState
      val buttonState = button.drawableState
      // The layout states come first and the button states after them. The colour is then picked
      // for that merged set, falling back to its default colour.
      val all = IntArray(state.size + buttonState.size)
      System.arraycopy(state, 0, all, 0, state.size)
      System.arraycopy(buttonState, 0, all, state.size, buttonState.size)
      val tint = color.getColorForState(all, color.defaultColor)
      // The drawable is always set again on the button, even when mutate returned the same
      // instance.
      val mutated = icon!!.mutate()
      mutated.setTintList(ColorStateList.valueOf(tint))
      button.setImageDrawable(mutated)
    }

    @JvmStatic
    fun updateClickableState(button: CheckableImageButton, listener: View.OnLongClickListener?) {
      // The listener is only checked for null; it is not attached to the button. A click listener
      // already on the button makes it clickable and pressable. Either kind of listener makes it
      // focusable.
      val hasClick = button.hasOnClickListeners()
      val hasLong = listener != null
      val focusable = hasClick || hasLong
      button.setFocusable(focusable)
      button.setClickable(hasClick)
      button.setPressable(hasClick)
      button.setLongClickable(hasLong)
      // Accessibility importance follows focusability, so a button with no listeners gets the
      // second setting.
      button.setImportantForAccessibility(if (focusable) 1 else 2)
    }

    /** Follows a state flow as the view models' live value (collected while observed). */
    @JvmStatic
    fun <T> toLiveData(flow: kotlinx.coroutines.flow.StateFlow<T>): LiveDataSource<T> =
      LiveDataSource<T>().apply { addSource(flow.asLiveData()) { value = it } }

    /** The digits of str alone ("Rp 10.000" → "10000"). */
    @JvmStatic
    fun numbersOnly(str: String): String = str.filter { it in '0'..'9' }
  }
}
