package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.dashboard.BibleStudyUiState;
import androidx.compose.ui.Modifier;
import app.theme.AppFonts;
import app.ui.components3.MarkdownTextKt;
import app.coach.SageMessage;
import app.ui.evolution.CoreStat;
import app.ui5.TextComposable;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * One Function3 serves four composable bodies, chosen by branch: 0, 1 and 2 have their own cases,
 * and any other value falls through to the charisma card after the switch. The source must match
 * the branch (0 BibleStudyUiState, 1 SageMessage, 2 a MutableState holding a List, otherwise
 * CoreStat), or the cast in that body throws ClassCastException.
 */
public final class ScreenContentLambda7 implements Function3 {
    public final int branch;
    public final long color;
    public final Object source;

    /**
     * This constructor always selects branch 2, so its MutableState feeds the "Sage is…" status
     * line.
     */
    public ScreenContentLambda7(long color, MutableState mutableState) {
        this.branch = 2;
        this.color = color;
        this.source = mutableState;
    }

    public ScreenContentLambda7(Object obj, long color, int branch) {
        this.branch = branch;
        this.source = obj;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch(this.branch) {
            case 0: {
                LazyItemScope $this$item = (LazyItemScope)scope;
                Composer $composer = (Composer)composerArg;
                int $changed = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // The body is bypassed only when the bits under mask 17 read exactly 16 and the
                // composer allows skipping. In every other case it runs in full.
                if(($changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(814430641, $changed, -1, "global.tar.greatsage.ui.screens.TopicVersesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopicVersesScreen.kt:123)");
                    }
                    BibleStudyUiState uiState = (BibleStudyUiState)this.source;
                    String message = uiState.error;
                    // A null error falls back to the placeholder. An empty error string is shown
                    // as is, which draws nothing.
                    if(message == null) {
                        message = "No verses on this yet.";
                    }
                    FontFamily fontFamily = AppFonts.serif;
                    long fontSize = TextUnitKt.getSp(17);
                    Modifier modifier = androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 24);
                    androidx.compose.ui.text.font.FontStyle fontStyle = compat.compose.FontStyles.fontStyle(1);
                    TextComposable.Text(message, modifier, this.color, fontSize, fontStyle, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575984, 0, 130976);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope $this$SageCharacterCard = (ColumnScope)scope;
                Composer $composer = (Composer)composerArg;
                int $changed = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$SageCharacterCard, "$this$SageCharacterCard");
                if(($changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387614797, $changed, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:224)");
                    }

                    SageMessage message = (SageMessage)this.source;
                    MarkdownTextKt.MarkdownText(message.text, null, TextUnitKt.getSp(16), TextUnitKt.getSp(26), this.color, 0, false, $composer, 3456, 98);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope $this$SageCharacterCard = (ColumnScope)scope;
                Composer $composer = (Composer)composerArg;
                int $changed = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$SageCharacterCard, "$this$SageCharacterCard");
                if(($changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-776740445, $changed, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:271)");
                    }

                    List prompts = VerseStudyScreenKt.getStudyPrompts();
                    // Only emptiness of the list matters here. An empty list shows the reading
                    // text, and any item at all switches it to the thinking text. Reading the
                    // state during composition makes this body recompose when the list changes.
                    String status = ((List)((MutableState)this.source).getValue()).isEmpty() ? "Sage is reading the passage…" : "Sage is thinking it through…";
                    FontFamily fontFamily = AppFonts.serif;
                    long fontSize = TextUnitKt.getSp(15);
                    androidx.compose.ui.text.font.FontStyle fontStyle = compat.compose.FontStyles.fontStyle(1);
                    TextComposable.Text(status, null, this.color, fontSize, fontStyle, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575936, 0, 130978);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
