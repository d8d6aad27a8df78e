/*
 * Registers an uploaded image as a public media item through a GraphQL mutation and returns the
 * new media id, or null on failure.
 */
package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException

import no.priteria.nrkut.CreateMediaMutation
import no.priteria.nrkut.type.NTB_CreateMediaInput
import no.priteria.nrkut.type.NTB_StatusEnum

import timber.log.Timber

object ImageClient {
    suspend fun addMedia(
        apolloClient: ApolloClient,
        publicId: String
    ): Int? {
        // Each of the three caught failure types is logged and turned into null, so callers only
        // need to check the result for null.
        return try {
            val mediaInput: NTB_CreateMediaInput = NTB_CreateMediaInput(
                uri = publicId,
                type = "cloudinary-image",
                status = NTB_StatusEnum.PUBLIC
            )
            val response = apolloClient.mutation(
                CreateMediaMutation(mediaInput)
            ).execute()
            // Null when the response carries no data or no created media.
            response.data?.ntb_createMedia?.id
        } catch (exception: ApolloException) {
            ApolloErrorHandler.handleApolloException(exception)
            null
        } catch (e: NoDataException) {
            Timber.e(e)
            null
        } catch (e: NotAuthenticatedException) {
            Timber.e(e)
            null
        }
    }
}
