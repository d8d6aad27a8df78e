/*
 * Converts the user-update mutation response to and from UpdateMyUserMutation classes, with one
 * adapter per nested object: Data holds an optional Ntb_updateMyUser, which holds a required flag
 * and a User, which may hold a Media. Reading descends through obj() wrappers, and each level
 * collects its fields into local variables before it constructs the object. Writing emits the same
 * field names in a fixed order. Unlike the trip adapter, the top-level field here is wrapped in
 * nullable(), so a JSON null yields Data whose ntb_updateMyUser is null.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.UpdateMyUserMutation

public object UpdateMyUserMutation_ResponseAdapter {
  public object Data : Adapter<UpdateMyUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ntb_updateMyUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyUserMutation.Data {
      var _ntb_updateMyUser: UpdateMyUserMutation.Ntb_updateMyUser? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null instead of handing it to obj(), which is why
          // no !! is applied when building Data.
          0 -> _ntb_updateMyUser = Ntb_updateMyUser.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateMyUserMutation.Data(
        ntb_updateMyUser = _ntb_updateMyUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateMyUserMutation.Data,
    ) {
      writer.name("ntb_updateMyUser")
      Ntb_updateMyUser.obj().nullable().toJson(writer, customScalarAdapters,
          value.ntb_updateMyUser)
    }
  }

  public object Ntb_updateMyUser : Adapter<UpdateMyUserMutation.Ntb_updateMyUser> {
    public val RESPONSE_NAMES: List<String> = listOf("updated", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyUserMutation.Ntb_updateMyUser {
      var _updated: Boolean? = null
      var _user: UpdateMyUserMutation.User? = null
      // Each matched index stores its value, and the loop ends once selectName returns anything
      // other than 0 or 1.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a missing "updated" or "user" key makes the matching !! throw.
      return UpdateMyUserMutation.Ntb_updateMyUser(
        updated = _updated!!,
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateMyUserMutation.Ntb_updateMyUser,
    ) {
      writer.name("updated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updated)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<UpdateMyUserMutation.User> {
    /**
     * The indices returned by selectName follow this list's order, so 5 is "birthday" and 6 is
     * "media". Reordering the list without changing the when branches would store values in the
     * wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "firebaseId", "email", "username",
        "biography", "birthday", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyUserMutation.User {
      var _id: Int? = null
      var _firebaseId: String? = null
      var _email: String? = null
      var _username: String? = null
      var _biography: String? = null
      // birthday is read by NullableAnyAdapter, so it keeps the incoming JSON value as an untyped
      // Any?.
      var _birthday: Any? = null
      var _media: UpdateMyUserMutation.Media? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firebaseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _biography = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _birthday = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is forced with !!; the other fields may be absent or null and pass through as
      // null.
      return UpdateMyUserMutation.User(
        id = _id!!,
        firebaseId = _firebaseId,
        email = _email,
        username = _username,
        biography = _biography,
        birthday = _birthday,
        media = _media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateMyUserMutation.User,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES; the caller must already have
      // opened the enclosing object, as obj() does.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firebaseId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firebaseId)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("username")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)
      writer.name("biography")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.biography)
      writer.name("birthday")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.birthday)
      writer.name("media")
      // media goes through nullable(), so a null Media is written as JSON null rather than as an
      // object.
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  public object Media : Adapter<UpdateMyUserMutation.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyUserMutation.Media {
      var _id: Int? = null
      var _uri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          // id and uri are both required: a missing key leaves its variable null and the !! below
          // throws.
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateMyUserMutation.Media(
        id = _id!!,
        uri = _uri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateMyUserMutation.Media,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }
}
