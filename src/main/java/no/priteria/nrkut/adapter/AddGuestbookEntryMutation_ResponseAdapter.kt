/*
 * Converts the guestbook-entry mutation's JSON response into AddGuestbookEntryMutation.Data and
 * back, using Apollo's Adapter interface. Data reads the one top-level field and hands its nested
 * object to Ntb_addGuestbookEntry through obj(), which wraps each call in the object's begin and
 * end. Both fromJson methods therefore start inside an object. Each reader fills local variables
 * by field index, then builds the result.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.AddGuestbookEntryMutation

object AddGuestbookEntryMutation_ResponseAdapter {

  object Data : Adapter<AddGuestbookEntryMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddGuestbookEntryMutation.Data {
      var ntb_addGuestbookEntry: AddGuestbookEntryMutation.Ntb_addGuestbookEntry? = null

      while (true) {
        // selectName gives the current key's position in RESPONSE_NAMES, so the when branches must
        // follow that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ntb_addGuestbookEntry = Ntb_addGuestbookEntry.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddGuestbookEntryMutation.Data(
        ntb_addGuestbookEntry = ntb_addGuestbookEntry!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddGuestbookEntryMutation.Data) {
      writer.name("ntb_addGuestbookEntry")
      Ntb_addGuestbookEntry.obj().toJson(writer, customScalarAdapters, value.ntb_addGuestbookEntry)
    }

    val RESPONSE_NAMES = listOf("ntb_addGuestbookEntry")
  }

  object Ntb_addGuestbookEntry : Adapter<AddGuestbookEntryMutation.Ntb_addGuestbookEntry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddGuestbookEntryMutation.Ntb_addGuestbookEntry {
      var id: Int? = null
      var entityId: Int? = null
      var comment: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nullable string adapter lets comment be JSON null, and a missing key also leaves
          // it null without error, while id and entityId must both be present; reading
          // {"id":3,"entityId":9} gives comment = null.
          2 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddGuestbookEntryMutation.Ntb_addGuestbookEntry(
        id = id!!,
        entityId = entityId!!,
        comment = comment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddGuestbookEntryMutation.Ntb_addGuestbookEntry) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }

    val RESPONSE_NAMES = listOf("id", "entityId", "comment")
  }
}
