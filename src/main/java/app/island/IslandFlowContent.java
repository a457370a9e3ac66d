/*
 * Adapts the content lambda of an animated-content block into a call to FlowBodyKt.renderFlowBody.
 * The seven values captured by the constructor are stored unchanged and forwarded in the same
 * order on every invocation, along with the composer the lambda receives.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.internal.Intrinsics;

public final class IslandFlowContent implements Function4 {
    public final IslandStep modifier;
    public final SuggestionCategory category;
    public final kotlinx.serialization.json.JsonObject textColor;
    public final float paddingStart;
    public final float paddingEnd;
    public final long timeoutMs;
    public final long duration;

    /**
     * Arguments map by position: f to paddingStart, f2 to paddingEnd, j to timeoutMs, j2 to
     * duration. Both pairs share a type, so swapping them at a call site compiles silently.
     */
    public IslandFlowContent(IslandStep step, SuggestionCategory suggestionCategory, kotlinx.serialization.json.JsonObject textColor, float f, float f2, long j, long j2) {
        this.modifier = step;
        this.category = suggestionCategory;
        this.textColor = textColor;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.timeoutMs = j;
        this.duration = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments arrive in this order: the animated scope, the target state, the composer,
        // then the changed flags. A wrong order fails at these casts.
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        String str2 = (String) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(str2, "$unused$var$");
        // Trace start and end are both guarded by the same check, so every event opened is closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-508933283, intValue, -1, "global.tar.greatsage.ui.island.IslandFlow.<anonymous>.<anonymous> (IslandFlows.kt:161)");
        }
        long j = this.duration;
        // Unlike the Function2 bodies there is no skip check here. renderFlowBody is called on every
        // invocation with changed flags 0.
        FlowBodyKt.renderFlowBody(this.modifier, this.category, this.textColor, this.paddingStart, this.paddingEnd, this.timeoutMs, j, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
