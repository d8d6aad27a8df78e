/*
 * Converts the JSON response of the delete-my-checkin mutation to and from Kotlin objects. Data
 * handles the top-level field and passes its nested object to Ntb_deleteMyCheckin, which carries a
 * single boolean success flag. The nested adapter is wrapped by obj() but not by nullable(), so
 * both levels are required and a missing field makes fromJson throw rather than return a partial
 * value.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.DeleteMyCheckinMutation

public object DeleteMyCheckinMutation_ResponseAdapter {

    public object Data: Adapter<DeleteMyCheckinMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "ntb_deleteMyCheckin",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeleteMyCheckinMutation.Data {
            var _ntb_deleteMyCheckin: DeleteMyCheckinMutation.Ntb_deleteMyCheckin? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 matches the only entry of RESPONSE_NAMES, and any other result from
                    // selectName ends the loop.
                    0 -> _ntb_deleteMyCheckin =
                            DeleteMyCheckinMutation_ResponseAdapter.Ntb_deleteMyCheckin.obj()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException when the field was never read, so this response
            // cannot come back with an empty top-level field.
            return DeleteMyCheckinMutation.Data(
                ntb_deleteMyCheckin = _ntb_deleteMyCheckin!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteMyCheckinMutation.Data,
        ) {
            writer.name("ntb_deleteMyCheckin")
            // No nullable() wrapper here, matching the non-null ntb_deleteMyCheckin property the
            // writer reads.
            DeleteMyCheckinMutation_ResponseAdapter.Ntb_deleteMyCheckin.obj()
                    .toJson(writer, customScalarAdapters, value.ntb_deleteMyCheckin)
        }
    }

    public object Ntb_deleteMyCheckin: Adapter<DeleteMyCheckinMutation.Ntb_deleteMyCheckin> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "success",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeleteMyCheckinMutation.Ntb_deleteMyCheckin {
            var _success: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"success": true} yields success = true, while an object without "success"
            // leaves _success null and the !! throws.
            return DeleteMyCheckinMutation.Ntb_deleteMyCheckin(
                success = _success!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteMyCheckinMutation.Ntb_deleteMyCheckin,
        ) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
