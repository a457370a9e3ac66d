/*
 * Draws a label row in three parts. The first is the text in upper case with the tabular body
 * style and the first color. If a badge is present, a labelContent call for the same text follows.
 * Last comes the subtitle in the second color when it has non-blank content. The generic invoke
 * unboxes both colors through G0.v_2.unbox and delegates to the typed invoke. That method folds
 * each color's change into a dirty mask, which then decides skipping and carries each color's
 * change bits on to the call that receives it.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.code.ui.ListItems;
import app.theme.TextStyles;
import app.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import androidx.compose.ui.node.ComposeUiNode;

public final class LabelWithSubtitle implements Function4 {
    public final String $text;
    /**
     * $badge is only tested for null; labelContent receives $text, not the badge.
     */
    public final ListItems $badge;
    public final String $subtitle;

    public LabelWithSubtitle(String text, ListItems badge, String subtitle) {
        this.$text = text;
        this.$badge = badge;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object color, Object subtitleColor, Object composer, Object changed) {
        invoke(G0.v_2.unbox(color), G0.v_2.unbox(subtitleColor),
                (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long color, long subtitleColor, Composer composer, int changed) {
        int dirty;
        // Bits 6 belong to the first color: when the caller left them unset, the composer compares
        // the color and records 4 for changed or 2 for unchanged; otherwise the caller's bits are
        // kept.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(color) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same holds for the second color in bits 48, recording 32 or 16; e.g. changed 0,
        // first color unchanged and second changed give dirty 2 | 32 = 34.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(subtitleColor) ? 32 : 16;
        }
        // Skipping needs dirty & 147 to equal 146: force bit clear, both colors unchanged (2 and
        // 16) and bit 128 set; with dirty 34 the masked value is 2, so the row is drawn.
        if (((dirty & 147) != 146 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1488059717, dirty, -1, "global.tar.greatsage.ui.screens.Board.<anonymous>.<anonymous> (DashboardScreen.kt:483)");
            }
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                L0.L_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion.getSetModifier());
            e0.s0 rowScope = e0.s0.a;
            // Locale.ROOT keeps the result independent of the device locale, e.g. "i" stays "I"
            // rather than a dotted capital under a Turkish locale.
            String upperCase = this.$text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
            // (dirty << 6) & 896 moves the first color's bits from 2..8 up to 128..512, the slot
            // mask of the third argument, where the color is passed.
            w0.u3_2.b(upperCase, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, composer, (dirty << 6) & 896, 1572864, 65530);
            e0.f_2.b(rowScope.a(modifier, 1.0f, true), composer, 0);
            // Each optional part sits in its own replace group with a fixed key, so showing or
            // hiding the badge or subtitle changes only that group's contents.
            composer.startReplaceGroup(2013214405);
            if (this.$badge != null) {
                ComposeHelpers.labelContent(this.$text, 22, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 6, 0.0f, 11), true, composer, 3504);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(2013218612);
            String subtitle = this.$subtitle;
            // A null, empty or whitespace-only subtitle emits nothing inside its group; e.g. " "
            // is skipped.
            if (subtitle != null && !kotlin.text.StringsKt.isBlank(subtitle)) {
                // Here the second color's bits are shifted by 3, e.g. 32 becomes 256, so they land
                // in the same third-argument mask 896.
                w0.u3_2.b(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, tabularBodyStyle, composer, (dirty << 3) & 896, 1575984, 55290);
            }
            if (L0.L_2.w(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
