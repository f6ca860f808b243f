package com.netflix.mediaclient.util

import android.content.Context
import c.p.a.a
import c.p.a.b_2

class EncryptedPreferences(private val context: Context) {

  /**
   * Created on first access only, so an EncryptedPreferences whose encryptedPrefs is never read opens no file.
   */
  val encryptedPrefs by lazy {
    val masterKey = b_2.c(b_2.a)
    a.a("nfgsdk_encrypted_shared_prefs", masterKey, context,
        c.p.a.a.d_2.AES256_SIV, c.p.a.a.e_2.AES256_GCM
    )
  }
}
