/*
 * Maps the consent-approval mutation's response between JSON and ApproveConsentMutation types. The
 * top-level ntb_approveConsent is wrapped in nullable(), so a JSON null becomes Data with a null
 * field and is written back as null. When the object is present, it must carry both added and
 * __typename. Ntb_approveConsent reads and writes __typename as an ordinary required string, in
 * the same order as its RESPONSE_NAMES.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.ApproveConsentMutation

object ApproveConsentMutation_ResponseAdapter {

  object Data : Adapter<ApproveConsentMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApproveConsentMutation.Data {
      var ntb_approveConsent: ApproveConsentMutation.Ntb_approveConsent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before delegating, so a null value never reaches the
          // obj() reader.
          0 -> ntb_approveConsent = Ntb_approveConsent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ApproveConsentMutation.Data(
        ntb_approveConsent = ntb_approveConsent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproveConsentMutation.Data) {
      writer.name("ntb_approveConsent")
      Ntb_approveConsent.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_approveConsent)
    }

    val RESPONSE_NAMES = listOf("ntb_approveConsent")
  }

  object Ntb_approveConsent : Adapter<ApproveConsentMutation.Ntb_approveConsent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApproveConsentMutation.Ntb_approveConsent {
      var added: Boolean? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> added = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Index 1 must match the position of "__typename" in RESPONSE_NAMES.
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ApproveConsentMutation.Ntb_approveConsent(
        added = added!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproveConsentMutation.Ntb_approveConsent) {
      writer.name("added")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.added)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES = listOf("added", "__typename")
  }
}
