/*
 * Fetches one point of interest through a cached GraphQL query and assembles it, with its types,
 * media, links, groups and areas, into a POIWithAll. Each part comes from a mapper or helper, and
 * every outcome is wrapped in a NetworkResult: the assembled object on success, or an error
 * carrying a string resource id.
 */
package no.priteria.nrkut.data.graphql

import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException

import no.priteria.nrkut.GetPoiQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.POIWithAll
import no.priteria.nrkut.data.mappers.GroupMapper
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.util.NetworkResult

object PoiClient {

    suspend fun downloadPoi(
        apolloClient: ApolloClient,
        poiId: Long,
        context: Context,
    ): NetworkResult<POIWithAll> {
        return try {
            // The query goes through the client returned by Apollo.addCachingToClient, given 60 *
            // 60, rather than the plain client passed in.
            val response = Apollo
                .addCachingToClient(apolloClient, 60 * 60)
                .query(GetPoiQuery(id = poiId.toInt()))
                .execute()
            val data = response.data?.ntb_getPoi
            if (data != null) {
                val poiEntity = PoiMapper.toPoiEntity(poi = data)
                val linkList = PoiMapper.toLinkItems(links = data.links)
                val mediaList = PoiMapper.toMedia(media = data.media)
                val groups = GroupMapper.fromPoi(groups = data.groups, context = context)
                val poiTypes = PoiMapper.toPoiTypes(types = data.types)
                val areas = toAreaList(data.areas)
                val checkins = toMyCheckins(data.checkinInfo)
                val poiWithAll = POIWithAll(
                    poiEntity = poiEntity,
                    poiTypesList = poiTypes,
                    picturesList = mediaList,
                    linkItemList = linkList,
                    groupList = groups,
                    areas = areas
                )
                checkins?.isEmpty()
                NetworkResult.Success(poiWithAll)
            } else {
                // A response with no ntb_getPoi data is reported with the field name and id before
                // the empty-response error is returned.
                ApolloErrorHandler.handleNoData(response, "ntb_getPoi", poiId.toString())
                NetworkResult.Error(R.string.network_empty_response)
            }
        } catch (exception: ApolloException) {
            ApolloErrorHandler.handleApolloException(exception)
            NetworkResult.Error(R.string.network_exception)
        } catch (exception: Exception) {
            ApolloErrorHandler.handleLocalCodeException(exception)
            NetworkResult.Error(R.string.network_exception)
        }
    }
}
