/*
 * Defines one GraphQL query that fetches a single trip by integer id, using Apollo Kotlin's Query
 * interface. The constructor's id is the only variable. serializeVariables hands this instance to
 * GetTripQuery_VariablesAdapter to write it as JSON, and adapter() supplies the response adapter
 * that parses the reply into Data and its nested classes. rootField pairs the selection tree from
 * GetTripQuerySelections with the schema's Query type. The nested data classes mirror the query
 * text field for field, including which fields may be null.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.GetTripQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetTripQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetTripQuerySelections
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * Being a data class, two GetTripQuery instances with the same id compare equal.
 */
data class GetTripQuery(
  val id: Int,
) : Query<GetTripQuery.Data> {
  /**
   * Returns a fixed constant rather than anything derived from id, so every instance reports the
   * same operation id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Passes the whole instance, so the variables adapter reads the id property from it.
    GetTripQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The returned adapter builds the Data shape declared below, so the field names and nullability
   * there must agree with the selection set.
   */
  override fun adapter(): Adapter<Data> = GetTripQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Query.type
    ).selections(GetTripQuerySelections.__root).build()

  /**
   * ntb_getTrip is nullable, so a reply without a trip yields Data with a null field rather than
   * failing at this level.
   */
  data class Data(
    val ntb_getTrip: Ntb_getTrip?,
  ) : Query.Data

  /**
   * Non-null fields such as status, id and name must be present in every response. The geometry
   * fields are typed Any? because no Kotlin class is mapped to their scalar here.
   */
  data class Ntb_getTrip(
    val status: NTB_StatusEnum,
    val elevationMax: Int?,
    val elevationGain: Int?,
    val id: Int,
    val name: String,
    val description: String?,
    val startPointGeometry: Any?,
    val activityType: String?,
    val grading: NTB_GradingEnum?,
    val areas: List<Area>?,
    val direction: String?,
    val season: List<Int>?,
    val durationDays: Int?,
    val durationHours: Int?,
    val durationMinutes: Int?,
    val transportPublic: String?,
    val transportGeneral: String?,
    val distance: Int?,
    val cabins: List<Cabin>?,
    val pois: List<Poi>?,
    val owner: Owner?,
    val links: List<Link>?,
    val media: List<Medium2>?,
    val groups: List<Group>?,
    val geometry: Any?,
    val accessibilities: List<Accessibility>?,
    val accessibilityDescription: String?,
  )

  data class Area(
    val id: Int,
    val name: String,
    val url: String?,
    val type: String,
  )

  data class Cabin(
    val id: Int,
    val name: String,
    val geometry: Any?,
    val serviceLevel: String?,
    val dntCabin: Boolean,
    val description: String?,
    val media: List<Medium>?,
  )

  /**
   * Medium, Medium1 and Medium2 are separate classes because each comes from a different selection
   * path (cabins, pois and the trip's own media), even where their shapes match.
   */
  data class Medium(
    val uri: String,
  )

  data class Poi(
    val id: Int,
    val name: String,
    val geometry: Any?,
    val type: String,
    val description: String?,
    val media: List<Medium1>?,
  )

  data class Medium1(
    val uri: String,
  )

  data class Owner(
    val username: String?,
  )

  data class Link(
    val id: Int,
    val title: String?,
    val url: String,
    val type: String?,
  )

  data class Medium2(
    val id: Int,
    val type: String,
    val uri: String,
    val status: NTB_StatusEnum,
    val description: String?,
    val license: String?,
    val photographer: String?,
    val email: String?,
  )

  data class Group(
    val id: Int,
    val url: String?,
    val name: String,
    val logoMedia: LogoMedia?,
  )

  data class LogoMedia(
    val uri: String?,
  )

  data class Accessibility(
    val name: String,
  )

  companion object {
    // Returned by id(). Treat it as an opaque identifier.
    const val OPERATION_ID: String =
        "96f2e5ef7d2455091daff326a05353a97fc8049e0c4df538ef5701e1729e04f1"

    const val OPERATION_NAME: String = "GetTrip"

    // Declared with a getter, so the string is evaluated on each access. ${'$'} emits a literal
    // dollar sign, giving $id in the GraphQL text instead of a Kotlin template.
    val OPERATION_DOCUMENT: String
      get() = "query GetTrip(${'$'}id: Int!) { ntb_getTrip(id: ${'$'}id) { status elevationMax elevationGain id name description startPointGeometry activityType grading areas { id name url type } direction season durationDays durationHours durationMinutes transportPublic transportGeneral distance startPointGeometry activityType grading cabins { id name geometry serviceLevel dntCabin description media { uri } } pois { id name geometry type description media { uri } } owner { username } areas { id name type url } links { id title url type } media { id type uri status description license photographer email } groups { id url name logoMedia { uri } } geometry accessibilities { name } accessibilityDescription } }"
  }
}
