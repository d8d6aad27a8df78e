/*
 * Reads and writes the response of FindMyDistinctCheckinEntityIdsQuery, whose data holds one
 * required field: a list of integer ids. fromJson scans the object's fields by name and keeps the
 * last value for ntb_findMyDistinctCheckinEntityIdsResolver. toJson writes that single field back.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import no.priteria.nrkut.FindMyDistinctCheckinEntityIdsQuery

public object FindMyDistinctCheckinEntityIdsQuery_ResponseAdapter {

  public object Data : Adapter<FindMyDistinctCheckinEntityIdsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ntb_findMyDistinctCheckinEntityIdsResolver")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindMyDistinctCheckinEntityIdsQuery.Data {
      var ntb_findMyDistinctCheckinEntityIdsResolver: List<Int>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter.list() reads a JSON array of ints, so [3, 7, 12] becomes listOf(3, 7, 12).
          0 -> ntb_findMyDistinctCheckinEntityIdsResolver = IntAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the field is missing or null. An empty array
      // passes through as an empty list.
      return FindMyDistinctCheckinEntityIdsQuery.Data(
        ntb_findMyDistinctCheckinEntityIdsResolver = ntb_findMyDistinctCheckinEntityIdsResolver!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindMyDistinctCheckinEntityIdsQuery.Data) {
      writer.name("ntb_findMyDistinctCheckinEntityIdsResolver")
      IntAdapter.list().toJson(writer, customScalarAdapters, value.ntb_findMyDistinctCheckinEntityIdsResolver)
    }
  }
}
