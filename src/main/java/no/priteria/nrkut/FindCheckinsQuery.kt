/*
 * Defines a GraphQL query that fetches a page of check-ins, with an optional filter input, through
 * the Apollo Kotlin runtime. The runtime reads the operation id, document text and name from the
 * companion constants, writes the variables through the variables adapter, and parses the reply
 * through the response adapter into the nested data classes.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.FindCheckinsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindCheckinsQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindCheckinsQuerySelections
import no.priteria.nrkut.type.NTB_FindCheckinsInput

/**
 * Leaving input as Optional.Absent omits the variable entirely, which Apollo treats differently
 * from sending an explicit null with Optional.Present(null).
 */
data class FindCheckinsQuery(
    val input: Optional<NTB_FindCheckinsInput?> = Optional.Absent
) : Query<FindCheckinsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FindCheckinsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object adapter so the response's data object is read field by field into
     * Data.
     */
    override fun adapter(): Adapter<Data> = FindCheckinsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", no.priteria.nrkut.type.Query.type).selections(FindCheckinsQuerySelections.__root).build()

    data class Data(
        val ntb_findCheckins: Ntb_findCheckins
    ) : Query.Data

    data class Ntb_findCheckins(
        val edges: List<Edge>?,
        val pageInfo: PageInfo,
        val totalCount: Int
    )

    data class Edge(
        val node: Node
    )

    /**
     * date is typed Any, so callers must cast it themselves.
     */
    data class Node(
        val entityId: Int,
        val date: Any,
        val userId: Int?,
        val id: Int,
        val comment: String?
    )

    /**
     * A null endCursor can occur, and hasNextPage false marks the last page.
     */
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "3127a2cf5d4a493deb41d4a87dae7d2aa53fd47918bfa69e522930ce628f901a"

        val OPERATION_DOCUMENT: String
            get() = "query findCheckins(${'$'}input: NTB_FindCheckinsInput) { ntb_findCheckins(input: ${'$'}input) { edges { node { entityId date userId id comment } } pageInfo { endCursor hasNextPage } totalCount } }"

        const val OPERATION_NAME: String = "findCheckins"
    }
}
