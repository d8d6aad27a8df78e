/*
 * Converts the JSON response of GetCabinQuery to and from the GetCabinQuery model classes, with
 * one adapter object per model type, nested the way the JSON objects nest. Data holds
 * Ntb_getCabin, which holds lists of Link, Medium, Area, Facility, OpeningHour, SuitableFor and
 * Accessibility, plus single Owner and CheckinInfo objects that in turn hold LogoMedia and
 * MyCheckin. Every fromJson pulls keys with reader.selectName against its RESPONSE_NAMES list,
 * keeps each value in a local nullable var, and builds the model once selectName reports no more
 * known names, so key order in the input does not matter. Every toJson writes the same keys back
 * in RESPONSE_NAMES order, and nested objects go through obj(), which opens and closes the JSON
 * braces around the inner adapter. The same CustomScalarAdapters instance is passed down unchanged
 * to every nested call.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.GetCabinQuery
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * Holds every adapter as a nested object, so Link, Medium and the rest are referred to by short
 * names inside it; the suppressions silence the name-shadowing and unused-lambda-parameter
 * warnings for the whole object.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetCabinQuery_ResponseAdapter {

  /**
   * Adapter for the response root; unlike the nested adapters it is not wrapped in obj() anywhere
   * in this object, so its caller must have opened the root object before fromJson and must close
   * it after toJson.
   */
  object Data : Adapter<GetCabinQuery.Data> {
    /**
     * An entry's position here is the number selectName returns for that key, so each index must
     * match its branch in the when below; a new field means a new entry here and a branch with the
     * same number.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "ntb_getCabin"
    )

    /**
     * Example: {"ntb_getCabin": null} gives index 0, nullable() turns the JSON null into Kotlin
     * null, the next selectName returns -1 and Data(ntb_getCabin = null) is returned; an object
     * without that key yields the same Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Data {
      // Starting at null makes an absent key and an explicit JSON null end the same way; if the
      // key appears twice, the later value overwrites the earlier one.
      var ntb_getCabin: GetCabinQuery.Ntb_getCabin? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces and nullable() accepts JSON null, so
          // Ntb_getCabin.fromJson only ever reads the inside of a non-null object.
          0 -> ntb_getCabin = Ntb_getCabin.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.Data(
        ntb_getCabin = ntb_getCabin
      )
    }

    /**
     * Writes only the name/value pair, without enclosing braces; a null ntb_getCabin is written as
     * an explicit JSON null rather than left out, so input that lacked the key comes back out with
     * "ntb_getCabin": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Data) {
      writer.name("ntb_getCabin")
      Ntb_getCabin.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_getCabin)
    }
  }

  /**
   * Adapter for the cabin object with 40 keys, of which fromJson requires only id, name, dntCabin,
   * dntDiscount, publicTransportAvailable, bedsExtra, bedsNoService, bedsSelfService, bedsStaffed
   * and bedsWinter; every other key may be null or absent.
   */
  object Ntb_getCabin : Adapter<GetCabinQuery.Ntb_getCabin> {
    /**
     * Entries are numbered 0 through 39 by position, so inserting a name in the middle shifts
     * every later index, and every later branch in fromJson would have to be renumbered with it.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "name",
      "description",
      "geometry",
      "links",
      "media",
      "serviceLevel",
      "dntCabin",
      "dntDiscount",
      "areas",
      "wintertimeText",
      "summertimeText",
      "publicTransportAvailable",
      "carAllYear",
      "carSummer",
      "bicycle",
      "boatTransportAvailable",
      "bookingEnable",
      "bookingOnly",
      "bookingUrl",
      "bedsExtra",
      "bedsNoService",
      "bedsSelfService",
      "bedsStaffed",
      "bedsToday",
      "bedsWinter",
      "facilities",
      "openingHours",
      "owner",
      "suitableFor",
      "address",
      "contactGroup",
      "contactName",
      "email",
      "fax",
      "phone",
      "mobile",
      "checkinInfo",
      "accessibilityDescription",
      "accessibilities"
    )

    /**
     * Example: a cabin object with every required key present but no "bedsToday" leaves bedsToday
     * null, which is allowed; drop "bedsWinter" instead and bedsWinter!! in the constructor call
     * throws a NullPointerException, after the whole object has already been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Ntb_getCabin {
      // Every local starts null, including the required ones, so a missing required key is only
      // caught at the !! checks below, not while reading.
      var id: Int? = null
      var name: String? = null
      var description: String? = null
      var geometry: Any? = null
      var links: List<GetCabinQuery.Link>? = null
      var media: List<GetCabinQuery.Medium>? = null
      var serviceLevel: String? = null
      var dntCabin: Boolean? = null
      var dntDiscount: Boolean? = null
      var areas: List<GetCabinQuery.Area>? = null
      var wintertimeText: String? = null
      var summertimeText: String? = null
      var publicTransportAvailable: Boolean? = null
      var carAllYear: Boolean? = null
      var carSummer: Boolean? = null
      var bicycle: Boolean? = null
      var boatTransportAvailable: Boolean? = null
      var bookingEnable: Boolean? = null
      var bookingOnly: Boolean? = null
      var bookingUrl: String? = null
      var bedsExtra: Int? = null
      var bedsNoService: Int? = null
      var bedsSelfService: Int? = null
      var bedsStaffed: Int? = null
      var bedsToday: Int? = null
      var bedsWinter: Int? = null
      var facilities: List<GetCabinQuery.Facility>? = null
      var openingHours: List<GetCabinQuery.OpeningHour>? = null
      var owner: GetCabinQuery.Owner? = null
      var suitableFor: List<GetCabinQuery.SuitableFor>? = null
      var address: String? = null
      var contactGroup: Int? = null
      var contactName: String? = null
      var email: String? = null
      var fax: String? = null
      var phone: String? = null
      var mobile: String? = null
      var checkinInfo: GetCabinQuery.CheckinInfo? = null
      var accessibilityDescription: String? = null
      var accessibilities: List<GetCabinQuery.Accessibility>? = null

      // The only exit is the else branch; each branch must consume exactly one value so that the
      // next selectName call starts at a name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A non-null adapter such as IntAdapter rejects a JSON null, so a present-but-null id
          // fails here while a missing id fails later at id!!.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // geometry is read as an untyped value: an object, array, number or string comes back as
          // the matching Kotlin maps, lists and primitives, and JSON null as null.
          3 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Wrapper order matters: list() reads a JSON array and applies Link to each element,
          // nullable() outside it lets the whole array be null, and obj() still rejects a null
          // element inside the array.
          4 -> links = Link.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> serviceLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> dntCabin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> dntDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> wintertimeText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> summertimeText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> publicTransportAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // carAllYear begins the run of six nullable flags at indices 13 to 18, while dntCabin,
          // dntDiscount and publicTransportAvailable use the non-null BooleanAdapter and are
          // required.
          13 -> carAllYear = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> carSummer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> bicycle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> boatTransportAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> bookingEnable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> bookingOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> bookingUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> bedsExtra = IntAdapter.fromJson(reader, customScalarAdapters)
          21 -> bedsNoService = IntAdapter.fromJson(reader, customScalarAdapters)
          22 -> bedsSelfService = IntAdapter.fromJson(reader, customScalarAdapters)
          23 -> bedsStaffed = IntAdapter.fromJson(reader, customScalarAdapters)
          // bedsToday is the only bed count read with NullableIntAdapter; the other five bed
          // counts are required Ints.
          24 -> bedsToday = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          25 -> bedsWinter = IntAdapter.fromJson(reader, customScalarAdapters)
          26 -> facilities = Facility.obj().list().nullable().fromJson(reader, customScalarAdapters)
          27 -> openingHours = OpeningHour.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // owner, like checkinInfo at index 37, is a single nested object rather than a list, so
          // its chain is obj().nullable() with no list().
          28 -> owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          29 -> suitableFor = SuitableFor.obj().list().nullable().fromJson(reader, customScalarAdapters)
          30 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> contactGroup = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          32 -> contactName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          33 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> fax = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          35 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          36 -> mobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          37 -> checkinInfo = CheckinInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          38 -> accessibilityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          39 -> accessibilities = Accessibility.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on the ten required fields throws a NullPointerException for any key that never
      // appeared; nullable fields are passed on exactly as read.
      return GetCabinQuery.Ntb_getCabin(
        id = id!!,
        name = name!!,
        description = description,
        geometry = geometry,
        links = links,
        media = media,
        serviceLevel = serviceLevel,
        dntCabin = dntCabin!!,
        dntDiscount = dntDiscount!!,
        areas = areas,
        wintertimeText = wintertimeText,
        summertimeText = summertimeText,
        publicTransportAvailable = publicTransportAvailable!!,
        carAllYear = carAllYear,
        carSummer = carSummer,
        bicycle = bicycle,
        boatTransportAvailable = boatTransportAvailable,
        bookingEnable = bookingEnable,
        bookingOnly = bookingOnly,
        bookingUrl = bookingUrl,
        bedsExtra = bedsExtra!!,
        bedsNoService = bedsNoService!!,
        bedsSelfService = bedsSelfService!!,
        bedsStaffed = bedsStaffed!!,
        bedsToday = bedsToday,
        bedsWinter = bedsWinter!!,
        facilities = facilities,
        openingHours = openingHours,
        owner = owner,
        suitableFor = suitableFor,
        address = address,
        contactGroup = contactGroup,
        contactName = contactName,
        email = email,
        fax = fax,
        phone = phone,
        mobile = mobile,
        checkinInfo = checkinInfo,
        accessibilityDescription = accessibilityDescription,
        accessibilities = accessibilities
      )
    }

    /**
     * Mirrors fromJson key for key in RESPONSE_NAMES order and writes every field, nulls included,
     * so a cabin read and written back keeps its values, with absent nullable keys now written out
     * as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Ntb_getCabin) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("links")
      // Each chain here matches the one used for the same key in fromJson; keep the two methods in
      // step when changing a field's type or nullability.
      Link.obj().list().nullable().toJson(writer, customScalarAdapters, value.links)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("serviceLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceLevel)
      writer.name("dntCabin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dntCabin)
      writer.name("dntDiscount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dntDiscount)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name("wintertimeText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.wintertimeText)
      writer.name("summertimeText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summertimeText)
      writer.name("publicTransportAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.publicTransportAvailable)
      writer.name("carAllYear")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.carAllYear)
      writer.name("carSummer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.carSummer)
      writer.name("bicycle")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.bicycle)
      writer.name("boatTransportAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.boatTransportAvailable)
      writer.name("bookingEnable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.bookingEnable)
      writer.name("bookingOnly")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.bookingOnly)
      writer.name("bookingUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bookingUrl)
      writer.name("bedsExtra")
      IntAdapter.toJson(writer, customScalarAdapters, value.bedsExtra)
      writer.name("bedsNoService")
      IntAdapter.toJson(writer, customScalarAdapters, value.bedsNoService)
      writer.name("bedsSelfService")
      IntAdapter.toJson(writer, customScalarAdapters, value.bedsSelfService)
      writer.name("bedsStaffed")
      IntAdapter.toJson(writer, customScalarAdapters, value.bedsStaffed)
      writer.name("bedsToday")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bedsToday)
      writer.name("bedsWinter")
      IntAdapter.toJson(writer, customScalarAdapters, value.bedsWinter)
      writer.name("facilities")
      Facility.obj().list().nullable().toJson(writer, customScalarAdapters, value.facilities)
      writer.name("openingHours")
      OpeningHour.obj().list().nullable().toJson(writer, customScalarAdapters, value.openingHours)
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("suitableFor")
      SuitableFor.obj().list().nullable().toJson(writer, customScalarAdapters, value.suitableFor)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("contactGroup")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.contactGroup)
      writer.name("contactName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactName)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("fax")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fax)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("mobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobile)
      writer.name("checkinInfo")
      CheckinInfo.obj().nullable().toJson(writer, customScalarAdapters, value.checkinInfo)
      writer.name("accessibilityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityDescription)
      writer.name("accessibilities")
      Accessibility.obj().list().nullable().toJson(writer, customScalarAdapters, value.accessibilities)
    }
  }

  /**
   * Link requires id and url, while title and type may be null. Example: {"url": "u", "id": 5}
   * arrives out of list order, selectName returns 3, then 0, then -1, and the result is Link(id =
   * 5, title = null, type = null, url = "u").
   */
  object Link : Adapter<GetCabinQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "title",
      "type",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Link {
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

      return GetCabinQuery.Link(
        id = id!!,
        title = title,
        type = type,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Link) {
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
   * Medium requires id, type, uri and status; status goes through NTB_StatusEnum_ResponseAdapter
   * instead of a string adapter, so the model holds an NTB_StatusEnum.
   */
  object Medium : Adapter<GetCabinQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "type",
      "uri",
      "status",
      "description",
      "license",
      "photographer",
      "email",
      "tags"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Medium {
      var id: Int? = null
      var type: String? = null
      var uri: String? = null
      var status: NTB_StatusEnum? = null
      var description: String? = null
      var license: String? = null
      var photographer: String? = null
      var email: String? = null
      var tags: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is used without nullable(), and status!! below makes the key
          // mandatory as well.
          3 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags is a nullable list of non-null strings: "tags": null gives null, "tags": [] gives
          // an empty list, and a null entry inside the array fails in StringAdapter.
          8 -> tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Four required fields are checked here; a missing uri, for instance, throws at uri!! even
      // when id and type were read.
      return GetCabinQuery.Medium(
        id = id!!,
        type = type!!,
        uri = uri!!,
        status = status!!,
        description = description,
        license = license,
        photographer = photographer,
        email = email,
        tags = tags
      )
    }

    /**
     * Writes status back through the same enum adapter it was read with, then the optional strings
     * and tags.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Medium) {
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
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Area requires id, name and type and leaves only url optional, the reverse of Link, where url
   * is the required string.
   */
  object Area : Adapter<GetCabinQuery.Area> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "name",
      "url",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Area {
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

      return GetCabinQuery.Area(
        id = id!!,
        name = name!!,
        url = url,
        type = type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Area) {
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
   * Facility holds one required name; a facility element without "name" fails at name!!, and
   * because list elements are not nullable the exception propagates out through the cabin's
   * fromJson.
   */
  object Facility : Adapter<GetCabinQuery.Facility> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Facility {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.Facility(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Facility) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * OpeningHour requires only allYear; from, to, key and serviceLevel stay plain nullable strings,
   * and from and to are not parsed here.
   */
  object OpeningHour : Adapter<GetCabinQuery.OpeningHour> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "allYear",
      "from",
      "to",
      "key",
      "serviceLevel"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.OpeningHour {
      var allYear: Boolean? = null
      var from: String? = null
      var to: String? = null
      var key: String? = null
      var serviceLevel: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allYear = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> from = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> to = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> serviceLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.OpeningHour(
        allYear = allYear!!,
        from = from,
        to = to,
        key = key,
        serviceLevel = serviceLevel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.OpeningHour) {
      writer.name("allYear")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allYear)
      writer.name("from")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.to)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("serviceLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceLevel)
    }
  }

  /**
   * Owner requires id and name and may carry a nested LogoMedia object, read through
   * obj().nullable() just as owner itself is read from the cabin.
   */
  object Owner : Adapter<GetCabinQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "name",
      "logoMedia",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Owner {
      var id: Int? = null
      var name: String? = null
      var logoMedia: GetCabinQuery.LogoMedia? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logoMedia = LogoMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.Owner(
        id = id!!,
        name = name!!,
        logoMedia = logoMedia,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Owner) {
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
   * LogoMedia requires only id; uri and type may be null, unlike Medium, where both are required.
   */
  object LogoMedia : Adapter<GetCabinQuery.LogoMedia> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "uri",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.LogoMedia {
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

      return GetCabinQuery.LogoMedia(
        id = id!!,
        uri = uri,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.LogoMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * SuitableFor has the same shape as Facility, one required name per element.
   */
  object SuitableFor : Adapter<GetCabinQuery.SuitableFor> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.SuitableFor {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.SuitableFor(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.SuitableFor) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * CheckinInfo requires totalCount while myCheckins may be null; the two are read independently,
   * so nothing here ties totalCount to the size of the list.
   */
  object CheckinInfo : Adapter<GetCabinQuery.CheckinInfo> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "myCheckins",
      "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.CheckinInfo {
      var myCheckins: List<GetCabinQuery.MyCheckin>? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through obj(), so a null entry in the array is rejected even though
          // the array itself may be null.
          0 -> myCheckins = MyCheckin.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.CheckinInfo(
        myCheckins = myCheckins,
        totalCount = totalCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.CheckinInfo) {
      writer.name("myCheckins")
      MyCheckin.obj().list().nullable().toJson(writer, customScalarAdapters, value.myCheckins)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * MyCheckin keeps date as an untyped value read by AnyAdapter rather than as a string, so the
   * input's JSON type for it is kept as the matching Kotlin value.
   */
  object MyCheckin : Adapter<GetCabinQuery.MyCheckin> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "date"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.MyCheckin {
      var date: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // date!! makes the key mandatory: an element without "date" throws here.
      return GetCabinQuery.MyCheckin(
        date = date!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.MyCheckin) {
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Accessibility requires both id and name, and a list element missing either one fails at its !!
   * check.
   */
  object Accessibility : Adapter<GetCabinQuery.Accessibility> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCabinQuery.Accessibility {
      var id: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCabinQuery.Accessibility(
        id = id!!,
        name = name!!
      )
    }

    /**
     * Writes id and then name, following RESPONSE_NAMES order like every toJson in this object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCabinQuery.Accessibility) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
