/*
 * Reads and writes the add-to-my-list mutation's response: a required top-level
 * ntb_addItemToMyList object that holds one boolean success flag. Data passes the nested object to
 * Ntb_addItemToMyList through obj(), which adds the begin-object and end-object calls around the
 * nested reader and writer. Each fromJson loops over keys until none in its RESPONSE_NAMES list
 * matches, then asserts that the required values were seen.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.AddItemToMyListMutation

object AddItemToMyListMutation_ResponseAdapter {

  object Data : Adapter<AddItemToMyListMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToMyListMutation.Data {
      var ntb_addItemToMyList: AddItemToMyListMutation.Ntb_addItemToMyList? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ntb_addItemToMyList = Ntb_addItemToMyList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddItemToMyListMutation.Data(
        ntb_addItemToMyList = ntb_addItemToMyList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToMyListMutation.Data) {
      writer.name("ntb_addItemToMyList")
      Ntb_addItemToMyList.obj().toJson(writer, customScalarAdapters, value.ntb_addItemToMyList)
    }

    val RESPONSE_NAMES = listOf("ntb_addItemToMyList")
  }

  object Ntb_addItemToMyList : Adapter<AddItemToMyListMutation.Ntb_addItemToMyList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToMyListMutation.Ntb_addItemToMyList {
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is "success", the only entry in RESPONSE_NAMES, so any other result, including
          // the end of the object, falls to break.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddItemToMyListMutation.Ntb_addItemToMyList(
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToMyListMutation.Ntb_addItemToMyList) {
      writer.name("success")
      // Only the name and value are written here; the braces come from the obj() wrapper that Data
      // uses.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    val RESPONSE_NAMES = listOf("success")
  }
}
