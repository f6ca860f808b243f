/*
 * Rebuilds a User from its JSON string; guid is required, while a missing name becomes an empty
 * string through optString.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import org.json.JSONObject

/**
 * A user read back from the JSON that User.toString writes.
 */
class StoredUser private constructor(json: JSONObject) : User(json.getString("guid"), json.optString("name")) {
    constructor(json: String) : this(JSONObject(json))
}
