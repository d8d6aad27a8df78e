/*
 * Converts the JSON response of GetPoiQuery into its Kotlin data classes and back, with one
 * adapter object for each nested selection. Reading enters at Data, which passes the ntb_getPoi
 * object to Ntb_getPoi; that adapter hands its list and object fields to the smaller adapters, and
 * Group and CheckinInfo go one level deeper still. Each fromJson matches keys against its
 * RESPONSE_NAMES, stores each value in a local variable, and builds the data class once the loop
 * ends; toJson writes the same keys in the same order. Every nested use is wrapped with obj(),
 * which opens and closes the JSON object, so each adapter here reads and writes only the fields
 * inside it.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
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
import no.priteria.nrkut.GetPoiQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * Holds no state of its own; each nested object is a stateless singleton, so the same adapter can
 * serve every list element and every call.
 */
object GetPoiQuery_ResponseAdapter {

  /**
   * @see [GetPoiQuery.Ntb_getPoi] adapter
   */
  object Ntb_getPoi : Adapter<GetPoiQuery.Ntb_getPoi> {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it, so inserting or reordering a name here without renumbering those
     * branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "geometry", "type", "types", "links", "media", "groups", "areas", "checkinInfo")

    /**
     * Keys may arrive in any order, because each one lands in its own variable; if a key appears
     * twice, the later value overwrites the earlier one. Only the caller's obj() wrapper consumes
     * the surrounding braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Ntb_getPoi {
      var id: Int? = null
      var name: String? = null
      var description: String? = null
      var geometry: Any? = null
      var type: String? = null
      var types: List<GetPoiQuery.Type>? = null
      var links: List<GetPoiQuery.Link>? = null
      var media: List<GetPoiQuery.Medium>? = null
      var groups: List<GetPoiQuery.Group>? = null
      var areas: List<GetPoiQuery.Area>? = null
      var checkinInfo: GetPoiQuery.CheckinInfo? = null
      while (true) {
        // A result that matches none of the numbered branches ends the loop, and the object is
        // then built from whatever was collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // This chain reads null as null, [] as an empty list, and [{"name":"x"}] as a
          // one-element list whose element is read by Type inside its own object braces.
          5 -> types = Type.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> links = Link.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> checkinInfo = CheckinInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three non-null fields (id, name and type) are asserted with !!, so a response missing
      // any of them throws a NullPointerException here rather than producing a partial object.
      // Fields left null remain null.
      return GetPoiQuery.Ntb_getPoi(
        id = id!!,
        name = name!!,
        description = description,
        geometry = geometry,
        type = type!!,
        types = types,
        links = links,
        media = media,
        groups = groups,
        areas = areas,
        checkinInfo = checkinInfo
      )
    }

    /**
     * Every key is written, including those whose value is null, so a null description comes out
     * as "description": null rather than being omitted. The opening and closing braces come from
     * the obj() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Ntb_getPoi) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("types")
      Type.obj().list().nullable().toJson(writer, customScalarAdapters, value.types)
      writer.name("links")
      Link.obj().list().nullable().toJson(writer, customScalarAdapters, value.links)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name("checkinInfo")
      CheckinInfo.obj().nullable().toJson(writer, customScalarAdapters, value.checkinInfo)
    }
  }

  /**
   * @see [GetPoiQuery.Type] adapter
   */
  object Type : Adapter<GetPoiQuery.Type> {
    /**
     * Only one key is read; its index 0 selects the single branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * A Type object that lacks "name" fails at the !! when the data class is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Type {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiQuery.Type(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Type) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @see [GetPoiQuery.Link] adapter
   */
  object Link : Adapter<GetPoiQuery.Link> {
    /**
     * Here id and url are required, and title and type may be absent or null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "type", "url")

    /**
     * For {"url":"u","id":5}, selectName yields 3 and then 0, and the loop ends after that; the
     * result is Link(id = 5, title = null, type = null, url = "u").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Link {
      var id: Int? = null
      var title: String? = null
      var type: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either id or url was never read, the !! on it throws before any Link is built.
      return GetPoiQuery.Link(
        id = id!!,
        title = title,
        type = type,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Link) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see [GetPoiQuery.Medium] adapter
   */
  object Medium : Adapter<GetPoiQuery.Medium> {
    /**
     * This list has eight names, matched by the branches 0 through 7 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "uri", "status", "description", "license", "photographer", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Medium {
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
          // The status field is decoded by the generated enum adapter, not as a plain string, and
          // it is required, so it must be present in every media element.
          3 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four fields (id, type, uri and status) are required; description, license, photographer
      // and email stay null when absent.
      return GetPoiQuery.Medium(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Medium) {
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
   * @see [GetPoiQuery.Group] adapter
   */
  object Group : Adapter<GetPoiQuery.Group> {
    /**
     * The logoMedia field holds a nested object, read by the LogoMedia adapter below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "logoMedia", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Group {
      var id: Int? = null
      var name: String? = null
      var logoMedia: GetPoiQuery.LogoMedia? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper turns JSON null into a null logoMedia, and obj() handles the
          // braces that LogoMedia itself does not read.
          2 -> logoMedia = LogoMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiQuery.Group(
        id = id!!,
        name = name!!,
        logoMedia = logoMedia,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Group) {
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
   * @see [GetPoiQuery.LogoMedia] adapter
   */
  object LogoMedia : Adapter<GetPoiQuery.LogoMedia> {
    /**
     * Of these three keys only id is required; uri and type may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "uri", "type")

    /**
     * The same name-index loop is used here, at the deepest level reached through Group.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.LogoMedia {
      var id: Int? = null
      var uri: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiQuery.LogoMedia(
        id = id!!,
        uri = uri,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.LogoMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see [GetPoiQuery.Area] adapter
   */
  object Area : Adapter<GetPoiQuery.Area> {
    /**
     * Unlike Link and Group, Area requires type as well as id and name; only url may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Area {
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
      // A missing type therefore throws here, while a missing url simply leaves the field null.
      return GetPoiQuery.Area(
        id = id!!,
        name = name!!,
        url = url,
        type = type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Area) {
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
   * @see [GetPoiQuery.CheckinInfo] adapter
   */
  object CheckinInfo : Adapter<GetPoiQuery.CheckinInfo> {
    /**
     * This object pairs a nullable list of check-ins with a count that must be present.
     */
    val RESPONSE_NAMES: List<String> = listOf("myCheckins", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.CheckinInfo {
      var myCheckins: List<GetPoiQuery.MyCheckin>? = null
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null or empty independently of totalCount, since the two keys are read
          // separately and nothing ties their values together.
          0 -> myCheckins = MyCheckin.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing totalCount throws at the !!; a missing myCheckins leaves the field null.
      return GetPoiQuery.CheckinInfo(
        myCheckins = myCheckins,
        totalCount = totalCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.CheckinInfo) {
      writer.name("myCheckins")
      MyCheckin.obj().list().nullable().toJson(writer, customScalarAdapters, value.myCheckins)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * @see [GetPoiQuery.MyCheckin] adapter
   */
  object MyCheckin : Adapter<GetPoiQuery.MyCheckin> {
    /**
     * Only userId may be null; date, entityId and id must all be present.
     */
    val RESPONSE_NAMES: List<String> = listOf("date", "entityId", "id", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.MyCheckin {
      var date: Any? = null
      var entityId: Int? = null
      var id: Int? = null
      var userId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The date is read with AnyAdapter, so it keeps whatever JSON shape it arrives in, such
          // as a string or a number, with no conversion, yet it must not be null.
          0 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // Because NullableIntAdapter accepts JSON null, a check-in without a user still decodes,
          // with userId set to null.
          3 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPoiQuery.MyCheckin(
        date = date!!,
        entityId = entityId!!,
        id = id!!,
        userId = userId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.MyCheckin) {
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }

  /**
   * @see [GetPoiQuery.Data] adapter
   */
  object Data : Adapter<GetPoiQuery.Data> {
    /**
     * The single key is the top-level field of the query's data object.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_getPoi")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPoiQuery.Data {
      var ntb_getPoi: GetPoiQuery.Ntb_getPoi? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent ntb_getPoi gives a Data holding null; otherwise the whole
          // point-of-interest tree is read by Ntb_getPoi through obj().
          0 -> ntb_getPoi = Ntb_getPoi.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Data has no required field, so this step never throws on its own; failures come only from
      // the nested adapters.
      return GetPoiQuery.Data(
        ntb_getPoi = ntb_getPoi
      )
    }

    /**
     * The point is written back under the same key, with obj() adding its braces and nullable()
     * writing null when there is no point.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPoiQuery.Data) {
      writer.name("ntb_getPoi")
      Ntb_getPoi.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_getPoi)
    }
  }
}
