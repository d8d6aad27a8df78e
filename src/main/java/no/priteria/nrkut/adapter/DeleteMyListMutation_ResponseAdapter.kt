/*
 * Converts the JSON response of the delete-my-list mutation to and from Kotlin objects. Data reads
 * or writes the top-level field and delegates the nested object, wrapped by obj() only, to
 * Ntb_deleteMyList, which holds one boolean success flag. Neither level accepts a missing value,
 * because each fromJson ends with a !! on what its loop read.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.DeleteMyListMutation

public object DeleteMyListMutation_ResponseAdapter {

    public object Data: Adapter<DeleteMyListMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "ntb_deleteMyList",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeleteMyListMutation.Data {
            var _ntb_deleteMyList: DeleteMyListMutation.Ntb_deleteMyList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // selectName gives 0 only for the single listed name, and any other result
                    // stops the loop.
                    0 -> _ntb_deleteMyList =
                            DeleteMyListMutation_ResponseAdapter.Ntb_deleteMyList.obj()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws a NullPointerException if the loop ended before the field was read.
            return DeleteMyListMutation.Data(
                ntb_deleteMyList = _ntb_deleteMyList!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteMyListMutation.Data,
        ) {
            writer.name("ntb_deleteMyList")
            // Writes the nested object under its key, and with no nullable() wrapper the value is
            // always an object.
            DeleteMyListMutation_ResponseAdapter.Ntb_deleteMyList.obj()
                    .toJson(writer, customScalarAdapters, value.ntb_deleteMyList)
        }
    }

    public object Ntb_deleteMyList: Adapter<DeleteMyListMutation.Ntb_deleteMyList> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "success",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeleteMyListMutation.Ntb_deleteMyList {
            var _success: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"success": false} yields success = false, and an empty object makes the !!
            // throw.
            return DeleteMyListMutation.Ntb_deleteMyList(
                success = _success!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteMyListMutation.Ntb_deleteMyList,
        ) {
            // The key is written first so the boolean that follows lands under it in the object.
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
