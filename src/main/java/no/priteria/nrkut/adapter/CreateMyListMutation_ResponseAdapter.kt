/*
 * Converts the JSON response of the create-my-list mutation to and from Kotlin objects through
 * Apollo adapters. Data reads or writes the top-level field and hands its nested object to
 * Ntb_createMyList, wrapped by obj() for the object itself and by nullable() so that a JSON null
 * becomes a null property. Ntb_createMyList fills one local per field inside a read loop and
 * builds the value once the loop ends.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.CreateMyListMutation

public object CreateMyListMutation_ResponseAdapter {

    public object Data: Adapter<CreateMyListMutation.Data> {
        /**
         * selectName returns the position of a matched name in this list, so the order here fixes
         * the index each when branch checks.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "ntb_createMyList",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateMyListMutation.Data {
            var _ntb_createMyList: CreateMyListMutation.Ntb_createMyList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Any result other than 0 ends the loop, so a response without this field
                    // leaves it null and still yields a Data.
                    0 -> _ntb_createMyList =
                            CreateMyListMutation_ResponseAdapter.Ntb_createMyList.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateMyListMutation.Data(
                ntb_createMyList = _ntb_createMyList
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CreateMyListMutation.Data,
        ) {
            writer.name("ntb_createMyList")
            CreateMyListMutation_ResponseAdapter.Ntb_createMyList.obj().nullable()
                    .toJson(writer, customScalarAdapters, value.ntb_createMyList)
        }
    }

    public object Ntb_createMyList: Adapter<CreateMyListMutation.Ntb_createMyList> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "description",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateMyListMutation.Ntb_createMyList {
            var _id: Int? = null
            var _name: String? = null
            var _description: String? = null
            while (true) {
                // Example: {"id": 7, "name": "Trips", "description": null} sets _id to 7 and _name
                // to "Trips", and leaves _description null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _description = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            // id and name are required, so if either was not read the !! throws a
            // NullPointerException, while an absent description simply stays null.
            return CreateMyListMutation.Ntb_createMyList(
                id = _id!!,
                name = _name!!,
                description = _description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CreateMyListMutation.Ntb_createMyList,
        ) {
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            // The key is written even when description is null, and NullableStringAdapter then
            // emits a JSON null for it.
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
