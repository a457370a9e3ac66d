/*
 * Fills the inner column of either the word square or the word tower, depending on which
 * constructor set variant. The square shows a WordRowLambda row and then the verse text, with a
 * line count fitted to availableHeight. The tower shows a tinted icon, the verse reference, and
 * then the verse with its own fitted count. Placeholder text replaces any null quest or null
 * getter result, but the verse brush turns muted only when quest itself is null.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.SystemQuest;

public final class WordSquareOrTowerContent implements kotlin.jvm.functions.Function3 {
    // 0: word square, 1: word tower
    public final int variant;
    public final SystemQuest quest;
    public final float availableHeight;
    public final boolean highlighted;

    /**
     * Parameter order selects the variant: passing quest first builds the square (0).
     */
    public WordSquareOrTowerContent(SystemQuest systemQuest, float availableHeight, boolean highlighted) {
        this.variant = 0;
        this.quest = systemQuest;
        this.availableHeight = availableHeight;
        this.highlighted = highlighted;
    }

    /**
     * Passing highlighted first builds the tower (1); both constructors take the same three
     * values.
     */
    public WordSquareOrTowerContent(boolean highlighted, SystemQuest systemQuest, float availableHeight) {
        this.variant = 1;
        this.highlighted = highlighted;
        this.quest = systemQuest;
        this.availableHeight = availableHeight;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Only 0 and 1 are ever assigned, so default serves the tower.
        switch (variant) {
            case 0:
                {
                    androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1108981617, i, -1, "global.tar.greatsage.widget.WordSquare.<anonymous>.<anonymous> (Widgets.kt:322)");
                    }
                    androidx.glance.GlanceModifier.Companion modifier = androidx.glance.GlanceModifier.Companion;
                    // In the square, the highlight flag reaches only this WordRowLambda row, and
                    // the verse text below ignores it.
                    android.support.v4.media.session.b_2.n(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier), 0, 1, ComposableLambdaKt.rememberComposableLambda(1907415437, true, new WordRowLambda(this.highlighted, this.quest), composer, 54), composer, 3072, 2);
                    g8.k.P(g8.c_2.T(modifier, 8), composer, 0);
                    // Holds getVerseText() or the placeholder. The count passed with it is
                    // (availableHeight - 56) / 19, truncated toward zero and clamped to 2..12. For
                    // example, 200 gives 144 / 19 = 7, 80 gives 1 and is raised to 2, and 300
                    // gives 12.
                    String str;
                    if (this.quest == null || (str = this.quest.getVerseText()) == null) {
                        str = "Today's verse shows here once Sage has the board.";
                    }
                    // number of verse lines that fit the remaining height
                    g8.k.Q(str, null, Widgets.titleStyle(14.0f, this.quest != null ? Widgets.baseBrush : Widgets.mutedBrush, false), kotlin.ranges.RangesKt.coerceIn((int) ((this.availableHeight - 56) / 19), 2, 12), composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1286741341, i, -1, "global.tar.greatsage.widget.WordTower.<anonymous>.<anonymous> (Widgets.kt:339)");
                    }
                    androidx.glance.AndroidResourceImageProvider icon = new androidx.glance.AndroidResourceImageProvider(2131231006);
                    androidx.glance.GlanceModifier.Companion modifier = androidx.glance.GlanceModifier.Companion;
                    // The accent tint is used only when the widget is not highlighted and a quest
                    // exists; a highlighted widget or a missing quest gets the muted tint.
                    androidx.glance.unit.ColorProvider tint = !this.highlighted && this.quest != null ? Widgets.accentBrush : Widgets.mutedBrush;
                    app.ui.PartnerPanelContent.image(icon, null, g8.c_2.a0(18), 0, new androidx.glance.ColorFilter(new androidx.glance.TintColorFilterParams(tint)), composer, 32816, 8);
                    g8.k.P(g8.c_2.T(modifier, 6), composer, 0);
                    String reference;
                    // Falls back to the fixed reference label when quest is null or has no
                    // reference.
                    if (this.quest == null || (reference = this.quest.getReference()) == null) {
                        reference = "The Word";
                    }
                    // Unlike the verse, the reference keeps the muted brush even when a quest is
                    // present.
                    g8.k.Q(reference, null, Widgets.bodyStyle(12.5f, Widgets.mutedBrush, 700), 2, composer, 3072, 2);
                    g8.k.P(g8.c_2.T(modifier, 10), composer, 0);
                    String str;
                    if (this.quest == null || (str = this.quest.getVerseText()) == null) {
                        str = "Today's verse shows here once Sage has the board.";
                    }
                    // The tower's verse style uses size 15 instead of the square's 14, with the
                    // same quest-based brush choice.
                    androidx.glance.text.TextStyle verseStyle = Widgets.titleStyle(15.0f, this.quest != null ? Widgets.baseBrush : Widgets.mutedBrush, false);
                    // layout is null on every call. The count passed below is (availableHeight -
                    // 82) / 20, truncated and clamped to 3..20. For example, 300 gives 218 / 20 =
                    // 10, 100 gives 0 and is raised to 3, and 600 gives 25 and is cut to 20.
                    androidx.glance.text.FontStyle layout = null;
                    // same verse style with only its fourth part replaced
                    g8.k.Q(str, null, app.text.TextStyle.withFontStyle(verseStyle, layout), kotlin.ranges.RangesKt.coerceIn((int) ((this.availableHeight - 82) / 20), 3, 20), composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
