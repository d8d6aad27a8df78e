/*
 * Converts the trip query's JSON response into GetTripQuery model objects and back, using one
 * adapter object per nested selection. Data reads the top-level ntb_getTrip field and passes it to
 * Ntb_getTrip. Ntb_getTrip hands its nested objects and lists to Area, Cabin, Poi, Owner, Link,
 * Medium2, Group and Accessibility, and those in turn use Medium, Medium1 and LogoMedia. Every
 * fromJson follows one pattern: keep each field in a nullable local, loop over selectName against
 * RESPONSE_NAMES, then build the model and force the required fields with !!. Every toJson writes
 * the same fields in RESPONSE_NAMES order, inside an object that the caller or an obj() wrapper
 * has already opened.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.GetTripQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * Groups the adapters, one per response object type; none of them holds state between calls.
 * Nested types are reached only through obj() calls that name them, so renaming an adapter means
 * updating each of those calls.
 */
object GetTripQuery_ResponseAdapter {
  object Data : Adapter<GetTripQuery.Data> {
    /**
     * The position of each name is the number its when branch matches in fromJson, so this list
     * and those branches must always change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ntb_getTrip"
    )

    /**
     * No obj() wrapper is applied at this level, so the caller must already have opened the
     * top-level object before this loop reads its field names. A missing ntb_getTrip stays null,
     * and a JSON null is turned into null by nullable() before Ntb_getTrip would see it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Data {
      var ntb_getTrip: GetTripQuery.Ntb_getTrip? = null
      // The loop ends on any result that is not an index into RESPONSE_NAMES. A field that appears
      // twice is read twice, and the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            ntb_getTrip = Ntb_getTrip.obj().nullable().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return GetTripQuery.Data(
              ntb_getTrip = ntb_getTrip
          )
    }

    /**
     * Writes only the field name and its value; as in fromJson, opening and closing the enclosing
     * object is left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Data
    ) {
      writer.name("ntb_getTrip")
      // obj() opens and closes the nested object around Ntb_getTrip.toJson, and nullable() writes
      // JSON null when ntb_getTrip is null.
      Ntb_getTrip.obj().nullable().toJson(writer, customScalarAdapters,
          value.ntb_getTrip)
    }
  }

  object Ntb_getTrip : Adapter<GetTripQuery.Ntb_getTrip> {
    /**
     * Holds 27 names, numbered 0 to 26 in the when below: for example "name" is 4, "cabins" is 18
     * and "accessibilityDescription" is 26.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "status",
      "elevationMax",
      "elevationGain",
      "id",
      "name",
      "description",
      "startPointGeometry",
      "activityType",
      "grading",
      "areas",
      "direction",
      "season",
      "durationDays",
      "durationHours",
      "durationMinutes",
      "transportPublic",
      "transportGeneral",
      "distance",
      "cabins",
      "pois",
      "owner",
      "links",
      "media",
      "groups",
      "geometry",
      "accessibilities",
      "accessibilityDescription"
    )

    /**
     * Only status, id and name are required. They are forced with !! after the loop, so a trip
     * that lacks any of them throws NullPointerException, but only once the whole object has been
     * consumed. Every other field falls back to null when it is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTripQuery.Ntb_getTrip {
      // Each local mirrors one entry of RESPONSE_NAMES and stays null until the reader reaches
      // that field, so the JSON may list the fields in any order.
      var status: NTB_StatusEnum? = null
      var elevationMax: Int? = null
      var elevationGain: Int? = null
      var id: Int? = null
      var name: String? = null
      var description: String? = null
      var startPointGeometry: Any? = null
      var activityType: String? = null
      var grading: NTB_GradingEnum? = null
      var areas: List<GetTripQuery.Area>? = null
      var direction: String? = null
      var season: List<Int>? = null
      var durationDays: Int? = null
      var durationHours: Int? = null
      var durationMinutes: Int? = null
      var transportPublic: String? = null
      var transportGeneral: String? = null
      var distance: Int? = null
      var cabins: List<GetTripQuery.Cabin>? = null
      var pois: List<GetTripQuery.Poi>? = null
      var owner: GetTripQuery.Owner? = null
      var links: List<GetTripQuery.Link>? = null
      var media: List<GetTripQuery.Medium2>? = null
      var groups: List<GetTripQuery.Group>? = null
      var geometry: Any? = null
      var accessibilities: List<GetTripQuery.Accessibility>? = null
      var accessibilityDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status has no nullable() wrapper, unlike grading at index 8, so a JSON null here goes
          // straight to the enum adapter.
          0 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> elevationMax = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> elevationGain = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // id and name use the non-null IntAdapter and StringAdapter, unlike the Nullable
          // variants on the neighbouring fields.
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps startPointGeometry as an untyped value built from whatever
          // maps, lists and primitives the reader yields; its shape is not checked here.
          6 -> startPointGeometry = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets grading be JSON null, so the enum adapter is only ever given a present
          // value.
          8 -> grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The chain reads from the outside in. nullable() accepts null for the whole list,
          // list() walks the array, and obj() opens each element object before Area.fromJson reads
          // its fields. Elements inside the array therefore cannot be null.
          9 -> areas =
              Area.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> direction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // season is a nullable list of non-null integers, for example [5, 6, 7] or null as a
          // whole; IntAdapter has no nullable() wrapper for a single element.
          11 -> season =
              IntAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // The three duration parts are read separately and each may be null on its own. Nothing
          // here combines them or checks their ranges.
          12 -> durationDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> durationHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> durationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> transportPublic = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          16 -> transportGeneral = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          17 -> distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          18 -> cabins =
              Cabin.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          19 -> pois =
              Poi.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // owner is a single nullable object rather than a list, so there is no list() in its
          // chain.
          20 -> owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          21 -> links =
              Link.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Trip media use Medium2, which reads eight fields. Cabin and Poi media use Medium and
          // Medium1, which read only uri.
          22 -> media =
              Medium2.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          23 -> groups =
              Group.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // geometry is untyped, like startPointGeometry, and is passed through without any shape
          // check.
          24 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Each accessibility entry must be a non-null object with a name. Only the list as a
          // whole may be null.
          25 -> accessibilities =
              Accessibility.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          26 -> accessibilityDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The object is built only after the loop, so field order in the JSON does not matter. With
      // {"id":3,"name":"A",...}, index 3 sets id and index 4 sets name before either reaches the
      // constructor.
      return GetTripQuery.Ntb_getTrip(
              status = status!!,
              elevationMax = elevationMax,
              elevationGain = elevationGain,
              id = id!!,
              name = name!!,
              description = description,
              startPointGeometry = startPointGeometry,
              activityType = activityType,
              grading = grading,
              areas = areas,
              direction = direction,
              season = season,
              durationDays = durationDays,
              durationHours = durationHours,
              durationMinutes = durationMinutes,
              transportPublic = transportPublic,
              transportGeneral = transportGeneral,
              distance = distance,
              cabins = cabins,
              pois = pois,
              owner = owner,
              links = links,
              media = media,
              groups = groups,
              geometry = geometry,
              accessibilities = accessibilities,
              accessibilityDescription = accessibilityDescription
          )
    }

    /**
     * Always writes all 27 fields in RESPONSE_NAMES order, writing JSON null for null values. As a
     * result, fields missing from the input reappear as explicit nulls after a fromJson then
     * toJson round trip.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Ntb_getTrip
    ) {
      writer.name("status")
      // Writes status with no nullable() wrapper, matching its non-null model field.
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("elevationMax")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.elevationMax)
      writer.name("elevationGain")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.elevationGain)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("startPointGeometry")
      // Writes back whatever untyped structure fromJson stored for startPointGeometry.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)
      writer.name("activityType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityType)
      writer.name("grading")
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.grading)
      writer.name("areas")
      // Uses the same wrapper chain as fromJson, so a list that was read can be written back with
      // the same nesting: null, an array, and an object per element.
      Area.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.areas)
      writer.name("direction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.direction)
      writer.name("season")
      // Writes season as a JSON array of numbers, or JSON null when the list itself is null.
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.season)
      writer.name("durationDays")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationDays)
      writer.name("durationHours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationHours)
      writer.name("durationMinutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationMinutes)
      writer.name("transportPublic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transportPublic)
      writer.name("transportGeneral")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transportGeneral)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("cabins")
      Cabin.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.cabins)
      writer.name("pois")
      Poi.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.pois)
      writer.name("owner")
      // obj() writes the braces around Owner.toJson, which itself writes only the username field.
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("links")
      Link.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.links)
      writer.name("media")
      Medium2.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.media)
      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.groups)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("accessibilities")
      // Each accessibility element is wrapped in its own object by obj() before
      // Accessibility.toJson writes its name.
      Accessibility.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.accessibilities)
      writer.name("accessibilityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.accessibilityDescription)
    }
  }

  /**
   * An Area requires id, name and type; only url may be absent or null.
   */
  object Area : Adapter<GetTripQuery.Area> {
    /**
     * Indices 0 to 3 match the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "url",
      "type"
    )

    /**
     * Runs through obj(), which has already opened the element's object, so this loop only reads
     * field names and values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Area {
      var id: Int? = null
      var name: String? = null
      var url: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, name or type makes !! throw. The exception propagates out of the areas list
      // and out of the enclosing trip.
      return GetTripQuery.Area(
              id = id!!,
              name = name!!,
              url = url,
              type = type!!
          )
    }

    /**
     * Writes all four fields, with url written as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Area
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * A Cabin requires id, name and dntCabin. Its media list reuses Medium, which reads only uri.
   */
  object Cabin : Adapter<GetTripQuery.Cabin> {
    /**
     * dntCabin is at index 4 here even though its local is declared second in fromJson; the when
     * branches follow this list, not the order of declarations.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "geometry",
      "serviceLevel",
      "dntCabin",
      "description",
      "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Cabin {
      var id: Int? = null
      // The order of these declarations has no effect. Only the index each when branch matches
      // decides where a value lands.
      var dntCabin: Boolean? = null
      var name: String? = null
      var geometry: Any? = null
      var serviceLevel: String? = null
      var description: String? = null
      var media: List<GetTripQuery.Medium>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> serviceLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the non-null variant, and dntCabin is forced with !! below, so a
          // cabin without this field cannot be built.
          4 -> dntCabin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Every cabin media element must be an object with a uri. Only the list as a whole may
          // be null.
          6 -> media =
              Medium.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The constructor's argument order follows the model's parameter names, not the declaration
      // order of the locals above.
      return GetTripQuery.Cabin(
              id = id!!,
              name = name!!,
              geometry = geometry,
              serviceLevel = serviceLevel,
              dntCabin = dntCabin!!,
              description = description,
              media = media
          )
    }

    /**
     * Writes fields in RESPONSE_NAMES order, so dntCabin comes fifth in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Cabin
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("serviceLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceLevel)
      writer.name("dntCabin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dntCabin)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.media)
    }
  }

  /**
   * Medium, Medium1 and LogoMedia each read a single uri. Medium and Medium1 require it, while
   * LogoMedia treats it as optional.
   */
  object Medium : Adapter<GetTripQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uri"
    )

    /**
     * Any field other than uri ends the loop without being stored.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Medium {
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A media object without uri, such as {}, makes !! throw here.
      return GetTripQuery.Medium(
              uri = uri!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Medium
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * A Poi requires id, name and type; geometry, description and media may be missing.
   */
  object Poi : Adapter<GetTripQuery.Poi> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "geometry",
      "type",
      "description",
      "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Poi {
      var id: Int? = null
      var name: String? = null
      var geometry: Any? = null
      var type: String? = null
      var description: String? = null
      var media: List<GetTripQuery.Medium1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // geometry is read untyped here too, the same way as on the trip and on cabins.
          2 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> media =
              Medium1.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The three !! checks run in argument order, so an element lacking both id and type reports
      // the missing id first.
      return GetTripQuery.Poi(
              id = id!!,
              name = name!!,
              geometry = geometry,
              type = type!!,
              description = description,
              media = media
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Poi
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("media")
      Medium1.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.media)
    }
  }

  /**
   * Reads the same single required uri as Medium, but as a separate type, GetTripQuery.Medium1,
   * used only for Poi media.
   */
  object Medium1 : Adapter<GetTripQuery.Medium1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Medium1 {
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTripQuery.Medium1(
              uri = uri!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Medium1
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Owner has no required field, so an empty object {} yields Owner(username = null).
   */
  object Owner : Adapter<GetTripQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "username"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Owner {
      var username: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTripQuery.Owner(
              username = username
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Owner
    ) {
      writer.name("username")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
  }

  /**
   * Unlike Area, Link requires url and leaves title and type optional; id is required in both.
   */
  object Link : Adapter<GetTripQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "url",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Link {
      var id: Int? = null
      var title: String? = null
      var url: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A link with no url throws at !!, even if id and title are present.
      return GetTripQuery.Link(
              id = id!!,
              title = title,
              url = url!!,
              type = type
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Link
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Medium2 requires id, type, uri and status. The other four fields are optional strings.
   */
  object Medium2 : Adapter<GetTripQuery.Medium2> {
    /**
     * Eight names, numbered 0 to 7; "status" at index 3 is the only field read through an enum
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "uri",
      "status",
      "description",
      "license",
      "photographer",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Medium2 {
      var id: Int? = null
      var type: String? = null
      var uri: String? = null
      var status: NTB_StatusEnum? = null
      var description: String? = null
      var license: String? = null
      var photographer: String? = null
      var email: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reuses the trip's status enum adapter without nullable(), so a status must be present
          // for every medium.
          3 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four !! checks guard the required fields. Any one of them missing aborts the whole media
      // list and the trip that contains it.
      return GetTripQuery.Medium2(
              id = id!!,
              type = type!!,
              uri = uri!!,
              status = status!!,
              description = description,
              license = license,
              photographer = photographer,
              email = email
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Medium2
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("license")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.license)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * A Group requires id and name; url and logoMedia may be null.
   */
  object Group : Adapter<GetTripQuery.Group> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url",
      "name",
      "logoMedia"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTripQuery.Group {
      var id: Int? = null
      var url: String? = null
      var name: String? = null
      var logoMedia: GetTripQuery.LogoMedia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj().nullable() turns a null logoMedia into null before LogoMedia.fromJson runs, so
          // LogoMedia only ever sees an open object.
          3 -> logoMedia = LogoMedia.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // url and logoMedia pass through as null when absent; there is no !! on them.
      return GetTripQuery.Group(
              id = id!!,
              url = url,
              name = name!!,
              logoMedia = logoMedia
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Group
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logoMedia")
      LogoMedia.obj().nullable().toJson(writer, customScalarAdapters,
          value.logoMedia)
    }
  }

  /**
   * uri is nullable here, so {} gives LogoMedia(uri = null) instead of throwing, as the same input
   * would in Medium.
   */
  object LogoMedia : Adapter<GetTripQuery.LogoMedia> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTripQuery.LogoMedia {
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model directly from the possibly null uri.
      return GetTripQuery.LogoMedia(
              uri = uri
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.LogoMedia
    ) {
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Each accessibility entry carries only a required name.
   */
  object Accessibility : Adapter<GetTripQuery.Accessibility> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTripQuery.Accessibility {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws when an accessibility object lacks its name.
      return GetTripQuery.Accessibility(
              name = name!!
          )
    }

    /**
     * Writes the single name field, in the same position it holds in RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTripQuery.Accessibility
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
