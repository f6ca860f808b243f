/*
 * Supplies one Jackson JsonFactory for the whole process. It is built lazily in a nested holder's
 * companion the first time getInstance is called. The factory rejects objects that repeat a field
 * name and does not intern field names.
 */
package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature

open class SharedJsonFactory {
    // holder class so the factory is only built on first use
    private class Holder {
        companion object {

            val instance: JsonFactory

            init {
                val builder = JsonFactory.builder()
                // Parsers from this factory fail when one JSON object contains the same field name
                // twice.
                builder.enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
                // Field names read by these parsers are not added to the JVM string intern pool.
                builder.disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
                // Features are set before the factory builds, so the shared instance carries them.
                instance = builder.build()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): JsonFactory {
            // Every call returns the same instance.
            return Holder.instance
        }
    }
}
