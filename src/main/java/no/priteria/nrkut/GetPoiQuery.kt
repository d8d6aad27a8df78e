/*
 * Fetches one point of interest by integer id with Apollo Kotlin. `serializeVariables` writes `id`
 * as the `$id` variable, and the server runs `OPERATION_DOCUMENT` or the operation named by
 * `OPERATION_ID`. The JSON reply is parsed by the response adapter into `Data` and the nested
 * classes, which mirror the selection set field for field.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetPoiQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetPoiQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetPoiQuerySelections
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * `id` is the only variable, and the document declares it `Int!`, so it is always sent.
 */
data class GetPoiQuery(
  val id: Int,
) : Query<GetPoiQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPoiQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The adapter reads the response by the document's selection, so adding a field to the document
   * also needs a matching property here and in the adapter.
   */
  override fun adapter(): Adapter<Data> = GetPoiQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
  type = no.priteria.nrkut.type.Query.type
)
    .selections(GetPoiQuerySelections.__root)
    .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * `ntb_getPoi` is nullable, so callers must handle a reply that carries no POI.
   */
  data class Data(
    val ntb_getPoi: Ntb_getPoi?,
  ) : Query.Data

  data class Ntb_getPoi(
    val id: Int,
    val name: String,
    val description: String?,
    val geometry: Any?,
    val type: String,
    @Deprecated("Replaced by subTypes") val types: List<Type>?,
    val links: List<Link>?,
    val media: List<Medium>?,
    val groups: List<Group>?,
    val areas: List<Area>?,
    val checkinInfo: CheckinInfo?,
  )

  data class Type(
    val name: String,
  )

  data class Link(
    val id: Int,
    val title: String?,
    val type: String?,
    val url: String,
  )

  data class Medium(
    val id: Int,
    val type: String,
    val uri: String,
    val status: NTB_StatusEnum,
    val description: String?,
    val license: String?,
    val photographer: String?,
    val email: String?,
  )

  data class Group(
    val id: Int,
    val name: String,
    val logoMedia: LogoMedia?,
    val url: String?,
  )

  data class LogoMedia(
    val id: Int,
    val uri: String?,
    val type: String?,
  )

  data class Area(
    val id: Int,
    val name: String,
    val url: String?,
    val type: String,
  )

  /**
   * `totalCount` is always present, while `myCheckins` may be null.
   */
  data class CheckinInfo(
    val myCheckins: List<MyCheckin>?,
    val totalCount: Int,
  )

  data class MyCheckin(
    val date: Any,
    val entityId: Int,
    val id: Int,
    val userId: Int?,
  )

  companion object {
    const val OPERATION_ID: String = "234829a60eb42260c3997b841974f8d5c6936b9115759971239be97818b3a17e"

    const val OPERATION_NAME: String = "GetPoi"

    /**
     * `${'$'}` escapes Kotlin's template sign so the text holds a literal `$id`.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPoi(${'$'}id: Int!) { ntb_getPoi(id: ${'$'}id) { id name description geometry type types { name } links { id title type url } media { id type uri status description license photographer email } groups { id name logoMedia { id uri type } url } areas { id name url type } checkinInfo { myCheckins { date entityId id userId } totalCount } } }"
  }
}
