package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetUserQuery_ResponseAdapter
import no.priteria.nrkut.selections.GetUserQuerySelections

/**
 * GraphQL query for fetching the current user's data.
 */
class GetUserQuery : Query<GetUserQuery.Data> {

    companion object {
        /**
         * This id must stay paired with the document below; changing the query text without it
         * sends an id that no longer matches the query.
         */
        const val OPERATION_ID = "75c834da4c977d46ec5ccf4c4cb956ac9dac52d60f0c44540834644a86c893db"
        const val OPERATION_NAME = "getUser"

        val OPERATION_DOCUMENT: String
            get() = "query getUser { ntb_getMyUser { id username email birthday biography consents { id name approvedAt } media { id uri } } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Parses the JSON response into Data; its fields must match the selection listed in the
     * document.
     */
    override fun adapter(): Adapter<Data> = `GetUserQuery_ResponseAdapter`.Data.obj()

    /**
     * With no variables, every instance asks the same thing, so equality is by type alone and the
     * hash comes from the class to agree with it.
     */
    override fun hashCode(): Int = this::class.hashCode()
    override fun equals(other: Any?) = other != null && other is GetUserQuery

    /**
     * The root is named "data" with the Query type, and its selections mirror the fields listed in
     * the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = no.priteria.nrkut.type.Query.type
    ).selections(GetUserQuerySelections.__root).build()

    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /** 
    * The data from the GetUserQuery.
    * @see ntb_getMyUser The user's profile information
    */
    data class Data (
            val ntb_getMyUser: Ntb_getMyUser?
    ) : Query.Data

    /** 
    * The data from the GetUserQuery.
    * @see id            The users profile id
    * @see username      The username
    * @see email         The email
    * @see birthday      The birthday information
    * @see biography     User created profile text
    * @see consents      List of user consents
    * @see media         User media information.
    */
    data class Ntb_getMyUser (
            val id: Int,
            val username: String?,
            val email: String?,
            val birthday: Any?,
            val biography: String?,
            val consents: List<Consent>?,
            val media: Media?
    )

    /** 
    * The data from the GetUserQuery.
    * @see id            The consent id
    * @see name          The consent name
    * @see approvedAt    The consent approval timestamp
    */
    data class Consent (
            val id: Int,
            val name: String,
            val approvedAt: Any?
    )

    /** 
    * The data from the GetUserQuery.
    * @see id            The media id
    * @see uri           The link to the media
    */
    data class Media (
            val id: Int,
            val uri: String
    )
}
