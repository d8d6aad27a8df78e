/*
 * Reads and writes the JSON response of FollowListMutation. Data wraps ntb_followList, whose only
 * field is the boolean success. Each fromJson loops on reader.selectName and assigns the field
 * whose RESPONSE_NAMES index comes back. It stops at any other result and then builds the class.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.FollowListMutation

object FollowListMutation_ResponseAdapter {
  object Data : Adapter<FollowListMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ntb_followList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FollowListMutation.Data {
      var ntb_followList: FollowListMutation.Ntb_followList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> ntb_followList = Ntb_followList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     // A response without ntb_followList throws a NullPointerException here instead of returning a
     // Data.
     return FollowListMutation.Data(
        ntb_followList = ntb_followList!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowListMutation.Data
    ) {
      writer.name("ntb_followList")
      Ntb_followList.obj().toJson(writer, customScalarAdapters, value.ntb_followList)
    }
  }

  object Ntb_followList : Adapter<FollowListMutation.Ntb_followList> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FollowListMutation.Ntb_followList {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)){
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
     // success is required, so if the server leaves it out, !! throws. Callers never see a missing
     // result turned into false.
     return FollowListMutation.Ntb_followList(
        success = success!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowListMutation.Ntb_followList
    ) {
      // The value is written under the same name that fromJson matches, so a written object reads
      // back unchanged.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
