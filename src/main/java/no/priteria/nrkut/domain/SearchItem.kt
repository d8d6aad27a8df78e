/*
 * Holds one search result as coordinates, display data and entity flags, and passes it between
 * Android components through a hand-written Parcelable implementation. writeToParcel and the
 * CREATOR handle the fields in the same order, so adding or reordering a field needs the same
 * change in both places. Items can also be rebuilt from a stored LoggedSearch, and toItemType
 * reduces the flags to one EntityType.
 */
package no.priteria.nrkut.domain

import android.os.Parcel
import android.os.Parcelable

import no.priteria.nrkut.data.database.entity.LoggedSearch
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.enums.SearchGUICategory

/**
 * This class is a  representation of the different entities that you get as search result.
 * It handles all entities (list, cabin, trip, poi, route) in one place.
 */
data class SearchItem(
    val name: String = "",
    val lat: Double,
    val lon: Double,
    val type: String = "",
    val imageName: String? = null,
    val id: String,
    val zoom: Double = 11.0,
    val isPoi: Boolean = false,
    val isCabin: Boolean = false,
    val isTrip: Boolean = false,
    val isRoute: Boolean = false,
    val isList: Boolean = false,
    val guiCategory: SearchGUICategory = SearchGUICategory.NONE
) : Parcelable {


    /**
     * Flags are checked in a fixed priority: cabin, POI, trip, then route. If both isPoi and
     * isCabin are true, the result is CABIN. If only isList is set, or no flag is set, the result
     * is null.
     */
    fun toItemType(): EntityType? {
        return if (isCabin) EntityType.CABIN
        else if (isPoi) EntityType.POI
        else if (isTrip) EntityType.TRIP
        else if (isRoute) EntityType.ROUTE
        else null
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(type)
        parcel.writeString(imageName)
        parcel.writeString(id)
        parcel.writeDouble(zoom)
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isPoi) 1 else 0)
        parcel.writeInt(if (isCabin) 1 else 0)
        parcel.writeInt(if (isTrip) 1 else 0)
        parcel.writeInt(if (isRoute) 1 else 0)
        parcel.writeInt(if (isList) 1 else 0)
        // The enum is stored by its name. valueOf throws on reading if the name no longer matches
        // a SearchGUICategory constant.
        parcel.writeString(guiCategory.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchItem> {
            // Reads in write order. name, type, id and the category name are asserted with !!, so
            // a null there throws. Only imageName may be null.
            override fun createFromParcel(parcel: Parcel) =
                SearchItem(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    SearchGUICategory.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<SearchItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * type is always set to an empty string and guiCategory to NONE, and the stored lng
         * becomes lon.
         */
        fun fromLoggedSearch(ls: LoggedSearch): SearchItem {
            return SearchItem(
                ls.title,
                ls.lat,
                ls.lng,
                "",
                ls.image,
                ls.id,
                ls.zoom,
                ls.isPoi,
                ls.isCabin,
                ls.isTrip,
                ls.isRoute,
                ls.isList,
                SearchGUICategory.NONE
            )
        }
    }

}
