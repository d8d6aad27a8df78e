/*
 * Describes, as Apollo compiled selections, the full response tree of the ntb_getCabin query,
 * which looks up one cabin by the id variable. Each private list is the field set of one nested
 * object: links, media, areas, facilities, openingHours, owner with its logoMedia, suitableFor,
 * checkinInfo with its myCheckins, and accessibilities. All of them are gathered into
 * __ntb_getCabin, which __root places under the single root field. Nullability is encoded per
 * field: notNull() means required, and notNull().list() means a nullable list whose items may not
 * be null. Object properties initialize in declaration order, so every child list is declared
 * before the parent that refers to it.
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
import no.priteria.nrkut.type.NTB_Accessibility
import no.priteria.nrkut.type.NTB_Area
import no.priteria.nrkut.type.NTB_Cabin
import no.priteria.nrkut.type.NTB_CabinFacilities
import no.priteria.nrkut.type.NTB_CabinLinksType
import no.priteria.nrkut.type.NTB_CabinOpeningHours
import no.priteria.nrkut.type.NTB_CabinSuitableForItem
import no.priteria.nrkut.type.NTB_Checkin
import no.priteria.nrkut.type.NTB_DateTimeScalar
import no.priteria.nrkut.type.NTB_EntityCheckinInfo
import no.priteria.nrkut.type.NTB_GeoJSONPolygonScalar
import no.priteria.nrkut.type.NTB_Group
import no.priteria.nrkut.type.NTB_GroupMedia
import no.priteria.nrkut.type.NTB_Media
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * A stateless singleton whose lists are built once and shared. Only __root is public, and the
 * other lists are reached through it.
 */
object GetCabinQuerySelections {
  /**
   * Both id and url are required for each link, while title and type may be null.
   */
  private val __links = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Of the media fields, id, type, uri and status are required, and the four text fields may be
   * null. tags is a nullable list of non-null strings: a media item without tags may return null
   * or an empty list, but not a list containing null.
   */
  private val __media = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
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
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull().list()
    )
    .build()
  )

  /**
   * id, name and type are required for each area, and url may be null.
   */
  private val __areas = listOf<CompiledSelection>(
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
      name = "url",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Each facility carries only its required name, so a facility list maps to a list of strings.
   */
  private val __facilities = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * allYear is always present. The from, to, key and serviceLevel fields are all nullable, so a
   * cabin open all year may have null from and to values.
   */
  private val __openingHours = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "allYear",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "from",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "to",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "serviceLevel",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * A second field set for the same links field of the cabin, holding only type and url. Under
   * GraphQL field merging, both links entries share one response name and no arguments, so the
   * response carries a single links list whose items hold the union of both sets: id, title, type
   * and url.
   */
  private val __links1 = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * id is the only required logo field; uri and type may be null.
   */
  private val __logoMedia = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * id and name are required for the owning group. logoMedia is a nullable object, so an owner
   * without a logo returns null there rather than an object with empty fields.
   */
  private val __owner = listOf<CompiledSelection>(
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
      name = "logoMedia",
      type = NTB_GroupMedia.type
    )
    .selections(__logoMedia)
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Each suitableFor item exposes only its required name.
   */
  private val __suitableFor = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Each check-in carries one required date, typed with the DateTimeScalar custom scalar.
   */
  private val __myCheckins = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "date",
      type = NTB_DateTimeScalar.type.notNull()
    )
    .build()
  )

  /**
   * totalCount is a required integer. myCheckins is a nullable list of non-null check-ins, so it
   * can be null or empty independently of the count.
   */
  private val __checkinInfo = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "myCheckins",
      type = NTB_Checkin.type.notNull().list()
    )
    .selections(__myCheckins)
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Both id and name are required for each accessibility entry.
   */
  private val __accessibilities = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The cabin's own fields. id, name, dntCabin, dntDiscount and publicTransportAvailable are
   * required, as are the bed counts except bedsToday. For example, bedsStaffed must always be an
   * integer, while bedsToday may be null. links appears twice, once with __links and once with
   * __links1. Both entries must keep the same name and the same empty argument list, or the merged
   * links field stops being valid GraphQL. The nested owner and checkinInfo objects are nullable,
   * while every nested list is a nullable list of non-null items.
   */
  private val __ntb_getCabin = listOf<CompiledSelection>(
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
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "geometry",
      type = NTB_GeoJSONPolygonScalar.type
    )
    .build(),
    CompiledField.Builder(
      name = "links",
      type = NTB_CabinLinksType.type.notNull().list()
    )
    .selections(__links)
    .build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_Media.type.notNull().list()
    )
    .selections(__media)
    .build(),
    CompiledField.Builder(
      name = "serviceLevel",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "dntCabin",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "dntDiscount",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "areas",
      type = NTB_Area.type.notNull().list()
    )
    .selections(__areas)
    .build(),
    CompiledField.Builder(
      name = "wintertimeText",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "summertimeText",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "publicTransportAvailable",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "carAllYear",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "carSummer",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "bicycle",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "boatTransportAvailable",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "bookingEnable",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "bookingOnly",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "bookingUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "bedsExtra",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bedsNoService",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bedsSelfService",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bedsStaffed",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bedsToday",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "bedsWinter",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "facilities",
      type = NTB_CabinFacilities.type.notNull().list()
    )
    .selections(__facilities)
    .build(),
    CompiledField.Builder(
      name = "openingHours",
      type = NTB_CabinOpeningHours.type.notNull().list()
    )
    .selections(__openingHours)
    .build(),
    CompiledField.Builder(
      name = "links",
      type = NTB_CabinLinksType.type.notNull().list()
    )
    .selections(__links1)
    .build(),
    CompiledField.Builder(
      name = "owner",
      type = NTB_Group.type
    )
    .selections(__owner)
    .build(),
    CompiledField.Builder(
      name = "suitableFor",
      type = NTB_CabinSuitableForItem.type.notNull().list()
    )
    .selections(__suitableFor)
    .build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "contactGroup",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "contactName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "fax",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "mobile",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "checkinInfo",
      type = NTB_EntityCheckinInfo.type
    )
    .selections(__checkinInfo)
    .build(),
    CompiledField.Builder(
      name = "accessibilityDescription",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "accessibilities",
      type = NTB_Accessibility.type.notNull().list()
    )
    .selections(__accessibilities)
    .build()
  )

  /**
   * The root field is not wrapped in notNull(), so the response may carry null for ntb_getCabin,
   * for example when no cabin has the given id. The id argument is taken from the operation
   * variable named id at run time.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ntb_getCabin",
      type = NTB_Cabin.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      )
      .build()))
    .selections(__ntb_getCabin)
    .build()
  )
}
