/*
 * Defines an Apollo GraphQL query that fetches one cabin by its integer id and models the reply as
 * nested immutable data classes. A caller builds GetCabinQuery(id) and passes it to an Apollo
 * client. The client reads the operation text, name and identifier from document(), name() and
 * id(), and writes the single $id variable through serializeVariables. It then parses the JSON
 * reply with the adapter from adapter(), and rootField() describes the same selection tree in
 * compiled form. The nested classes mirror the document's selection set, so they must stay in step
 * with OPERATION_DOCUMENT and the generated adapter and selections objects.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import no.priteria.nrkut.adapter.GetCabinQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetCabinQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetCabinQuerySelections
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * id is the only variable and is declared Int! in the document, so it cannot be null. Being a data
 * class, two queries with the same id compare equal.
 */
data class GetCabinQuery(
    val id: Int,
) : Query<GetCabinQuery.Data> {
    /**
     * ntb_getCabin is nullable, so a reply whose cabin field is null still parses, giving
     * Data(null).
     */
    data class Data(
        val ntb_getCabin: Ntb_getCabin?,
    ) : Query.Data

    data class Ntb_getCabin(
        val id: Int,
        val name: String,
        val description: String?,
        val geometry: Any?,
        val links: List<Link>?,
        val media: List<Medium>?,
        val serviceLevel: String?,
        val dntCabin: Boolean,
        val dntDiscount: Boolean,
        val areas: List<Area>?,
        val wintertimeText: String?,
        val summertimeText: String?,
        val publicTransportAvailable: Boolean,
        val carAllYear: Boolean?,
        val carSummer: Boolean?,
        val bicycle: Boolean?,
        val boatTransportAvailable: Boolean?,
        val bookingEnable: Boolean?,
        val bookingOnly: Boolean?,
        val bookingUrl: String?,
        @Deprecated(
          message = "No longer in use, will be removed",
        )
        val bedsExtra: Int,
        val bedsNoService: Int,
        val bedsSelfService: Int,
        val bedsStaffed: Int,
        @Deprecated(
          message = "Replaced by serviceStatusToday",
        )
        val bedsToday: Int?,
        @Deprecated(
          message = "No longer in use, will be removed",
        )
        val bedsWinter: Int,
        val facilities: List<Facility>?,
        @Deprecated(
          message = "Replaced by serviceStatusAll",
        )
        val openingHours: List<OpeningHour>?,
        val owner: Owner?,
        val suitableFor: List<SuitableFor>?,
        val address: String?,
        val contactGroup: Int?,
        val contactName: String?,
        val email: String?,
        val fax: String?,
        val phone: String?,
        val mobile: String?,
        val checkinInfo: CheckinInfo?,
        val accessibilityDescription: String?,
        val accessibilities: List<Accessibility>?,
    )

    data class Link(
        val id: Int,
        val title: String?,
        val type: String?,
        val url: String,
    )

    data class Medium(
        val id: Int,
        val type: String,
        val uri: String,
        val status: NTB_StatusEnum,
        val description: String?,
        val license: String?,
        val photographer: String?,
        val email: String?,
        val tags: List<String>?,
    )

    data class Area(
        val id: Int,
        val name: String,
        val url: String?,
        val type: String,
    )

    data class Facility(
        val name: String,
    )

    data class OpeningHour(
        val allYear: Boolean,
        val from: String?,
        val to: String?,
        val key: String?,
        val serviceLevel: String?,
    )

    data class Owner(
        val id: Int,
        val name: String,
        val logoMedia: LogoMedia?,
        val url: String?,
    )

    data class LogoMedia(
        val id: Int,
        val uri: String?,
        val type: String?,
    )

    data class SuitableFor(
        val name: String,
    )

    /**
     * totalCount is non-null even when myCheckins is null.
     */
    data class CheckinInfo(
        val myCheckins: List<MyCheckin>?,
        val totalCount: Int,
    )

    /**
     * date is a non-null Any, so each check-in carries a value whose type callers must check
     * before use.
     */
    data class MyCheckin(
        val date: Any,
    )

    data class Accessibility(
        val id: Int,
        val name: String,
    )

    companion object {
        // Returned by id() as the operation's identifier; it is a fixed literal and is not derived
        // from OPERATION_DOCUMENT at run time.
        const val OPERATION_ID: String =
                "9c530e68ddf15b75559987ee85b18aa9b7364342be6f6a9d6be57229da4bb43a"

        // The \$ escapes stop Kotlin from interpolating $id, so the text sent keeps the GraphQL
        // variable syntax.
        val OPERATION_DOCUMENT: String
            get() =
                "query GetCabin(\$id: Int!) { ntb_getCabin(id: \$id) { id name description geometry links { id title type url } media { id type uri status description license photographer email tags } serviceLevel dntCabin dntDiscount areas { id name url type } wintertimeText summertimeText publicTransportAvailable carAllYear carSummer bicycle boatTransportAvailable bookingEnable bookingOnly bookingUrl bedsExtra bedsNoService bedsSelfService bedsStaffed bedsToday bedsWinter facilities { name } openingHours { allYear from to key serviceLevel } links { type url } owner { id name logoMedia { id uri type } url } suitableFor { name } address contactGroup contactName email fax phone mobile checkinInfo { myCheckins { date } totalCount } accessibilityDescription accessibilities { id name } } }"

        const val OPERATION_NAME: String = "GetCabin"
    }

    override fun id(): String = GetCabinQuery.OPERATION_ID

    override fun document(): String = GetCabinQuery.OPERATION_DOCUMENT

    override fun name(): String = GetCabinQuery.OPERATION_NAME

    /**
     * Writes only the id variable through the generated variables adapter; an IOException from the
     * writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCabinQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The generated Data adapter turns the reply's data object into Data; obj() wraps it for
     * reading a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetCabinQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the compiled selections at a field named "data" of the schema's Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        no.priteria.nrkut.type.Query.type
    ).selections(GetCabinQuerySelections.__root)
      .build()
}
