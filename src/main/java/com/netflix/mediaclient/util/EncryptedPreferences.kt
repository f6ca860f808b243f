/*
 * Opens an encrypted shared preferences file, protected by a master key from the Android keystore.
 */
package com.netflix.mediaclient.util

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPreferences(private val context: Context) {

  /**
   * Created on first access only, so an EncryptedPreferences whose encryptedPrefs is never read opens no file.
   */
  val encryptedPrefs by lazy {
    // getOrCreate returns the same master key alias on every call, so the file stays readable
    // across launches.
    val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    EncryptedSharedPreferences.create("nfgsdk_encrypted_shared_prefs", masterKey, context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }
}
