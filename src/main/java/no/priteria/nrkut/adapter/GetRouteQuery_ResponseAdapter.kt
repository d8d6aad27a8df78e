/*
 * Converts the JSON response of GetRouteQuery to and from its Kotlin model classes, with one
 * Apollo Adapter object for each nested model. Reading starts at Data, which hands the
 * "ntb_getRoute" object to Ntb_getRoute. That adapter hands its media, duration, groups and areas
 * to Medium, Duration, Group and Area, and Group hands logoMedia to LogoMedia. Each fromJson
 * collects fields into local nullable variables in whatever order the JSON gives them, then builds
 * the model, asserting with !! that required fields arrived. Each toJson writes every field by
 * name in the fixed order of its RESPONSE_NAMES list, nulls included, and the objects hold only
 * constant name lists.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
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
import no.priteria.nrkut.GetRouteQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_RouteTypeEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_RouteTypeEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * The nested adapters call one another by name. Each use wraps the target in obj(), and list() and
 * nullable() where needed, because the plain fromJson and toJson below expect the reader or writer
 * to already be inside the JSON object.
 */
object GetRouteQuery_ResponseAdapter {

  /**
   * Neither method here opens or closes the JSON object itself, so a caller must already have
   * positioned the reader or writer inside it.
   */
  object Data: Adapter<GetRouteQuery.Data> {
    /**
     * The position of each name is its branch number in fromJson's when, so "ntb_getRoute" at
     * index 0 is read by branch 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_getRoute")

    /**
     * A missing "ntb_getRoute" leaves the variable null, so an empty object yields
     * Data(ntb_getRoute = null) rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.Data {
      var ntb_getRoute: GetRouteQuery.Ntb_getRoute? = null
      // The loop runs until selectName returns something other than a listed index, which the else
      // branch turns into a break.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Ntb_getRoute.fromJson, and
          // nullable() passes a JSON null through as a Kotlin null instead of trying to read an
          // object.
          0 -> ntb_getRoute = Ntb_getRoute.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRouteQuery.Data(
        ntb_getRoute = ntb_getRoute
      )
    }

    /**
     * Writes only the field's name and value and leaves the surrounding braces to the caller,
     * matching fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.Data) {
      writer.name("ntb_getRoute")
      Ntb_getRoute.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_getRoute)
    }
  }

  /**
   * Adapter for the route object itself, with two required fields (id and type) and sixteen
   * optional ones, several of which delegate to the nested adapters below.
   */
  object Ntb_getRoute: Adapter<GetRouteQuery.Ntb_getRoute> {
    /**
     * Branch numbers in fromJson are positions in this list; for example "placeA" sits at index 4
     * and so fills placeA in branch 4. Inserting or reordering a name here without renumbering the
     * when branches could route values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "distance", "grading", "type", "placeA", "placeB", "placeVia", "season", "waymarkWinter", "notes", "code", "descriptionAb", "descriptionBa", "geometry", "media", "duration", "groups", "areas")

    /**
     * Every field starts as null so that absence can be detected after the loop. A name that
     * appears twice simply overwrites the earlier value, since each branch is a plain assignment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.Ntb_getRoute {
      var id: Int? = null
      var distance: Int? = null
      var grading: NTB_GradingEnum? = null
      var type: NTB_RouteTypeEnum? = null
      var placeA: String? = null
      var placeB: String? = null
      var placeVia: String? = null
      var season: List<Int>? = null
      var waymarkWinter: String? = null
      var notes: String? = null
      var code: String? = null
      var descriptionAb: String? = null
      var descriptionBa: String? = null
      var geometry: Any? = null
      var media: List<GetRouteQuery.Medium>? = null
      var duration: GetRouteQuery.Duration? = null
      var groups: List<GetRouteQuery.Group>? = null
      var areas: List<GetRouteQuery.Area>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null IntAdapter, while distance on the next line uses
          // NullableIntAdapter, which also accepts a JSON null.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // grading and type both go through enum adapters, but only grading is wrapped in
          // nullable(); type gets no null handling here.
          2 -> grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> type = NTB_RouteTypeEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> placeA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> placeB = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> placeVia = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of Ints element by element, and nullable() applies to the
          // whole array. The season list may therefore be null or absent, but its elements may
          // not; [6, 7, 8] becomes listOf(6, 7, 8).
          7 -> season = IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> waymarkWinter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> descriptionAb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> descriptionBa = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps geometry as an untyped value in whatever JSON shape arrives,
          // with objects and arrays read as maps and lists.
          13 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // The wrapping order matters here. obj() makes each element a JSON object read by
          // Medium, list() reads the array of those, and nullable() on the outside lets the whole
          // array be null.
          14 -> media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Duration is a single nested object rather than a list, so only obj() and nullable()
          // are applied.
          15 -> duration = Duration.obj().nullable().fromJson(reader, customScalarAdapters)
          16 -> groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and type are asserted with !!, so a route object that lacks either ends in a
      // NullPointerException here rather than a partly built route. Every other field passes
      // through as null when absent.
      return GetRouteQuery.Ntb_getRoute(
        id = id!!,
        distance = distance,
        grading = grading,
        type = type!!,
        placeA = placeA,
        placeB = placeB,
        placeVia = placeVia,
        season = season,
        waymarkWinter = waymarkWinter,
        notes = notes,
        code = code,
        descriptionAb = descriptionAb,
        descriptionBa = descriptionBa,
        geometry = geometry,
        media = media,
        duration = duration,
        groups = groups,
        areas = areas
      )
    }

    /**
     * Writes all eighteen fields in RESPONSE_NAMES order, including nulls. Each value uses the
     * same adapter chain fromJson used for it, so this output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.Ntb_getRoute) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("grading")
      // nullable() lets a null grading be written as a JSON null, while type below goes straight
      // to its enum adapter because the model field is non-null.
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.grading)
      writer.name("type")
      NTB_RouteTypeEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("placeA")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeA)
      writer.name("placeB")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeB)
      writer.name("placeVia")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeVia)
      writer.name("season")
      // Mirrors the read side: the whole season list may be written as null, but each element is
      // written with the non-null IntAdapter.
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.season)
      writer.name("waymarkWinter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.waymarkWinter)
      writer.name("notes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("descriptionAb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionAb)
      writer.name("descriptionBa")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionBa)
      writer.name("geometry")
      // geometry is written back in the shape it was read, since NullableAnyAdapter carries no
      // knowledge of its structure.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("media")
      // Writes media as an array of objects, each opened and closed by the obj() wrapper around
      // Medium.toJson.
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("duration")
      Duration.obj().nullable().toJson(writer, customScalarAdapters, value.duration)
      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
    }
  }

  /**
   * Adapter for one entry of the route's media array; id, type, uri and status are required, and
   * the four descriptive fields are optional.
   */
  object Medium: Adapter<GetRouteQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "uri", "status", "description", "license", "photographer", "email")

    /**
     * Branch numbers here are positions in this object's own RESPONSE_NAMES, so index 1 means
     * "type", not "distance" as in Ntb_getRoute.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.Medium {
      var id: Int? = null
      var type: String? = null
      var uri: String? = null
      var status: NTB_StatusEnum? = null
      var description: String? = null
      var license: String? = null
      var photographer: String? = null
      var email: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // Here type is a plain string read with the non-null StringAdapter, unlike the route's
          // enum-typed type field.
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is read as NTB_StatusEnum without nullable(), matching the non-null status the
          // model is built with below.
          3 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The four !! assertions make a media entry that lacks any of id, type, uri or status fail
      // the whole parse with a NullPointerException.
      return GetRouteQuery.Medium(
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

    /**
     * Writes the eight fields in RESPONSE_NAMES order, using non-null adapters for the required
     * ones to match the model's non-null types.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.Medium) {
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
   * Adapter for the route's duration, whose three parts are all optional integers.
   */
  object Duration: Adapter<GetRouteQuery.Duration> {
    val RESPONSE_NAMES: List<String> = listOf("days", "hours", "minutes")

    /**
     * No field is required, so any subset works. For {"days": 1, "minutes": 30} the loop sets days
     * = 1 and minutes = 30, leaves hours null and returns Duration(1, null, 30); an empty object
     * gives all three null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.Duration {
      var days: Int? = null
      var hours: Int? = null
      var minutes: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> days = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> minutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRouteQuery.Duration(
        days = days,
        hours = hours,
        minutes = minutes
      )
    }

    /**
     * Always writes all three names, so a Duration read from {"days": 1} is written back with days
     * 1 and with hours and minutes as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.Duration) {
      writer.name("days")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.days)
      writer.name("hours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.hours)
      writer.name("minutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minutes)
    }
  }

  /**
   * Adapter for one entry of the route's groups; id and name are required, while logoMedia and url
   * are optional.
   */
  object Group: Adapter<GetRouteQuery.Group> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "logoMedia", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.Group {
      var id: Int? = null
      var name: String? = null
      var logoMedia: GetRouteQuery.LogoMedia? = null
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoMedia is one level deeper: obj() hands it to LogoMedia inside its own JSON object,
          // and nullable() lets it be null.
          2 -> logoMedia = LogoMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A group that lacks id or name fails with a NullPointerException at these !! assertions.
      return GetRouteQuery.Group(
        id = id!!,
        name = name!!,
        logoMedia = logoMedia,
        url = url
      )
    }

    /**
     * Writes logoMedia through the same obj().nullable() chain, so a null logo becomes a JSON null
     * rather than an empty object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.Group) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logoMedia")
      LogoMedia.obj().nullable().toJson(writer, customScalarAdapters, value.logoMedia)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for a group's logo; only id is required, and uri and type may be null or absent.
   */
  object LogoMedia: Adapter<GetRouteQuery.LogoMedia> {
    val RESPONSE_NAMES: List<String> = listOf("id", "uri", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.LogoMedia {
      var id: Int? = null
      var uri: String? = null
      var type: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! is the only assertion, so {"id": 5} alone is enough to build LogoMedia(5, null,
      // null).
      return GetRouteQuery.LogoMedia(
        id = id!!,
        uri = uri,
        type = type
      )
    }

    /**
     * Write order matches RESPONSE_NAMES: id, then uri, then type.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.LogoMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for one entry of the route's areas; id, name and type are required, and url is
   * optional.
   */
  object Area: Adapter<GetRouteQuery.Area> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRouteQuery.Area {
      var id: Int? = null
      var name: String? = null
      var url: String? = null
      var type: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // In this list type sits at index 3, after url, so its branch number differs from the
          // one type has in LogoMedia or Medium.
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An area that lacks id, name or type ends in a NullPointerException at these !! assertions.
      return GetRouteQuery.Area(
        id = id!!,
        name = name!!,
        url = url,
        type = type!!
      )
    }

    /**
     * Writes the four fields in list order, and only url can come out as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRouteQuery.Area) {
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
}
