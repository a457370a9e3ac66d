/*
 * Slider change handler for glass settings. Mode 0 stores the value times 3 as blur, and any other
 * mode stores it unchanged as shade. Both then save the settings using the stored context. The
 * states are static on GlassSettings, so the instance is only used in a getClass call.
 */
package app.ui.screens3;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.scene3.GlassSettings;

public final class SliderPrefSetter implements Function1 {
    public final int mode;
    public final GlassSettings settings;
    public final Context context;

    public SliderPrefSetter(GlassSettings glassSettings, Context context, int i) {
        this.mode = i;
        this.settings = glassSettings;
        this.context = context;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument must be a Float, or the cast throws.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                GlassSettings glassSettings = this.settings;
                glassSettings.getClass();
                // Example: a slider value of 0.5 gives a blur of 1.5. The settings are saved on
                // every change, not only when the slider is released.
                GlassSettings.blurState.setFloatValue(floatValue * 3.0f);
                GlassSettings.saveGlassSettings(this.context);
                return Unit.INSTANCE;

            default:
                GlassSettings glassSettings2 = this.settings;
                glassSettings2.getClass();
                // Stored as given, with no scaling or clamping.
                GlassSettings.shadeState.setFloatValue(floatValue);
                GlassSettings.saveGlassSettings(this.context);
                return Unit.INSTANCE;
        }
    }
}
