/*
 * A user with a guid and a name; toString writes the JSON object that StoredUser parses back.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import org.json.JSONObject

open class User(val guid: String, val name: String) : com.netflix.mediaclient.servicemgr.interface_.user.User {
    override fun getUserGuid(): String = guid

    override fun toString(): String = JSONObject().put("guid", guid).put("name", name).toString()
}
