/*
 * Builds web addresses and WebView settings for pages the app shows. applyWebSettings enables
 * JavaScript on the given WebSettings while switching off zoom, file and content access, extra
 * windows and saved form data. buildUrl decorates a page URL with query parameters through
 * Uri.Builder. accountUrl joins a host chosen by API stack with the account page path.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.netflix.mediaclient.service.deviceauth.ApiStack
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object NetflixWebUrls {

  private const val REFERENCE_NETFLIX_SOURCE = "android"

  @JvmStatic
  fun applyWebSettings(settings: WebSettings) {
    // Allow JavaScript.
    settings.javaScriptEnabled = true
    // Disable zoom, file/content access, popups and saving of form data and passwords.
    settings.setSupportZoom(false)
    settings.builtInZoomControls = false
    settings.setAllowFileAccess(false)
    settings.setAllowUniversalAccessFromFileURLs(false)
    settings.setJavaScriptCanOpenWindowsAutomatically(false)
    settings.setSupportMultipleWindows(false)
    settings.setAllowContentAccess(false)
    settings.setSaveFormData(false)
    settings.setSavePassword(false)
  }

  /**
   * Parameters are appended in a fixed order (source, inapp, nftoken, esn, gameid, appversion,
   * sdkversion); null values and false flags are skipped, and sdkversion is added last unless
   * decoding the token throws. Example: buildUrl(u, esn = "E1") gives u plus the source parameter
   * set to android, esn=E1 and sdkversion, with values encoded by Uri.Builder.
   */
  fun buildUrl(
    url: String,
    nftoken: String? = null,
    esn: String? = null,
    shouldDisplayInApp: Boolean = false,
    shouldAppendNetflixSource: Boolean = true,
    gameId: String? = null,
    appVersion: String? = null,
  ): String {
    val builder = Uri.parse(url).buildUpon()
    try {
      if (shouldAppendNetflixSource) {
        builder.appendQueryParameter("netflixsource", REFERENCE_NETFLIX_SOURCE)
      }
      if (shouldDisplayInApp) {
        builder.appendQueryParameter("inapp", "true")
      }
      // The token is decoded first because appendQueryParameter encodes it again, so an already
      // encoded token is not encoded twice; URLDecoder also turns '+' into a space.
      if (nftoken != null) {
        builder.appendQueryParameter("nftoken",
            URLDecoder.decode(nftoken, "UTF-8"))
      }
      if (esn != null) {
        builder.appendQueryParameter("esn", esn)
      }
      if (gameId != null) {
        builder.appendQueryParameter("gameid",gameId)
      }
      if (appVersion != null) {
        builder.appendQueryParameter("appversion",appVersion)
      }
      builder.appendQueryParameter("sdkversion", "0.12.1+426.22f913e8")
    } catch (e: UnsupportedEncodingException) {
      com.netflix.mediaclient.service.logging.ExceptionLogger.logHandledException(Throwable("should not happen", e))
    }

    return builder.build().toString()
  }

  fun accountUrl(context: Context, ): String {

    val url = StringBuilder()
    val flavor = com.netflix.games.SdkFactory.apiStack(context)
    // Any stack other than INT, TEST and STAGING gets the else host; the path follows a single
    // slash.
    val baseUrl = when (flavor) {
      ApiStack.INT, ApiStack.TEST -> "https://test.service.example"
      ApiStack.STAGING -> "https://staging.service.example"
      else -> "https://www.service.example"
    }
    url.append(baseUrl).append('/').append("youraccountlite")
    return url.toString()
  }
}
