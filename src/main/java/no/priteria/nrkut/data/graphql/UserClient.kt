/*
 * Wraps the user-related GraphQL operations (fetch the profile, save the username, update the
 * profile, approve or remove a consent) behind suspend functions that take the ApolloClient from
 * the caller. Each call builds the generated input type, executes the query or mutation, and
 * treats a non-null payload field as success. Failures go to ApolloErrorHandler and come back as
 * null or as a NetworkResult.Error holding a string resource id. saveMyUser chains updateMyUser
 * with one consent mutation, so the profile is always written before the consent change.
 */
package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import no.priteria.nrkut.ApproveConsentMutation
import no.priteria.nrkut.GetUserQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.RemoveConsentMutation
import no.priteria.nrkut.UpdateMyUserMutation
import no.priteria.nrkut.data.mappers.UserMapper
import no.priteria.nrkut.type.NTB_ApproveConsentInput
import no.priteria.nrkut.type.NTB_MyUserUpdateInput
import no.priteria.nrkut.type.NTB_RemoveConsentInput
import no.priteria.nrkut.type.NTB_UpdateMyUserInput
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.util.NetworkResult
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

object UserClient {

    /**
     * Returns the mapped user, or null in every failure case, so callers cannot tell an error from
     * a missing user.
     */
    suspend fun getMyUser(
        apolloClient: ApolloClient,
    ): UserAPIData? {
        try {
            val response = apolloClient.query(GetUserQuery()).execute()

            // Any GraphQL error returns null at once, without reaching the error handler, even
            // when partial data came back.
            if (response.hasErrors()) {
                return null
            }

            val user = response.data?.ntb_getMyUser
            if (user != null) {
                return UserMapper.toUserAPIData(user)
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getMyuser")
            }
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
        }
        return null
    }


    /**
     * Only the username field is set, so the other fields of the update input are left absent.
     */
    suspend fun saveUsername(
        apolloClient: ApolloClient,
        username: String,
    ): NetworkResult<String> {
        try {
            val userUpdate = NTB_MyUserUpdateInput(
                username = Optional.presentIfNotNull(username),
            )
            val userUpdateInput = NTB_UpdateMyUserInput(
                data = userUpdate,
            )
            val response = apolloClient.mutation(UpdateMyUserMutation(userUpdateInput)).execute()
            if (response.data?.ntb_updateMyUser != null) {
                Timber.d("Received response from checkin ")
                // Success carries the username that was sent, not a value read back from the
                // server.
                return NetworkResult.Success(username)
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getMyuser")
            }
            return NetworkResult.Error(R.string.create_username_error_generic_text)
        } catch (
            e: ApolloException,
        ) {
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.create_username_error_generic_text)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.create_username_error_generic_text)
        }
    }

    /**
     * Consent is only touched after the profile update succeeds. A failed update returns its own
     * error, and no consent mutation is sent.
     */
    suspend fun saveMyUser(
        apolloClient: ApolloClient,
        userAPIData: UserAPIData,
    ): NetworkResult<UserAPIData> {
        return when (val result = updateMyUser(apolloClient, userAPIData)) {
            is NetworkResult.Success -> {
                // A null marketingConsent leaves consent unchanged; the elvis return then ends the
                // whole function with success. True approves and false removes the same consent
                // id.
                val consentResult = userAPIData.marketingConsent?.let { newConsent ->
                    if (!newConsent) {
                        val CONSENT_ID = 4
                        removeConsent(apolloClient, CONSENT_ID)
                    } else {
                        val CONSENT_ID = 4
                        approveConsent(apolloClient, CONSENT_ID)
                    }
                } ?: return NetworkResult.Success(userAPIData)

                // A consent failure becomes error_updating_user even though the profile update
                // before it has already been saved.
                when (consentResult) {
                    is NetworkResult.Success -> NetworkResult.Success(userAPIData)
                    is NetworkResult.Error -> NetworkResult.Error(R.string.error_updating_user)
                    is NetworkResult.Loading -> NetworkResult.Loading()
                }
            }

            is NetworkResult.Error -> NetworkResult.Error(result.message)
            is NetworkResult.Loading -> NetworkResult.Loading()
        }
    }

    /**
     * Mirrors removeConsent. The else branch returns from the function directly, while the other
     * branches give the value of the try expression.
     */
    suspend fun approveConsent(
        apolloClient: ApolloClient,
        consentId: Int,
    ): NetworkResult<Int> {
        return try {
            val approveConsentInput = NTB_ApproveConsentInput(
                consentId = consentId,
            )
            val response = apolloClient.mutation(ApproveConsentMutation(approveConsentInput)).execute()
            if (response.data?.ntb_approveConsent != null) {
                Timber.d("Received response from checkin ")
                NetworkResult.Success(consentId)
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getMyuser")
                return NetworkResult.Error(R.string.error_updating_user)
            }
        } catch (
            e: ApolloException,
        ) {
            ApolloErrorHandler.handleApolloException(e)
            NetworkResult.Error(R.string.error_updating_user)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            NetworkResult.Error(R.string.error_updating_user)
        }
    }

    /**
     * Mirrors approveConsent with the remove mutation; a missing payload and both exception kinds
     * all map to error_updating_user.
     */
    suspend fun removeConsent(
        apolloClient: ApolloClient,
        consentId: Int,
    ): NetworkResult<Int> {
        return try {
            val removeConsentInput = NTB_RemoveConsentInput(
                consentId = consentId,
            )
            val response = apolloClient.mutation(RemoveConsentMutation(removeConsentInput)).execute()
            if (response.data?.ntb_removeConsent != null) {
                Timber.d("Received response from checkin ")
                NetworkResult.Success(consentId)
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getMyuser")
                return NetworkResult.Error(R.string.error_updating_user)
            }
        } catch (
            e: ApolloException,
        ) {
            ApolloErrorHandler.handleApolloException(e)
            NetworkResult.Error(R.string.error_updating_user)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            NetworkResult.Error(R.string.error_updating_user)
        }
    }

    suspend fun updateMyUser(
        apolloClient: ApolloClient,
        userAPIData: UserAPIData,
    ): NetworkResult<UserAPIData> {
        try {
            // presentIfNotNull omits null fields from the mutation, so a null username, email, bio
            // or media id is not sent at all.
            val userUpdate = NTB_MyUserUpdateInput(
                username = Optional.presentIfNotNull(userAPIData.username),
                email = Optional.presentIfNotNull(userAPIData.email),
                biography = Optional.presentIfNotNull(userAPIData.bio),
                birthday = Optional.present(userAPIData.birthday?.format(DateTimeFormatter.ISO_INSTANT)),
                mediaId = Optional.presentIfNotNull(userAPIData.photoMediaId),
            )
            val updateMyUserInput = NTB_UpdateMyUserInput(
                data = userUpdate,
            )
            val response = apolloClient.mutation(UpdateMyUserMutation(updateMyUserInput)).execute()
            return if (response.data?.ntb_updateMyUser != null) {
                Timber.d("Received response from checkin ")
                NetworkResult.Success(userAPIData)
            } else {
                // handleNoData runs for every missing payload, before the duplicate-email check
                // and whether or not errors are present.
                ApolloErrorHandler.handleNoData(response, "ntb_getMyuser")
                if (response.hasErrors()) {
                    // Only the first GraphQL error is inspected. Its code comes from the
                    // non-standard "extensions" map, and a missing or non-map value leaves code
                    // null.
                    val error = response.errors?.firstOrNull()
                    val extensions = error?.nonStandardFields?.get("extensions") as? Map<*, *>
                    val code = extensions?.get("code")?.toString()
                    val message = response.errors?.firstOrNull()?.message
                    ?: "Unknown error"

                    // Handle specific error cases
                    when {
                        // Either test alone is enough. For example, an error whose extensions hold
                        // code "AUTH/EMAIL_ALREADY_EXISTS" throws, whatever its message says.
                        message == "The email address is already in use." ||
                        code == "AUTH/EMAIL_ALREADY_EXISTS" -> {
                            // The exception is thrown inside the try, so it is caught a few lines
                            // below in this same function and never reaches the caller.
                            throw DuplicateEmailException(message)
                        }
                    }
                }

                // Any other error, or a missing payload with no errors at all, gets the generic
                // update error.
                return NetworkResult.Error(R.string.error_updating_user)
            }
        } catch (
            e: ApolloException,
        ) {
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.error_updating_user)
        } catch (e: DuplicateEmailException) {
            // Report a duplicate e-mail with its own message
            return NetworkResult.Error(R.string.error_updating_user_duplicate_email)
        } catch (e: Exception) {
            // Any other local failure is logged through handleLocalCodeException and mapped to the
            // generic update error.
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.error_updating_user)
        }
    }
}
