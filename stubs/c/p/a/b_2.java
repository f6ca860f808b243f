// Stands in for androidx.security MasterKeys (AES256_GCM_SPEC and getOrCreate): the master key's alias.
package c.p.a;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class b_2 {
    public static final KeyGenParameterSpec a = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private b_2() {
    }

    public static String c(KeyGenParameterSpec spec) {
        return spec.getKeystoreAlias();
    }
}
