/*
 * Runs the CurrentAccount GraphQL query with the user's tokens on an IO coroutine and reports the
 * outcome through a callback. The query's currentAccount object is parsed into at most one
 * AccountFragment, and AccountHelper converts it to AccountData. The outcome is then mapped to a
 * status: network failure, other Apollo failure, no account, or OK. Each handled outcome calls the
 * callback once, from the IO dispatcher.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the signed-in account and its profiles from the backend; the callback runs on an IO
 * thread.
 */
class AccountRequest(private val graphQl: com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository) {

    fun interface Callback {
        fun onResult(status: Status, account: AccountData?)
    }

    fun send(callback: Callback) {
        // A fresh scope is made per call and is not tied to any lifecycle, so the request keeps
        // running even if the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val account = try {
                // dataAssertNoErrors throws an ApolloException when the response carries errors,
                // so that case lands in the SERVER_ERROR branch; an empty list means no current
                // account.
                graphQl.executeWithUserTokens(CurrentAccountQuery).dataAssertNoErrors.firstOrNull()?.let { AccountHelper.toAccountData(it) }
            } catch (e: ApolloNetworkException) {
                // ApolloNetworkException is a subclass of ApolloException, so it must be caught
                // first; otherwise network failures would be reported as SERVER_ERROR.
                Log.i(TAG, "Account request failed", e)
                return@launch callback.onResult(NetflixStatus(StatusCode.NETWORK_ERROR), null)
            } catch (e: ApolloException) {
                Log.i(TAG, "Account request failed", e)
                return@launch callback.onResult(NetflixStatus(StatusCode.SERVER_ERROR), null)
            }
            // No account in the response is treated as nobody signed in rather than as an error.
            if (account == null) {
                callback.onResult(com.netflix.mediaclient.android.app.CommonStatus.USER_NOT_SIGNED_IN, null)
            } else {
                callback.onResult(com.netflix.mediaclient.android.app.CommonStatus.OK, account)
            }
        }
    }

    /** GraphQL query `CurrentAccount`: the signed-in account, none when nobody is signed in. */
    private object CurrentAccountQuery : Operation<List<AccountFragment>> {
        override fun name(): String = "CurrentAccount"

        /**
         * The fragment's own document text is appended, so the ...AccountFragment spread resolves
         * within the one request.
         */
        override fun document(): String = "query CurrentAccount { currentAccount { ...AccountFragment } } " + AccountFragment.DOCUMENT

        /**
         * The query takes no variables, so nothing is written.
         */
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

        /**
         * A missing or null currentAccount gives an empty list; otherwise the map is wrapped as
         * the single AccountFragment.
         */
        @Suppress("UNCHECKED_CAST")
        override fun parseData(data: Map<String, Any?>): List<AccountFragment> =
            listOfNotNull((data["currentAccount"] as Map<String, Any?>?)?.let { AccountFragment(it) })
    }

    private companion object {
        const val TAG = "nf_userAgent_account"
    }
}
