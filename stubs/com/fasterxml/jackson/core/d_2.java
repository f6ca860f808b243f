// Stands in for Jackson's JsonFactory (builder(), JsonFactory.Feature) under its shrunk names; the real JsonFactory does the work.
package com.fasterxml.jackson.core;

public class d_2 extends JsonFactory {
    d_2(JsonFactoryBuilder builder) {
        super(builder);
    }

    /** JsonFactory.builder(). */
    public static Builder k() {
        return new Builder();
    }

    /** JsonFactory.Feature, by the same names. */
    public enum a {
        INTERN_FIELD_NAMES
    }

    public static final class Builder {
        private final JsonFactoryBuilder builder = new JsonFactoryBuilder();

        /** enable(StreamReadFeature). */
        public Builder d(StreamReadFeature feature) {
            this.builder.enable(feature);
            return this;
        }

        /** disable(JsonFactory.Feature). */
        public Builder c(a feature) {
            this.builder.disable(JsonFactory.Feature.valueOf(feature.name()));
            return this;
        }

        /** build(). */
        public d_2 b() {
            return new d_2(this.builder);
        }
    }
}
