/*
 * Re-invokes one of three composables with saved arguments: kind 0 calls WallpaperTuner, kind 1
 * VoiceThread and any other kind toolAwareOrb, and each constructor fixes its own kind. The Object
 * fields are reused with different types per kind, so each branch casts them back to what its
 * constructor stored. Every branch ignores the incoming int and instead passes the saved
 * changedBits, with the lowest bit set, through updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dashboard.VoiceState2;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.OrbState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WallpaperTunerUpdate implements Function2 {
    public final int kind;
    /**
     * Holds a VoiceState2 for kind 1, a Function1 for kind 0 and a Modifier for kind 2.
     */
    public final Object content;
    public final String text;
    public final float size;
    /**
     * Holds a String for kind 1, a Function0 for kind 0 and a Color for kind 2.
     */
    public final Object extra;
    /**
     * Holds a Function1 for kinds 0 and 1 and the OrbState for kind 2.
     */
    public final Object slot;
    public final float weight;
    public final int changedBits;

    public WallpaperTunerUpdate(VoiceState2 content, String text, float size, String extra, Function1 slot, float weight, int changedBits) {
        this.kind = 1;
        this.content = content;
        this.text = text;
        this.size = size;
        this.extra = extra;
        this.slot = slot;
        this.weight = weight;
        this.changedBits = changedBits;
    }

    public WallpaperTunerUpdate(String text, float size, float weight, Function1 slot, Function1 content, Function0 extra, int changedBits) {
        this.kind = 0;
        this.text = text;
        this.size = size;
        this.weight = weight;
        this.slot = slot;
        this.content = content;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    public WallpaperTunerUpdate(OrbState orb, String text, androidx.compose.ui.Modifier content, float size, androidx.compose.ui.graphics.Color extra, float weight, int changedBits) {
        this.kind = 2;
        this.slot = orb;
        this.text = text;
        this.content = content;
        this.size = size;
        this.extra = extra;
        this.weight = weight;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // The second argument is cast and discarded; the saved flags are used with bit 0
                // forced on, so 6 becomes 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SettingsScreenKt.WallpaperTuner(this.text, this.size, this.weight, (Function1) this.slot, (Function1) this.content, (Function0) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                VoiceComposables2.VoiceThread((VoiceState2) this.content, this.text, this.size, (String) this.extra, (Function1) this.slot, this.weight, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for kind 2 and any other value; only the third constructor supplies the
            // types cast here.
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ThinkingOrbsKt.toolAwareOrb((OrbState) this.slot, this.text, (androidx.compose.ui.Modifier) this.content, this.size, (androidx.compose.ui.graphics.Color) this.extra, this.weight, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
