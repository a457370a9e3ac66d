/*
 * Two composables for approval prompts: Radio draws a small indicator through a remembered
 * DropIconDrawer, and ApprovalCard places a surface around ApprovalCardContent, passing it the
 * question, the options, the current choice and the callbacks. Both compare their arguments with
 * the composer to build a dirty mask, skip the body when every argument is reported unchanged, and
 * register a restart lambda that carries the same arguments so the composable can be run again on
 * its own.
 */
package app.ui.components3;

import app.ui.kit.BorderStrokes;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.Shape;
import shapes.DpConverter;
import androidx.compose.foundation.BorderStroke;
import app.theme.ThemeColors;
import app.ui.screens3.ComposableWrapper2;
import app.ui5.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ApprovalCardKt {
    /**
     * Each argument has its own bit slot in dirty: selected 2/4, borderColor 16/32, highlighted
     * 128/256, where the larger value means changed. Slots the caller already filled in
     * changedFlags are used as given.
     */
    public static final void Radio(boolean selected, long borderColor, boolean highlighted, Composer composer, int changedFlags) {
        Composer restartComposer = composer.startRestartGroup(730225624);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (restartComposer.changed(selected) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= restartComposer.changed(borderColor) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= restartComposer.changed(highlighted) ? 256 : 128;
        }
        // 0x93 masks bit 0 plus the three "unchanged" bits (2+16+128 = 146), so the body is
        // skipped only when all three arguments are unchanged, bit 0 is clear and the composer
        // allows skipping.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(730225624, dirty, -1, "global.tar.greatsage.ui.components.Radio (ApprovalCard.kt:186)");
            }
            ThemeColors.INSTANCE.getClass();
            long ringColor;
            // A highlighted indicator uses the scheme's primary colour; otherwise it uses outline.
            if (highlighted) {
                ringColor = ThemeColors.activeScheme.primary;
            } else {
                ringColor = ThemeColors.activeScheme.outline;
            }
            Modifier modifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 16);
            restartComposer.startReplaceGroup(1771837817);
            // The drawer is rebuilt when selected or borderColor is flagged as changed (slot
            // values 4 and 32), or when ringColor differs from its remembered value. Toggling only
            // highlighted still rebuilds it when primary and outline differ.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | restartComposer.changed(ringColor);
            Object rememberedValue = restartComposer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                restartComposer.updateRememberedValue(rememberedValue = new DropIconDrawer(borderColor, ringColor, selected));
            }
            // Ends the replace group, draws the canvas and reports whether tracing is active
            if (OverlayUtilsKt.canvasAndTraceCheck(restartComposer, modifier, (Function1) rememberedValue, restartComposer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the original changedFlags, not dirty, so a standalone
            // re-run repeats the comparisons.
            endRestartGroup.updateScope(new ComposeRestartLambda(selected, borderColor, highlighted, changedFlags));
        }
    }

    public static final void ApprovalCard(String title, String message, List options, String chosen, Function1 onChoose, Modifier modifier2, Function0 onDismiss,
            Composer composer, int changedFlags, int defaultFlags) {
        // options and onChoose are the only arguments checked for null here; title, message and
        // chosen are not checked.
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(onChoose, "onChoose");
        Composer restartComposer = composer.startRestartGroup(908330862);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= restartComposer.changed(message) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(options) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= restartComposer.changed(chosen) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onChoose) ? 16384 : 8192;
        }
        // 0x30000 is set without any comparison. When bit 0x40 of defaultFlags marks onDismiss as
        // defaulted, 0x1b0000 also sets that slot's unchanged bit (0x80000), so a defaulted
        // callback never stops skipping.
        int fullDirty = 0x30000 | dirty;
        int dismissDefault = defaultFlags & 0x40;
        Function0 dismiss;
        if (dismissDefault != 0) {
            fullDirty = 0x1b0000 | dirty;
            dismiss = onDismiss;
        } else if ((0x180000 & changedFlags) == 0) {
            dismiss = onDismiss;
            fullDirty |= restartComposer.changedInstance(onDismiss) ? 1048576 : 524288;
        } else {
            dismiss = onDismiss;
        }
        Modifier usedModifier;
        // 0x92493 covers bit 0 and the seven "unchanged" bits; 599186 is 0x92492, meaning all
        // seven are set and bit 0 is clear. Any argument reported as changed clears its bit, so
        // the body runs.
        if ((0x92493 & fullDirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            usedModifier = modifier2;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // A defaulted onDismiss is replaced by null before it is passed on.
            dismiss = dismissDefault != 0 ? null : dismiss;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(908330862, fullDirty, -1,
                        "global.tar.greatsage.ui.components.ApprovalCard (ApprovalCard.kt:65)");
            }
            boolean answered;
            if (chosen != null) {
                answered = true;
            } else {
                answered = false;
            }
            // answered is true for any non-null choice. typed also needs a NUL character followed
            // by "typed:", so NUL+"typed:later" counts as typed, while "Approve" does not.
            boolean typed = chosen != null && StringsKt.startsWith(chosen, "\0typed:", false);
            ThemeColors.INSTANCE.getClass();
            long textColor = ThemeColors.activeScheme.secondaryText;
            Shape shape = DpConverter.rounded(12);
            long cardColor = ThemeColors.getCardColor();
            OrbDefaults.INSTANCE.getClass();
            float borderWidth = OrbDefaults.unitSize;
            // Answered cards get a primary-coloured border and unanswered cards an
            // outline-coloured one, both at OrbDefaults.unitSize width.
            BorderStroke border = BorderStrokes.of(answered ? ThemeColors.activeScheme.primary : ThemeColors.activeScheme.outline, borderWidth);
            SurfaceKt.surface(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 0.0F,
                    10, 0.0F, 0.0F, 13), shape, cardColor, 0L, 0.0F, 0.0F, border,
                    ComposableLambdaKt.rememberComposableLambda(-677105421, true,
                    new ApprovalCardContent(title, answered, message, typed, chosen, dismiss, textColor, options, onChoose), restartComposer, 54), restartComposer, 12582912, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            usedModifier = companion;
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope receives dismiss, which is null when onDismiss was defaulted and
            // the body ran, together with the original flags.
            endRestartGroup.updateScope(new ComposableWrapper2(title, message, options, chosen, onChoose, usedModifier, dismiss, changedFlags, defaultFlags));
        }
    }
}
