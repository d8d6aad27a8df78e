/*
 * Defines a GraphQL query that fetches one list by its integer id, with its metadata, follower and
 * user info, groups, media and sorted items, where each item's entity is a cabin, point of
 * interest, trip or route. As an Apollo Query it gives the runtime the document text, writes the
 * id variable through the variables adapter and parses the response through the response adapter
 * into the nested data classes below. rootField exposes the same selections in compiled form, and
 * the constants identify the operation.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.GetListQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetListQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetListQuerySelections
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * The id property is sent as the non-null $id variable of the document, so every instance runs the
 * same query text with a different argument.
 */
data class GetListQuery(
  val id: Int
) : Query<GetListQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated response adapter so that it reads the JSON object under "data" into
   * Data.
   */
  override fun adapter(): Adapter<Data> = GetListQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, and its selections must mirror
   * OPERATION_DOCUMENT field for field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  ).selections(GetListQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * ntb_getList is null whenever the server returns null for that field, for example when no list
   * has the requested id.
   */
  data class Data(
    val ntb_getList: Ntb_getList?
  ) : Query.Data

  /**
   * Fields typed Any, such as createdAt and geometry, come from custom scalars with no Kotlin
   * mapping, so they hold the raw parsed JSON value.
   */
  data class Ntb_getList(
    val id: Int,
    val name: String,
    val createdAt: Any,
    val description: String?,
    val status: NTB_StatusEnum,
    val activeFrom: Any?,
    val activeTo: Any?,
    val publicInfo: PublicInfo?,
    val userInfo: UserInfo?,
    val groups: List<Group>?,
    val media: List<Medium>?,
    val items: List<Item>?
  )

  data class PublicInfo(
    val followersCount: Int
  )

  data class UserInfo(
    val isFollowing: Boolean,
    val checkins: List<Checkin>?
  )

  data class Checkin(
    val entityId: Int,
    val date: Any
  )

  data class Group(
    val id: Int,
    val name: String,
    val url: String?,
    val logoMedia: LogoMedia?
  )

  data class LogoMedia(
    val id: Int,
    val uri: String?,
    val type: String?
  )

  data class Medium(
    val uri: String,
    val photographer: String?,
    val id: Int,
    val description: String?,
    val email: String?,
    val type: String
  )

  data class Item(
    val sortOrder: Int,
    val entity: Entity
  )

  /**
   * __typename names the concrete type, and each on-field is filled only when that type matches
   * its fragment's type condition; otherwise it is null.
   */
  data class Entity(
    val __typename: String,
    val onNTB_Cabin: OnNTB_Cabin?,
    val onNTB_Poi: OnNTB_Poi?,
    val onNTB_Trip: OnNTB_Trip?,
    val onNTB_Route: OnNTB_Route?
  )

  data class OnNTB_Cabin(
    val id: Int,
    val name: String,
    val dntCabin: Boolean,
    val serviceLevel: String?,
    val owner: Owner?,
    val areas: List<Area>?,
    val media: List<Medium1>?,
    val geometry: Any?
  )

  data class Owner(
    val id: Int,
    val name: String
  )

  data class Area(
    val id: Int
  )

  data class Medium1(
    val uri: String
  )

  data class OnNTB_Poi(
    val id: Int,
    val name: String,
    val type: String,
    val areas: List<Area1>?,
    val media: List<Medium2>?,
    val geometry: Any?
  )

  data class Area1(
    val id: Int
  )

  data class Medium2(
    val uri: String
  )

  data class OnNTB_Trip(
    val id: Int,
    val name: String,
    val startPointGeometry: Any?,
    val activityType: String?,
    val grading: NTB_GradingEnum?,
    val distance: Int?,
    val durationDays: Int?,
    val durationHours: Int?,
    val durationMinutes: Int?,
    val media: List<Medium3>?
  )

  data class Medium3(
    val id: Int,
    val uri: String
  )

  data class OnNTB_Route(
    val id: Int,
    val name: String,
    val startPointGeometry: Any?,
    val grading: NTB_GradingEnum?,
    val duration: Duration?,
    val distance: Int?,
    val media: List<Medium4>?,
    val waymarkWinter: String?
  )

  /**
   * days, hours and minutes are each nullable on their own, so a route may carry only some parts
   * of its duration.
   */
  data class Duration(
    val days: Int?,
    val hours: Int?,
    val minutes: Int?
  )

  data class Medium4(
    val id: Int,
    val uri: String
  )

  companion object {
    // Fixed identifier returned by id(), which must be kept in step with the document text below.
    const val OPERATION_ID: String =
        "340166f531de7f74aa0bf6458dcc82cf7075f1ad8dba58627e10e786ec9bd6d3"

    // ${'$'} puts a literal dollar sign in the Kotlin string; fields repeated inside a fragment,
    // such as id and areas, are merged by GraphQL and appear once in the data classes.
    val OPERATION_DOCUMENT: String =
        "query GetList(${'$'}id: Int!) { ntb_getList(id: ${'$'}id) { id name createdAt description status activeFrom activeTo publicInfo { followersCount } userInfo { isFollowing checkins { entityId date } } groups { id name url logoMedia { id uri type } } media { uri photographer id description email type } items { sortOrder entity { __typename ... on NTB_Cabin { id name dntCabin serviceLevel owner { id name } areas { id } media { uri } id geometry } ... on NTB_Poi { id name type areas { id } media { uri } id areas { id } geometry } ... on NTB_Trip { id name startPointGeometry activityType grading distance durationDays durationHours durationMinutes media { id uri } } ... on NTB_Route { id name startPointGeometry grading duration { days hours minutes } distance media { id uri } waymarkWinter } } } } }"

    // Returned by name(), and matches the operation name GetList declared in the document.
    const val OPERATION_NAME: String = "GetList"
  }
}
