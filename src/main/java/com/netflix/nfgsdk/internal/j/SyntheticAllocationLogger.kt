/*
 * Turns the synthetic allocations returned by SyntheticAllocationsQuery into a map from key string
 * to value. It wraps that map as a JSONObject and adds it to the Logger context as
 * TestAllocations.
 */
package com.netflix.nfgsdk.internal.j

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsQuery

import org.json.JSONObject

internal object SyntheticAllocationLogger {
    fun log(allocations: List<SyntheticAllocationsQuery.SyntheticAllocation>) {
        // When two allocations give the same key, only the last one is kept.
        val testAllocations = allocations.associate { it.key().toString() to it.value() }

        // The JSONObject is built from the map after the duplicate keys have been collapsed, so it
        // holds one entry per key string.
        val details = JSONObject(testAllocations)

        Logger.addContext(TestAllocations(details))
    }
}
