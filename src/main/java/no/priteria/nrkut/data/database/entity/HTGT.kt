/*
 * Holds optional general, public-transport, winter and summer travel text plus five yes/no flags,
 * with Parcelable written by hand. writeToParcel and CREATOR.createFromParcel must use the same
 * order: four strings, then five ints.
 */
package no.priteria.nrkut.data.database.entity

import android.os.Parcel
import android.os.Parcelable

data class HTGT(
    val general: String? = null,
    val public_transport: String? = null,
    val winter: String? = null,
    val summer: String? = null,
    val public_transport_available: Boolean = false,
    val car_all_year: Boolean = false,
    val boat_transport_available: Boolean = false,
    val car_summer: Boolean = false,
    val bicycle: Boolean = false
) : Parcelable {
    /**
     * Each flag is written as an int, 1 or 0, so a new field must go here and in createFromParcel
     * at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(general)
        parcel.writeString(public_transport)
        parcel.writeString(winter)
        parcel.writeString(summer)
        parcel.writeInt(if (public_transport_available) 1 else 0)
        parcel.writeInt(if (car_all_year) 1 else 0)
        parcel.writeInt(if (boat_transport_available) 1 else 0)
        parcel.writeInt(if (car_summer) 1 else 0)
        parcel.writeInt(if (bicycle) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HTGT> {
        /**
         * Reads fields in write order, so any nonzero int becomes true: a written 1 restores true
         * and 0 restores false.
         */
        override fun createFromParcel(parcel: Parcel): HTGT {
            return HTGT(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HTGT?> {
            return arrayOfNulls(size)
        }
    }
}
