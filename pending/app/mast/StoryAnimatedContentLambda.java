/*
 * Draws one frame of an animated story. For each target state handed in by the animated-content
 * caller, it calls RebuildScreenKt.storyFrame with that state, the stored double and a scale
 * chosen by comparing the state with the index held in $selected.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;

import app.compose.util.RebuildScreenKt;

public final class StoryAnimatedContentLambda implements kotlin.jvm.functions.Function4 {
    public final double $fmt;
    public final float $announced;
    public final MutableIntState $selected;

    public StoryAnimatedContentLambda(double d, float f, MutableIntState mutableIntState) {
        this.$fmt = d;
        this.$announced = f;
        this.$selected = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        X.l_2 AnimatedContent = (X.l_2) obj;
        int targetState = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1892990238, changed, -1, "global.tar.greatsage.ui.screens.mast.RebuildStory.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RebuildScreen.kt:406)");
        }
        // Only the frame whose state matches $selected gets $announced; all others use 1.0.
        // Reading the int state here ties this content to its changes.
        float f = targetState == this.$selected.getIntValue() ? this.$announced : 1.0f;
        // Shifts targetState's change bits into storyFrame's first-parameter slot: changed 48
        // gives (48 >> 3) & 14 = 6.
        RebuildScreenKt.storyFrame(targetState, this.$fmt, f, composer, (changed >> 3) & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
