/*
 * Fills a Glance column for the word card. It shows a fixed caption in the muted label style, then
 * a full-width block weighted to take the leftover height, then a full-width block at its natural
 * height. Each block's content is a remembered composable lambda built from this object's fields:
 * quest, cardWidth and cardHeight go to MusicDialLambda, while quest and highlighted go to
 * WordRowLambda. WordCardLambda creates this object from the values it was given.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.SystemQuest;
import app.music.MusicDialLambda;

/**
 * Column content of the word card: a caption followed by two rows.
 */
public final class WordCardContent implements kotlin.jvm.functions.Function3 {
    public final SystemQuest quest;
    public final float cardWidth;
    public final float cardHeight;
    public final boolean highlighted;

    public WordCardContent(SystemQuest quest, float cardWidth, float cardHeight, boolean highlighted) {
        this.quest = quest;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.highlighted = highlighted;
    }

    /**
     * The arguments arrive untyped as column scope, Composer and changed flags, and the casts
     * below throw ClassCastException on any other types.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
        if (ComposerKt.isTraceInProgress()) {
            // Trace key 1349894942 is the same number WordCardLambda uses as the key when it
            // remembers this lambda.
            ComposerKt.traceEventStart(1349894942, i, -1, "global.tar.greatsage.widget.WordCard.<anonymous>.<anonymous> (Widgets.kt:299)");
        }
        g8.k.Q("VERSE OF THE DAY", null, Widgets.labelStyle(Widgets.mutedBrush), 0, composer, 6, 10);
        androidx.glance.GlanceModifier.Companion modifier = androidx.glance.GlanceModifier.Companion;
        g8.k.P(g8.c_2.T(modifier, 10), composer, 0);
        // defaultWeight gives this block whatever height the column's other children leave, so the
        // block below keeps its own size.
        android.support.v4.media.session.b_2.n(columnScope.defaultWeight(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier)), 0, 0, ComposableLambdaKt.rememberComposableLambda(-1201226694, true, new MusicDialLambda(this.quest, this.cardWidth, this.cardHeight), composer, 54), composer, 3072, 6);
        g8.k.P(g8.c_2.T(modifier, 8), composer, 0);
        android.support.v4.media.session.b_2.n(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier), 0, 1, ComposableLambdaKt.rememberComposableLambda(1757336099, true, new WordRowLambda(this.quest, this.highlighted, 1), composer, 54), composer, 3072, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
