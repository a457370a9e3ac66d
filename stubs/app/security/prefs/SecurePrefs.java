// Stands in for security-crypto's EncryptedSharedPreferences.create
// (androidx.security.crypto.EncryptedSharedPreferences) as app.voice.VoicePrintStore calls it, with
// the arguments the compiled call no longer spells: the voiceprint file (the same name as its plain
// fallback, "sage_voiceprint", as the other version's VoicePrintStore keeps it), AES256_SIV keys and
// AES256_GCM values.
package app.security.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SecurePrefs {
    private static final String FILE_NAME = "sage_voiceprint";

    private SecurePrefs() {
    }

    public static SharedPreferences create(Context context, MasterKey masterKey)
            throws GeneralSecurityException, IOException {
        return EncryptedSharedPreferences.create(context, FILE_NAME, masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }
}
