/*
 * Renders one of two section bodies of a list-based screen as a Compose item lambda. invoke takes
 * a scope it ignores, the Composer and a changed bitmask, and kind, fixed at construction, picks
 * the body. Kind 0 draws a "Caps" header, then either an explanatory paragraph when uiState.limits
 * is empty or a horizontal lazy row whose content lambda is remembered against uiState. Any other
 * kind draws a "Where the time went" header labelled with the window label. Both bodies return
 * Unit and skip their work when the composer allows.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.LambdaDispatch;

import app.dashboard.FocusUiState;

import app.theme.ThemeColors;

import app.ui.components2.ThinkingOrbsKt;

import app.ui.components3.WaveMath;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.unit.TextUnitKt;

// List item content of the focus screen: kind 0 shows the caps section, any other kind the usage section.
public final class FocusItemContent implements kotlin.jvm.functions.Function3 {
    /**
     * Shared by both kinds and read afresh on each invocation, so the caller decides when a new
     * state reaches the item.
     */
    public final FocusUiState $uiState;
    public final int kind;

    public FocusItemContent(FocusUiState focusUiState, int i) {
        this.kind = i;
        this.$uiState = focusUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj2;
                    int changed = ((Number) obj3).intValue();
                    // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is
                    // skipping: changed 16 gives 16 & 17 = 16 and may skip, while 17 or 0 always
                    // recompose.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The trace event is opened only while tracing is active, and it is closed
                        // after the body through the boolean returned by spacerThenTracing below.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1346453315, changed, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:315)");
                        }
                        // The subtitle hint appears only when at least one cap exists; with no
                        // caps the header stands alone above the explanation.
                        ThinkingOrbsKt.sectionHead("Caps", this.$uiState.limits.isEmpty() ? null : "raises wait a day", composer, 6);
                        boolean noLimits = this.$uiState.limits.isEmpty();
                        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                        if (noLimits) {
                            // Each branch sits in its own replace group with a distinct key, so
                            // switching between empty and non-empty limits replaces the slot
                            // contents instead of mixing them.
                            composer.startReplaceGroup(-2048490670);
                            long fontSize = TextUnitKt.getSp(14);
                            long lineHeight = TextUnitKt.getSp(20);
                            long textColor = ThemeColors.activeScheme.textColor;
                            w0.u3_2.b("No caps yet. Tap any app below, or tell Sage \"Twitter, two hours a day.\" When an app's minutes run out, it closes until midnight. Lowering a cap counts now; raising or removing one waits until tomorrow.",
                                    androidx.compose.foundation.layout.a_2.n(20, 0.0F, 2, modifier), textColor, fontSize, null, null, null,
                                    0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3126, 6, 130032);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2048058344);
                            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.a(2, 16);
                            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = e0.m_2.h(10);
                            composer.startReplaceGroup(211033278);
                            // The row's content lambda is rebuilt only when a different uiState
                            // instance arrives or the slot is still empty on first composition;
                            // otherwise the remembered lambda is reused, which keeps the row's
                            // content stable across recompositions.
                            boolean stateChanged = composer.changedInstance(this.$uiState);
                            FocusUiState uiState = this.$uiState;
                            Object content = composer.rememberedValue();
                            if (stateChanged || content == Composer.Companion.getEmpty()) {
                                content = new LambdaDispatch(uiState, 9);
                                composer.updateRememberedValue(content);
                            }
                            kotlin.jvm.functions.Function1 contentLambda = (kotlin.jvm.functions.Function1) content;
                            composer.endReplaceGroup();
                            LazyDslKt.LazyRow(null, null, contentPadding, false, arrangement, null, null, false, contentLambda, composer, 24960, 235);
                            composer.endReplaceGroup();
                        }
                        // A true result ends the trace event begun above; the default branch makes
                        // the same check directly.
                        if (WaveMath.spacerThenTracing(modifier, 26, composer, 6)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj2;
                    int changed2 = ((Number) obj3).intValue();
                    if ((changed2 & 0x11) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(324428997, changed2, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:371)");
                        }
                        String windowLabel = this.$uiState.windowLabel;
                        // A blank label, empty or all whitespace, becomes null, so the header
                        // shows no subtitle.
                        ThinkingOrbsKt.sectionHead("Where the time went", kotlin.text.StringsKt.isBlank(windowLabel) ? null : windowLabel, composer2, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
