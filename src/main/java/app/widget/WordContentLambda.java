/*
 * Top-level content for the verse widget. Unless the composer can skip it, it lays out a column
 * with system-bar padding whose vertical alignment depends on the widget width. It fills that
 * column with WordColumnLambda, passing on the quest, verse style, line count and learning flag.
 * The width is used only for the alignment choice and is not passed on.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextStyle;

import app.tls.UiHelpersKt;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ColumnLayout;

public final class WordContentLambda implements Function2 {
    public final float width;
    public final SystemQuest quest;
    public final TextStyle verseStyle;
    public final int maxLines;
    public final boolean needsLearning;

    public WordContentLambda(float width, SystemQuest systemQuest, TextStyle textStyle, int maxLines, boolean needsLearning) {
        this.width = width;
        this.quest = systemQuest;
        this.verseStyle = textStyle;
        this.maxLines = maxLines;
        this.needsLearning = needsLearning;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The low two bits equal to 2, together with a skipping composer, leave the body out and
        // keep the content from the last composition.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-800833677, iIntValue, -1, "global.tar.greatsage.widget.Word.<anonymous> (Widgets.kt:261)");
            }
            GlanceModifier function1WithSystemBarsPadding = UiHelpersKt.withSystemBarsPadding(GlanceModifier.Companion);
            // narrow widgets centre the content vertically
            int verticalAlignment = this.width < 120.0f ? 1 : 0;
            // The key -471436867 matches the trace start in WordColumnLambda.invoke.
            ColumnLayout.Column(function1WithSystemBarsPadding, verticalAlignment, 0, ComposableLambdaKt.rememberComposableLambda(-471436867, true, new WordColumnLambda(this.quest, this.verseStyle, this.maxLines, this.needsLearning), composer, 54), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
