/*
 * Fills the verse widget's column from an optional SystemQuest. It draws a header row through
 * WordRowLambda in mode 0, a small gap, and then the verse text. When there is no quest, or the
 * quest has no verse text, a placeholder sentence takes the verse's place. The style and line
 * count it uses are the ones WordContentLambda captured.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.text.TextStyle;

import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WordColumnLambda implements Function3 {
    public final SystemQuest quest;
    public final TextStyle verseStyle;
    public final int maxLines;
    public final boolean needsLearning;

    public WordColumnLambda(SystemQuest systemQuest, TextStyle textStyle, int maxLines, boolean needsLearning) {
        this.quest = systemQuest;
        this.verseStyle = textStyle;
        this.maxLines = maxLines;
        this.needsLearning = needsLearning;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String verseText;
        ColumnScope Column = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Column, "$this$Column");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-471436867, iIntValue, -1, "global.tar.greatsage.widget.Word.<anonymous>.<anonymous> (Widgets.kt:262)");
        }
        GlanceModifier.Companion companion = GlanceModifier.Companion;
        GlanceModifier function1WithNavigationPadding = UiHelpersKt.withNavigationPadding(companion);
        SystemQuest systemQuest = this.quest;
        // The header row receives the same quest and learning flag; the key 1550507481 matches the
        // trace start of WordRowLambda's mode 0 body.
        android.support.v4.media.session.b_2.n(function1WithNavigationPadding, 0, 1, ComposableLambdaKt.rememberComposableLambda(1550507481, true, new WordRowLambda(systemQuest, this.needsLearning, 0), composer, 54), composer, 3072, 2);
        ComposeHelpers.Spacer(UiHelpersKt.withPadding(companion, 6), composer, 0);
        if (systemQuest == null || (verseText = systemQuest.getVerseText()) == null) {
            verseText = "Today's verse shows here once Sage has the board.";
        }
        // The style follows the quest, not the text. A quest with no verse text shows the
        // placeholder in the verse style, and only a missing quest switches to the plain 13-point
        // body style.
        ComposeHelpers.Text(verseText, null, systemQuest != null ? this.verseStyle : Widgets.bodyStyle$default(13.0f, Widgets.baseBrush, 0, 4), this.maxLines, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
