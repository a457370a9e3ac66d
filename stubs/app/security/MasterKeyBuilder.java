// Stands in for security-crypto's MasterKey.Builder (androidx.security.crypto.MasterKey.Builder)
// under the name app.security.MasterKeyBuilder: keyGenSpec and keyScheme (the KeyScheme's ordinal
// plus one, 1 = AES256_GCM; 0 = not set) are what the caller sets, and build() hands them on to
// androidx.security.crypto.
package app.security;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class MasterKeyBuilder {
    private final Context context;
    public KeyGenParameterSpec keyGenSpec;
    public int keyScheme;

    public MasterKeyBuilder(Context context) {
        this.context = context;
    }

    public MasterKey build() throws GeneralSecurityException, IOException {
        MasterKey.Builder builder = new MasterKey.Builder(context);
        if (keyGenSpec != null) {
            builder.setKeyGenParameterSpec(keyGenSpec);
        }
        if (keyScheme != 0) {
            builder.setKeyScheme(MasterKey.KeyScheme.values()[keyScheme - 1]);
        }
        return builder.build();
    }
}
