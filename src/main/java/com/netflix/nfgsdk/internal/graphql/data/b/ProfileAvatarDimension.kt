/*
 * Maps the server's avatar size strings to constants. The primary constructor stores each raw
 * string in rawValue, and fromRawValue looks up a string across all the constants, with UNKNOWN__
 * as the fallback. The constants run in ascending size, and the search walks them in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
* Available ProfileAvatarDimension values. Using value of `UNKNOWN__` for unexpected raw values.
*/
public enum class ProfileAvatarDimension(rawValue: String) {
  /**
  * Size: 32
  */
  AVATAR_SIZE_32("AVATAR_SIZE_32"),  /**
  * Size: 34
  */
  AVATAR_SIZE_34("AVATAR_SIZE_34"),  /**
  * Size: 50
  */
  AVATAR_SIZE_50("AVATAR_SIZE_50"),  /**
  * Size: 52
  */
  AVATAR_SIZE_52("AVATAR_SIZE_52"),  /**
  * Size: 56
  */
  AVATAR_SIZE_56("AVATAR_SIZE_56"),  /**
  * Size: 64
  */
  AVATAR_SIZE_64("AVATAR_SIZE_64"),  /**
  * Size: 66
  */
  AVATAR_SIZE_66("AVATAR_SIZE_66"),  /**
  * Size: 80
  */
  AVATAR_SIZE_80("AVATAR_SIZE_80"),  /**
  * Size: 100
  */
  AVATAR_SIZE_100("AVATAR_SIZE_100"),  /**
  * Size: 104
  */
  AVATAR_SIZE_104("AVATAR_SIZE_104"),  /**
  * Size: 112
  */
  AVATAR_SIZE_112("AVATAR_SIZE_112"),  /**
  * Size: 116
  */
  AVATAR_SIZE_116("AVATAR_SIZE_116"),  /**
  * Size: 160
  */
  AVATAR_SIZE_160("AVATAR_SIZE_160"),  /**
  * Size: 190
  */
  AVATAR_SIZE_190("AVATAR_SIZE_190"),  /**
  * Size: 200
  */
  AVATAR_SIZE_200("AVATAR_SIZE_200"),  /**
  * Size: 310
  */
  AVATAR_SIZE_310("AVATAR_SIZE_310"),  /**
  * Size: 320
  */
  AVATAR_SIZE_320("AVATAR_SIZE_320"),  /**
  * Fallback constant for unknown raw values
  */
  UNKNOWN__("UNKNOWN__");

  /**
  * The raw value
  */
  public val rawValue: String

  /**
   * Each constant passes its own name, so rawValue always equals name, including for UNKNOWN__.
   */
  init {
    // rawValue is a plain constructor parameter, not a property, so this assignment is what keeps
    // it readable after construction.
    this.rawValue = rawValue
  }

  /**
   * fromRawValue keeps no cache, so each call scans the constants from AVATAR_SIZE_32 onward. For
   * example, "AVATAR_SIZE_320" is found on the 17th comparison, and an unknown string runs through
   * all 18 entries before falling back.
   */
  public companion object {
    /**
     * Runs once, when the enum class initializes, not once per constant.
     */
    init {
      // Builds the GraphQL enum type; the instance is not kept
      EnumType("ProfileAvatarDimension")
    }

    /**
    * Converts a raw value string into the corresponding enum value. Will
    * return UNKNOWN__ if the value could not be found.
    */
    public fun fromRawValue(rawValue: String): ProfileAvatarDimension = values().firstOrNull {
      // Exact, case-sensitive match; "avatar_size_32" or "" yields UNKNOWN__, as does "UNKNOWN__"
      // itself. values() copies the 18-entry array on each call.
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
