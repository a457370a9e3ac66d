/*
 * Carries one payload object, a size, an enabled flag and a changed mask. On invoke it passes them
 * to one of five composables picked by kind, with bit 0 of the stored mask set and run through
 * updateChangedFlags. The typed constructors fix kind at 1, 2 or 4 and restrict the payload type.
 * The general constructor takes any kind and any Object, so its caller must pair kind 0 with an
 * IslandStep and kind 3 with a Song.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import app.mobility.MobilityRoomKt;
import app.music.Song;
import app.ui.evolution.TitleRung;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableParamsLambda implements Function2 {
    public final int kind;
    public final float size;
    /**
     * Cast in invoke to the type the chosen kind expects: IslandStep, TitleRung, String, Song or
     * Float for kinds 0 to 4. A payload that does not match its kind fails with
     * ClassCastException.
     */
    public final Object value;
    public final boolean enabled;
    public final int changedBits;

    /**
     * Used for the kinds without a typed constructor, 0 and 3. Any kind outside 0 to 3 reaches the
     * default branch, which casts the payload to Float.
     */
    public ComposableParamsLambda(Object value, float size, boolean enabled, int changedBits, int kind) {
        this.kind = kind;
        this.value = value;
        this.size = size;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2 constructor. The String it takes becomes the payload that HoldRing receives.
     */
    public ComposableParamsLambda(float size, String text, boolean enabled, int changedBits) {
        this.kind = 2;
        this.size = size;
        this.value = text;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    public ComposableParamsLambda(TitleRung rung, boolean enabled, float size, int changedBits) {
        this.kind = 1;
        this.value = rung;
        this.enabled = enabled;
        this.size = size;
        this.changedBits = changedBits;
    }

    /**
     * Kind 4 constructor. The boxed Float is stored as the payload and cast back to Float in the
     * default branch.
     */
    public ComposableParamsLambda(boolean enabled, Float pin, float size, int changedBits) {
        this.kind = 4;
        this.enabled = enabled;
        this.value = pin;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        Composer composer = (Composer) value1;
        Integer changed = (Integer) value2;
        // Each branch orders the same three fields as its target expects. For example,
        // titleRungMark takes enabled before size, HoldRing takes size before the payload, and the
        // default target takes enabled first.
        switch (kind) {
            case 0:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    FlowBodyKt.flowMark((IslandStep) value, size, enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    ArtImageKt.titleRungMark((TitleRung) value, enabled, size, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    MobilityRoomKt.HoldRing(size, (String) value, enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    androidx.glance.appwidget.protobuf.a0_2.N((Song) value, size, enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    androidx.glance.appwidget.protobuf.a0_2.L(enabled, (Float) value, size, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
