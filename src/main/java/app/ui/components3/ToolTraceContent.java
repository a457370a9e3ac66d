/*
 * Draws the header row of a tool-trace panel, with the variant chosen by kind. Kind 0 shows a file
 * name with added and removed counts, 1 a search pattern with its match count, and 2 a listed path
 * with its item count. Any other kind shows a file name with the range of lines read. Each variant
 * places a glyph first, then a text weighted to take the remaining width, then trailing counts,
 * which keeps the counts at the row's end.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.util.Lerp;
import androidx.compose.ui.Modifier;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.ThemeColors;
import global.tar.greatsage.data.ToolTrace;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import kotlin.text.StringsKt;

public final class ToolTraceContent implements Function3 {
    /**
     * Only 0, 1 and 2 are matched explicitly. Every other value renders the read-style header.
     */
    public final int kind;
    public final ToolTrace trace;

    public ToolTraceContent(ToolTrace trace, int i) {
        this.kind = i;
        this.trace = trace;
    }

    @Override
    public final Object invoke(Object receiver, Object content, Object flags) {
        int $changed;
        switch (this.kind) {
            case 0: {
                RowScope scope = (RowScope) receiver;
                Composer $composer2 = (Composer) content;
                $changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                // When the caller left the receiver bits unset, they are filled in: 4 if the scope
                // changed, 2 if it is the same.
                if (($changed & 6) == 0) {
                    $changed |= $composer2.changed(scope) ? 4 : 2;
                }
                // 0x13 keeps the receiver bits and bit 16, and a result of 18 means an unchanged
                // receiver plus bit 16. For example, an incoming 16 with an unchanged scope
                // becomes 18 and skips if the composer is skipping. An incoming 0 becomes 2, masks
                // to 2 and recomposes.
                if (($changed & 0x13) == 18 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1635814892, $changed, -1, "global.tar.greatsage.ui.components.DiffTrace.<anonymous> (ToolTraceView.kt:191)");
                    }
                    int iconRes = 2131231337;
                    // The glyph and the file name share one color computed from the trace path.
                    ToolTraceViewKt.headerGlyph(iconRes, MarkdownTextKt.colorForExtension(this.trace.getPath()), $composer2, 0);
                    String path = this.trace.getPath();
                    // Takes the part after the last '/', or the whole path when there is none:
                    // "src/app/Main.kt" gives "Main.kt", and "Main.kt" stays as it is.
                    String fileName = StringsKt.substringAfterLast(path, '/', path);
                    long color = MarkdownTextKt.colorForExtension(this.trace.getPath());
                    // Weight 1 gives the name the width left over by the unweighted items that
                    // follow. Fill false lets it be narrower when its text is shorter.
                    ToolTraceViewKt.headerText(0, 0, color, $composer2, fileName, scope.weight(Modifier.Companion, 1.0F, false));
                    // The added count is emitted conditionally, so it sits in its own replace
                    // group.
                    $composer2.startReplaceGroup(-2003588488);
                    // Counts of zero are left out, and only positive counts are shown.
                    if (this.trace.getAdd() > 0) {
                        String withSign = Strings.withSign(this.trace.getAdd(), "+");
                        ToolTraceViewKt.headerText(0, 4, ThemeColors.activeScheme.addedColor, $composer2, withSign, (Modifier) null);
                    }
                    $composer2.endReplaceGroup();
                    if (this.trace.getDel() > 0) {
                        // Removed counts use the U+2212 minus sign, as the diff gutter does,
                        // rather than an ASCII hyphen.
                        String withSign2 = Strings.withSign(this.trace.getDel(), "\u2212");
                        ToolTraceViewKt.headerText(0, 4, ThemeColors.activeScheme.removedColor, $composer2, withSign2, (Modifier) null);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope scope = (RowScope) receiver;
                Composer $composer3 = (Composer) content;
                $changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                if (($changed & 6) == 0) {
                    $changed |= $composer3.changed(scope) ? 4 : 2;
                }
                if (($changed & 0x13) == 18 && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1572195971, $changed, -1, "global.tar.greatsage.ui.components.GrepTrace.<anonymous> (ToolTraceView.kt:155)");
                    }
                    ToolTraceViewKt.headerGlyph(2131231339, ThemeColors.activeScheme.accentColor, $composer3, 0);
                    // Built from "/", the pattern and "/", in that order.
                    String pattern = Strings.concat("/", this.trace.getPattern(), "/");
                    ToolTraceViewKt.headerText(0, 0, ThemeColors.activeScheme.textPrimary, $composer3, pattern, scope.weight(Modifier.Companion, 1.0F, false));
                    // The plural suffix is empty only when the total is exactly 1, so 0 and 2 both
                    // take "es".
                    String matches = Oscillator.countWithSuffix(this.trace.getTotal(), " match", this.trace.getTotal() == 1 ? "" : "es");
                    ToolTraceViewKt.headerText(0, 4, ThemeColors.activeScheme.textMuted, $composer3, matches, (Modifier) null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope scope = (RowScope) receiver;
                Composer $composer4 = (Composer) content;
                $changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                if (($changed & 6) == 0) {
                    $changed |= $composer4.changed(scope) ? 4 : 2;
                }
                if (($changed & 0x13) == 18 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1429541563, $changed, -1, "global.tar.greatsage.ui.components.ListTrace.<anonymous> (ToolTraceView.kt:222)");
                    }
                    ToolTraceViewKt.headerGlyph(2131231342, ThemeColors.activeScheme.textSecondary, $composer4, 0);
                    String path = this.trace.getPath();
                    // A blank path stands for the current directory
                    ToolTraceViewKt.headerText(0, 2, 0L, $composer4, StringsKt.isBlank(path) ? "." : path, scope.weight(Modifier.Companion, 1.0F, false));
                    // Same plural rule as the match count: the "s" is dropped only for a total of
                    // 1.
                    String items = Oscillator.countWithSuffix(this.trace.getTotal(), " item", this.trace.getTotal() == 1 ? "" : "s");
                    ToolTraceViewKt.headerText(0, 4, ThemeColors.activeScheme.textMuted, $composer4, items, (Modifier) null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope scope = (RowScope) receiver;
                Composer $composer = (Composer) content;
                $changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(scope) ? 4 : 2;
                }
                if (($changed & 0x13) == 18 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1623191491, $changed, -1, "global.tar.greatsage.ui.components.ReadTrace.<anonymous> (ToolTraceView.kt:134)");
                    }
                    int iconRes2 = 2131231336;
                    ToolTraceViewKt.headerGlyph(iconRes2, MarkdownTextKt.colorForExtension(this.trace.getPath()), $composer, 0);
                    String path2 = this.trace.getPath();
                    String fileName2 = StringsKt.substringAfterLast(path2, '/', path2);
                    long color2 = MarkdownTextKt.colorForExtension(this.trace.getPath());
                    ToolTraceViewKt.headerText(0, 0, color2, $composer, fileName2, scope.weight(Modifier.Companion, 1.0F, false));
                    int start = this.trace.getStart();
                    int firstLine = this.trace.getStart();
                    // The last line number is start plus the number of lines minus one. Start 10
                    // with 5 lines gives 14, and with no lines it comes out as start − 1.
                    int end = this.trace.getLines().size() + firstLine - 1;
                    String str = "L";
                    String str2 = "\u2013";
                    // When more lines follow, a space and an ellipsis are passed as the trailing
                    // part; otherwise an empty string is passed.
                    String lineRange = Lerp.range(str, str2, this.trace.getMore() ? " \u2026" : "", start, end);
                    ToolTraceViewKt.headerText(0, 4, ThemeColors.activeScheme.textMuted, $composer, lineRange, (Modifier) null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
