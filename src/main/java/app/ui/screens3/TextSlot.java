/*
 * Slot content with two layouts chosen by mode, both showing the stored text in the stored color.
 * Mode 0 is AnimatedVisibility content: it shows plain text at 11 sp and has no skip check, so it
 * renders on every call. Any other mode is column content that renders the text through
 * MarkdownText with sizes 16 and 26 sp. That mode skips when the flags and the composer allow.
 */
package app.ui.screens3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components3.MarkdownTextKt;
import app.ui5.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextSlot implements Function3 {
    public final long color;
    public final int mode;
    /**
     * May be null. Mode 0 substitutes an empty string, and the other mode passes the value to
     * MarkdownText as is.
     */
    public final String text;

    /**
     * Callers pass the color first, then mode and text; the field order differs but does not
     * matter.
     */
    public TextSlot(long j, int i, String str) {
        this.mode = i;
        this.text = str;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1668080648, intValue, -1, "global.tar.greatsage.ui.screens.StatusSlot.<anonymous>.<anonymous> (SettingsScreen.kt:1124)");
                }
                String str = this.text;
                // A null text shows as an empty string instead of failing the call.
                if (str == null) {
                    str = "";
                }
                long j = this.color;
                TextComposable.Text(str, null, j, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SageCharacterCard");
                // The Markdown is skipped only when the flags masked with 17 equal 16 and the
                // composer is skipping. Any other combination renders it again.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-35380246, intValue2, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:255)");
                    }
                    MarkdownTextKt.MarkdownText(this.text, null, TextUnitKt.getSp(16), TextUnitKt.getSp(26), this.color, 0, true, composer2, 1576320, 34);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
