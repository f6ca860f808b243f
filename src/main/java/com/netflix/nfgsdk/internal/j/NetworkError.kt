package com.netflix.nfgsdk.internal.j

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.JSONException as SyntheticAllocationsQuery

import org.json.JSONObject

@Suppress("FunctionName")
internal object NetworkError {
    fun NetworkError(allocations: List<SyntheticAllocationsQuery.NoConnectionError>) {
        // When two allocations give the same key, only the last one is kept.
        val testAllocations = allocations.associate { it.ParseError().toString() to it.AuthFailureError() }

        val details = JSONObject(testAllocations)

        Logger.addContext(TestAllocations(details))
    }
}
