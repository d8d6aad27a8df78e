/*
 * Reads and writes the JSON response of a compact-data GraphQL query as GetCompactDataQuery model
 * objects. The Data adapter reads the single ntb_compactData object through the nested
 * Ntb_compactData adapter, which holds three string lists named cabins, trips and pois. Both
 * adapters share the caller's JsonReader or JsonWriter and treat every field as required.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.GetCompactDataQuery

object GetCompactDataQuery_ResponseAdapter {
  object Data: Adapter<GetCompactDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ntb_compactData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompactDataQuery.Data {
      var ntb_compactData: GetCompactDataQuery.Ntb_compactData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ntb_compactData = Ntb_compactData.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCompactDataQuery.Data(
        ntb_compactData = ntb_compactData!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompactDataQuery.Data) {
      writer.name("ntb_compactData")
      Ntb_compactData.obj().toJson(writer, customScalarAdapters, value.ntb_compactData)
    }
  }

  object Ntb_compactData: Adapter<GetCompactDataQuery.Ntb_compactData> {
    /**
     * The list order fixes the indices 0 to 2 that the branches in fromJson match on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "cabins",
      "trips",
      "pois"
    )

    /**
     * Keys are accepted in any order, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompactDataQuery.Ntb_compactData {
      var cabins: List<String>? = null
      var trips: List<String>? = null
      var pois: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list's elements are read as non-null strings, so a null inside an array is not
          // accepted by StringAdapter.
          0 -> cabins = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> trips = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> pois = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three lists must appear, even if they are empty; a missing key makes the !! throw and
      // aborts the parse.
      return GetCompactDataQuery.Ntb_compactData(
        cabins = cabins!!,
        trips = trips!!,
        pois = pois!!
      )
    }

    /**
     * Writes the three arrays in the fixed order cabins, trips, pois, without the enclosing
     * braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompactDataQuery.Ntb_compactData) {
      writer.name("cabins")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.cabins)
      writer.name("trips")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.trips)
      writer.name("pois")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.pois)
    }
  }
}
