/*
 * Exposes only the user's guid to code that works with users.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * The account owner. toString gives the JSON the stored user is read back from.
 */
interface User {
    fun getUserGuid(): String
}
