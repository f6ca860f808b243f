package com.netflix.games.d

/**
 * The games component built by [JSONException.ParseError].
 */
interface ParseError
