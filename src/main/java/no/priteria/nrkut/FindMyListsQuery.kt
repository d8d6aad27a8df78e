/*
 * Fetches the lists returned by the ntb_findMyLists GraphQL field, including each list's edges,
 * metadata, media, groups, items and user info, and maps the JSON reply into nested Kotlin data
 * classes. Apollo builds the request from document(), id() and name(), writes the optional input
 * through serializeVariables, and parses the reply into Data with adapter(). rootField() gives the
 * same selection tree as a compiled field. The nested classes follow the query's selection shape
 * field for field, so a change to OPERATION_DOCUMENT needs matching changes to the classes,
 * selections and adapters.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.FindMyListsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindMyListsQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindMyListsQuerySelections
import no.priteria.nrkut.type.NTB_FindMyListsInput
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.UserListRelationTypeEnum

/**
 * Apollo's Optional tells an unset variable apart from one set to null: Absent is the default
 * here, and Optional.Present(null) means an explicit null.
 */
data class FindMyListsQuery(
  val input: Optional<NTB_FindMyListsInput?> = Optional.Absent
) : Query<FindMyListsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is handed to the variables adapter, which receives this whole query
   * object so it can read input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    FindMyListsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter as an object adapter, and Apollo uses the result to turn the
   * response's data field into Data.
   */
  override fun adapter(): Adapter<Data> = FindMyListsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data", typed as the schema's Query type, with
   * FindMyListsQuerySelections.__root as the fields below it; this tree has to match the fields in
   * the document text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", no.priteria.nrkut.type.Query.type)
      .selections(FindMyListsQuerySelections.__root)
      .build()

  /**
   * ntb_findMyLists is non-null, so a response without it cannot be turned into Data.
   */
  data class Data(
    val ntb_findMyLists: Ntb_findMyLists
  ) : Query.Data

  /**
   * The edge list may be null, so an empty result can show up as null or as an empty list; its
   * entries are never null.
   */
  data class Ntb_findMyLists(
    val totalCount: Int,
    val edges: List<Edge>?
  )

  /**
   * In a parsed edge, userRelation may be null, but isUserDefault and node are always present.
   */
  data class Edge(
    val userRelation: UserListRelationTypeEnum?,
    val isUserDefault: Boolean,
    val node: Node
  )

  /**
   * createdAt, updatedAt and the other fields typed Any are custom scalars with no Kotlin mapping
   * here, so callers get the raw decoded value and must cast it themselves.
   */
  data class Node(
    val id: Int,
    val createdAt: Any,
    val updatedAt: Any,
    val activeTo: Any?,
    val activeFrom: Any?,
    val publicInfo: PublicInfo?,
    val description: String?,
    val name: String,
    val status: NTB_StatusEnum,
    val groups: List<Group>?,
    val media: List<Medium>?,
    val portfolioMedia: List<PortfolioMedium>?,
    val items: List<Item>?,
    val userInfo: UserInfo?
  )

  data class PublicInfo(
    val followersCount: Int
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

  /**
   * It has the same fields as Medium but is its own class because it belongs to the portfolioMedia
   * selection rather than media.
   */
  data class PortfolioMedium(
    val uri: String,
    val photographer: String?,
    val id: Int,
    val description: String?,
    val email: String?,
    val type: String
  )

  /**
   * The concrete kind of each item's entity is only known at run time, from the entity's
   * __typename.
   */
  data class Item(
    val __typename: String,
    val entity: Entity
  )

  /**
   * Each onX field holds the fields of one inline fragment and is filled only when __typename
   * names that type; for an entity of any other type, all four are null. For example, __typename
   * "NTB_Trip" gives a non-null onNTB_Trip and null onNTB_Cabin, onNTB_Poi and onNTB_Route.
   */
  data class Entity(
    val __typename: String,
    val onNTB_Cabin: OnNTB_Cabin?,
    val onNTB_Poi: OnNTB_Poi?,
    val onNTB_Trip: OnNTB_Trip?,
    val onNTB_Route: OnNTB_Route?
  )

  /**
   * dntCabin is a non-null Boolean, while owner, areas and media can each be null.
   */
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

  /**
   * The numeric suffix keeps this media class apart from the others that share the field name;
   * each one holds only the fields its own selection asks for.
   */
  data class Medium1(
    val id: Int,
    val uri: String
  )

  /**
   * The document selects areas and media twice under NTB_Poi, and GraphQL merges repeated fields,
   * so "media { uri }" plus "media { id uri }" becomes Medium2 with both uri and id.
   */
  data class OnNTB_Poi(
    val id: Int,
    val name: String,
    val geometry: Any?,
    val type: String,
    val areas: List<Area1>?,
    val media: List<Medium2>?
  )

  data class Area1(
    val id: Int
  )

  data class Medium2(
    val uri: String,
    val id: Int
  )

  /**
   * A trip's duration arrives as three separate nullable counts, unlike OnNTB_Route, which nests
   * them in a Duration object.
   */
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
    val pathPolyline: String?,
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
    val pathPolyline: String?,
    val distance: Int?,
    val media: List<Medium4>?,
    val waymarkWinter: String?
  )

  /**
   * Each part may be null on its own, so days 2 with hours and minutes null is a valid value, and
   * callers must handle every part separately.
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

  /**
   * isFollowing is always present whenever userInfo is, but checkins may be null.
   */
  data class UserInfo(
    val isFollowing: Boolean,
    val checkins: List<Checkin>?
  )

  /**
   * date is another custom scalar typed Any, like the timestamps in Node.
   */
  data class Checkin(
    val entityId: Int,
    val id: Int,
    val date: Any
  )

  companion object {
    // id() reports this fixed string to Apollo, which can send it in place of the full document
    // for persisted queries, so it belongs with this exact OPERATION_DOCUMENT.
    const val OPERATION_ID: String =
        "4dd3ec763ecd6391cfea43d3bac4ea01f1f561bcbd0cfdae6118e064800a39ff"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query FindMyLists($input: NTB_FindMyListsInput) {
     *   ntb_findMyLists(input: $input) {
     *     totalCount
     *     edges {
     *       userRelation
     *       isUserDefault
     *       node {
     *         id
     *         createdAt
     *         updatedAt
     *         activeTo
     *         activeFrom
     *         publicInfo {
     *           followersCount
     *         }
     *         description
     *         name
     *         status
     *         groups {
     *           id
     *           name
     *           url
     *           logoMedia {
     *             id
     *             uri
     *             type
     *           }
     *         }
     *         media {
     *           uri
     *           photographer
     *           id
     *           description
     *           email
     *           type
     *         }
     *         portfolioMedia {
     *           uri
     *           photographer
     *           id
     *           description
     *           email
     *           type
     *         }
     *         items {
     *           __typename
     *           entity {
     *             __typename
     *             ... on NTB_Cabin {
     *               id
     *               name
     *               serviceLevel
     *               dntCabin
     *               geometry
     *               owner {
     *                 id
     *                 name
     *               }
     *               areas {
     *                 id
     *               }
     *               media {
     *                 id
     *                 uri
     *               }
     *             }
     *             ... on NTB_Poi {
     *               id
     *               name
     *               geometry
     *               type
     *               areas {
     *                 id
     *               }
     *               media {
     *                 uri
     *               }
     *               areas {
     *                 id
     *               }
     *               media {
     *                 id
     *                 uri
     *               }
     *             }
     *             ... on NTB_Trip {
     *               id
     *               name
     *               startPointGeometry
     *               activityType
     *               grading
     *               distance
     *               durationDays
     *               durationHours
     *               durationMinutes
     *               pathPolyline
     *               media {
     *                 id
     *                 uri
     *               }
     *             }
     *             ... on NTB_Route {
     *               id
     *               name
     *               startPointGeometry
     *               grading
     *               duration {
     *                 days
     *                 hours
     *                 minutes
     *               }
     *               pathPolyline
     *               distance
     *               media {
     *                 id
     *                 uri
     *               }
     *               waymarkWinter
     *             }
     *           }
     *         }
     *         userInfo {
     *           isFollowing
     *           checkins {
     *             entityId
     *             id
     *             date
     *           }
     *         }
     *       }
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String = "query FindMyLists(${'$'}input: NTB_FindMyListsInput) { ntb_findMyLists(input: ${'$'}input) { totalCount edges { userRelation isUserDefault node { id createdAt updatedAt activeTo activeFrom publicInfo { followersCount } description name status groups { id name url logoMedia { id uri type } } media { uri photographer id description email type } portfolioMedia { uri photographer id description email type } items { __typename entity { __typename ... on NTB_Cabin { id name serviceLevel dntCabin geometry owner { id name } areas { id } media { id uri } } ... on NTB_Poi { id name geometry type areas { id } media { uri } areas { id } media { id uri } } ... on NTB_Trip { id name startPointGeometry activityType grading distance durationDays durationHours durationMinutes pathPolyline media { id uri } } ... on NTB_Route { id name startPointGeometry grading duration { days hours minutes } pathPolyline distance media { id uri } waymarkWinter } } } userInfo { isFollowing checkins { entityId id date } } } } } }"

    // name() returns this value, and it equals the operation name written after "query" in
    // OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "FindMyLists"
  }
}
