/*
 * Outer content lambda of the word card. Unless Compose lets it skip, it remembers a
 * WordCardContent built from the same four values and passes it, with a fillMaxSize modifier, to
 * a.a_2.a. The work sits between optional trace events.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.SystemQuest;

/* compiled from: Widgets.kt */
public final class WordCardLambda implements kotlin.jvm.functions.Function2 {
    public final SystemQuest quest;
    public final float cardWidth;
    public final float cardHeight;
    public final boolean highlighted;

    public WordCardLambda(SystemQuest quest, float cardWidth, float cardHeight, boolean highlighted) {
        this.quest = quest;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // When the low two bits of the changed flags equal 2, no argument change was signalled. If
        // the composer can also skip, the whole group is skipped and nothing is rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(709780820, i, -1, "global.tar.greatsage.widget.WordCard.<anonymous> (Widgets.kt:298)");
        }
        // Key 1349894942 matches the trace key inside WordCardContent.
        a.a_2.a(androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion), 0, 0, ComposableLambdaKt.rememberComposableLambda(1349894942, true, new WordCardContent(this.quest, this.cardWidth, this.cardHeight, this.highlighted), composer, 54), composer, 3072, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
