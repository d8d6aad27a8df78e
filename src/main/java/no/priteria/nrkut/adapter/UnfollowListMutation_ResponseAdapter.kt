/*
 * Reads and writes the unfollow-list mutation response: Data handles the ntb_unfollowList field
 * and delegates its nested object to Ntb_unfollowList, which holds one boolean. Each fromJson
 * loops until selectName gives no known index and then uses !!, so an absent field throws instead
 * of yielding a partial object.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.UnfollowListMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object UnfollowListMutation_ResponseAdapter {

  object Data : Adapter<UnfollowListMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ntb_unfollowList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnfollowListMutation.Data {
      var ntb_unfollowList: UnfollowListMutation.Ntb_unfollowList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Through obj(), the reader enters the nested object before Ntb_unfollowList.fromJson
          // runs and leaves it afterwards, so that method sees only the nested object's fields.
          0 -> ntb_unfollowList = Ntb_unfollowList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnfollowListMutation.Data(
        ntb_unfollowList = ntb_unfollowList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnfollowListMutation.Data
    ) {
      writer.name("ntb_unfollowList")
      Ntb_unfollowList.obj().toJson(writer, customScalarAdapters, value.ntb_unfollowList)
    }
  }

  object Ntb_unfollowList : Adapter<UnfollowListMutation.Ntb_unfollowList> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnfollowListMutation.Ntb_unfollowList {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If success never appears, the loop ends with the variable still null and success!!
          // below throws.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnfollowListMutation.Ntb_unfollowList(
        success = success!!
      )
    }

    /**
     * Writes name/value pairs only; the surrounding object is opened and closed by the obj()
     * wrapper or by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnfollowListMutation.Ntb_unfollowList
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
