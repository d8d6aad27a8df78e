/*
 * Converts the JSON response of GetMyTripQuery to and from its typed model classes, with one
 * adapter object per nested type. Reading starts at Data, which hands the ntb_getMyTrip object to
 * Ntb_getMyTrip. That adapter passes areas, links, media and groups to Area, Link, Medium and
 * Group, and Group passes logoMedia to LogoMedia. Each fromJson collects field values into local
 * nullable variables in whatever key order the reader delivers, then builds the model and asserts
 * that the required fields are present. Each toJson writes the same fields back in the fixed order
 * of its RESPONSE_NAMES list.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.GetMyTripQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * Acts only as a container and holds no mutable state; the nested adapters keep nothing between
 * calls beyond their constant name lists.
 */
object GetMyTripQuery_ResponseAdapter {
  /**
   * Adapter for the root of the response, whose only field is the nullable trip object.
   */
  object Data : Adapter<GetMyTripQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.Data {
      // Stays null both when the key is absent and when the JSON value is null, so Data cannot
      // tell those two cases apart.
      var _ntb_getMyTrip: GetMyTripQuery.Ntb_getMyTrip? = null
      loop@ while (true) {
        // selectName gives the index of the current key within RESPONSE_NAMES, so the branch
        // numbers must follow the order of that list; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Ntb_getMyTrip so the object's braces are consumed around its fromJson, and
          // nullable() turns a JSON null into null without calling it.
          0 -> _ntb_getMyTrip = Ntb_getMyTrip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMyTripQuery.Data(
        ntb_getMyTrip = _ntb_getMyTrip
      )
    }

    /**
     * Writes only the name and value and no enclosing braces; the nested adapters below get their
     * braces from the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.Data) {
      writer.name("ntb_getMyTrip")
      // A null trip is written as a JSON null under the same key; the key is not dropped.
      Ntb_getMyTrip.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_getMyTrip)
    }

    /**
     * Has a single entry, and its position 0 is the index matched in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_getMyTrip")
  }

  /**
   * Adapter for the trip itself, which has 21 fields. Of these, id, name and status are required,
   * and the rest may be null or absent.
   */
  object Ntb_getMyTrip : Adapter<GetMyTripQuery.Ntb_getMyTrip> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.Ntb_getMyTrip {
      // Every field starts as null, whether or not its model property is nullable; the
      // non-nullable ones are checked with !! once the loop ends.
      var _id: Int? = null
      var _name: String? = null
      var _elevationGain: Int? = null
      var _description: String? = null
      // Typed Any? because startPointGeometry and geometry are read with NullableAnyAdapter, which
      // yields the plain JSON structure found there rather than a typed model.
      var _startPointGeometry: Any? = null
      var _activityType: String? = null
      var _grading: NTB_GradingEnum? = null
      var _areas: List<GetMyTripQuery.Area>? = null
      var _direction: String? = null
      var _season: List<Int>? = null
      var _durationDays: Int? = null
      var _durationHours: Int? = null
      var _durationMinutes: Int? = null
      var _transportPublic: String? = null
      var _transportGeneral: String? = null
      var _distance: Int? = null
      var _status: NTB_StatusEnum? = null
      var _links: List<GetMyTripQuery.Link>? = null
      var _media: List<GetMyTripQuery.Medium>? = null
      var _groups: List<GetMyTripQuery.Group>? = null
      var _geometry: Any? = null
      loop@ while (true) {
        // Keys can arrive in any order, and each is routed by its position in RESPONSE_NAMES. For
        // example, "status" sits at position 16 and so lands in branch 16. A key seen twice keeps
        // the later value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not nullable, so a JSON null for id fails here rather than at the !!
          // below.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elevationGain = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The grading enum may be null, unlike status in branch 16, which is read without
          // nullable() and so must hold a value.
          6 -> _grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          // obj() handles each element's braces, list() handles the array's brackets, and
          // nullable() accepts a null in place of the whole array.
          7 -> _areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _direction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only the list as a whole may be null; its elements go through plain IntAdapter, so a
          // null entry inside the array is not accepted.
          9 -> _season = IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _durationDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _durationHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _durationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _transportPublic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _transportGeneral = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A required enum, read without nullable() and asserted with !! when the model is built.
          16 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          17 -> _links = Link.obj().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> _media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> _groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> _geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! on id, name and status throws if the response omitted any of them; all other fields
      // pass through as null when absent.
      return GetMyTripQuery.Ntb_getMyTrip(
        id = _id!!,
        name = _name!!,
        elevationGain = _elevationGain,
        description = _description,
        startPointGeometry = _startPointGeometry,
        activityType = _activityType,
        grading = _grading,
        areas = _areas,
        direction = _direction,
        season = _season,
        durationDays = _durationDays,
        durationHours = _durationHours,
        durationMinutes = _durationMinutes,
        transportPublic = _transportPublic,
        transportGeneral = _transportGeneral,
        distance = _distance,
        status = _status!!,
        links = _links,
        media = _media,
        groups = _groups,
        geometry = _geometry
      )
    }

    /**
     * Emits all 21 keys in RESPONSE_NAMES order and writes JSON null for empty optional values, so
     * every key is written even if it was absent when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.Ntb_getMyTrip) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("elevationGain")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.elevationGain)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)

      writer.name("activityType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityType)

      writer.name("grading")
      // Uses the same wrapper chain as fromJson, so the written shape matches what the reader
      // expects.
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.grading)

      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)

      writer.name("direction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.direction)

      writer.name("season")
      // Writes the season array or null, with each element written through IntAdapter.
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.season)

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

      writer.name("status")
      // status is non-null in the model, so no nullable() wrapper is needed to write it.
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("links")
      Link.obj().list().nullable().toJson(writer, customScalarAdapters, value.links)

      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)

      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
    }

    /**
     * Order matters here: the indices in fromJson's when branches refer to these positions.
     * Inserting or reordering a name without renumbering the branches would route values into the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "elevationGain", "description", "startPointGeometry", "activityType", "grading", "areas", "direction", "season", "durationDays", "durationHours", "durationMinutes", "transportPublic", "transportGeneral", "distance", "status", "links", "media", "groups", "geometry")
  }

  /**
   * Adapter for one entry of the trip's areas list, where id and name are required and url is
   * optional.
   */
  object Area : Adapter<GetMyTripQuery.Area> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.Area {
      var _id: Int? = null
      var _name: String? = null
      var _url: String? = null
      // Follows the same read pattern as the trip: collect values by index, then assert the
      // required fields.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws if id or name never appeared in the area object.
      return GetMyTripQuery.Area(
        id = _id!!,
        name = _name!!,
        url = _url
      )
    }

    /**
     * Writes the three keys in list order, with url written as null when it is missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Positions 0 to 2 match branches 0 to 2 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url")
  }

  /**
   * Adapter for one entry of links. Here url is required while title and type are optional, the
   * reverse of how Area treats url.
   */
  object Link : Adapter<GetMyTripQuery.Link> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.Link {
      var _id: Int? = null
      var _title: String? = null
      var _type: String? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // url is read with StringAdapter, so a null url fails even before the !! check.
          3 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Asserts id and url; a link missing either one throws, and the exception ends the whole
      // read.
      return GetMyTripQuery.Link(
        id = _id!!,
        title = _title,
        type = _type,
        url = _url!!
      )
    }

    /**
     * Writes url through the non-nullable StringAdapter, matching its required status on read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.Link) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "type", "url")
  }

  /**
   * Adapter for one entry of media. Its id, type, uri and status are required, and the four text
   * fields after them are optional.
   */
  object Medium : Adapter<GetMyTripQuery.Medium> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.Medium {
      var _id: Int? = null
      var _type: String? = null
      var _uri: String? = null
      var _status: NTB_StatusEnum? = null
      var _description: String? = null
      var _license: String? = null
      var _photographer: String? = null
      var _email: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same status enum adapter as the trip, again without nullable(), so every
          // media entry must carry a status.
          3 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A media entry missing any of id, type, uri or status throws here.
      return GetMyTripQuery.Medium(
        id = _id!!,
        type = _type!!,
        uri = _uri!!,
        status = _status!!,
        description = _description,
        license = _license,
        photographer = _photographer,
        email = _email
      )
    }

    /**
     * Writes the eight keys in RESPONSE_NAMES order, with null for each absent optional text
     * field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.Medium) {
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

    val RESPONSE_NAMES: List<String> = listOf("id", "type", "uri", "status", "description", "license", "photographer", "email")
  }

  /**
   * Adapter for one entry of groups, which nests an optional logoMedia object read by LogoMedia.
   */
  object Group : Adapter<GetMyTripQuery.Group> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.Group {
      var _id: Int? = null
      var _name: String? = null
      var _logoMedia: GetMyTripQuery.LogoMedia? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null logoMedia is kept as null, while a present one is parsed inside its own braces
          // by obj().
          2 -> _logoMedia = LogoMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Asserts id and name as required; logoMedia and url may stay null.
      return GetMyTripQuery.Group(
        id = _id!!,
        name = _name!!,
        logoMedia = _logoMedia,
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.Group) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("logoMedia")
      // Mirrors the read chain and writes null for a group without a logo.
      LogoMedia.obj().nullable().toJson(writer, customScalarAdapters, value.logoMedia)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "logoMedia", "url")
  }

  /**
   * Adapter for a group's logo. Only id is required here, while uri and type are optional, unlike
   * in Medium, where both are required.
   */
  object LogoMedia : Adapter<GetMyTripQuery.LogoMedia> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTripQuery.LogoMedia {
      var _id: Int? = null
      var _uri: String? = null
      var _type: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A logo without an id throws here, even though the group that owns it treats the whole logo
      // as optional.
      return GetMyTripQuery.LogoMedia(
        id = _id!!,
        uri = _uri,
        type = _type
      )
    }

    /**
     * Writes id, uri and type in that order, with null for the optional two when they are missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTripQuery.LogoMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * fromJson follows these positions: id at 0, uri at 1 and type at 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uri", "type")
  }
}
