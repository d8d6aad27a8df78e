/*
 * Describes, as a tree of Apollo compiled selections, every field the find-my-lists query
 * requests, so the runtime can match response data against that shape. The tree is built
 * bottom-up: each private list holds the selections under one field, and a parent field attaches a
 * child list through selections(...), ending at the public __root. An object's properties
 * initialise top to bottom, so each child list must be declared above the list that uses it. The
 * only outside value is the operation variable named input, which is bound at the root.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_Area
import no.priteria.nrkut.type.NTB_Checkin
import no.priteria.nrkut.type.NTB_DateTimeScalar
import no.priteria.nrkut.type.NTB_FindListsEdge
import no.priteria.nrkut.type.NTB_FindListsPayload
import no.priteria.nrkut.type.NTB_GeoJSONPointScalar
import no.priteria.nrkut.type.NTB_GeoJSONPolygonScalar
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_Group
import no.priteria.nrkut.type.NTB_GroupMedia
import no.priteria.nrkut.type.NTB_List
import no.priteria.nrkut.type.NTB_ListItem
import no.priteria.nrkut.type.NTB_ListItemEntity
import no.priteria.nrkut.type.NTB_ListPublicInfo
import no.priteria.nrkut.type.NTB_ListUserInfo
import no.priteria.nrkut.type.NTB_Media
import no.priteria.nrkut.type.NTB_RouteDuration
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.UserListRelationTypeEnum

/**
 * Holds only immutable lists built once when the object is first accessed, so every use of __root
 * shares the same tree.
 */
public object FindMyListsQuerySelections {
  /**
   * Attached under node.publicInfo. publicInfo itself is nullable, but when it is present its
   * followersCount must be a non-null integer.
   */
  private val __publicInfo: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "followersCount",
      type = GraphQLInt.type.notNull()
  ).build())

  /**
   * Attached under groups.logoMedia, which is nullable. When present, only id is required and uri
   * and type may be null.
   */
  private val __logoMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Attached under node.groups. Each group must carry a non-null id and name, while url and the
   * nested logoMedia object are optional.
   */
  private val __groups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoMedia",
      type = NTB_GroupMedia.type
    ).selections(__logoMedia).build()
  )

  /**
   * Attached under node.media. Here uri and type are non-null, which differs from the media
   * selections used inside list items, where only id and uri are requested.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "photographer",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Attached under node.portfolioMedia. It asks for the same six fields with the same nullability
   * as __media, but it is a separate list with its own parent field, so a change to one does not
   * affect the other.
   */
  private val __portfolioMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "photographer",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Attached under the cabin's owner field. owner is nullable, but when a cabin has an owner, both
   * id and name must be present.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Attached under the cabin's areas field and asks only for area ids.
   */
  private val __areas: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
  ).build())

  /**
   * Attached under the cabin's media field. The type NTB_Media.type.notNull().list() means the
   * list itself may be null, but every element it holds must be non-null.
   */
  private val __media1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applies only when the list item's entity is an NTB_Cabin, through the fragment in __entity.
   * dntCabin is a required Boolean, geometry is an optional polygon scalar, and owner, areas and
   * media take their sub-selections from the lists declared above.
   */
  private val __onNTB_Cabin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "serviceLevel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dntCabin",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "geometry",
      type = NTB_GeoJSONPolygonScalar.type
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = NTB_Group.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "areas",
      type =
          NTB_Area.type.notNull().list()
    ).selections(__areas).build(),
    CompiledField.Builder(
      name = "media",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__media1).build()
  )

  /**
   * Attached to the first of the two areas fields in __onNTB_Poi.
   */
  private val __areas1: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
  ).build())

  /**
   * Attached to the first media field in __onNTB_Poi and requests only uri.
   */
  private val __media2: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * Attached to the second areas field in __onNTB_Poi. It holds the same single id field as
   * __areas1.
   */
  private val __areas2: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
  ).build())

  /**
   * Attached to the second media field in __onNTB_Poi and requests both id and uri.
   */
  private val __media3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applies when the entity is an NTB_Poi. areas and media each appear twice, with the
   * sub-selections __areas1/__areas2 and __media2/__media3, and the entries are kept in the order
   * written.
   */
  private val __onNTB_Poi: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "geometry",
      type = NTB_GeoJSONPolygonScalar.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "areas",
      type =
          NTB_Area.type.notNull().list()
    ).selections(__areas1).build(),
    CompiledField.Builder(
      name = "media",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__media2).build(),
    CompiledField.Builder(
      name = "areas",
      type =
          NTB_Area.type.notNull().list()
    ).selections(__areas2).build(),
    CompiledField.Builder(
      name = "media",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__media3).build()
  )

  /**
   * Attached under the trip's media field. The list is nullable, and each element needs a non-null
   * id and uri.
   */
  private val __media4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applies when the entity is an NTB_Trip. Duration comes back as three flat nullable integers
   * (durationDays, durationHours and durationMinutes), while a route nests the same values under
   * one duration object. grading is typed by NTB_GradingEnum.
   */
  private val __onNTB_Trip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startPointGeometry",
      type = NTB_GeoJSONPointScalar.type
    ).build(),
    CompiledField.Builder(
      name = "activityType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "grading",
      type = NTB_GradingEnum.type
    ).build(),
    CompiledField.Builder(
      name = "distance",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "durationDays",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "durationHours",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "durationMinutes",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "pathPolyline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__media4).build()
  )

  /**
   * Attached under a route's duration object. All three parts are nullable integers, so a duration
   * of 2 hours may come back as days null, hours 2 and minutes null.
   */
  private val __duration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "days",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "hours",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minutes",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Attached under the route's media field, with the same id and uri shape as the trip and cabin
   * media lists.
   */
  private val __media5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applies when the entity is an NTB_Route. It resembles the trip selection but takes duration as
   * a nested NTB_RouteDuration object, does not ask for activityType, and adds an optional
   * waymarkWinter string.
   */
  private val __onNTB_Route: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startPointGeometry",
      type = NTB_GeoJSONPointScalar.type
    ).build(),
    CompiledField.Builder(
      name = "grading",
      type = NTB_GradingEnum.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = NTB_RouteDuration.type
    ).selections(__duration).build(),
    CompiledField.Builder(
      name = "pathPolyline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "distance",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__media5).build(),
    CompiledField.Builder(
      name = "waymarkWinter",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Describes the polymorphic entity of a list item. __typename is always requested, and it
   * decides which fragment applies. For example, with __typename "NTB_Trip" only the __onNTB_Trip
   * fields are expected. Each fragment's possibleTypes names only its own concrete type, so an
   * entity of any other type carries only __typename.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Cabin",
      possibleTypes = listOf(
        "NTB_Cabin"
      )
    ).selections(__onNTB_Cabin).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Poi",
      possibleTypes = listOf(
        "NTB_Poi"
      )
    ).selections(__onNTB_Poi).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Trip",
      possibleTypes = listOf(
        "NTB_Trip"
      )
    ).selections(__onNTB_Trip).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Route",
      possibleTypes = listOf(
        "NTB_Route"
      )
    ).selections(__onNTB_Route).build()
  )

  /**
   * Attached under node.items. Each item needs a non-null entity, whose selections depend on the
   * entity's runtime type.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entity",
      type = NTB_ListItemEntity.type.notNull()
    ).selections(__entity).build()
  )

  /**
   * Attached under userInfo.checkins. Every check-in must provide entityId, id and a date carried
   * as the custom NTB_DateTimeScalar.
   */
  private val __checkins: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = NTB_DateTimeScalar.type.notNull()
    ).build()
  )

  /**
   * Attached under node.userInfo, which is nullable. When it is present, isFollowing is required
   * and checkins is a nullable list of non-null entries.
   */
  private val __userInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isFollowing",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "checkins",
      type =
          NTB_Checkin.type.notNull().list()
    ).selections(__checkins).build()
  )

  /**
   * Describes one list. id, createdAt, updatedAt, name and status must be non-null, while the
   * activity window (activeFrom and activeTo), description and every nested object or list may be
   * null. Its child selections are gathered from the lists declared above it.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = NTB_DateTimeScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = NTB_DateTimeScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "activeTo",
      type = NTB_DateTimeScalar.type
    ).build(),
    CompiledField.Builder(
      name = "activeFrom",
      type = NTB_DateTimeScalar.type
    ).build(),
    CompiledField.Builder(
      name = "publicInfo",
      type = NTB_ListPublicInfo.type
    ).selections(__publicInfo).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = NTB_StatusEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "groups",
      type =
          NTB_Group.type.notNull().list()
    ).selections(__groups).build(),
    CompiledField.Builder(
      name = "media",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__media).build(),
    CompiledField.Builder(
      name = "portfolioMedia",
      type =
          NTB_Media.type.notNull().list()
    ).selections(__portfolioMedia).build(),
    CompiledField.Builder(
      name = "items",
      type =
          NTB_ListItem.type.notNull().list()
    ).selections(__items).build(),
    CompiledField.Builder(
      name = "userInfo",
      type = NTB_ListUserInfo.type
    ).selections(__userInfo).build()
  )

  /**
   * Describes one edge of the result. userRelation is an optional enum, isUserDefault is a
   * required Boolean, and node holds the required list object described by __node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userRelation",
      type = UserListRelationTypeEnum.type
    ).build(),
    CompiledField.Builder(
      name = "isUserDefault",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = NTB_List.type.notNull()
    ).selections(__node).build()
  )

  /**
   * Selections directly under ntb_findMyLists. totalCount is a required integer, and edges is a
   * nullable list whose elements must all be non-null.
   */
  private val __ntb_findMyLists: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type =
          NTB_FindListsEdge.type.notNull().list()
    ).selections(__edges).build()
  )

  /**
   * The single public entry point, with one top-level field. Its input argument is a
   * CompiledVariable, so its value is taken from the operation's variables when the query runs
   * rather than being fixed here. In Apollo's normalized cache, the argument value forms part of
   * the field's key, so results for different inputs are stored apart.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ntb_findMyLists",
      type = NTB_FindListsPayload.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input")
  ).build())).selections(__ntb_findMyLists).build())
}
