// Stands in for androidx.security EncryptedSharedPreferences (create and its two schemes); the crypto library is not served, so the file is a platform SharedPreferences file.
package c.p.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a {
    private a() {
    }

    public static SharedPreferences a(String fileName, String masterKeyAlias, Context context, d_2 keyScheme, e_2 valueScheme) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public enum d_2 {
        AES256_SIV
    }

    public enum e_2 {
        AES256_GCM
    }
}
