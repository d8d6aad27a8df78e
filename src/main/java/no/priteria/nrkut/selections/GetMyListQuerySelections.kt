/*
 * Describes, as a fixed tree of Apollo compiled selections, every field the list query asks for: a
 * single list fetched through ntb_getMyList by an id variable, with its media, follow info and
 * typed items. Each private list holds the sub-fields of one field path. Parent lists pass child
 * lists to selections(). Only __root is public, so the whole tree is reached through it. Kotlin
 * initializes object properties top to bottom, so every child list must stay declared above the
 * parent that reads it.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_Area
import no.priteria.nrkut.type.NTB_Checkin
import no.priteria.nrkut.type.NTB_DateTimeScalar
import no.priteria.nrkut.type.NTB_GeoJSONPointScalar
import no.priteria.nrkut.type.NTB_GeoJSONPolygonScalar
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_Group
import no.priteria.nrkut.type.NTB_List
import no.priteria.nrkut.type.NTB_ListItem
import no.priteria.nrkut.type.NTB_ListItemEntity
import no.priteria.nrkut.type.NTB_ListPublicInfo
import no.priteria.nrkut.type.NTB_ListUserInfo
import no.priteria.nrkut.type.NTB_Media
import no.priteria.nrkut.type.NTB_PoiType
import no.priteria.nrkut.type.NTB_RouteDuration
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * The lists are built once, when the object is first touched, and are never changed afterwards. A
 * type without notNull() is nullable, and list() wraps whatever type is to its left.
 */
object GetMyListQuerySelections {
  /**
   * followersCount is non-null, but its parent publicInfo is nullable. So the count is present
   * whenever the publicInfo object is present.
   */
  private val __publicInfo = listOf(
    CompiledField.Builder(
      name = "followersCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Has the same six fields as __media, but it belongs to the portfolioMedia path. Keeping
   * separate lists lets each path's fields change on their own.
   */
  private val __portfolioMedia = listOf(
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
   * uri, id and type are non-null. photographer, description and email may be null.
   */
  private val __media = listOf(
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
   * Per-check-in fields: entityId is the checked-in entity's id, and date is a non-null custom
   * date-time scalar.
   */
  private val __checkins = listOf(
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = NTB_DateTimeScalar.type.notNull()
    ).build()
  )

  /**
   * userInfo is nullable. Inside it, checkins is a nullable list whose elements are non-null, so
   * an empty list and a null list are two different outcomes.
   */
  private val __userInfo = listOf(
    CompiledField.Builder(
      name = "isFollowing",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "checkins",
      type = NTB_Checkin.type.notNull().list()
    ).selections(__checkins).build()
  )

  /**
   * owner on a cabin is nullable, but when it is present both id and name are non-null.
   */
  private val __owner = listOf(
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
   * Only the area id is requested for a cabin's areas.
   */
  private val __areas = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each cabin media item carries both id and uri.
   */
  private val __media1 = listOf(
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
   * Fields read only when an entity's __typename is NTB_Cabin. geometry is a nullable polygon
   * scalar, while dntCabin is a non-null boolean.
   */
  private val __onNTB_Cabin = listOf(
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
      type = NTB_Area.type.notNull().list()
    ).selections(__areas).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    ).selections(__media1).build()
  )

  /**
   * Every field of mainType is non-null, and mainType itself is non-null on a point of interest.
   */
  private val __mainType = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same content as __areas. The numeric suffix separates same-named fields at different paths in
   * the tree.
   */
  private val __areas1 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Used by the first media entry in __onNTB_Poi and selects only uri.
   */
  private val __media2 = listOf(
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Used by the second areas entry in __onNTB_Poi.
   */
  private val __areas2 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Used by the second media entry in __onNTB_Poi and adds id to uri.
   */
  private val __media3 = listOf(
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
   * id, areas and media each appear twice here, with their own sub-selections. GraphQL merges
   * fields that share a response key, so a point of interest's media items carry both uri and id
   * in one list.
   */
  private val __onNTB_Poi = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mainType",
      type = NTB_PoiType.type.notNull()
    ).selections(__mainType).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "geometry",
      type = NTB_GeoJSONPolygonScalar.type
    ).build(),
    CompiledField.Builder(
      name = "areas",
      type = NTB_Area.type.notNull().list()
    ).selections(__areas1).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    ).selections(__media2).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "areas",
      type = NTB_Area.type.notNull().list()
    ).selections(__areas2).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    ).selections(__media3).build()
  )

  /**
   * Media for trips: id and uri, both non-null.
   */
  private val __media4 = listOf(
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
   * Unlike a route, a trip gives its duration as three flat nullable ints. startPointGeometry is a
   * point scalar, not a polygon.
   */
  private val __onNTB_Trip = listOf(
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
      name = "media",
      type = NTB_Media.type.notNull().list()
    ).selections(__media4).build()
  )

  /**
   * Nested under a route's nullable duration. Code that reads trips and routes together must use
   * durationDays on a trip but duration.days on a route.
   */
  private val __duration = listOf(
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
   * Media for routes: id and uri, both non-null.
   */
  private val __media5 = listOf(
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
   * Route-only fields include waymarkWinter and the nested duration object.
   */
  private val __onNTB_Route = listOf(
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
      name = "distance",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    ).selections(__media5).build(),
    CompiledField.Builder(
      name = "waymarkWinter",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is requested first and decides which inline fragment applies. Each fragment lists
   * exactly one possible type. For example, an entity with __typename NTB_Trip gets only the
   * __onNTB_Trip fields. A type name matching none of the four fragments leaves just __typename.
   */
  private val __entity = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Cabin",
      possibleTypes = listOf("NTB_Cabin")
    ).selections(__onNTB_Cabin).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Poi",
      possibleTypes = listOf("NTB_Poi")
    ).selections(__onNTB_Poi).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Trip",
      possibleTypes = listOf("NTB_Trip")
    ).selections(__onNTB_Trip).build(),
    CompiledFragment.Builder(
      typeCondition = "NTB_Route",
      possibleTypes = listOf("NTB_Route")
    ).selections(__onNTB_Route).build()
  )

  /**
   * Both fields are non-null, and items is a list of non-null elements. Under GraphQL null
   * bubbling, a null sortOrder in one item would null the whole nullable items list, not just that
   * one item.
   */
  private val __items = listOf(
    CompiledField.Builder(
      name = "sortOrder",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entity",
      type = NTB_ListItemEntity.type.notNull()
    ).selections(__entity).build()
  )

  /**
   * Top-level fields of the fetched list. id, name, createdAt and status are non-null. publicInfo,
   * userInfo and both media lists are nullable.
   */
  private val __ntb_getMyList = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = NTB_DateTimeScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isUserDefault",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = NTB_StatusEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicInfo",
      type = NTB_ListPublicInfo.type
    ).selections(__publicInfo).build(),
    CompiledField.Builder(
      name = "portfolioMedia",
      type = NTB_Media.type.notNull().list()
    ).selections(__portfolioMedia).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    ).selections(__media).build(),
    CompiledField.Builder(
      name = "userInfo",
      type = NTB_ListUserInfo.type
    ).selections(__userInfo).build(),
    CompiledField.Builder(
      name = "items",
      type = NTB_ListItem.type.notNull().list()
    ).selections(__items).build()
  )

  /**
   * ntb_getMyList takes one argument, id, which is bound to the operation variable named "id". Its
   * value comes from the variables supplied at execution, so renaming the variable means changing
   * both sides. The field's type is nullable, so a missing list comes back as null rather than as
   * an error up the tree.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_getMyList",
      type = NTB_List.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build()
    )).selections(__ntb_getMyList).build()
  )
}
