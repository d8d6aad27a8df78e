/*
 * Defines a typed GraphQL query that fetches one list by its integer id, along with the Kotlin
 * classes its JSON response is read into, using the Apollo Kotlin library. The query object
 * supplies the operation id, name and text. It passes variable writing to
 * GetMyListQuery_VariablesAdapter and response parsing to GetMyListQuery_ResponseAdapter, and
 * builds its root field from the shared selection tree. The nested data classes mirror the
 * selection set in the query text, so a field added to one must be added to the other and to both
 * adapters.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetMyListQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetMyListQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetMyListQuerySelections
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * The single constructor value fills the query's $id variable, which the document declares as
 * Int!, so a non-null Kotlin Int fits it.
 */
data class GetMyListQuery(
  val id: Int
) : Query<GetMyListQuery.Data> {
  /**
   * Returns the fixed string in OPERATION_ID, which Apollo uses to identify this operation, for
   * example when sending persisted queries instead of the full text.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the variables object, here just the id, by reading this instance's id field.
    GetMyListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMyListQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selections at a field named data of the schema's Query type, so cache and parsing
   * code can walk the response tree.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", no.priteria.nrkut.type.Query.type).selections(GetMyListQuerySelections.__root).build()

  /**
   * ntb_getMyList is null whenever the server returns null for that field.
   */
  data class Data(
    val ntb_getMyList: Ntb_getMyList?
  ) : Query.Data

  /**
   * createdAt, along with geometry and checkin date further down, is typed Any, so callers must
   * check the runtime value before using it.
   */
  data class Ntb_getMyList(
    val id: Int,
    val name: String,
    val createdAt: Any,
    @Deprecated(message = "This is set on parent Edge. This will be removed") val isUserDefault: Boolean?,
    val description: String?,
    val status: NTB_StatusEnum,
    val publicInfo: PublicInfo?,
    val portfolioMedia: List<PortfolioMedium>?,
    val media: List<Medium>?,
    val userInfo: UserInfo?,
    val items: List<Item>?
  )

  data class PublicInfo(
    val followersCount: Int
  )

  data class PortfolioMedium(
    val uri: String,
    val photographer: String?,
    val id: Int,
    val description: String?,
    val email: String?,
    val type: String
  )

  data class Medium(
    val uri: String,
    val photographer: String?,
    val id: Int,
    val description: String?,
    val email: String?,
    val type: String
  )

  data class UserInfo(
    val isFollowing: Boolean,
    val checkins: List<Checkin>?
  )

  data class Checkin(
    val entityId: Int,
    val date: Any
  )

  data class Item(
    val sortOrder: Int,
    val entity: Entity
  )

  /**
   * At most one on-field should be set, matching __typename against the four inline fragments; a
   * type outside those four leaves all of them null.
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
    val serviceLevel: String?,
    val dntCabin: Boolean,
    val geometry: Any?,
    val owner: Owner?,
    val areas: List<Area>?,
    val media: List<Medium1>?
  )

  data class Owner(
    val id: Int,
    val name: String
  )

  data class Area(
    val id: Int
  )

  data class Medium1(
    val id: Int,
    val uri: String
  )

  /**
   * The document asks twice for id, areas and media in this fragment, and GraphQL merges them, so
   * Medium2 carries both uri and id.
   */
  data class OnNTB_Poi(
    val id: Int,
    val name: String,
    val mainType: MainType,
    val type: String,
    val geometry: Any?,
    val areas: List<Area1>?,
    val media: List<Medium2>?
  )

  data class MainType(
    val category: String,
    val name: String,
    val displayName: String
  )

  data class Area1(
    val id: Int
  )

  data class Medium2(
    val uri: String,
    val id: Int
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

  /**
   * Unlike OnNTB_Trip's three flat duration fields, a route reports its duration as one nested
   * object whose parts may each be null.
   */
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
    const val OPERATION_ID: String =
        "96175e6fab053f33f98fbce2bbec1872d1f677adc9fe3cc06241468cc91a5cfa"

    const val OPERATION_NAME: String = "GetMyList"

    // ${'$'} emits a literal dollar sign, so the text contains $id rather than Kotlin
    // interpolating a variable.
    val OPERATION_DOCUMENT: String
      get() = "query GetMyList(${'$'}id: Int!) { ntb_getMyList(id: ${'$'}id) { id name createdAt isUserDefault description status publicInfo { followersCount } portfolioMedia { uri photographer id description email type } media { uri photographer id description email type } userInfo { isFollowing checkins { entityId date } } items { sortOrder entity { __typename ... on NTB_Cabin { id name serviceLevel dntCabin geometry owner { id name } areas { id } media { id uri } } ... on NTB_Poi { id name mainType { category name displayName } type geometry areas { id } media { uri } id areas { id } media { id uri } } ... on NTB_Trip { id name startPointGeometry activityType grading distance durationDays durationHours durationMinutes media { id uri } } ... on NTB_Route { id name startPointGeometry grading duration { days hours minutes } distance media { id uri } waymarkWinter } } } } }"
  }
}
