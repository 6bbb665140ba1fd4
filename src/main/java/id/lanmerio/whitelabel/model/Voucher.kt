package id.lanmerio.whitelabel.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One voucher code to inject; Parcelable because the list travels as "data_voucher" in a Bundle.
 */
data class Voucher(
    val id: Int?,
    var serial_number: String?,
    val message: String? = ""
) : Parcelable {
    /** The Java callers' form: bit 4 of mask leaves message at its default "". */
    constructor(id: Int?, serial_number: String?, message: String?, mask: Int, marker: Any?) :
        this(id, serial_number, if (mask and 4 != 0) "" else message)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(serial_number)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Voucher> {
            override fun createFromParcel(source: Parcel) = Voucher(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Voucher>(size)
        }
    }
}
