// Stands in for androidx.security EncryptedSharedPreferences (create and its two schemes); the crypto library is not served, so the file is a platform SharedPreferences file.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {
    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context, PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme) {
        // Unlike the library, nothing is encrypted here; the alias and both schemes are ignored.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }
}
