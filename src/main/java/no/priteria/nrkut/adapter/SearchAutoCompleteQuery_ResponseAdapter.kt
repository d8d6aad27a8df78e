/*
 * Converts the autocomplete search response between JSON and typed objects: Data reads and writes
 * the single ntb_search field and hands its nested object to Ntb_search, which holds two lists of
 * strings. Both fromJson methods keep assigning fields by the index selectName returns and stop
 * once it returns anything other than a known index. They then build the result, and !! throws a
 * NullPointerException for any required field that never appeared. Both toJson methods write only
 * name/value pairs, so the enclosing object must already be open.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.SearchAutoCompleteQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object SearchAutoCompleteQuery_ResponseAdapter {

  object Data : Adapter<SearchAutoCompleteQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("ntb_search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchAutoCompleteQuery.Data {
      var ntb_search: SearchAutoCompleteQuery.Ntb_search? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the reader steps into the nested JSON object before
          // Ntb_search.fromJson runs and out of it afterwards.
          0 -> ntb_search = Ntb_search.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchAutoCompleteQuery.Data(
        ntb_search = ntb_search!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchAutoCompleteQuery.Data
    ) {
      writer.name("ntb_search")
      Ntb_search.obj().toJson(writer, customScalarAdapters, value.ntb_search)
    }
  }

  object Ntb_search : Adapter<SearchAutoCompleteQuery.Ntb_search> {
    val RESPONSE_NAMES: List<String> = listOf("result", "prioritizedResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchAutoCompleteQuery.Ntb_search {
      var result: List<String>? = null
      var prioritizedResult: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every element must be a string, since StringAdapter is not made nullable. If the same
          // key appears twice, the later list overwrites the earlier one.
          0 -> result = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          1 -> prioritizedResult = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SearchAutoCompleteQuery.Ntb_search(
        result = result!!,
        prioritizedResult = prioritizedResult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchAutoCompleteQuery.Ntb_search
    ) {
      writer.name("result")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.result)
      writer.name("prioritizedResult")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.prioritizedResult)
    }
  }
}
