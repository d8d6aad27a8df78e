/*
 * Checks FindMyCheckinsQuery in both directions. It composes a request and reads it back into
 * plain maps to compare the variables with literals. It then parses a canned two-edge response and
 * checks the typed fields, including nulls and which inline fragment __typename fills.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import no.priteria.nrkut.type.FindCheckinsPageOptionsInput
import no.priteria.nrkut.type.NTB_FilterIntExactInput
import no.priteria.nrkut.type.NTB_FindMyCheckinsFilterInput
import no.priteria.nrkut.type.NTB_FindMyCheckinsInput
import no.priteria.nrkut.type.NTB_OrderByDirectionEnum
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FindMyCheckinsQueryTest {

  @Test
  fun writesVariablesAndParsesPageOfCheckins() {
    // Every field is Optional.Present, so each one, entity ids 7 and 9, limit 100, cursor c1 and
    // DESC, must appear in the written variables.
    val query = FindMyCheckinsQuery(
      Optional.Present(
        NTB_FindMyCheckinsInput(
          filters = Optional.Present(
            listOf(NTB_FindMyCheckinsFilterInput(entityId = Optional.Present(NTB_FilterIntExactInput(values = Optional.Present(listOf(7, 9))))))
          ),
          pageOptions = Optional.Present(
            FindCheckinsPageOptionsInput(
              limit = Optional.Present(100),
              afterCursor = Optional.Present("c1"),
              orderByDirection = Optional.Present(NTB_OrderByDirectionEnum.DESC),
            )
          ),
        )
      )
    )

    val buffer = Buffer()
    // The request goes into an okio Buffer as JSON, then AnyAdapter reads it back as untyped maps
    // and lists for comparison.
    query.composeJsonRequest(BufferedSinkJsonWriter(buffer))
    @Suppress("UNCHECKED_CAST")
    val request = AnyAdapter.fromJson(buffer.jsonReader(), CustomScalarAdapters.Empty) as Map<String, Any?>
    assertEquals("findMyCheckins", request["operationName"])
    // The enum is written as its name "DESC", and the expected numbers are Ints, so equality needs
    // the reader to return these small numbers as Int.
    assertEquals(
      mapOf(
        "input" to mapOf(
          "filters" to listOf(mapOf("entityId" to mapOf("values" to listOf(7, 9)))),
          "pageOptions" to mapOf("limit" to 100, "afterCursor" to "c1", "orderByDirection" to "DESC"),
        )
      ),
      request["variables"],
    )

    // Two edges: a cabin with every field set, and a POI whose userId, comment and media are null;
    // totalCount 2 and hasNextPage false.
    val response = query.parseJsonResponse(
      """
      {"data": {"ntb_findMyCheckins": {
        "edges": [
          {"node": {"entityId": 7, "date": "2024-06-01T10:00:00Z", "userId": 3, "id": 11, "comment": "Fin tur",
                    "media": {"uri": "https://example.org/a.jpg"},
                    "entity": {"__typename": "NTB_Cabin", "id": 7, "name": "Hytta"}}},
          {"node": {"entityId": 9, "date": "2024-06-02T10:00:00Z", "userId": null, "id": 12, "comment": null,
                    "media": null,
                    "entity": {"__typename": "NTB_Poi", "id": 9, "name": "Toppen"}}}
        ],
        "pageInfo": {"endCursor": "c2", "hasNextPage": false},
        "totalCount": 2
      }}}
      """.trimIndent()
    )

    // Parsing is checked for GraphQL errors before data is read; data is then taken with !! since
    // it must be present.
    assertFalse(response.hasErrors())
    val page = response.data!!.ntb_findMyCheckins
    assertEquals(2, page.totalCount)
    assertEquals("c2", page.pageInfo.endCursor)
    assertFalse(page.pageInfo.hasNextPage)
    // Destructuring takes the first two nodes and throws if fewer than two edges came back.
    val (first, second) = page.edges!!.map { it.node }
    assertEquals(11, first.id)
    assertEquals("2024-06-01T10:00:00Z", first.date)
    assertEquals("https://example.org/a.jpg", first.media?.uri)
    // The first entity's __typename is NTB_Cabin, so only its cabin fragment is filled and the POI
    // fragment stays null.
    assertEquals("Hytta", first.entity?.onNTB_Cabin?.name)
    assertNull(first.entity?.onNTB_Poi)
    // Nullable fields given as JSON null come back as Kotlin null rather than failing the parse.
    assertNull(second.userId)
    assertNull(second.media)
    assertEquals("NTB_Poi", second.entity?.__typename)
    assertEquals(9, second.entity?.onNTB_Poi?.id)
    // For the POI entity, neither the cabin fragment nor the route fragment is filled.
    assertTrue(second.entity?.onNTB_Cabin == null && second.entity?.onNTB_Route == null)
  }
}
