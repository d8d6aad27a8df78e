/*
 * Converts the JSON response of FindGuestbookEntriesForEntityQuery to and from its Kotlin model
 * classes, with one adapter object per nested selection. Reading starts at Data, which hands its
 * one field to Ntb_findGuestbookEntriesForEntity; that reads an edges list through Edge and
 * pageInfo through PageInfo, each Edge reads a Node, and a Node reads an optional Media and User,
 * the latter with its own Media1. Every fromJson gathers fields into local nullables in whatever
 * order the reader delivers them, then builds the model, throwing at !! on a required field that
 * never appeared. toJson walks the same tree, writing fields in RESPONSE_NAMES order.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.FindGuestbookEntriesForEntityQuery

/**
 * Holds no mutable state: each nested adapter is a singleton whose only field is its read-only
 * RESPONSE_NAMES list, so one instance serves every call.
 */
public object FindGuestbookEntriesForEntityQuery_ResponseAdapter {

  /**
   * @link FindGuestbookEntriesForEntityQuery.Data
   */
  public object Data : Adapter<FindGuestbookEntriesForEntityQuery.Data> {
    /**
     * The position of each name fixes the index selectName returns, so this list must stay in step
     * with the when branches below; here index 0 is the single root field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ntb_findGuestbookEntriesForEntity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindGuestbookEntriesForEntityQuery.Data {
      var ntb_findGuestbookEntriesForEntity:
          FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity? = null

      // selectName consumes the next key and returns its position in RESPONSE_NAMES; the loop
      // stops at the first result that is not a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object's braces are opened and closed
          // around the field reads.
          0 -> ntb_findGuestbookEntriesForEntity = Ntb_findGuestbookEntriesForEntity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! turns a response that lacked the root field into a NullPointerException instead of
      // a Data with nothing in it.
      return FindGuestbookEntriesForEntityQuery.Data(
        ntb_findGuestbookEntriesForEntity = ntb_findGuestbookEntriesForEntity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.Data
    ) {
      // Only the name and value are written here; no enclosing object is opened, so the caller
      // must wrap this call in one, as obj() does for the nested adapters.
      writer.name("ntb_findGuestbookEntriesForEntity")
      Ntb_findGuestbookEntriesForEntity.obj().toJson(writer, customScalarAdapters,
          value.ntb_findGuestbookEntriesForEntity)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity
   */
  public object Ntb_findGuestbookEntriesForEntity :
      Adapter<FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity> {
    /**
     * Indexes 0, 1 and 2 map to edges, pageInfo and totalCount in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity {
      var edges: List<FindGuestbookEntriesForEntityQuery.Edge>? = null
      var pageInfo: FindGuestbookEntriesForEntityQuery.PageInfo? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element through Edge.obj(), so
          // [{"node":{...}},{"node":{...}}] yields two Edge values, and nullable() lets a JSON
          // null through as null instead of failing.
          0 -> edges = Edge.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          2 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // edges stays nullable in the model, while pageInfo and totalCount are required and throw if
      // absent.
      return FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity(
        edges = edges,
        pageInfo = pageInfo!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity
    ) {
      writer.name("edges")
      // Mirrors the reader: a null edges list is written as JSON null.
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("totalCount")
      // totalCount is non-null in the model, so it goes through the plain IntAdapter.
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.Edge
   */
  public object Edge : Adapter<FindGuestbookEntriesForEntityQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.Edge {
      var node: FindGuestbookEntriesForEntityQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every edge must carry a node; an edge object without one fails here.
      return FindGuestbookEntriesForEntityQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.Edge
    ) {
      writer.name("node")
      // node is non-null in the model, so it is written without nullable().
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.Node
   */
  public object Node : Adapter<FindGuestbookEntriesForEntityQuery.Node> {
    /**
     * The eight names map by position, 0 to 7, onto the when branches in fromJson; reordering one
     * list without the other would assign values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "date",
      "comment",
      "username",
      "entityId",
      "userId",
      "media",
      "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.Node {
      var id: Int? = null
      var date: Any? = null
      var comment: String? = null
      var username: String? = null
      var entityId: Int? = null
      var userId: Int? = null
      var media: FindGuestbookEntriesForEntityQuery.Media? = null
      var user: FindGuestbookEntriesForEntityQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps whatever JSON value arrived (string, number, map or list) untyped;
          // only a missing or null date is rejected, by the !! at construction.
          1 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> comment = StringAdapter.fromJson(reader, customScalarAdapters)
          // username and userId use nullable adapters, so a JSON null is accepted and stored,
          // whereas id and entityId use IntAdapter, which does not take null.
          3 -> username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: keys id 7, date, comment "Hi" and entityId 3 alone yield a Node whose username,
      // userId, media and user are null; leaving out comment throws at comment!!.
      return FindGuestbookEntriesForEntityQuery.Node(
        id = id!!,
        date = date!!,
        comment = comment!!,
        username = username,
        entityId = entityId!!,
        userId = userId,
        media = media,
        user = user
      )
    }

    /**
     * All eight fields are written in RESPONSE_NAMES order, null ones as JSON null, so reading the
     * output back sets every field again.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.Node
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("comment")
      StringAdapter.toJson(writer, customScalarAdapters, value.comment)

      writer.name("username")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)

      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.Media
   */
  public object Media : Adapter<FindGuestbookEntriesForEntityQuery.Media> {
    /**
     * Media and Media1 read the same uri shape but build distinct model types, one for the node's
     * media and one for the user's.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.Media {
      var uri: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // uri is required: a media object without it fails, even though the media field holding it
      // may itself be null.
      return FindGuestbookEntriesForEntityQuery.Media(
        uri = uri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.Media
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.User
   */
  public object User : Adapter<FindGuestbookEntriesForEntityQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "username", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.User {
      var id: Int? = null
      var username: String? = null
      var media: FindGuestbookEntriesForEntityQuery.Media1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> media = Media1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is required; a user object of just {"id": 5} yields User(5, null, null).
      return FindGuestbookEntriesForEntityQuery.User(
        id = id!!,
        username = username,
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.User
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("username")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)

      writer.name("media")
      // Uses Media1, not Media, to match the User model's own media type.
      Media1.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.Media1
   */
  public object Media1 : Adapter<FindGuestbookEntriesForEntityQuery.Media1> {
    public val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.Media1 {
      var uri: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindGuestbookEntriesForEntityQuery.Media1(
        uri = uri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.Media1
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * @link FindGuestbookEntriesForEntityQuery.PageInfo
   */
  public object PageInfo : Adapter<FindGuestbookEntriesForEntityQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindGuestbookEntriesForEntityQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor may arrive as null, while hasNextPage must be present.
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"endCursor": null, "hasNextPage": false} gives PageInfo(null, false); omitting
      // hasNextPage throws at the !!.
      return FindGuestbookEntriesForEntityQuery.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindGuestbookEntriesForEntityQuery.PageInfo
    ) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
