/*
 * Fetches one route by its integer id, along with its media, duration, groups and areas, as a
 * GraphQL query. The Apollo runtime calls id(), document() and name() to identify the operation,
 * serializeVariables() to write the id variable, and adapter() to parse the response into the
 * nested Data classes. rootField() describes the same selection tree, starting from the data
 * field. The nested classes follow the field selection in OPERATION_DOCUMENT, with one class per
 * selected object.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetRouteQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetRouteQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetRouteQuerySelections
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_RouteTypeEnum
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * The id property is the query's only variable. It is a non-null Int because the document declares
 * $id as Int!.
 */
data class GetRouteQuery(
  val id: Int,
) : Query<GetRouteQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the variables adapter, which writes its id field into the JSON
    // variables.
    GetRouteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetRouteQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree for the whole response, typed as the schema's Query root type, from
   * the selections in GetRouteQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  ).selections(selections = GetRouteQuerySelections.__root).build()

  /**
   * ntb_getRoute is nullable, so callers must handle a response that carries no route.
   */
  data class Data(
    val ntb_getRoute: Ntb_getRoute?,
  ) : Query.Data

  /**
   * Only id and type are non-null. season, media, groups and areas may be null as a whole, but
   * hold no null elements.
   */
  data class Ntb_getRoute(
    val id: Int,
    val distance: Int?,
    val grading: NTB_GradingEnum?,
    val type: NTB_RouteTypeEnum,
    val placeA: String?,
    val placeB: String?,
    val placeVia: String?,
    val season: List<Int>?,
    val waymarkWinter: String?,
    val notes: String?,
    val code: String?,
    val descriptionAb: String?,
    val descriptionBa: String?,
    val geometry: Any?,
    val media: List<Medium>?,
    val duration: Duration?,
    val groups: List<Group>?,
    val areas: List<Area>?,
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

  /**
   * Days, hours and minutes are each nullable, so any one of them may be missing while the others
   * are set.
   */
  data class Duration(
    val days: Int?,
    val hours: Int?,
    val minutes: Int?,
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

  data class Area(
    val id: Int,
    val name: String,
    val url: String?,
    val type: String,
  )

  companion object {
    const val OPERATION_ID: String = "d486cc8c43bb24a2793541096ec8d4272add68a2e00bbc665921408b13418bad"

    /**
     * The dollar signs are escaped so that Kotlin keeps $id as literal text instead of treating it
     * as string interpolation.
     */
    val OPERATION_DOCUMENT: String = "query GetRoute(\$id: Int!) { ntb_getRoute(id: \$id) { id distance grading type placeA placeB placeVia season waymarkWinter notes code descriptionAb descriptionBa geometry media { id type uri status description license photographer email } duration { days hours minutes } groups { id name logoMedia { id uri type } url } areas { id name url type } } }"

    const val OPERATION_NAME: String = "GetRoute"
  }
}
