package com.netflix.nfgsdk.internal.graphql.impl.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogSource

import d.b.a.b_2
import d.b.a.e.r0.a
import d.b.a.e.r0.d_2
import d.b.a.i.b.g_2

import kotlinx.coroutines.f1
import kotlinx.coroutines.i0

internal class AuthFailureError(private val config: com.netflix.nfgsdk.internal.graphql.a.e.JSONException) {
    companion object {
        private val logSource = LogSource()
    }

    /**
     * When the config supplies no context, f1.b() is used instead, so the client is always built
     * with a non-null one.
     */
    private val context: i0 = config.NoConnectionError() ?: f1.b()

    val apolloClient: b_2

    init {
        Log.info(logSource.getLogTag(), "Building ApolloClient")

        apolloClient =
            b_2.a().apply {
                n(context)
                m(
                    g_2.a().apply {
                        d(a(config.AuthFailureError()))
                        c(config.ParseError())
                    }.a(),
                )
                // Use POST for both HTTP method arguments.
                if (config.JSONException()) {
                    c(d_2.Post, d_2.Post)
                }
            }.d()
    }

    private class LogSource : TaggedLogSource("NetflixApolloClient")
}
