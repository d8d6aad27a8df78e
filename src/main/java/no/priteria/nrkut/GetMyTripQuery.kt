/*
 * Defines a GraphQL query that fetches one trip by its integer id, plus typed classes that mirror
 * the shape of the response. Apollo calls serializeVariables to write the id variable and sends
 * the document text or the operation id. It then decodes the response JSON through the response
 * adapter into Data and the nested trip classes. rootField describes the same selection tree under
 * the Query root type.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetMyTripQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetMyTripQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetMyTripQuerySelections
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * id is the only variable and must match the non-null Int! declared in the document.
 */
data class GetMyTripQuery(
  val id: Int,
) : Query<GetMyTripQuery.Data> {
  /**
   * Returns a fixed identifier string that a server can match instead of receiving the full
   * document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the generated variables adapter, which reads this instance's id.
    GetMyTripQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMyTripQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  ).selections(GetMyTripQuerySelections.__root).build()

  /**
   * The trip field is nullable, so a response without a trip decodes to Data holding null.
   */
  data class Data(
    val ntb_getMyTrip: Ntb_getMyTrip?,
  ) : Query.Data

  /**
   * Properties follow the field order of the selection, and only id, name and status are non-null.
   */
  data class Ntb_getMyTrip(
    val id: Int,
    val name: String,
    val elevationGain: Int?,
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
    val status: NTB_StatusEnum,
    val links: List<Link>?,
    val media: List<Medium>?,
    val groups: List<Group>?,
    val geometry: Any?,
  )

  data class Area(
    val id: Int,
    val name: String,
    val url: String?,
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
  )

  data class Group(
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

  companion object {
    const val OPERATION_ID: String =
        "61524c8e5cb3dff9adc27b0f78d620eec01f5e4a62c85313c8e6f315c7261816"

    /**
     * The getter builds the string on each access. ${'$'} emits a literal dollar sign, so $id
     * stays a GraphQL variable and is not Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMyTrip(${'$'}id: Int!) { ntb_getMyTrip(id: ${'$'}id) { id name elevationGain description startPointGeometry activityType grading areas { id name url } direction season durationDays durationHours durationMinutes transportPublic transportGeneral distance status links { id title type url } media { id type uri status description license photographer email } groups { id name logoMedia { id uri type } url } geometry } }"

    const val OPERATION_NAME: String = "GetMyTrip"
  }
}
