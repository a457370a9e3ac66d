/*
 * Re-invokes FlowBodyKt.renderFlowBody with a captured step, category, JSON config, two floats and
 * two long values. Every kind value (0, 1 or any other) produces the same call, so kind only tells
 * instances apart. The stored changedBits, with bit 0 set and passed through updateChangedFlags,
 * replaces the incoming mask, which is unboxed and discarded.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TradeSectionLambda implements Function2 {
    public final IslandStep step;
    public final SuggestionCategory chart;
    public final kotlinx.serialization.json.JsonObject jsonConfig;
    public final float padding;
    public final float elevation;
    public final long colorA;
    public final long colorB;
    public final int changedBits;
    /**
     * Read by the switch in invoke, but every branch makes the identical renderFlowBody call, so
     * changing it changes no output.
     */
    public final int kind;

    public TradeSectionLambda(IslandStep step, SuggestionCategory chart, kotlinx.serialization.json.JsonObject jsonConfig, float padding, float elevation, long colorA, long colorB, int changedBits, int kind) {
        this.kind = kind;
        this.step = step;
        this.chart = chart;
        this.jsonConfig = jsonConfig;
        this.padding = padding;
        this.elevation = elevation;
        this.colorA = colorA;
        this.colorB = colorB;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) value1;
                    ((Integer) value2).intValue();
                    // For example, changedBits 8 is passed as updateChangedFlags(9). A value that
                    // already has bit 0 set is unchanged by the OR.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    FlowBodyKt.renderFlowBody(step, chart, jsonConfig, padding, elevation, colorA, colorB, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) value1;
                    ((Integer) value2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    FlowBodyKt.renderFlowBody(step, chart, jsonConfig, padding, elevation, colorA, colorB, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) value1;
                    ((Integer) value2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    FlowBodyKt.renderFlowBody(step, chart, jsonConfig, padding, elevation, colorA, colorB, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
