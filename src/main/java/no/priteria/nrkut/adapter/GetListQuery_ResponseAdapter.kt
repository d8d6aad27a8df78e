/*
 * Converts the JSON response of GetListQuery into its Kotlin model classes and writes those
 * classes back to JSON, with one adapter object for each selection set in the query. Each fromJson
 * collects field values in local variables, stops at the end of the object and then builds the
 * model. Fields marked required fail with `!!` if they never arrive. Nested selections are read
 * through their own adapters, wrapped by obj(), list() and nullable(). Entity is the only
 * polymorphic step: it reads `__typename` first, then rewinds the buffered object once for each
 * fragment whose type matches. Each toJson writes the fields in the same order as RESPONSE_NAMES.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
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
import no.priteria.nrkut.GetListQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter

/**
 * Groups every adapter of the query, so one adapter can refer to another by its short name, as in
 * `Ntb_getList.obj()`, and no instances are needed.
 */
public object GetListQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, which holds the single top-level field
   * `ntb_getList`.
   */
  public object Data : Adapter<GetListQuery.Data> {
    /**
     * Position in this list is the number that selectName returns, so list order and the `when`
     * branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ntb_getList")

    /**
     * If the `ntb_getList` key is absent, the result still holds null, because the field is
     * nullable and has no `!!` check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Data {
      var _ntb_getList: GetListQuery.Ntb_getList? = null
      // Each turn handles one key that appears in RESPONSE_NAMES. selectName returns -1 when no
      // more known names are left in the object, and the `else` branch then ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Ntb_getList so that it opens and closes the nested JSON object around its
          // fromJson. nullable() lets a JSON null come back as a Kotlin null rather than reaching
          // Ntb_getList.
          0 -> _ntb_getList = Ntb_getList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The repeat-until-end loop means that when a key occurs twice, the later value overwrites
      // the earlier one before the model is built.
      return GetListQuery.Data(
        ntb_getList = _ntb_getList
      )
    }

    /**
     * Writes only the name and the value. The enclosing braces are written by whatever wraps this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Data) {
      writer.name("ntb_getList")
      Ntb_getList.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_getList)
    }
  }

  /**
   * Adapter for the list object itself, covering its scalar fields, its enum status and its four
   * nested selections.
   */
  public object Ntb_getList : Adapter<GetListQuery.Ntb_getList> {
    /**
     * Twelve names, indexed 0 to 11. For example, "status" sits at 4, which is the branch that
     * calls the status enum adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "createdAt", "description", "status", "activeFrom", "activeTo",
        "publicInfo", "userInfo", "groups", "media", "items")

    /**
     * Keys may arrive in any order, because each branch only fills its own local variable.
     * Required values are checked only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Ntb_getList {
      // Every local starts as null, so "never seen" and "seen as JSON null" look the same for the
      // nullable fields.
      var _id: Int? = null
      var _name: String? = null
      var _createdAt: Any? = null
      var _description: String? = null
      var _status: NTB_StatusEnum? = null
      var _activeFrom: Any? = null
      var _activeTo: Any? = null
      var _publicInfo: GetListQuery.PublicInfo? = null
      var _userInfo: GetListQuery.UserInfo? = null
      var _groups: List<GetListQuery.Group>? = null
      var _media: List<GetListQuery.Medium>? = null
      var _items: List<GetListQuery.Item>? = null
      // Each branch must consume exactly one value, or the reader would be left on the wrong token
      // for the next selectName.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is read with AnyAdapter rather than a typed scalar adapter, so whatever JSON
          // value arrives is kept as a generic value. AnyAdapter is the non-nullable variant, so
          // the field is treated as required.
          2 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is used without nullable(), which makes status a required, non-null
          // field of the model.
          4 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // activeFrom and activeTo use the nullable generic adapter, so either one may be null or
          // missing.
          5 -> _activeFrom = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _activeTo = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> _publicInfo = PublicInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element through Group, and nullable() applies to
          // the whole list, so the list may be null but its elements may not.
          9 -> _groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> _items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` turns a missing required key into a NullPointerException at this point. For
      // example, a response without "name" fails here even if every other field was read.
      return GetListQuery.Ntb_getList(
        id = _id!!,
        name = _name!!,
        createdAt = _createdAt!!,
        description = _description,
        status = _status!!,
        activeFrom = _activeFrom,
        activeTo = _activeTo,
        publicInfo = _publicInfo,
        userInfo = _userInfo,
        groups = _groups,
        media = _media,
        items = _items
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, so reading this output back with fromJson hits
     * the branches in the order 0 to 11.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Ntb_getList) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("activeFrom")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeFrom)

      writer.name("activeTo")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeTo)

      writer.name("publicInfo")
      // Nested objects go through the same obj().nullable() wrappers used when reading, so null is
      // written as JSON null and an object gets its own braces.
      PublicInfo.obj().nullable().toJson(writer, customScalarAdapters, value.publicInfo)

      writer.name("userInfo")
      UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)

      writer.name("groups")
      // A null list is written as JSON null, not as an empty array, so null and empty stay
      // distinct after a round trip.
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)

      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for the public information object, which carries one required count.
   */
  public object PublicInfo : Adapter<GetListQuery.PublicInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("followersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.PublicInfo {
      var _followersCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _followersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // followersCount has no nullable adapter and is forced with `!!`, so an empty `{}` object
      // fails here.
      return GetListQuery.PublicInfo(
        followersCount = _followersCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.PublicInfo) {
      writer.name("followersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    }
  }

  /**
   * Adapter for the user information object, which combines a required boolean and an optional
   * list of check-ins.
   */
  public object UserInfo : Adapter<GetListQuery.UserInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("isFollowing", "checkins")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.UserInfo {
      var _isFollowing: Boolean? = null
      var _checkins: List<GetListQuery.Checkin>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isFollowing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the array is handed to Checkin inside its own object wrapper. A null
          // array keeps `_checkins` null.
          1 -> _checkins = Checkin.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isFollowing is required. checkins is passed on as read, including null.
      return GetListQuery.UserInfo(
        isFollowing = _isFollowing!!,
        checkins = _checkins
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.UserInfo) {
      writer.name("isFollowing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)

      writer.name("checkins")
      Checkin.obj().list().nullable().toJson(writer, customScalarAdapters, value.checkins)
    }
  }

  /**
   * Adapter for one check-in entry, which pairs an integer id with a date value.
   */
  public object Checkin : Adapter<GetListQuery.Checkin> {
    public val RESPONSE_NAMES: List<String> = listOf("entityId", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Checkin {
      var _entityId: Int? = null
      var _date: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          // The date is read with AnyAdapter, so it keeps whatever JSON form the server sends. It
          // is also required by the `!!` below.
          1 -> _date = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A check-in that lacks either one fails the whole list it belongs
      // to.
      return GetListQuery.Checkin(
        entityId = _entityId!!,
        date = _date!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Checkin) {
      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Adapter for one group, with an optional url and an optional nested logo object.
   */
  public object Group : Adapter<GetListQuery.Group> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "logoMedia")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Group {
      var _id: Int? = null
      var _name: String? = null
      var _url: String? = null
      var _logoMedia: GetListQuery.LogoMedia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The logo is a nested object read by LogoMedia inside obj(); a JSON null leaves it
          // null.
          3 -> _logoMedia = LogoMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and name are required, while url and logoMedia may be null.
      return GetListQuery.Group(
        id = _id!!,
        name = _name!!,
        url = _url,
        logoMedia = _logoMedia
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Group) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("logoMedia")
      LogoMedia.obj().nullable().toJson(writer, customScalarAdapters, value.logoMedia)
    }
  }

  /**
   * Adapter for a group's logo. Only id is required; uri and type are optional here.
   */
  public object LogoMedia : Adapter<GetListQuery.LogoMedia> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "uri", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.LogoMedia {
      var _id: Int? = null
      var _uri: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only `_id` is forced, so a logo with just an id still parses, with uri and type set to
      // null.
      return GetListQuery.LogoMedia(
        id = _id!!,
        uri = _uri,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.LogoMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for one media entry of the list. Its selection differs from the media selections under
   * the fragments, which is why Medium1 to Medium4 exist as separate adapters.
   */
  public object Medium : Adapter<GetListQuery.Medium> {
    /**
     * The order here differs from the model's usual id-first layout: uri is index 0 and id is
     * index 2. The branches below follow this list, not the constructor.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uri", "photographer", "id", "description", "email", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Medium {
      var _uri: String? = null
      var _photographer: String? = null
      var _id: Int? = null
      var _description: String? = null
      var _email: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _photographer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uri, id and type are required. photographer, description and email may be null.
      return GetListQuery.Medium(
        uri = _uri!!,
        photographer = _photographer,
        id = _id!!,
        description = _description,
        email = _email,
        type = _type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Medium) {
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
   * Adapter for one list item, made of a sort position and a polymorphic entity.
   */
  public object Item : Adapter<GetListQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("sortOrder", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Item {
      var _sortOrder: Int? = null
      var _entity: GetListQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sortOrder = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole entity object before Entity reads it. Entity.fromJson
          // needs this, because it calls reader.rewind() to read the same object once per matching
          // fragment.
          1 -> _entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. An item whose entity is JSON null fails at `_entity!!`, because
      // no nullable() wrapper is used for it.
      return GetListQuery.Item(
        sortOrder = _sortOrder!!,
        entity = _entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Item) {
      writer.name("sortOrder")
      IntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)

      writer.name("entity")
      // The same buffered wrapper is used when writing, so the entity's fields, including fragment
      // fields, end up inside one JSON object.
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Adapter for the polymorphic entity. It reads `__typename` first, then fills one model per
   * fragment whose type condition matches that name.
   */
  public object Entity : Adapter<GetListQuery.Entity> {
    /**
     * Only `__typename` is known at this level; every other key is left for the fragment adapters
     * to read after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass reads only `__typename`. A typename that matches none of the four fragments
     * yields an entity with all four fragment fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `__typename` decides which fragments are read, so its absence is reported with a clear
      // message instead of a later null failure.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each fragment whose type condition matches __typename is read again from the start of the object
      var _onNTB_Cabin: GetListQuery.OnNTB_Cabin? = null

      // The possibleTypes expression is true when `__typename` is one of the listed types. For
      // example, "NTB_Cabin" makes this true and the three checks below false.
      if (possibleTypes("NTB_Cabin").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already moved past some or all of the object's keys. Rewinding puts
        // the buffered reader back at the start of the object so the fragment sees every field.
        reader.rewind()
        _onNTB_Cabin = OnNTB_Cabin.fromJson(reader, customScalarAdapters)
      }

      var _onNTB_Poi: GetListQuery.OnNTB_Poi? = null

      // Same pattern for the point-of-interest fragment. Its rewind is independent of the cabin
      // check, so the order of these blocks does not change which fragments get read.
      if (possibleTypes("NTB_Poi").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onNTB_Poi = OnNTB_Poi.fromJson(reader, customScalarAdapters)
      }

      var _onNTB_Trip: GetListQuery.OnNTB_Trip? = null

      // Trip fragment: rewound and read only when `__typename` matches "NTB_Trip".
      if (possibleTypes("NTB_Trip").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onNTB_Trip = OnNTB_Trip.fromJson(reader, customScalarAdapters)
      }

      var _onNTB_Route: GetListQuery.OnNTB_Route? = null

      // Route fragment: the last check. After it, the reader position no longer matters, because
      // the buffered object wrapper closes the object.
      if (possibleTypes("NTB_Route").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onNTB_Route = OnNTB_Route.fromJson(reader, customScalarAdapters)
      }

      // For `__typename` "NTB_Route", the result holds the typename, onNTB_Route filled, and the
      // other three fragment fields null.
      return GetListQuery.Entity(
        __typename = __typename,
        onNTB_Cabin = _onNTB_Cabin,
        onNTB_Poi = _onNTB_Poi,
        onNTB_Trip = _onNTB_Trip,
        onNTB_Route = _onNTB_Route
      )
    }

    /**
     * Writes `__typename` first, then each non-null fragment. A reader of this output can then see
     * the typename before choosing fragments.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment adapters are called directly, without obj(), so their fields are written into the
      // same JSON object as `__typename` rather than into a nested one.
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
   * Adapter for the fields selected when the entity is an NTB_Cabin. It is called only from
   * Entity, on a rewound reader.
   */
  public object OnNTB_Cabin : Adapter<GetListQuery.OnNTB_Cabin> {
    /**
     * `__typename` is not in this list, so during the fragment pass it is not matched here and is
     * ignored.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "dntCabin", "serviceLevel", "owner", "areas", "media",
        "geometry")

    /**
     * The reader is already inside the entity object, placed there by Entity's buffered wrapper,
     * which is why no obj() is used around this call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.OnNTB_Cabin {
      var _id: Int? = null
      var _name: String? = null
      var _dntCabin: Boolean? = null
      var _serviceLevel: String? = null
      var _owner: GetListQuery.Owner? = null
      var _areas: List<GetListQuery.Area>? = null
      var _media: List<GetListQuery.Medium1>? = null
      var _geometry: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // dntCabin uses the non-nullable BooleanAdapter and is required by the `!!` below.
          2 -> _dntCabin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _serviceLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _media = Medium1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and dntCabin are required. The rest, including the generic geometry value, may be
      // null.
      return GetListQuery.OnNTB_Cabin(
        id = _id!!,
        name = _name!!,
        dntCabin = _dntCabin!!,
        serviceLevel = _serviceLevel,
        owner = _owner,
        areas = _areas,
        media = _media,
        geometry = _geometry
      )
    }

    /**
     * Writes only names and values; Entity.toJson runs this inside the entity's own object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.OnNTB_Cabin) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("dntCabin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dntCabin)

      writer.name("serviceLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceLevel)

      writer.name("owner")
      // A null owner is written as JSON null under the "owner" key rather than being left out.
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)

      writer.name("areas")
      Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)

      writer.name("media")
      Medium1.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
    }
  }

  /**
   * Adapter for a cabin's owner. Both fields are required.
   */
  public object Owner : Adapter<GetListQuery.Owner> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Owner {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An owner object missing either id or name fails here, which in turn fails the whole cabin
      // fragment.
      return GetListQuery.Owner(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Owner) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for an area reference of a cabin, holding only a required id.
   */
  public object Area : Adapter<GetListQuery.Area> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Area {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListQuery.Area(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for a cabin media entry, which selects only a required uri.
   */
  public object Medium1 : Adapter<GetListQuery.Medium1> {
    public val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Medium1 {
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListQuery.Medium1(
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Medium1) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Adapter for the fields selected when the entity is an NTB_Poi. Unlike the cabin fragment, it
   * has a required type and no owner.
   */
  public object OnNTB_Poi : Adapter<GetListQuery.OnNTB_Poi> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "type", "areas", "media", "geometry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.OnNTB_Poi {
      var _id: Int? = null
      var _name: String? = null
      var _type: String? = null
      var _areas: List<GetListQuery.Area1>? = null
      var _media: List<GetListQuery.Medium2>? = null
      var _geometry: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // type uses StringAdapter and `!!` here, so it is required, unlike the optional type of
          // LogoMedia.
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _areas = Area1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _media = Medium2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and type are required. areas, media and geometry may be null or missing.
      return GetListQuery.OnNTB_Poi(
        id = _id!!,
        name = _name!!,
        type = _type!!,
        areas = _areas,
        media = _media,
        geometry = _geometry
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.OnNTB_Poi) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("areas")
      Area1.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)

      writer.name("media")
      Medium2.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
    }
  }

  /**
   * Area adapter for the point-of-interest fragment. It has the same shape as Area but builds its
   * own model type, Area1.
   */
  public object Area1 : Adapter<GetListQuery.Area1> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Area1 {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id fails at `!!` here, just as it does in Area.
      return GetListQuery.Area1(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Area1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Media adapter for the point-of-interest fragment, which selects a required uri only.
   */
  public object Medium2 : Adapter<GetListQuery.Medium2> {
    public val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Medium2 {
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListQuery.Medium2(
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Medium2) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Adapter for the fields selected when the entity is an NTB_Trip. Its duration is three separate
   * nullable integers rather than a nested object.
   */
  public object OnNTB_Trip : Adapter<GetListQuery.OnNTB_Trip> {
    /**
     * Ten names, indexed 0 to 9. For example, "durationHours" is at 7, which matches branch 7
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "startPointGeometry", "activityType", "grading", "distance",
        "durationDays", "durationHours", "durationMinutes", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.OnNTB_Trip {
      var _id: Int? = null
      var _name: String? = null
      var _startPointGeometry: Any? = null
      var _activityType: String? = null
      var _grading: NTB_GradingEnum? = null
      var _distance: Int? = null
      var _durationDays: Int? = null
      var _durationHours: Int? = null
      var _durationMinutes: Int? = null
      var _media: List<GetListQuery.Medium3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The grading enum adapter is wrapped in nullable() here, so a JSON null grading becomes
          // Kotlin null instead of reaching the enum adapter.
          4 -> _grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // distance and the three duration parts use NullableIntAdapter, so each may be null on
          // its own.
          5 -> _distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _durationDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _durationHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _durationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _media = Medium3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and name are forced; every other trip field is passed on as read.
      return GetListQuery.OnNTB_Trip(
        id = _id!!,
        name = _name!!,
        startPointGeometry = _startPointGeometry,
        activityType = _activityType,
        grading = _grading,
        distance = _distance,
        durationDays = _durationDays,
        durationHours = _durationHours,
        durationMinutes = _durationMinutes,
        media = _media
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.OnNTB_Trip) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)

      writer.name("activityType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityType)

      writer.name("grading")
      // The write side uses the same nullable() wrapper, so a null grading is written as JSON
      // null.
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
   * Media adapter for the trip fragment. It selects both id and uri, and both are required.
   */
  public object Medium3 : Adapter<GetListQuery.Medium3> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Medium3 {
      var _id: Int? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either missing field fails here with a NullPointerException.
      return GetListQuery.Medium3(
        id = _id!!,
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Medium3) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Adapter for the fields selected when the entity is an NTB_Route. It has a nested duration
   * object and an optional waymarkWinter string.
   */
  public object OnNTB_Route : Adapter<GetListQuery.OnNTB_Route> {
    /**
     * Eight names, indexed 0 to 7; "duration" is at 4 and is read through the Duration adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "startPointGeometry", "grading", "duration", "distance", "media",
        "waymarkWinter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.OnNTB_Route {
      var _id: Int? = null
      var _name: String? = null
      var _startPointGeometry: Any? = null
      var _grading: NTB_GradingEnum? = null
      var _duration: GetListQuery.Duration? = null
      var _distance: Int? = null
      var _media: List<GetListQuery.Medium4>? = null
      var _waymarkWinter: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Unlike the trip fragment, the route's duration is a nested object, read by Duration
          // inside obj() and allowed to be null.
          4 -> _duration = Duration.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _media = Medium4.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _waymarkWinter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and name are required; the rest, including duration, may be null.
      return GetListQuery.OnNTB_Route(
        id = _id!!,
        name = _name!!,
        startPointGeometry = _startPointGeometry,
        grading = _grading,
        duration = _duration,
        distance = _distance,
        media = _media,
        waymarkWinter = _waymarkWinter
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.OnNTB_Route) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("startPointGeometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startPointGeometry)

      writer.name("grading")
      NTB_GradingEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.grading)

      writer.name("duration")
      // A null duration is written as JSON null; otherwise Duration writes its three parts inside
      // their own braces.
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
   * Adapter for a route's duration object, whose three parts are all optional.
   */
  public object Duration : Adapter<GetListQuery.Duration> {
    public val RESPONSE_NAMES: List<String> = listOf("days", "hours", "minutes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Duration {
      var _days: Int? = null
      var _hours: Int? = null
      var _minutes: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every part uses NullableIntAdapter, so `{"days": null}` gives days as null rather than
          // failing.
          0 -> _days = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _minutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No `!!` is used here, so an empty `{}` duration object still yields a model with all three
      // parts null.
      return GetListQuery.Duration(
        days = _days,
        hours = _hours,
        minutes = _minutes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Duration) {
      writer.name("days")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.days)

      writer.name("hours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.hours)

      writer.name("minutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minutes)
    }
  }

  /**
   * Media adapter for the route fragment. It selects id and uri, and both are required.
   */
  public object Medium4 : Adapter<GetListQuery.Medium4> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListQuery.Medium4 {
      var _id: Int? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either missing field fails here, which fails the route fragment and the entity that
      // contains it.
      return GetListQuery.Medium4(
        id = _id!!,
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListQuery.Medium4) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }
}
