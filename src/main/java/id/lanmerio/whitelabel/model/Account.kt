package id.lanmerio.whitelabel.model

import android.graphics.drawable.Drawable

/**
 * One row of the account menu; value_color is a color resource id, status makes it clickable.
 */
data class Account(
    val key: String?,
    val value: String?,
    val value_color: Int,
    val status: Boolean,
    val rightIcon: Drawable?
)
