/*
 * Wraps one Account object from a GraphQL response, held as a map of field name to parsed value,
 * and reads fields from it only when asked. DOCUMENT has UserProfileFragment's text appended
 * because the account's profiles spread that fragment. profiles() wraps each list item in a
 * Profile, and each Profile passes its profile map to UserProfileFragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GraphQL fragment `AccountFragment` on `Account`: the owner and the profiles.
 */
public final class AccountFragment {
    /**
     * The appended UserProfileFragment.DOCUMENT has to be in the same document, because the spread
     * ...UserProfileFragment refers to it by name.
     */
    public static final String DOCUMENT = "fragment AccountFragment on Account { ownerGuid profiles { profile { "
            + "...UserProfileFragment } } } " + UserProfileFragment.DOCUMENT;

    private final Map<String, Object> fields;

    public AccountFragment(Map<String, Object> fields) {
        this.fields = fields;
    }

    public String ownerGuid() {
        return (String) fields.get("ownerGuid");
    }

    @SuppressWarnings("unchecked")
    public List<Profile> profiles() {
        // A new list is built on every call, and a missing or null profiles entry gives an empty
        // list rather than null.
        List<Profile> profiles = new ArrayList<>();
        List<Map<String, Object>> items = (List<Map<String, Object>>) fields.get("profiles");
        if (items != null) {
            for (Map<String, Object> item : items) {
                profiles.add(new Profile(item));
            }
        }
        return profiles;
    }

    public static final class Profile {
        private final Map<String, Object> fields;

        Profile(Map<String, Object> fields) {
            this.fields = fields;
        }

        public UserProfileFragment profile() {
            // Uses UserProfileFragment.child for the unchecked cast and passes the nested map
            // itself to the fragment.
            return new UserProfileFragment(UserProfileFragment.child(fields, "profile"));
        }
    }
}
