/*
 * Persists voiceprint data in shared preferences, preferring an encrypted preferences file and
 * falling back to a plain one if that can't be created. The embedding is stored as Base64 of
 * little-endian floats. The lock print is comma-separated decimal text that must load back as
 * exactly 192 values, and recent scores are a rolling comma list. Both loaders return null instead
 * of throwing on missing or malformed data.
 */
package app.voice;

import app.enums.EnumOrdinals;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.security.MasterKeyBuilder;
import app.text2.Strings;
import text.search.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class VoicePrintStore {
    public static final PrintStoreCompanion Companion = new PrintStoreCompanion();
    private static final String KEY_EMBEDDING = "embedding_b64";
    private static final String KEY_ENROLLED = "enrolled";
    private static final String KEY_LOCK_PRINT = "lock_print";
    private static final String KEY_LOCK_PRINT_N = "lock_print_n";
    private static final String KEY_RECENT_SCORES = "recent_scores";
    private static final String PREFS_FALLBACK = "sage_voiceprint";
    private static final String TAG = "VoicePrintStore";
    /**
     * Either the encrypted or the plain preferences; every read and write goes through this field,
     * so the methods below work the same on both.
     */
    public final SharedPreferences prefs;

    public VoicePrintStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences;
        try {
            MasterKeyBuilder builder = new MasterKeyBuilder(context);
            if (EnumOrdinals.ordinal(1) != 0) {
                throw new IllegalArgumentException("Unsupported scheme: ".concat("AES256_GCM"));
            }
            if ((KeyGenParameterSpec) builder.keyGenSpec != null) {
                throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
            }
            builder.keyScheme = 1;
            // Keys are encrypted with AES256-SIV and values with AES256-GCM; the file name is the
            // same as PREFS_FALLBACK.
            preferences = EncryptedSharedPreferences.create(context, "sage_voiceprint", builder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // Encrypted storage is unavailable, so plain preferences are used instead.
            Strings.warn("Encrypted prefs failed \u2014 using plain prefs: ", e.getMessage(), TAG);
            // Mode 0 opens the plain file as private to the app.
            preferences = context.getSharedPreferences(PREFS_FALLBACK, 0);
            Intrinsics.checkNotNull(preferences);
        }
        this.prefs = preferences;
    }

    public final boolean isEnrolled() {
        // Defaults to false; no method in this class writes this flag.
        return this.prefs.getBoolean(KEY_ENROLLED, false);
    }

    public final float[] loadLockPrint() {
        float[] fArr = null;
        String raw = this.prefs.getString(KEY_LOCK_PRINT, null);
        if (raw != null) {
            // Splits on every comma with no limit, so an empty string gives one empty part.
            Iterable parts = StringsKt.split(raw, new char[]{','}, false, 0);
            ArrayList values = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                // Parts that don't parse are dropped silently, so "0.5,x,1.0" yields [0.5, 1.0].
                Float value = StringsKt.toFloatOrNull(part);
                if (value != null) {
                    values.add(value);
                }
            }
            float[] parsed = CollectionsKt.toFloatArray(values);
            // Any count other than 192 gives null, so a truncated or padded list is rejected as a
            // whole.
            if (parsed.length == 192) {
                fArr = parsed;
            }
        }
        return fArr;
    }

    public final float[] loadEmbedding() {
        float[] vec;
        String b64 = this.prefs.getString(KEY_EMBEDDING, null);
        float[] fArr = null;
        if (b64 == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(b64, 2);
            // Each float takes 4 bytes, so 768 bytes give 192 values while 770 bytes return null.
            if (bytes.length % 4 != 0) {
                return null;
            }
            int floatCount = bytes.length / 4;
            // Values are read little-endian; a writer must use the same byte order.
            ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            vec = new float[floatCount];
            int i = 0;
            while (i < floatCount) {
                vec[i] = buf.getFloat();
                i++;
            }
            fArr = vec;
        } catch (Exception e) {
            Log.e(TAG, "loadVoiceprint failed: " + e.getMessage());
        }
        return fArr;
    }

    public final void appendRecentScore(float score) {
        // Covers a null stored under the key, so the split below always gets a string.
        String existing = this.prefs.getString(KEY_RECENT_SCORES, "");
        if (existing == null) {
            existing = "";
        }
        // Keeps the 20 most recent scores as a comma-separated list.
        List scores = CollectionsKt.takeLast(CollectionsKt.plus(StringsKt.isBlank(existing) ? EmptyList.INSTANCE : StringUtils.splitBy(existing, new String[]{","}, 0, 6), String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(score)}, 1))), 20);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        this.prefs.edit().putString(KEY_RECENT_SCORES, CollectionUtils.joinToString(scores, ",", null, null, null, 62)).apply();
    }

    public final void saveLockPrint(float[] lockPrint, int sampleCount) {
        Intrinsics.checkNotNullParameter(lockPrint, "p");
        SharedPreferences.Editor edit = this.prefs.edit();
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "");
        int count = 0;
        for (float element : lockPrint) {
            // A comma goes before every element but the first, so [1.0, 2.0] becomes "1.0,2.0",
            // the format loadLockPrint splits.
            if (++count > 1) {
                builder.append((CharSequence) ",");
            }
            builder.append((CharSequence) String.valueOf(element));
        }
        builder.append((CharSequence) "");
        String lockPrintStr = builder.toString();
        // The print and its sample count go into one editor and are applied together.
        edit.putString(KEY_LOCK_PRINT, lockPrintStr)
                .putInt(KEY_LOCK_PRINT_N, sampleCount)
                .apply();
    }
}
