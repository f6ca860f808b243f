/*
 * Gives typed read access to one Profile object of a GraphQL response, held as a map from field
 * name to parsed JSON value. Scalar getters cast the map entry directly. Nested objects are
 * fetched with child() and wrapped in small classes that use the same helpers, and each one
 * returns null when its entry is missing. The handle settings chain ends in HandleConfig, whose
 * length limits pass through integer(). AccountFragment appends DOCUMENT to its own text.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment;

import java.util.Map;

/**
 * GraphQL fragment `UserProfileFragment` on `Profile`, read from the response map.
 */
public final class UserProfileFragment {
    /**
     * handleConfig is a union, so the inner fields of handleConfig come back only when it is a
     * UPIConfiguration. __typename is requested so the member type is there in the map.
     */
    public static final String DOCUMENT = "fragment UserProfileFragment on Profile { profileGuid gamerId name isKids isPinLocked "
            + "isPrimary primaryLanguage avatar { url } handles { publicHandle { fullHandle } } handleSettings { handles { "
            + "handleConfig { __typename ... on UPIConfiguration { handleConfig { handlePattern minHandleLength "
            + "maxHandleLength isHandleRequired } } } } } }";

    /**
     * The map is kept as given, not copied, so later changes to it show through every getter.
     */
    private final Map<String, Object> fields;

    public UserProfileFragment(Map<String, Object> fields) {
        this.fields = fields;
    }

    /**
     * Each scalar getter returns null when its key is missing and throws ClassCastException when
     * the entry has another type.
     */
    public String profileGuid() {
        return (String) fields.get("profileGuid");
    }

    public String gamerId() {
        return (String) fields.get("gamerId");
    }

    public String name() {
        return (String) fields.get("name");
    }

    /**
     * These flags are Boolean wrappers, so a missing flag reads as null rather than false;
     * isHandleRequired, by contrast, turns null into false.
     */
    public Boolean isKids() {
        return (Boolean) fields.get("isKids");
    }

    public Boolean isPinLocked() {
        return (Boolean) fields.get("isPinLocked");
    }

    public Boolean isPrimary() {
        return (Boolean) fields.get("isPrimary");
    }

    public String primaryLanguage() {
        return (String) fields.get("primaryLanguage");
    }

    /**
     * Every nested object follows this pattern: fetch the child map and wrap it, or return null
     * when it is absent. Callers must therefore null-check each level.
     */
    public Avatar avatar() {
        Map<String, Object> avatar = child(fields, "avatar");
        return avatar == null ? null : new Avatar(avatar);
    }

    public Handles handles() {
        Map<String, Object> handles = child(fields, "handles");
        return handles == null ? null : new Handles(handles);
    }

    public HandleSettings handleSettings() {
        Map<String, Object> settings = child(fields, "handleSettings");
        return settings == null ? null : new HandleSettings(settings);
    }

    /**
     * A non-map entry throws ClassCastException here, but the key and value types are not checked,
     * so a wrong inner type only shows up later in a getter.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> child(Map<String, Object> fields, String name) {
        return (Map<String, Object>) fields.get(name);
    }

    /**
     * Takes any Number, so a JSON number parsed as Long or Double still works: 12L gives 12 and
     * 12.9 gives 12, because intValue truncates; null stays null.
     */
    static Integer integer(Object value) {
        return value == null ? null : ((Number) value).intValue();
    }

    public static final class Avatar {
        private final Map<String, Object> fields;

        Avatar(Map<String, Object> fields) {
            this.fields = fields;
        }

        public String url() {
            return (String) fields.get("url");
        }
    }

    public static final class Handles {
        private final Map<String, Object> fields;

        Handles(Map<String, Object> fields) {
            this.fields = fields;
        }

        public PublicHandle publicHandle() {
            Map<String, Object> handle = child(fields, "publicHandle");
            return handle == null ? null : new PublicHandle(handle);
        }
    }

    public static final class PublicHandle {
        private final Map<String, Object> fields;

        PublicHandle(Map<String, Object> fields) {
            this.fields = fields;
        }

        public String fullHandle() {
            return (String) fields.get("fullHandle");
        }
    }

    public static final class HandleSettings {
        private final Map<String, Object> fields;

        HandleSettings(Map<String, Object> fields) {
            this.fields = fields;
        }

        public HandleSettingsHandles handles() {
            Map<String, Object> handles = child(fields, "handles");
            return handles == null ? null : new HandleSettingsHandles(handles);
        }
    }

    public static final class HandleSettingsHandles {
        private final Map<String, Object> fields;

        HandleSettingsHandles(Map<String, Object> fields) {
            this.fields = fields;
        }

        /**
         * Returns the union wrapper whenever the entry exists, whatever its member type, and only
         * its inner handleConfig tells the members apart.
         */
        public HandleConfigOutcome handleConfig() {
            Map<String, Object> outcome = child(fields, "handleConfig");
            return outcome == null ? null : new HandleConfigOutcome(outcome);
        }
    }

    /** Union `UPIConfigurationOutcome`: the configuration, or FeatureUnavailable. */
    public static final class HandleConfigOutcome {
        private final Map<String, Object> fields;

        HandleConfigOutcome(Map<String, Object> fields) {
            this.fields = fields;
        }

        /** Null unless the outcome is a `UPIConfiguration`. */
        public HandleConfig handleConfig() {
            Map<String, Object> config = child(fields, "handleConfig");
            return config == null ? null : new HandleConfig(config);
        }
    }

    public static final class HandleConfig {
        private final Map<String, Object> fields;

        HandleConfig(Map<String, Object> fields) {
            this.fields = fields;
        }

        public String handlePattern() {
            return (String) fields.get("handlePattern");
        }

        /**
         * Goes through integer(), so a value parsed as a Long or Double is narrowed to int.
         */
        public Integer minHandleLength() {
            return integer(fields.get("minHandleLength"));
        }

        public Integer maxHandleLength() {
            return integer(fields.get("maxHandleLength"));
        }

        /**
         * Boolean.TRUE.equals turns a missing, null or non-Boolean entry into false instead of
         * throwing.
         */
        public boolean isHandleRequired() {
            return Boolean.TRUE.equals(fields.get("isHandleRequired"));
        }
    }
}
