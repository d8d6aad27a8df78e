/*
 * Converts the JSON response of the trip-update mutation to and from UpdateMyTripMutation data
 * classes. Data reads its one field by handing the nested object to Ntb_updateMyTrip through
 * obj(), and Ntb_updateMyTrip reads the boolean "updated". toJson walks the same path in reverse.
 * Each fromJson expects the reader to be already inside its object, which obj() ensures for the
 * nested one.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.UpdateMyTripMutation

public object UpdateMyTripMutation_ResponseAdapter {
  public object Data : Adapter<UpdateMyTripMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ntb_updateMyTrip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyTripMutation.Data {
      var _ntb_updateMyTrip: UpdateMyTripMutation.Ntb_updateMyTrip? = null
      // Reads fields until selectName no longer returns a listed index; a repeated key overwrites
      // the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ntb_updateMyTrip = Ntb_updateMyTrip.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "ntb_updateMyTrip" never appeared, the !! throws a NullPointerException instead of
      // building Data.
      return UpdateMyTripMutation.Data(
        ntb_updateMyTrip = _ntb_updateMyTrip!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateMyTripMutation.Data,
    ) {
      writer.name("ntb_updateMyTrip")
      Ntb_updateMyTrip.obj().toJson(writer, customScalarAdapters, value.ntb_updateMyTrip)
    }
  }

  public object Ntb_updateMyTrip : Adapter<UpdateMyTripMutation.Ntb_updateMyTrip> {
    public val RESPONSE_NAMES: List<String> = listOf("updated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyTripMutation.Ntb_updateMyTrip {
      var _updated: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "updated" key leaves the variable null, so the !! throws.
      return UpdateMyTripMutation.Ntb_updateMyTrip(
        updated = _updated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateMyTripMutation.Ntb_updateMyTrip,
    ) {
      writer.name("updated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updated)
    }
  }
}
