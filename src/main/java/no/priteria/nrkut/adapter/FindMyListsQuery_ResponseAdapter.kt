/*
 * Converts the JSON response of FindMyListsQuery into the nested FindMyListsQuery model objects
 * and back. It has one singleton Adapter for each object type in the response tree, and
 * Data.fromJson is the entry point. Each adapter loops over the fields of its JSON object, matches
 * names by their position in its RESPONSE_NAMES list, and hands nested objects and lists to the
 * adapter of the same name through obj(), list() and nullable(). Required fields are checked with
 * !! only after the whole object has been read. Entity reads __typename first, then rewinds a
 * buffered reader to fill the matching fragment, if any. Each toJson mirrors its fromJson and
 * writes names in RESPONSE_NAMES order.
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
import no.priteria.nrkut.FindMyListsQuery
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.type.UserListRelationTypeEnum
import no.priteria.nrkut.type.adapter.NTB_GradingEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.NTB_StatusEnum_ResponseAdapter
import no.priteria.nrkut.type.adapter.UserListRelationTypeEnum_ResponseAdapter

/**
 * Acts only as a namespace. No object in it holds mutable state; each nested adapter keeps just
 * its fixed RESPONSE_NAMES list, and every fromJson builds its result from local variables.
 */
object FindMyListsQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, which holds exactly one field.
   */
  object Data : Adapter<FindMyListsQuery.Data> {
    /**
     * The index of a name in this list is the number selectName returns and the number the when
     * branches below match on. If you reorder this list, reorder the branches with it, or values
     * will land in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "ntb_findMyLists"
    )

    /**
     * Reads names without calling beginObject, so the reader must already be positioned inside the
     * data object. Nested objects get their braces handled by the obj() wrapper instead.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Data  {
      // Every field starts as null so that, after the loop, a field that never appeared can be
      // told apart from one that was read.
      var _ntb_findMyLists: FindMyListsQuery.Ntb_findMyLists? = null
      // Keeps reading names until selectName yields a value that no branch matches. If a key
      // appears twice, the later value overwrites the earlier one, because the variable is simply
      // reassigned.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Ntb_findMyLists adapter so that the nested JSON object is opened
          // before its fields are read and closed afterwards.
          0 -> _ntb_findMyLists = Ntb_findMyLists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when ntb_findMyLists was never read. For example, an
      // empty data object {} fails here instead of producing a Data.
      return FindMyListsQuery.Data(
        ntb_findMyLists = _ntb_findMyLists!!
      )
    }

    /**
     * Writes only the name/value pair. Like fromJson, it leaves the surrounding braces of the data
     * object to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Data) {
      writer.name("ntb_findMyLists")
      // obj() writes the braces of the nested object around the fields that Ntb_findMyLists.toJson
      // emits.
      Ntb_findMyLists.obj().toJson(writer, customScalarAdapters, value.ntb_findMyLists)
    }
  }

  /**
   * Adapter for the list result: a required count plus an optional array of edges.
   */
  object Ntb_findMyLists : Adapter<FindMyListsQuery.Ntb_findMyLists> {
    val RESPONSE_NAMES: List<String> = listOf(
        "totalCount",
        "edges"
    )

    /**
     * Example: {"totalCount": 2, "edges": [{...}, {...}]} gives totalCount 2 and a two-element
     * edges list, with each element decoded by Edge.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Ntb_findMyLists  {
      var _totalCount: Int? = null
      var _edges: List<FindMyListsQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no nullable() wrapper, so this field is treated as required; the !!
          // below enforces that it was present.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the outside in. nullable() turns a JSON null into a Kotlin null;
          // otherwise list() reads an array and applies obj()-wrapped Edge to each element. An
          // empty array gives an empty list, not null, so the two cases stay distinct.
          1 -> _edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If edges was absent or null it stays null here, but a missing totalCount throws at its !!.
      return FindMyListsQuery.Ntb_findMyLists(
        totalCount = _totalCount!!,
        edges = _edges
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. Nothing is omitted: a null edges
     * value is still written, as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Ntb_findMyLists) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // The same nullable list chain as the read path. A null value becomes a JSON null; otherwise
      // each Edge is written as its own object inside an array.
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Adapter for one edge, which joins the user's relation to a list with the list node itself.
   */
  object Edge : Adapter<FindMyListsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "userRelation",
        "isUserDefault",
        "node"
    )

    /**
     * userRelation is optional, while isUserDefault and node must both be present for the !!
     * checks below to pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Edge  {
      var _userRelation: UserListRelationTypeEnum? = null
      var _isUserDefault: Boolean? = null
      var _node: FindMyListsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable(), so a JSON null here gives a null
          // userRelation instead of reaching the enum adapter.
          0 -> _userRelation = UserListRelationTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _isUserDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // node has no nullable() wrapper, so it must be a JSON object; obj() opens and closes
          // that object around Node.fromJson.
          2 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only userRelation may stay null. A missing isUserDefault or node throws a
      // NullPointerException through !!.
      return FindMyListsQuery.Edge(
        userRelation = _userRelation,
        isUserDefault = _isUserDefault!!,
        node = _node!!
      )
    }

    /**
     * Writes userRelation even when it is null, as a JSON null, so the output always carries all
     * three names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Edge) {
      writer.name("userRelation")
      UserListRelationTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.userRelation)
      writer.name("isUserDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserDefault)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for a list record. It has fourteen fields, several of which are nested lists of other
   * adapters' objects.
   */
  object Node : Adapter<FindMyListsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "createdAt",
        "updatedAt",
        "activeTo",
        "activeFrom",
        "publicInfo",
        "description",
        "name",
        "status",
        "groups",
        "media",
        "portfolioMedia",
        "items",
        "userInfo"
    )

    /**
     * Five fields are required: id, createdAt, updatedAt, name and status. The other nine may be
     * absent or null and stay null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Node  {
      var _id: Int? = null
      var _createdAt: Any? = null
      var _updatedAt: Any? = null
      var _activeTo: Any? = null
      var _activeFrom: Any? = null
      var _publicInfo: FindMyListsQuery.PublicInfo? = null
      var _description: String? = null
      var _name: String? = null
      var _status: NTB_StatusEnum? = null
      var _groups: List<FindMyListsQuery.Group>? = null
      var _media: List<FindMyListsQuery.Medium>? = null
      var _portfolioMedia: List<FindMyListsQuery.PortfolioMedium>? = null
      var _items: List<FindMyListsQuery.Item>? = null
      var _userInfo: FindMyListsQuery.UserInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps the value untyped as Any, holding whatever the JSON value decodes to.
          // No nullable() wrapper is used, and the !! below requires a value to be set.
          1 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter also keeps the value untyped, but it accepts a JSON null, so
          // activeTo and activeFrom may end up null.
          3 -> _activeTo = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _activeFrom = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // publicInfo is a nested object that may be null. When present, obj() opens it and
          // PublicInfo reads its single field.
          5 -> _publicInfo = PublicInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is read with the enum adapter and no nullable() wrapper, and the !! below
          // requires it to have been set.
          8 -> _status = NTB_StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // groups, media, portfolioMedia and items all use the same nullable-list-of-objects
          // chain: null stays null, and an array maps each element through the adapter named at
          // the start of the chain.
          9 -> _groups = Group.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _media = Medium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> _portfolioMedia = PortfolioMedium.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Each item goes through Item, which in turn reads its entity through a buffered reader
          // so that the entity's fragments can be decoded.
          12 -> _items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any required field not seen in the loop (id, createdAt, updatedAt, name or status) makes
      // its !! throw here, so no partial Node is ever returned.
      return FindMyListsQuery.Node(
        id = _id!!,
        createdAt = _createdAt!!,
        updatedAt = _updatedAt!!,
        activeTo = _activeTo,
        activeFrom = _activeFrom,
        publicInfo = _publicInfo,
        description = _description,
        name = _name!!,
        status = _status!!,
        groups = _groups,
        media = _media,
        portfolioMedia = _portfolioMedia,
        items = _items,
        userInfo = _userInfo
      )
    }

    /**
     * Writes all fourteen names in RESPONSE_NAMES order. Nullable fields that hold null are
     * written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Node) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("activeTo")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeTo)
      writer.name("activeFrom")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeFrom)
      writer.name("publicInfo")
      PublicInfo.obj().nullable().toJson(writer, customScalarAdapters, value.publicInfo)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("status")
      NTB_StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("groups")
      Group.obj().list().nullable().toJson(writer, customScalarAdapters, value.groups)
      writer.name("media")
      Medium.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("portfolioMedia")
      PortfolioMedium.obj().list().nullable().toJson(writer, customScalarAdapters, value.portfolioMedia)
      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("userInfo")
      UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
    }
  }

  /**
   * Adapter for the nested public-info object, which has one required count.
   */
  object PublicInfo : Adapter<FindMyListsQuery.PublicInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "followersCount"
    )

    /**
     * Example: {"followersCount": 5} gives followersCount 5, while {} throws at the !! below
     * because the count was never read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.PublicInfo  {
      var _followersCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _followersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyListsQuery.PublicInfo(
        followersCount = _followersCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.PublicInfo) {
      writer.name("followersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    }
  }

  /**
   * Adapter for a group attached to a list record.
   */
  object Group : Adapter<FindMyListsQuery.Group> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "url",
        "logoMedia"
    )

    /**
     * id and name are required. url and logoMedia stay null when they are absent or null in the
     * JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Group  {
      var _id: Int? = null
      var _name: String? = null
      var _url: String? = null
      var _logoMedia: FindMyListsQuery.LogoMedia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A nullable nested object. JSON null gives null; otherwise obj() opens the object and
          // LogoMedia reads it.
          3 -> _logoMedia = LogoMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id and name throws if either was missing, and aborts the whole enclosing Node
      // read with it.
      return FindMyListsQuery.Group(
        id = _id!!,
        name = _name!!,
        url = _url,
        logoMedia = _logoMedia
      )
    }

    /**
     * Writes the four fields in read order, with url and logoMedia emitted as JSON null when they
     * are absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Group) {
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
   * Adapter for a group's logo. Only id is required; uri and type may be null.
   */
  object LogoMedia : Adapter<FindMyListsQuery.LogoMedia> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "uri",
        "type"
    )

    /**
     * Fields can arrive in any order, because selectName maps each name to its index whatever its
     * position in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.LogoMedia  {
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
      // A missing id throws here, while a missing uri or type simply leaves null.
      return FindMyListsQuery.LogoMedia(
        id = _id!!,
        uri = _uri,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.LogoMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for a media entry of a list record. uri, id and type are required; photographer,
   * description and email are optional.
   */
  object Medium : Adapter<FindMyListsQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf(
        "uri",
        "photographer",
        "id",
        "description",
        "email",
        "type"
    )

    /**
     * Example: {"id": 4, "uri": "u", "type": "t"} gives photographer, description and email as
     * null, and those three values become the required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Medium  {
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
      // The three required fields go through !!, so a media entry that lacks uri, id or type makes
      // the whole response read fail.
      return FindMyListsQuery.Medium(
        uri = _uri!!,
        photographer = _photographer,
        id = _id!!,
        description = _description,
        email = _email,
        type = _type!!
      )
    }

    /**
     * Writes all six names, including null optional values as JSON null, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Medium) {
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
   * Has the same field set and required/optional split as Medium, but builds the separate
   * PortfolioMedium model type. A change to one of the two adapters does not affect the other.
   */
  object PortfolioMedium : Adapter<FindMyListsQuery.PortfolioMedium> {
    val RESPONSE_NAMES: List<String> = listOf(
        "uri",
        "photographer",
        "id",
        "description",
        "email",
        "type"
    )

    /**
     * Reads exactly as Medium.fromJson does: uri, id and type are required, and the other three
     * fields stay null when missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.PortfolioMedium  {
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
      // A missing uri, id or type throws here through !!.
      return FindMyListsQuery.PortfolioMedium(
        uri = _uri!!,
        photographer = _photographer,
        id = _id!!,
        description = _description,
        email = _email,
        type = _type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.PortfolioMedium) {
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
   * Adapter for one item in a list record: the item's own type name plus the entity it points to.
   */
  object Item : Adapter<FindMyListsQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "entity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Item  {
      var __typename: String? = null
      var _entity: FindMyListsQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the item's own __typename, not the entity's. It is required, as the !! below
          // shows.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) first reads the whole entity object into memory. Entity.fromJson needs that
          // so it can call rewind() and read the same fields again for each fragment check; with a
          // plain streaming obj() the fields could not be read twice.
          1 -> _entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A missing __typename or entity throws a NullPointerException
      // through !!.
      return FindMyListsQuery.Item(
        __typename = __typename!!,
        entity = _entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("entity")
      // Uses the same buffered obj(true) wrapper as the read path, so the entity is written as its
      // own nested object under the name entity.
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Adapter for a polymorphic entity. It reads only __typename directly and leaves every other
   * field to the fragment adapter chosen by that type name.
   */
  object Entity : Adapter<FindMyListsQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Works in two passes over one buffered object. The first pass finds __typename. Then, for
     * each fragment whose type check passes, the reader is rewound and the fragment adapter reads
     * the object again from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Entity  {
      var __typename: String? = null
      // The four fragment variables start as null. Each check below tests a different single type
      // name, so at most one of them can be set for a given __typename.
      var __onNTB_Cabin: FindMyListsQuery.OnNTB_Cabin? = null
      var __onNTB_Poi: FindMyListsQuery.OnNTB_Poi? = null
      var __onNTB_Trip: FindMyListsQuery.OnNTB_Trip? = null
      var __onNTB_Route: FindMyListsQuery.OnNTB_Route? = null
      while (true) {
        // Only __typename is collected in this first pass; every other field of the entity is left
        // for the fragment adapters to read after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a type name no fragment can be chosen, so a missing __typename fails here with an
      // IllegalStateException rather than a NullPointerException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment re-reads the buffered object from the start
      if (possibleTypes("NTB_Cabin").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of the buffered entity object, so the fragment sees
        // every field, including those the first pass went past.
        reader.rewind()
        // The fragment adapter is called directly, without obj(), because after rewind the reader
        // is already inside the entity object and no extra beginObject is wanted.
        __onNTB_Cabin = OnNTB_Cabin.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NTB_Poi").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        __onNTB_Poi = OnNTB_Poi.fromJson(reader, customScalarAdapters)
      }
      // Example: with __typename "NTB_Trip" only this third check passes, so only onNTB_Trip is
      // filled and the other three fragments stay null.
      if (possibleTypes("NTB_Trip").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        __onNTB_Trip = OnNTB_Trip.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NTB_Route").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        __onNTB_Route = OnNTB_Route.fromJson(reader, customScalarAdapters)
      }
      // A __typename that matches none of the four names is not an error: the Entity comes back
      // with its type name and all four fragments null.
      return FindMyListsQuery.Entity(
        __typename = __typename,
        onNTB_Cabin = __onNTB_Cabin,
        onNTB_Poi = __onNTB_Poi,
        onNTB_Trip = __onNTB_Trip,
        onNTB_Route = __onNTB_Route
      )
    }

    /**
     * Writes __typename and then lets each non-null fragment add its fields into the same object,
     * without braces of its own. This rebuilds the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a non-null fragment contributes fields. With a single set fragment, the output holds
      // __typename followed by that fragment's fields.
      if (value.onNTB_Cabin != null) { OnNTB_Cabin.toJson(writer, customScalarAdapters, value.onNTB_Cabin!!) }
      if (value.onNTB_Poi != null) { OnNTB_Poi.toJson(writer, customScalarAdapters, value.onNTB_Poi!!) }
      if (value.onNTB_Trip != null) { OnNTB_Trip.toJson(writer, customScalarAdapters, value.onNTB_Trip!!) }
      if (value.onNTB_Route != null) { OnNTB_Route.toJson(writer, customScalarAdapters, value.onNTB_Route!!) }
    }
  }

  /**
   * Fragment adapter for a cabin entity, reached only through Entity after the rewind.
   */
  object OnNTB_Cabin : Adapter<FindMyListsQuery.OnNTB_Cabin> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "serviceLevel",
        "dntCabin",
        "geometry",
        "owner",
        "areas",
        "media"
    )

    /**
     * Reads names from the current object, which Entity has already entered and rewound. id, name
     * and dntCabin are required; the other five fields are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.OnNTB_Cabin  {
      var _id: Int? = null
      var _name: String? = null
      var _serviceLevel: String? = null
      var _dntCabin: Boolean? = null
      var _geometry: Any? = null
      var _owner: FindMyListsQuery.Owner? = null
      var _areas: List<FindMyListsQuery.Area>? = null
      var _media: List<FindMyListsQuery.Medium1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _serviceLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _dntCabin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // geometry is kept untyped, and nullable, through NullableAnyAdapter.
          4 -> _geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Uses Medium1, a smaller media shape with only id and uri, not the six-field Medium of
          // Node.
          7 -> _media = Medium1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A cabin missing id, name or dntCabin throws here, which also fails the Entity, Item and
      // Node reads that enclose it.
      return FindMyListsQuery.OnNTB_Cabin(
        id = _id!!,
        name = _name!!,
        serviceLevel = _serviceLevel,
        dntCabin = _dntCabin!!,
        geometry = _geometry,
        owner = _owner,
        areas = _areas,
        media = _media
      )
    }

    /**
     * Writes only the field pairs, not the braces; Entity.toJson places them inside the entity
     * object after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.OnNTB_Cabin) {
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
   * Adapter for a cabin owner. Both id and name are required.
   */
  object Owner : Adapter<FindMyListsQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Owner  {
      var _id: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either field missing makes its !! throw; there is no optional case here.
      return FindMyListsQuery.Owner(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Owner) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for an area reference of a cabin, which holds only a required id.
   */
  object Area : Adapter<FindMyListsQuery.Area> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Area  {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id": 12} gives Area(id = 12), while {} throws at !!.
      return FindMyListsQuery.Area(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Area) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for a cabin's media entry. Both id and uri are required.
   */
  object Medium1 : Adapter<FindMyListsQuery.Medium1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "uri"
    )

    /**
     * Here index 0 is id and 1 is uri, while Medium2 lists them the other way round. Each when
     * must follow its own RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Medium1  {
      var _id: Int? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyListsQuery.Medium1(
        id = _id!!,
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Medium1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Fragment adapter for a point-of-interest entity. id, name and type are required; geometry,
   * areas and media are optional.
   */
  object OnNTB_Poi : Adapter<FindMyListsQuery.OnNTB_Poi> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "geometry",
        "type",
        "areas",
        "media"
    )

    /**
     * Like the other fragments, it reads from the rewound entity object through Entity and never
     * opens an object itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.OnNTB_Poi  {
      var _id: Int? = null
      var _name: String? = null
      var _geometry: Any? = null
      var _type: String? = null
      var _areas: List<FindMyListsQuery.Area1>? = null
      var _media: List<FindMyListsQuery.Medium2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _geometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses Area1, which has the same single required id as Area but is a distinct model type
          // for this fragment.
          4 -> _areas = Area1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _media = Medium2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three required fields go through !!, so a missing type fails the read even though
      // geometry and the lists may be absent.
      return FindMyListsQuery.OnNTB_Poi(
        id = _id!!,
        name = _name!!,
        geometry = _geometry,
        type = _type!!,
        areas = _areas,
        media = _media
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.OnNTB_Poi) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("geometry")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.geometry)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("areas")
      Area1.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
      writer.name("media")
      Medium2.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Area adapter for the point-of-interest fragment. The only field, id, is required.
   */
  object Area1 : Adapter<FindMyListsQuery.Area1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Area1  {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindMyListsQuery.Area1(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Area1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for a point-of-interest media entry. Here index 0 is uri and 1 is id, the reverse of
   * Medium1, Medium3 and Medium4.
   */
  object Medium2 : Adapter<FindMyListsQuery.Medium2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "uri",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Medium2  {
      var _uri: String? = null
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both uri and id are required; either one missing throws through !!.
      return FindMyListsQuery.Medium2(
        uri = _uri!!,
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Medium2) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fragment adapter for a trip entity. Only id and name are required; the duration comes as three
   * separate nullable integers rather than as a nested object.
   */
  object OnNTB_Trip : Adapter<FindMyListsQuery.OnNTB_Trip> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "startPointGeometry",
        "activityType",
        "grading",
        "distance",
        "durationDays",
        "durationHours",
        "durationMinutes",
        "pathPolyline",
        "media"
    )

    /**
     * Example: {"id": 7, "name": "n", "durationHours": 3} gives durationHours 3, while
     * durationDays, durationMinutes, distance and the other optional fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.OnNTB_Trip  {
      var _id: Int? = null
      var _name: String? = null
      var _startPointGeometry: Any? = null
      var _activityType: String? = null
      var _grading: NTB_GradingEnum? = null
      var _distance: Int? = null
      var _durationDays: Int? = null
      var _durationHours: Int? = null
      var _durationMinutes: Int? = null
      var _pathPolyline: String? = null
      var _media: List<FindMyListsQuery.Medium3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _activityType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // grading is an enum wrapped in nullable(), so a JSON null gives a null grading instead
          // of reaching the enum adapter.
          4 -> _grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The distance and the three duration parts use NullableIntAdapter, so each one can be
          // null on its own.
          5 -> _distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _durationDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _durationHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _durationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _pathPolyline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _media = Medium3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and name are checked with !!. Every other constructor argument passes through as
      // read, possibly null.
      return FindMyListsQuery.OnNTB_Trip(
        id = _id!!,
        name = _name!!,
        startPointGeometry = _startPointGeometry,
        activityType = _activityType,
        grading = _grading,
        distance = _distance,
        durationDays = _durationDays,
        durationHours = _durationHours,
        durationMinutes = _durationMinutes,
        pathPolyline = _pathPolyline,
        media = _media
      )
    }

    /**
     * Writes all eleven names in RESPONSE_NAMES order, with null optional values written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.OnNTB_Trip) {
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
      writer.name("pathPolyline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pathPolyline)
      writer.name("media")
      Medium3.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Adapter for a trip's media entry. id and uri are both required, in that index order.
   */
  object Medium3 : Adapter<FindMyListsQuery.Medium3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Medium3  {
      var _id: Int? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or uri throws here through !!.
      return FindMyListsQuery.Medium3(
        id = _id!!,
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Medium3) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Fragment adapter for a route entity. Only id and name are required. Unlike the trip fragment,
   * its duration is a nested Duration object.
   */
  object OnNTB_Route : Adapter<FindMyListsQuery.OnNTB_Route> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "startPointGeometry",
        "grading",
        "duration",
        "pathPolyline",
        "distance",
        "media",
        "waymarkWinter"
    )

    /**
     * Reads the rewound entity object like the other fragments. Fields may arrive in any order,
     * since selectName matches them by name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.OnNTB_Route  {
      var _id: Int? = null
      var _name: String? = null
      var _startPointGeometry: Any? = null
      var _grading: NTB_GradingEnum? = null
      var _duration: FindMyListsQuery.Duration? = null
      var _pathPolyline: String? = null
      var _distance: Int? = null
      var _media: List<FindMyListsQuery.Medium4>? = null
      var _waymarkWinter: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startPointGeometry = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _grading = NTB_GradingEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // duration is a nullable nested object. JSON null gives null; otherwise obj() opens it
          // and Duration reads its three optional parts.
          4 -> _duration = Duration.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _pathPolyline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _distance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _media = Medium4.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _waymarkWinter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and name go through !!; the remaining seven fields are optional and stay null when
      // absent.
      return FindMyListsQuery.OnNTB_Route(
        id = _id!!,
        name = _name!!,
        startPointGeometry = _startPointGeometry,
        grading = _grading,
        duration = _duration,
        pathPolyline = _pathPolyline,
        distance = _distance,
        media = _media,
        waymarkWinter = _waymarkWinter
      )
    }

    /**
     * Writes all nine names, with null values written as JSON null, into the surrounding entity
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.OnNTB_Route) {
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
      writer.name("pathPolyline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pathPolyline)
      writer.name("distance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("media")
      Medium4.obj().list().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("waymarkWinter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.waymarkWinter)
    }
  }

  /**
   * Adapter for a route duration, split into days, hours and minutes.
   */
  object Duration : Adapter<FindMyListsQuery.Duration> {
    val RESPONSE_NAMES: List<String> = listOf(
        "days",
        "hours",
        "minutes"
    )

    /**
     * All three parts are optional, so an empty object {} yields a Duration with three nulls
     * instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Duration  {
      var _days: Int? = null
      var _hours: Int? = null
      var _minutes: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _days = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _minutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here, which makes this the only adapter in the file without a required field.
      return FindMyListsQuery.Duration(
        days = _days,
        hours = _hours,
        minutes = _minutes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Duration) {
      writer.name("days")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.days)
      writer.name("hours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.hours)
      writer.name("minutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minutes)
    }
  }

  /**
   * Adapter for a route's media entry. id and uri are both required.
   */
  object Medium4 : Adapter<FindMyListsQuery.Medium4> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Medium4  {
      var _id: Int? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or uri throws here, failing the enclosing route fragment read.
      return FindMyListsQuery.Medium4(
        id = _id!!,
        uri = _uri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Medium4) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Adapter for the current user's data on a list record: a required follow flag and an optional
   * list of check-ins.
   */
  object UserInfo : Adapter<FindMyListsQuery.UserInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isFollowing",
        "checkins"
    )

    /**
     * isFollowing must be present. checkins may be absent, null or an empty array; the first two
     * give null and the third gives an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.UserInfo  {
      var _isFollowing: Boolean? = null
      var _checkins: List<FindMyListsQuery.Checkin>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isFollowing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read by the obj()-wrapped Checkin adapter, and the whole array
          // may be null through nullable().
          1 -> _checkins = Checkin.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isFollowing throws through !!.
      return FindMyListsQuery.UserInfo(
        isFollowing = _isFollowing!!,
        checkins = _checkins
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.UserInfo) {
      writer.name("isFollowing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
      writer.name("checkins")
      Checkin.obj().list().nullable().toJson(writer, customScalarAdapters, value.checkins)
    }
  }

  /**
   * Adapter for one check-in. entityId, id and date are all required.
   */
  object Checkin : Adapter<FindMyListsQuery.Checkin> {
    val RESPONSE_NAMES: List<String> = listOf(
        "entityId",
        "id",
        "date"
    )

    /**
     * date is read with AnyAdapter and kept untyped as whatever the JSON value decodes to.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyListsQuery.Checkin  {
      var _entityId: Int? = null
      var _id: Int? = null
      var _date: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _date = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"entityId": 3, "id": 9} without a date throws at date's !!, which fails the
      // whole UserInfo list read.
      return FindMyListsQuery.Checkin(
        entityId = _entityId!!,
        id = _id!!,
        date = _date!!
      )
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order, with date passed back through AnyAdapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyListsQuery.Checkin) {
      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
}
