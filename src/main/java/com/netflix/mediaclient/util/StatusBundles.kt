/*
 * Round-trips a Status through a Bundle under three keys: the int status code, the show-message
 * flag and the message. This lets a status travel in Intent extras. fromBundle maps the stored int
 * through StatusCode.fromValue, and a value it cannot map yields CommonStatus.OK instead of an
 * error status.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

object StatusBundles {
  /**
   * A member extension of the object, so Kotlin callers need it imported or StatusBundles in
   * scope; it fills a new Bundle on each call.
   */
  fun Status.toBundle(): Bundle =
    Bundle().also { outBundle: Bundle -> writeToBundle(this, outBundle) }

  @JvmStatic
  fun writeToBundle(
    status: Status,
    outBundle: Bundle,
  ) {
    outBundle.putInt(
      "status_code_int_value",
      status.getStatusCode().getValue(),
    )
    outBundle.putBoolean("status_code_should_show_message", status.shouldShowMessage())
    outBundle.putString(
      "status_code_should_display_message",
      status.getMessage(),
    )
  }

  @JvmStatic
  fun fromBundle(
    bundle: Bundle,
    errorStatusCodeIfNotFound: Int,
  ): Status {
    // errorStatusCodeIfNotFound is used only when the key is absent; if neither the stored value
    // nor the fallback maps to a StatusCode, the method returns OK.
    val statusCode =
      StatusCode.fromValue(
        bundle.getInt(
          "status_code_int_value",
          errorStatusCodeIfNotFound,
        ),
      )

    if (statusCode == null) {
      return com.netflix.mediaclient.android.app.CommonStatus.OK
    }
    val status = NetflixStatus(statusCode)
    status.setShowMessage(bundle.getBoolean("status_code_should_show_message", false))
    status.setMessage(bundle.getString("status_code_should_display_message"))
    return status
  }

  /**
   * Reads the [Status] from the [Intent] extras, using an empty [Bundle] when
   * the intent has no extras.
   */
  @JvmStatic
  fun fromIntent(
    intent: Intent,
    errorStatusCodeIfNotFound: Int,
  ): Status = fromBundle(intent.extras ?: Bundle(), errorStatusCodeIfNotFound)
}
