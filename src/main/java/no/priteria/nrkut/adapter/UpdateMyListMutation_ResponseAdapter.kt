/*
 * Reads and writes the update-my-list mutation response: Data handles the ntb_updateMyList field
 * and passes its nested object to Ntb_updateMyList, which carries a single updated flag. fromJson
 * collects fields by the index selectName returns and stops once that index is not a known one.
 * toJson writes the same names back but does not open or close objects itself.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.UpdateMyListMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object UpdateMyListMutation_ResponseAdapter {

  object Data : Adapter<UpdateMyListMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ntb_updateMyList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateMyListMutation.Data {
      var ntb_updateMyList: UpdateMyListMutation.Ntb_updateMyList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes Ntb_updateMyList.fromJson start inside the nested object, so its loop sees
          // only that object's fields.
          0 -> ntb_updateMyList = Ntb_updateMyList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateMyListMutation.Data(
        ntb_updateMyList = ntb_updateMyList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMyListMutation.Data
    ) {
      writer.name("ntb_updateMyList")
      Ntb_updateMyList.obj().toJson(writer, customScalarAdapters, value.ntb_updateMyList)
    }
  }

  object Ntb_updateMyList : Adapter<UpdateMyListMutation.Ntb_updateMyList> {
    val RESPONSE_NAMES: List<String> = listOf("updated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateMyListMutation.Ntb_updateMyList {
      var updated: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no updated key leaves the variable null, and updated!! throws a
      // NullPointerException rather than defaulting to false.
      return UpdateMyListMutation.Ntb_updateMyList(
        updated = updated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMyListMutation.Ntb_updateMyList
    ) {
      // The key written must equal the single entry in RESPONSE_NAMES so that the output can be
      // read back through fromJson.
      writer.name("updated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updated)
    }
  }
}
