/*
 * Holds the global glass blur multiplier and shade strength as Compose float states, which
 * GlassDrawModifier reads on each frame. The values are stored in and restored from one private
 * SharedPreferences file.
 */
package app.scene3;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;


public final class GlassSettings {
    public static final GlassSettings INSTANCE = new GlassSettings();
    /**
     * 1.0 leaves the configured blur radius unscaled; 0 turns the blur off.
     */
    public static final MutableFloatState blurState = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
    public static final MutableFloatState shadeState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.35f);

    /** The blur and shade saveGlassSettings stored (the start reads them back). */
    public static void loadGlassSettings(Context context) {
        // A missing key falls back to the state's current value, so the defaults hold until the
        // first save.
        android.content.SharedPreferences prefs = context.getSharedPreferences("sage_prefs", 0);
        blurState.setFloatValue(prefs.getFloat("glass_blur", blurState.getFloatValue()));
        shadeState.setFloatValue(prefs.getFloat("glass_shade", shadeState.getFloatValue()));
    }

    public static void saveGlassSettings(Context $this$saveGlassSettings) {
        Intrinsics.checkNotNullParameter($this$saveGlassSettings, "context");
        // Both keys go into one editor; apply() commits them asynchronously.
        $this$saveGlassSettings.getSharedPreferences("sage_prefs", 0).edit().putFloat("glass_blur", blurState.getFloatValue()).putFloat("glass_shade", shadeState.getFloatValue()).apply();
    }
}
