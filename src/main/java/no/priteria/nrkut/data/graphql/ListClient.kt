/*
 * Wraps the GraphQL calls for user lists: finding the user's own or followed lists, fetching one
 * list, creating, updating and deleting lists, adding and removing items, following and
 * unfollowing, and searching for lists near a location. Each function takes an ApolloClient from
 * the caller, runs one query or mutation, and sends thrown ApolloExceptions and missing data to
 * ApolloErrorHandler. Successful responses go through ListMapper and GroupMapper, which turn them
 * into database entities or domain models. Item mapping also uses the BookmarkService instance
 * obtained from the Context. Failure is reported in four styles, depending on the function: a null
 * list, a NetworkResult carrying a string resource, a Kotlin Result carrying an exception, or a
 * plain false.
 */
package no.priteria.nrkut.data.graphql

import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.mapbox.geojson.Point

import java.time.ZonedDateTime

import no.priteria.nrkut.AddItemToMyListMutation
import no.priteria.nrkut.CreateMyListMutation
import no.priteria.nrkut.DeleteMyListMutation
import no.priteria.nrkut.FindListsNearQuery
import no.priteria.nrkut.FindMyListsQuery
import no.priteria.nrkut.FollowListMutation
import no.priteria.nrkut.GetListQuery
import no.priteria.nrkut.GetMyListQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.RemoveItemFromMyListMutation
import no.priteria.nrkut.UnfollowListMutation
import no.priteria.nrkut.UpdateMyListMutation
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.database.entity.NearbyList
import no.priteria.nrkut.data.mappers.GroupMapper
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.type.NTB_AddItemToMyListInput
import no.priteria.nrkut.type.NTB_CreateMyListInput
import no.priteria.nrkut.type.NTB_FindMyListsFilterInput
import no.priteria.nrkut.type.NTB_FindMyListsInput
import no.priteria.nrkut.type.NTB_MyListUpdateInput
import no.priteria.nrkut.type.NTB_RemoveItemFromMyListInput
import no.priteria.nrkut.type.NTB_UpdateMyListInput
import no.priteria.nrkut.util.NetworkResult

import timber.log.Timber

/**
 * As a Kotlin object, this is a single instance, so callers use ListClient.findMyLists and so on
 * without creating anything.
 */
object ListClient {

    private var cachingClient: ApolloClient? = null

    // MyLists
    suspend fun findMyLists(
        apolloClient: ApolloClient,
        isFollowing: Boolean,
        isOwner: Boolean,
        context: Context
    ): List<ListWithAll>? {

        val service = BookmarkService.getInstance(context)
        // Both flags are non-null Booleans, so presentIfNotNull always yields Present here and
        // both flags are always sent.
        val followingInput = Optional.presentIfNotNull(isFollowing)
        val ownerInput = Optional.presentIfNotNull(isOwner)
        // Builds one filter that holds the owner flag and the following flag together. It is
        // wrapped in a one-element list, then in the filters input, then in the query argument.
        val filterInputList = listOf(NTB_FindMyListsFilterInput(ownerInput, followingInput))
        val input = Optional.presentIfNotNull(filterInputList)
        val findListInput = NTB_FindMyListsInput(filters = input)
        val findMyListsInput = Optional.presentIfNotNull(findListInput)

        // A thrown ApolloException is passed to the handler and ends the call with null. Null
        // therefore means failure, and an empty list means the query succeeded but had no edges.
        val response = try {
            apolloClient.query(FindMyListsQuery(findMyListsInput)).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return null
        }
        // GraphQL errors also return null, but they are not passed to ApolloErrorHandler.
        if (response.hasErrors()) { return null }
        val cabin = response.data?.ntb_findMyLists
        if (cabin == null) {
            ApolloErrorHandler.handleNoData(response, "ntb_getList")
            return null
        } else {
            val edges = cabin.edges
            // Null edges give an empty list rather than null, so "no lists" stays distinct from a
            // failed call.
            if (edges == null) { return emptyList() }
            val mylists = edges.map {
                val list  = ListMapper.toList(it.node, isOwner, it.isUserDefault)
                // isOwner picks which media field is mapped: portfolioMedia for the user's own
                // lists, media otherwise.
                val media = if (isOwner) {
                    ListMapper.toMyListsPortfolioMedia(it.node.portfolioMedia)
                } else {
                    ListMapper.toMyListsMedia(it.node.media)
                }
                val groups = GroupMapper.fromMyLists(it.node.groups, context)
                // If the item mapper returns null, the list gets an empty item list.
                // filterIsInstance keeps only EntityInList elements before the ListWithAll is
                // built.
                val entities = ListMapper.toMyListsWithEntities(it.node.items, it.node.userInfo, list.id, service)?: emptyList<EntityInList>()
                val itms = entities.filterIsInstance<EntityInList>()
                ListWithAll(list, itms, media, groups)
            }
            return mylists
        }
    }

    suspend fun downloadList(
        apolloClient: ApolloClient,
        listId: Long,
        context: Context
    ): NetworkResult<ListWithAll> {
        // Everything, including mapping, runs inside the try, so an exception thrown by a mapper
        // also ends as NetworkResult.Error rather than reaching the caller.
        return try {

            val service = BookmarkService.getInstance(context)

            // This runs on every download and logs at error level, not debug level.
            Timber.e("downloadList list: " + listId.toString())
            // toInt keeps only the low 32 bits of the Long id. For example, 4294967297 becomes 1,
            // so ids outside the Int range ask for a different list.
            val response = apolloClient.query(GetListQuery(listId.toInt()))
                .execute()

            // GraphQL errors are not checked here. Only a missing ntb_getList gives the
            // network_empty_response error.
            val myList = response.data?.ntb_getList
            if (myList == null) {
                ApolloErrorHandler.handleNoData(response, "ntb_getCabin", listId.toString())

                NetworkResult.Error(R.string.network_empty_response)
            } else {
                val bookList = ListMapper.toList(myList)
                val media = ListMapper.toMedia(myList.media)
                // Public lists carry groups from the response, unlike downloadMyList, which always
                // uses an empty group list.
                val groups = GroupMapper.fromList(myList.groups, context)
                val entities = ListMapper.toListWithEntities(myList.items, myList.userInfo, listId, service)?: emptyList<EntityInList>()
                val itms = entities.filterIsInstance<EntityInList>()

                NetworkResult.Success(ListWithAll(bookList, itms, media, groups))
            }

        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            NetworkResult.Error(R.string.network_exception)
        }
    }

    suspend fun downloadMyList(
        apolloClient: ApolloClient,
        listId: Long,
        context: Context
    ): NetworkResult<ListWithAll> {
        return try {

            val service = BookmarkService.getInstance(context)

            // Uses the same GetMyListQuery as getMyList, but here the response is mapped to a
            // ListWithAll for storage instead of a UTList.
            val response = apolloClient.query(GetMyListQuery(listId.toInt()))
                .execute()

            val myList = response.data?.ntb_getMyList
            if (myList == null) {
                ApolloErrorHandler.handleNoData(response, "ntb_getCabin", listId.toString())
                NetworkResult.Error(R.string.network_empty_response)
            } else {
                val bookList = ListMapper.toMyList(myList)
                // The user's own list takes its media from portfolioMedia, which matches the
                // isOwner branch in findMyLists.
                val media = ListMapper.toMyListPortfolioMedia(myList.portfolioMedia)
                val groups = listOf<Group>()
                val entities = ListMapper.toMyListWithEntities(myList.items, myList.userInfo, listId, service)?: emptyList<EntityInList>()
                val itms = entities as List<EntityInList>

                NetworkResult.Success(ListWithAll(bookList, itms, media, groups))
            }
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            NetworkResult.Error(R.string.network_exception)
        }
    }

    /**
     * Failures carry an exception that says what went wrong. A thrown ApolloException is passed on
     * as it is, GraphQL errors give ErrorException, and a null ntb_getMyList gives
     * NoDataException.
     */
    suspend fun getMyList(
        apolloClient: ApolloClient,
        applicationContext: Context,
        listid: Long
    ): Result<UTList> {

         val service = BookmarkService.getInstance(applicationContext)

        val response = try {
            apolloClient.query(GetMyListQuery(listid.toInt())).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return Result.failure(e)
        }

        if (response.hasErrors()) { return Result.failure(ErrorException()) }
        val item = response.data?.ntb_getMyList
        if (item == null) {
            ApolloErrorHandler.handleNoData(response, "ntb_getList")
            return Result.failure(NoDataException())
        } else {
            // Unlike downloadMyList, this uses the mapper overload that takes the BookmarkService
            // and returns a domain model.
            val items = ListMapper.toMyList(item, service)
            return Result.success(items)
        }
    }

    suspend fun updateMyList(
        apolloClient: ApolloClient,
        listId: Long,
        name: String,
        description: String,
        isPublic: Boolean,
    ): Result<Long> {
        // All three values are non-null, so every update sends name, description and sharing
        // together. Callers must pass the current values for the fields they do not mean to
        // change.
        val nameInput = Optional.presentIfNotNull(name)
        val descriptionInput = Optional.presentIfNotNull(description)
        val publicInput = Optional.presentIfNotNull(isPublic)
        val listUpdateInput =
            NTB_MyListUpdateInput(isShared = publicInput, name = nameInput, description = descriptionInput)
        val ntb_updateMyListInput =
            NTB_UpdateMyListInput(listId.toInt(), listUpdateInput)

        val response = try {
            apolloClient.mutation(UpdateMyListMutation(ntb_updateMyListInput)).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return Result.failure(e)
        }

        if (response.hasErrors()) {
            return Result.failure(ErrorException())
        } else {
            // A response with no GraphQL errors can still lack ntb_updateMyList, and that case
            // gives NoDataException.
            val item = response.data?.ntb_updateMyList
            if (item == null) {
                ApolloErrorHandler.handleNoData(response, "ntb_getList")
                return Result.failure(NoDataException())
            }

            // The server's updated flag decides the outcome. On success the caller's own listId is
            // returned, not an id read from the response.
            return if (item.updated) {
                Result.success(listId)
            } else {
                Result.failure(ErrorException())
            }
        }
    }

    suspend fun createMyList(
        apolloClient: ApolloClient,
        name: String,
        description: String,
        isPublic: Boolean,
    ): Result<Long> {
        val publicInput = Optional.presentIfNotNull(isPublic)
        val descriptionInput = Optional.presentIfNotNull(description)
        // The name is passed straight in, while description and sharing are wrapped in Optional.
        // Both are non-null, so they are always present.
        val ntb_createMyListInput = NTB_CreateMyListInput(name = name, description = descriptionInput, isShared = publicInput)

        val response = try {
            apolloClient.mutation(CreateMyListMutation(ntb_createMyListInput)).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return Result.failure(e)
        }

        if (response.hasErrors()) {
            return Result.failure(ErrorException())
        } else {
            val item = response.data?.ntb_createMyList
            if (item == null) {
                ApolloErrorHandler.handleNoData(response, "ntb_getList")
                return Result.failure(NoDataException())
            }
            // The server's id for the new list is widened to Long, matching the Long ids the other
            // functions accept.
            return Result.success(item.id.toLong())
        }

    }

    suspend fun addItemToMyList(
        apolloClient: ApolloClient,
        listid: Long?,
        entityId: Long
    ): Boolean {
        // Without a listid, the input holds only the entity id and leaves the list argument at its
        // default. When listid is given, the input is rebuilt with that id as well.
        var item = NTB_AddItemToMyListInput(entityId.toInt())
        if (listid != null) {
            item = NTB_AddItemToMyListInput(entityId.toInt(), Optional.presentIfNotNull(listid.toInt()))
        }

        val response = try {
            apolloClient.mutation(AddItemToMyListMutation(item)).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return false
        }

        // Every failure becomes false, whether it was a thrown exception, GraphQL errors or
        // missing data. Only a present payload passes on the server's success flag.
        return if (response.hasErrors()) {
            false
        } else {
            val success = response.data?.ntb_addItemToMyList
            if (success != null) {
                success.success
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_addItemToMyList")
                false
            }
        }
    }

    suspend fun removeItemFromMyList(
        apolloClient: ApolloClient,
        listid: Long,
        entityId: Long
    ): Boolean {
        // Here the list id is always present, because listid is non-null, unlike addItemToMyList.
        val listIdInput = Optional.presentIfNotNull(listid.toInt())

        val contentInput = NTB_RemoveItemFromMyListInput(entityId.toInt(), listIdInput)

        val response = try {
            apolloClient.mutation(RemoveItemFromMyListMutation(contentInput)).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return false
        }

        return if (response.hasErrors()) {
            false
        } else {
            val success = response.data?.ntb_removeItemFromMyList
            if (success != null) {
                success.success
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_removeItemFromMyList")
                false
            }
        }
    }

    suspend fun deleteList(
        apolloClient: ApolloClient,
        listid: Long
    ): Boolean {
        // Deleting, following and unfollowing follow the same pattern: one mutation keyed only by
        // the list id, converted to Int, with the result reduced to the payload's success flag.
        val response = try {
            apolloClient.mutation(DeleteMyListMutation(listid.toInt())).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return false
        }

        return if (response.hasErrors()) {
            false
        } else {
            val success = response.data?.ntb_deleteMyList
            if (success != null) {
                success.success
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_deleteMyList")
                false
            }
        }
    }

    suspend fun followList(
        apolloClient: ApolloClient,
        listid: Long
    ): Boolean {

        val response = try {
            // A thrown ApolloException returns false at once. GraphQL errors and a missing
            // ntb_followList also give false, but only the missing payload is passed to the
            // handler.
            apolloClient.mutation(FollowListMutation(listid.toInt())).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return false
        }

        return if (response.hasErrors()) {
            false
        } else {
            val success = response.data?.ntb_followList
            if (success != null) {
                success.success
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getList")
                false
            }
        }
    }

    suspend fun unFollowList(
        apolloClient: ApolloClient,
        listid: Long
    ): Boolean {

        val response = try {
            // Unfollowing mirrors followList, differing only in the mutation and the payload field
            // it reads.
            apolloClient.mutation(UnfollowListMutation(listid.toInt())).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return false
        }

        return if (response.hasErrors()) {
            false
        } else {
            val success = response.data?.ntb_unfollowList
            if (success != null) {
                success.success
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getList")
                false
            }
        }
    }

    suspend fun refreshListsNearby(
        apolloClient: ApolloClient,
        userLocation: Point
    ): Result<List<NearbyList>> {
        // The coordinates are sent in GeoJSON order, longitude first and then latitude. For
        // example, a point at latitude 60 and longitude 10 becomes [10.0, 60.0].
        val location = listOf(userLocation.longitude(), userLocation.latitude())
        val response = try {
            apolloClient.query(FindListsNearQuery(location)).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return Result.failure(e)
        }

        return if (response.hasErrors()) {
            Result.failure(ErrorException())
        } else {
            val data = response.data?.ntb_findListsNear
            if (data == null) {
                ApolloErrorHandler.handleNoData(response, "ntb_getList")
                Result.failure(NoDataException())
            } else {
                // Null edges are not an error. They give a successful, empty result.
                val edges = data.edges
                val listList = mutableListOf<NearbyList>()
                if (edges != null) {
                    for (edge in edges) {
                        // The node id is widened to Long, and the distance is taken from the edge
                        // rather than the node.
                        val id = edge.node.id.toLong()
                        val name = edge.node.name
                        val distance = edge.distance
                        // updatedAt is turned into text and parsed by ZonedDateTime.parse, which
                        // expects ISO date-time text with an offset. A DateTimeParseException is
                        // not caught here, so it reaches the caller.
                        val updatedAt = ZonedDateTime.parse(edge.node.updatedAt.toString())

                        val nearbyList = NearbyList(
                            id,
                            name,
                            distance,
                            updatedAt,
                        )
                        listList.add(nearbyList)
                    }
                }
                Result.success(listList)
            }
        }
    }
}
