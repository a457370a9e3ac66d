/*
 * Draws the rows of three verse layouts from an optional SystemQuest and a learning flag, picking
 * the body by mode. Mode 0 is the verse widget header: a weighted column from ComposeContentLambda
 * and, only when there is a quest, a tinted icon. Mode 1 is a reference line with a status label
 * pushed to the row's end. Every other mode, such as the 2 set by the two-argument constructor,
 * draws an icon followed by the reference or a fallback title. Tints and label colours use the
 * base brush while needsLearning is set and the accent brush otherwise. Mode 2 also uses the base
 * brush when there is no quest.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.TintColorFilterParams;
import androidx.glance.layout.RowScope;

import app.animation.ComposeContentLambda;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.PartnerPanelContent;
import androidx.glance.unit.ColorProvider;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.ColumnLayout;

public final class WordRowLambda implements Function3 {
    public final int mode;
    public final SystemQuest quest;
    public final boolean needsLearning;

    public WordRowLambda(SystemQuest systemQuest, boolean needsLearning, int mode) {
        this.mode = mode;
        this.quest = systemQuest;
        this.needsLearning = needsLearning;
    }

    /**
     * Takes its arguments in the opposite order to the three-argument constructor and always
     * selects mode 2, which falls to the default branch.
     */
    public WordRowLambda(boolean needsLearning, SystemQuest systemQuest) {
        this.mode = 2;
        this.needsLearning = needsLearning;
        this.quest = systemQuest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                RowScope Row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Row, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1550507481, intValue, -1, "global.tar.greatsage.widget.Word.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:263)");
                }
                SystemQuest systemQuest = this.quest;
                // The column takes the width left over by the icon. The key 944024995 ties the
                // remembered ComposeContentLambda instance to this slot.
                ColumnLayout.Column(Row.defaultWeight(androidx.glance.GlanceModifier.Companion), 0, 0, ComposableLambdaKt.rememberComposableLambda(944024995, true, new ComposeContentLambda(systemQuest, 4), composer, 54), composer, 3072, 6);
                // Without a quest the row holds only the column and no icon.
                if (systemQuest != null) {
                    AndroidResourceImageProvider icon = new AndroidResourceImageProvider(2131231006);
                    GlanceModifier iconModifier = UiHelpersKt.paddingAll(18);
                    ColorProvider tint = this.needsLearning ? Widgets.baseBrush : Widgets.accentBrush;
                    PartnerPanelContent.image(icon, null, iconModifier, 0, new ColorFilter(new TintColorFilterParams(tint)), composer, 32816, 8);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope Row2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Row2, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1757336099, intValue2, -1, "global.tar.greatsage.widget.WordCard.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:308)");
                }
                SystemQuest systemQuest2 = this.quest;
                String reference = systemQuest2 != null ? systemQuest2.getReference() : null;
                // Example: a reference of "Psalm 23" becomes "— Psalm 23". A null quest or a null
                // reference gives an empty string, so the line is drawn with empty text.
                String string = reference != null ? "— ".concat(reference) : null;
                if (string == null) {
                    string = "";
                }
                ComposeHelpers.Text(string, null, Widgets.titleStyle(14.0f, Widgets.baseBrush, true), 1, composer2, 3072, 2);
                // The weighted spacer pushes the status label to the row's end.
                ComposeHelpers.Spacer(Row2.defaultWeight(androidx.glance.GlanceModifier.Companion), composer2, 0);
                // The label appears only when there is a quest. It reads "learn it" in the base
                // brush when needsLearning is set, and "kept" in the accent brush otherwise.
                if (systemQuest2 != null) {
                    ComposeHelpers.Text(this.needsLearning ? "learn it" : "kept", null, Widgets.labelStyle(this.needsLearning ? Widgets.baseBrush : Widgets.accentBrush), 0, composer2, 0, 10);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope Row3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Row3, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1907415437, intValue3, -1, "global.tar.greatsage.widget.WordSquare.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:323)");
                }
                // Unlike mode 0, this body always draws the icon. It is tinted with the base brush
                // when learning is needed or there is no quest, so only a quest that is already
                // kept gets the accent.
                PartnerPanelContent.image(new AndroidResourceImageProvider(2131231006), null, UiHelpersKt.paddingAll(16), 0, new ColorFilter(new TintColorFilterParams((this.needsLearning || this.quest == null) ? Widgets.baseBrush : Widgets.accentBrush)), composer3, 32816, 8);
                ComposeHelpers.Spacer(UiHelpersKt.paddingOf(6), composer3, 0);
                SystemQuest systemQuest3 = this.quest;
                String reference2 = systemQuest3 != null ? systemQuest3.getReference() : null;
                // A missing quest or reference shows "The Word" instead.
                ComposeHelpers.Text(reference2 == null ? "The Word" : reference2, null, Widgets.bodyStyle$default(13.0f, null, 700, 2), 1, composer3, 3072, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
