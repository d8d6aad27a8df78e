/*
 * Describes, as Apollo compiled selections, the response tree of the ntb_findTripsNear query: a
 * paged list of trips. The private lists are built bottom-up: media goes inside node, node inside
 * edges, and edges and pageInfo sit beside totalCount under the root field. Each list reaches its
 * parent through selections(), so __root holds the whole tree. Nullability is written into each
 * type: notNull() marks a required value, and notNull().list() marks a list that may itself be
 * null but may not hold null items.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_FindTripsNearEdge
import no.priteria.nrkut.type.NTB_FindTripsNearPayload
import no.priteria.nrkut.type.NTB_GeoJSONLineStringScalar
import no.priteria.nrkut.type.NTB_GeoJSONPointScalar
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_Media
import no.priteria.nrkut.type.NTB_PageInfo
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.NTB_Trip

/**
 * A stateless singleton whose lists are built once, when the object is first used, and then
 * shared. Object properties initialize in declaration order, so each child list is declared above
 * the parent that passes it to selections().
 */
object FindTripsNearQuerySelections {
  /**
   * Only type, uri and status are required. The other four text fields may be null for a given
   * image; for example, a photo with no recorded photographer has a null photographer.
   */
  private val __media = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = NTB_StatusEnum.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "license",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "photographer",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only id and name are required for each trip. media is a nullable list of non-null items, so a
   * null list and an empty list are distinct results, and a list that holds null entries does not
   * match this type.
   */
  private val __node = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "distance",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "activityType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "grading",
      type = NTB_GradingEnum.type
    )
    .build(),
    CompiledField.Builder(
      name = "startPointGeometry",
      type = NTB_GeoJSONPointScalar.type
    )
    .build(),
    CompiledField.Builder(
      name = "geometry",
      type = NTB_GeoJSONLineStringScalar.type
    )
    .build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    )
    .selections(__media)
    .build()
  )

  /**
   * Each edge wraps exactly one required trip node, which uses the field set in __node.
   */
  private val __edges = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "node",
      type = NTB_Trip.type.notNull()
    )
    .selections(__node)
    .build()
  )

  /**
   * hasNextPage is always present, while endCursor is typed as nullable and may come back null.
   */
  private val __pageInfo = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * totalCount is a required integer. edges may be null as a whole but may not contain null edges.
   */
  private val __ntb_findTripsNear = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = NTB_FindTripsNearEdge.type.notNull().list()
    )
    .selections(__edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = NTB_PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build()
  )

  /**
   * The only public member; every other list is reached only through it. The three argument values
   * are CompiledVariable references, so they are taken from the operation's variables at run time
   * rather than fixed here. The payload is notNull, so a null ntb_findTripsNear does not fit this
   * shape.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ntb_findTripsNear",
      type = NTB_FindTripsNearPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "coordinates",
        value = CompiledVariable("coordinates")
      )
      .build(),
      CompiledArgument.Builder(
        name = "distance",
        value = CompiledVariable("distance")
      )
      .build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()))
    .selections(__ntb_findTripsNear)
    .build()
  )
}
