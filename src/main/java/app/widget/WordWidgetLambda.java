/*
 * Outer content lambdas for three widgets, picked by the constructor used. Variants 0 and 1 hand a
 * fillMaxSize modifier and a remembered WordSquareOrTowerContent to a.a_2.a, and variant 2 draws a
 * thinking orb in the WORKING state. content holds a SystemQuest for the first two and a Color for
 * the third, and invoke casts it back to the type its variant expects. Every branch first checks
 * whether Compose lets it skip, then brackets its work with optional trace events.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.components2.ThinkingOrbsKt;
import global.tar.greatsage.data.SystemQuest;
import app.ui.components3.OrbState;

public final class WordWidgetLambda implements kotlin.jvm.functions.Function2 {
    // 0: word square, 1: word tower, 2: thinking logo
    public final int variant;
    public final float availableSize;
    public final boolean highlighted;
    /**
     * The type of this shared slot depends on variant: a possibly null quest for 0 and 1, and a
     * Color for 2.
     */
    public final Object content;

    /**
     * Passing quest first selects the word square (0).
     */
    public WordWidgetLambda(SystemQuest quest, float availableSize, boolean highlighted) {
        this.variant = 0;
        this.content = quest;
        this.availableSize = availableSize;
        this.highlighted = highlighted;
    }

    /**
     * Passing highlighted first selects the word tower (1).
     */
    public WordWidgetLambda(boolean highlighted, SystemQuest quest, float availableSize) {
        this.variant = 1;
        this.highlighted = highlighted;
        this.content = quest;
        this.availableSize = availableSize;
    }

    /**
     * Passing availableSize first, together with a Color, selects the thinking logo (2).
     */
    public WordWidgetLambda(float availableSize, boolean highlighted, androidx.compose.ui.graphics.Color content) {
        this.variant = 2;
        this.availableSize = availableSize;
        this.highlighted = highlighted;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    // When the low two bits of the changed flags equal 2 and the composer is
                    // skipping, there is nothing new to draw, so the group is skipped. The same
                    // check opens each branch.
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(139633703, i, -1, "global.tar.greatsage.widget.WordSquare.<anonymous> (Widgets.kt:321)");
                    }
                    // availableSize becomes the content's availableHeight and so drives its verse
                    // line count. Key 1108981617 equals the trace key inside the square branch.
                    a.a_2.a(androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion), 0, 0, ComposableLambdaKt.rememberComposableLambda(1108981617, true, new WordSquareOrTowerContent((SystemQuest) this.content, this.availableSize, this.highlighted), composer, 54), composer, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(344557357, i, -1, "global.tar.greatsage.widget.WordTower.<anonymous> (Widgets.kt:338)");
                    }
                    // The tower uses the same wrapping, remembered under -1286741341 (the tower
                    // branch's trace key), but passes different integer arguments to a.a_2.a than
                    // the square does.
                    a.a_2.a(androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion), 0, 1, ComposableLambdaKt.rememberComposableLambda(-1286741341, true, new WordSquareOrTowerContent(this.highlighted, (SystemQuest) this.content, this.availableSize), composer, 54), composer, 3072, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(458978746, i, -1, "global.tar.greatsage.ui.components.ThinkingLogo.<anonymous> (ThinkingOrbs.kt:291)");
                    }
                    // availableSize, highlighted and the stored Color are passed straight through,
                    // and the remaining slots get null or 0.0f.
                    ThinkingOrbsKt.thinkingOrb(OrbState.WORKING, null, this.availableSize, this.highlighted, 0.0f, (androidx.compose.ui.graphics.Color) this.content, null, composer, 6, 82);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
