/*
 * Converts the JSON response of GetMyListQuery to and from the GetMyListQuery model classes, with
 * one singleton adapter for each object level of the response. Reading starts at Data, which hands
 * the list object to Ntb_getMyList, which in turn hands each nested object or list to the adapter
 * for that level, such as Item and then Entity. Entity reads __typename first, then rewinds the
 * buffered object so that OnNTB_Cabin, OnNTB_Poi, OnNTB_Trip or OnNTB_Route can read the same
 * fields again. Writing walks the same tree top-down and emits names in the fixed order of each
 * RESPONSE_NAMES list.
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
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import no.priteria.nrkut.GetMyListQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * The adapters are nested objects that hold no state beyond constant name lists, so one instance
 * of each serves every call.
 */
public object GetMyListQuery_ResponseAdapter {
  /**
   * Reads and writes the top level of the response, whose only field is the list object.
   */
  public object Data : Adapter<GetMyListQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the numbers in the when
     * branches of fromJson must stay in step with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
     "ntb_getMyList"
    )

    /**
     * Collects each field into a local variable and builds the model once the loop ends. It does
     * not open or close the JSON object itself, so the reader must already be positioned inside
     * the object when this is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Data {
      var ntb_getMyList: GetMyListQuery.Ntb_getMyList? = null
      while (true) {
        // selectName matches the next field name against RESPONSE_NAMES and returns its index. Any
        // result without a branch ends the loop, including the one returned when the object has no
        // further matching fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj wraps Ntb_getMyList so that it opens and closes the nested JSON object, and
          // nullable turns a JSON null into Kotlin null instead of trying to read an object.
          0 -> ntb_getMyList = Ntb_getMyList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ntb_getMyList stays null both when the field is absent and when it is null in the JSON, so
      // callers cannot tell the two cases apart.
      return GetMyListQuery.Data(
        ntb_getMyList = ntb_getMyList
      )
    }

    /**
     * Writes only the field name and its value. Opening and closing the surrounding object is left
     * to the caller, matching how fromJson expects to be called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Data) {
      writer.name("ntb_getMyList")
      Ntb_getMyList.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_getMyList)
    }
  }

  /**
   * Maps the list object itself: its scalar fields, the optional publicInfo and userInfo sections,
   * two media lists, and the items list, whose entries each wrap one entity.
   */
  public object Ntb_getMyList : Adapter<GetMyListQuery.Ntb_getMyList> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "name",
     "createdAt",
     "isUserDefault",
     "description",
     "status",
     "publicInfo",
     "portfolioMedia",
     "media",
     "userInfo",
     "items"
    )

    /**
     * id, name, createdAt and status are required and are checked with !! when the model is built.
     * The other seven fields may be missing or null and pass through as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Ntb_getMyList {
      var id: Int? = null
      var name: String? = null
      var createdAt: Any? = null
      var isUserDefault: Boolean? = null
      var description: String? = null
      var status: NTB_StatusEnum? = null
      var publicInfo: GetMyListQuery.PublicInfo? = null
      var portfolioMedia: List<GetMyListQuery.PortfolioMedium>? = null
      var media: List<GetMyListQuery.Medium>? = null
      var userInfo: GetMyListQuery.UserInfo? = null
      var items: List<GetMyListQuery.Item>? = null
      while (true) {
        // If the JSON repeats a field name, each match reassigns the variable, so the last
        // occurrence wins. Fields may arrive in any order because matching is by name, not by
        // position.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter reads createdAt as whatever plain JSON value is present, such as a string,
          // number, map or list, and does not convert it to a date type. Its Kotlin type therefore
          // stays Any.
          2 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> isUserDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status has no nullable wrapper, so the enum adapter must receive a value. This differs
          // from grading in OnNTB_Trip and OnNTB_Route.
          5 -> status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> publicInfo = PublicInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // list().nullable() makes the list itself optional, while each element inside it must be
          // a PortfolioMedium object. A JSON null gives a null list, and [] gives an empty list.
          7 -> portfolioMedia = PortfolioMedium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! turns a required field that never appeared into a NullPointerException. For
      // example, an object holding only {"id": 4, "name": "x"} passes id!! and name!! but fails at
      // createdAt!!, because createdAt was never assigned.
      return GetMyListQuery.Ntb_getMyList(
        id = id!!,
        name = name!!,
        createdAt = createdAt!!,
        isUserDefault = isUserDefault,
        description = description,
        status = status!!,
        publicInfo = publicInfo,
        portfolioMedia = portfolioMedia,
        media = media,
        userInfo = userInfo,
        items = items
      )
    }

    /**
     * Writes all eleven fields in RESPONSE_NAMES order, emitting explicit JSON nulls for absent
     * optional values rather than leaving them out. Every written list object therefore has the
     * same keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Ntb_getMyList) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isUserDefault")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserDefault)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("publicInfo")
      PublicInfo.obj().nullable().toJson(writer, customScalarAdapters, value.publicInfo)
      writer.name("portfolioMedia")
      PortfolioMedium.obj().list().nullable().toJson(writer, customScalarAdapters, value.portfolioMedia)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("userInfo")
      UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Holds the single required count field of the publicInfo section.
   */
  public object PublicInfo : Adapter<GetMyListQuery.PublicInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "followersCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.PublicInfo {
      var followersCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> followersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A publicInfo object without followersCount fails here. One with followersCount set to 0
      // yields 0, since only absence is treated as an error.
      return GetMyListQuery.PublicInfo(
        followersCount = followersCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.PublicInfo) {
      writer.name("followersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    }
  }

  /**
   * PortfolioMedium and Medium read identical field lists but produce distinct model types, so
   * changing one media shape does not carry over to the other.
   */
  public object PortfolioMedium : Adapter<GetMyListQuery.PortfolioMedium> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "uri",
     "photographer",
     "id",
     "description",
     "email",
     "type"
    )

    /**
     * uri, id and type are required, while photographer, description and email may be null. The
     * when branches assign them in RESPONSE_NAMES order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.PortfolioMedium {
      var uri: String? = null
      var photographer: String? = null
      var id: Int? = null
      var description: String? = null
      var email: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A media entry missing uri, id or type fails here with a NullPointerException, and that
      // failure aborts the whole surrounding list.
      return GetMyListQuery.PortfolioMedium(
        uri = uri!!,
        photographer = photographer,
        id = id!!,
        description = description,
        email = email,
        type = type!!
      )
    }

    /**
     * Writes the six fields in a fixed order, with explicit nulls for photographer, description
     * and email when they are absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.PortfolioMedium) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Follows the same reading and writing steps as PortfolioMedium, producing GetMyListQuery.Medium
   * for the media list of the list object.
   */
  public object Medium : Adapter<GetMyListQuery.Medium> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "uri",
     "photographer",
     "id",
     "description",
     "email",
     "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Medium {
      var uri: String? = null
      var photographer: String? = null
      var id: Int? = null
      var description: String? = null
      var email: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uri, id and type must have appeared; the three optional strings may stay null.
      return GetMyListQuery.Medium(
        uri = uri!!,
        photographer = photographer,
        id = id!!,
        description = description,
        email = email,
        type = type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Medium) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("photographer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photographer)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads a required isFollowing flag and an optional list of checkins.
   */
  public object UserInfo : Adapter<GetMyListQuery.UserInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "isFollowing",
     "checkins"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.UserInfo {
      var isFollowing: Boolean? = null
      var checkins: List<GetMyListQuery.Checkin>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null BooleanAdapter, so isFollowing must hold a real true or false rather
          // than null.
          0 -> isFollowing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> checkins = Checkin.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Whenever a userInfo object is present, isFollowing!! enforces that the flag appeared.
      // checkins stays null if it is missing.
      return GetMyListQuery.UserInfo(
        isFollowing = isFollowing!!,
        checkins = checkins
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.UserInfo) {
      writer.name("isFollowing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
      writer.name("checkins")
      Checkin.obj().list().nullable().toJson(writer, customScalarAdapters, value.checkins)
    }
  }

  /**
   * Pairs a required entityId with a required date. Like createdAt, the date is kept as an untyped
   * JSON value.
   */
  public object Checkin : Adapter<GetMyListQuery.Checkin> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "entityId",
     "date"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Checkin {
      var entityId: Int? = null
      var date: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a checkin lacking either one fails with a
      // NullPointerException.
      return GetMyListQuery.Checkin(
        entityId = entityId!!,
        date = date!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Checkin) {
      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Reads one entry of the items list: a required sortOrder and a required entity, whose concrete
   * kind is resolved by Entity.
   */
  public object Item : Adapter<GetMyListQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "sortOrder",
     "entity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Item {
      var sortOrder: Int? = null
      var entity: GetMyListQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sortOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole entity object before Entity reads it. The rewind calls in
          // Entity.fromJson rely on this buffering to read the same fields once for each matching
          // type.
          1 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"sortOrder": 2, "entity": {"__typename": "NTB_Poi", …}} gives sortOrder 2 and an
      // Entity whose onNTB_Poi is set. An item without entity fails at entity!!.
      return GetMyListQuery.Item(
        sortOrder = sortOrder!!,
        entity = entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Item) {
      writer.name("sortOrder")
      IntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
      writer.name("entity")
      // Uses the same buffered wrapper when writing, so that Entity.toJson writes into the single
      // object this wrapper opens.
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Resolves the polymorphic entity. It keeps __typename plus one optional field for each of four
   * concrete types, and fills only the field whose type check matches __typename.
   */
  public object Entity : Adapter<GetMyListQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )

    /**
     * Reads the buffered object in more than one pass. Example: for {"__typename": "NTB_Trip",
     * "id": 9, "name": "A"}, the first loop keeps only __typename. The Cabin and Poi checks then
     * give null, the Trip check is true so OnNTB_Trip reads id 9 and name A, and the Route check
     * gives null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Entity {
      var __typename: String? = null
      // Only __typename is known to this loop. All other fields of the entity are passed over here
      // and are read later by the type-specific adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type can be chosen, so a missing value throws IllegalStateException
      // with this message instead of building an Entity.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // possibleTypes(...).evaluate compares the __typename just read against NTB_Cabin, using the
      // variables and adapter context taken from customScalarAdapters.
      val onNTB_Cabin = if (
        possibleTypes("NTB_Cabin").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // The first loop has already read through the object, so rewind returns to its first field
        // before OnNTB_Cabin reads again. OnNTB_Cabin then keeps its own names from the full field
        // set.
        reader.rewind()
        OnNTB_Cabin.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Same check for NTB_Poi. Each branch rewinds on its own, so one check reading the object
      // does not affect what the next one sees.
      val onNTB_Poi = if (
      possibleTypes("NTB_Poi").evaluate(
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null
      )) {
        reader.rewind()
        OnNTB_Poi.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Same check for NTB_Trip. A matching trip rewinds the reader and is parsed by OnNTB_Trip.
      val onNTB_Trip = if (
      possibleTypes("NTB_Trip").evaluate(
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null
      )) {
        reader.rewind()
        OnNTB_Trip.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Same check for NTB_Route, the last of the four. A type name matching none of them leaves
      // every fragment null.
      val onNTB_Route = if (
      possibleTypes("NTB_Route").evaluate(
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null
      )) {
        reader.rewind()
        OnNTB_Route.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // An unrecognised type name still produces an Entity carrying only __typename, with all four
      // fragment fields null.
      return GetMyListQuery.Entity(
        __typename = __typename,
        onNTB_Cabin = onNTB_Cabin,
        onNTB_Poi = onNTB_Poi,
        onNTB_Trip = onNTB_Trip,
        onNTB_Route = onNTB_Route
      )
    }

    /**
     * Writes __typename, then writes each non-null fragment's fields directly into the same object
     * rather than nesting them, reproducing the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments write nothing, so an Entity of an unmatched type comes out as an object
      // holding only __typename.
      if (value.onNTB_Cabin != null) {
        OnNTB_Cabin.toJson(writer, customScalarAdapters, value.onNTB_Cabin)
      }
      if (value.onNTB_Poi != null) {
        OnNTB_Poi.toJson(writer, customScalarAdapters, value.onNTB_Poi)
      }
      if (value.onNTB_Trip != null) {
        OnNTB_Trip.toJson(writer, customScalarAdapters, value.onNTB_Trip)
      }
      if (value.onNTB_Route != null) {
        OnNTB_Route.toJson(writer, customScalarAdapters, value.onNTB_Route)
      }
    }
  }

  /**
   * Reads the fields of an entity typed NTB_Cabin. id, name and dntCabin are required;
   * serviceLevel, geometry, owner, areas and media are optional.
   */
  public object OnNTB_Cabin : Adapter<GetMyListQuery.OnNTB_Cabin> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "name",
     "serviceLevel",
     "dntCabin",
     "geometry",
     "owner",
     "areas",
     "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.OnNTB_Cabin {
      var id: Int? = null
      var name: String? = null
      var serviceLevel: String? = null
      var dntCabin: Boolean? = null
      var geometry: Any? = null
      var owner: GetMyListQuery.Owner? = null
      var areas: List<GetMyListQuery.Area>? = null
      var media: List<GetMyListQuery.Medium1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> serviceLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // dntCabin uses the non-null BooleanAdapter and is then enforced by dntCabin!! when the
          // model is built.
          3 -> dntCabin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps geometry as an untyped JSON value and also accepts null,
          // unlike the AnyAdapter used for createdAt.
          4 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> media = Medium1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and dntCabin must have appeared; the other five fields pass through as read, or
      // as null.
      return GetMyListQuery.OnNTB_Cabin(
        id = id!!,
        name = name!!,
        serviceLevel = serviceLevel,
        dntCabin = dntCabin!!,
        geometry = geometry,
        owner = owner,
        areas = areas,
        media = media
      )
    }

    /**
     * Writes the eight cabin fields in RESPONSE_NAMES order. Entity.toJson places them beside
     * __typename in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.OnNTB_Cabin) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("serviceLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceLevel)
      writer.name("dntCabin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dntCabin)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name("media")
      Medium1.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Both id and name are required whenever an owner object is present. The owner as a whole is
   * optional, through the nullable wrapper in OnNTB_Cabin.
   */
  public object Owner : Adapter<GetMyListQuery.Owner> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Owner {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Owner(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Owner) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the id of one cabin area. Area1 has the same shape but is a separate model type, used by
   * the Poi branch.
   */
  public object Area : Adapter<GetMyListQuery.Area> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Area {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Area(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Media entries of a cabin carry only a required id and a required uri.
   */
  public object Medium1 : Adapter<GetMyListQuery.Medium1> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Medium1 {
      var id: Int? = null
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Medium1(
        id = id!!,
        uri = uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Medium1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Reads the fields of an entity typed NTB_Poi. id, name, mainType and type are required;
   * geometry, areas and media are optional.
   */
  public object OnNTB_Poi : Adapter<GetMyListQuery.OnNTB_Poi> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "name",
     "mainType",
     "type",
     "geometry",
     "areas",
     "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.OnNTB_Poi {
      var id: Int? = null
      var name: String? = null
      var mainType: GetMyListQuery.MainType? = null
      var type: String? = null
      var geometry: Any? = null
      var areas: List<GetMyListQuery.Area1>? = null
      var media: List<GetMyListQuery.Medium2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // MainType.obj() has no nullable wrapper, so mainType must be a JSON object; its absence
          // is caught by mainType!! below.
          2 -> mainType = MainType.obj().fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> areas = Area1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> media = Medium2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Poi missing any of id, name, mainType or type fails here, and the enclosing Item fails
      // with it.
      return GetMyListQuery.OnNTB_Poi(
        id = id!!,
        name = name!!,
        mainType = mainType!!,
        type = type!!,
        geometry = geometry,
        areas = areas,
        media = media
      )
    }

    /**
     * Writes the seven Poi fields in order, with mainType written as a nested object through the
     * obj wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.OnNTB_Poi) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("mainType")
      MainType.obj().toJson(writer, customScalarAdapters, value.mainType)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("areas")
      Area1.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name("media")
      Medium2.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * All three strings are required, so a mainType object lacking category, name or displayName
   * fails with a NullPointerException.
   */
  public object MainType : Adapter<GetMyListQuery.MainType> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "category",
     "name",
     "displayName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.MainType {
      var category: String? = null
      var name: String? = null
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.MainType(
        category = category!!,
        name = name!!,
        displayName = displayName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.MainType) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * Reads the id of one Poi area, with the same single required field as Area.
   */
  public object Area1 : Adapter<GetMyListQuery.Area1> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Area1 {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Area1(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Area1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Lists uri before id, so its indices differ from Medium1, Medium3 and Medium4. Its when
   * branches follow this order, with 0 for uri and 1 for id.
   */
  public object Medium2 : Adapter<GetMyListQuery.Medium2> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "uri",
     "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Medium2 {
      var uri: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Medium2(
        uri = uri!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Medium2) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the fields of an entity typed NTB_Trip. Only id and name are required; everything else,
   * including the media list, may be null.
   */
  public object OnNTB_Trip : Adapter<GetMyListQuery.OnNTB_Trip> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "name",
     "startPointGeometry",
     "activityType",
     "grading",
     "distance",
     "durationDays",
     "durationHours",
     "durationMinutes",
     "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.OnNTB_Trip {
      var id: Int? = null
      var name: String? = null
      var startPointGeometry: Any? = null
      var activityType: String? = null
      var grading: NTB_GradingEnum? = null
      var distance: Int? = null
      var durationDays: Int? = null
      var durationHours: Int? = null
      var durationMinutes: Int? = null
      var media: List<GetMyListQuery.Medium3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The grading enum adapter is wrapped in nullable, so an absent or null grading is
          // allowed here, unlike status in Ntb_getMyList.
          4 -> grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // distance and the three duration parts are separate optional integers here, whereas
          // OnNTB_Route nests its duration in a Duration object.
          5 -> distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> durationDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> durationHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> durationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> media = Medium3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id!! and name!! can fail; for example, a trip whose durationHours is 3 and whose
      // other duration parts are missing keeps 3 and two nulls.
      return GetMyListQuery.OnNTB_Trip(
        id = id!!,
        name = name!!,
        startPointGeometry = startPointGeometry,
        activityType = activityType,
        grading = grading,
        distance = distance,
        durationDays = durationDays,
        durationHours = durationHours,
        durationMinutes = durationMinutes,
        media = media
      )
    }

    /**
     * Writes all ten trip fields, with explicit nulls for every optional value that is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.OnNTB_Trip) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)
      writer.name("activityType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityType)
      writer.name("grading")
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.grading)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("durationDays")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationDays)
      writer.name("durationHours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationHours)
      writer.name("durationMinutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationMinutes)
      writer.name("media")
      Medium3.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Trip media entries carry a required id and a required uri, read in that index order.
   */
  public object Medium3 : Adapter<GetMyListQuery.Medium3> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Medium3 {
      var id: Int? = null
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Medium3(
        id = id!!,
        uri = uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Medium3) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Reads the fields of an entity typed NTB_Route. Only id and name are required, and duration is
   * a nested object rather than flat integers.
   */
  public object OnNTB_Route : Adapter<GetMyListQuery.OnNTB_Route> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "name",
     "startPointGeometry",
     "grading",
     "duration",
     "distance",
     "media",
     "waymarkWinter"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.OnNTB_Route {
      var id: Int? = null
      var name: String? = null
      var startPointGeometry: Any? = null
      var grading: NTB_GradingEnum? = null
      var duration: GetMyListQuery.Duration? = null
      var distance: Int? = null
      var media: List<GetMyListQuery.Medium4>? = null
      var waymarkWinter: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // duration is an optional nested object read by the Duration adapter; a JSON null leaves
          // it null.
          4 -> duration = Duration.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> media = Medium4.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> waymarkWinter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id!! and name!! can fail here; grading, duration, distance, media and waymarkWinter
      // may all stay null.
      return GetMyListQuery.OnNTB_Route(
        id = id!!,
        name = name!!,
        startPointGeometry = startPointGeometry,
        grading = grading,
        duration = duration,
        distance = distance,
        media = media,
        waymarkWinter = waymarkWinter
      )
    }

    /**
     * Writes the eight route fields in RESPONSE_NAMES order, with duration written as a nested
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.OnNTB_Route) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)
      writer.name("grading")
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.grading)
      writer.name("duration")
      Duration.obj().nullable().toJson(writer, customScalarAdapters, value.duration)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("media")
      Medium4.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("waymarkWinter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.waymarkWinter)
    }
  }

  /**
   * All three parts are nullable, so an empty object {} gives a Duration whose days, hours and
   * minutes are all null, rather than failing.
   */
  public object Duration : Adapter<GetMyListQuery.Duration> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "days",
     "hours",
     "minutes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Duration {
      var days: Int? = null
      var hours: Int? = null
      var minutes: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> days = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> minutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! checks here, so this constructor call cannot fail on missing fields.
      return GetMyListQuery.Duration(
        days = days,
        hours = hours,
        minutes = minutes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Duration) {
      writer.name("days")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.days)
      writer.name("hours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.hours)
      writer.name("minutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minutes)
    }
  }

  /**
   * Route media entries carry a required id and a required uri.
   */
  public object Medium4 : Adapter<GetMyListQuery.Medium4> {
    public val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyListQuery.Medium4 {
      var id: Int? = null
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyListQuery.Medium4(
        id = id!!,
        uri = uri!!
      )
    }

    /**
     * Writes id, then uri, matching the name order that fromJson uses for its indices.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyListQuery.Medium4) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }
}
