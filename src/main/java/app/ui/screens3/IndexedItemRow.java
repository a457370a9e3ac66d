/*
 * Row content for an indexed lazy list. For each position it looks up a BibleVerse and draws a
 * full-width card that holds a header row and the verse text. The header shows the 1-based
 * position, the reference in upper case across the remaining width, and a chevron icon, all in
 * indexColor; the text below uses descriptionColor. The card receives two remembered actions: a
 * ClickHandler built from the clipboard manager, the verse and selectedState, and an ActionRunner
 * that hands the verse to onClick. Layout nodes are created or reused by hand, so each
 * startReusableNode is matched by an endNode in reverse order.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.dashboard.BibleVerse;
import app.overlay.OverlayUtilsKt;
import app.theme.AppFonts;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.Icons;

import java.util.List;
import java.util.Locale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class IndexedItemRow extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed by the position the lazy list passes in; every entry must be a BibleVerse.
     */
    public final List items;
    public final androidx.compose.ui.platform.ClipboardManager handler;
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * The same state object goes to the ClickHandler of every row built by this lambda.
     */
    public final MutableState selectedState;
    public final long descriptionColor;
    public final long indexColor;

    public IndexedItemRow(List items, androidx.compose.ui.platform.ClipboardManager handler, kotlin.jvm.functions.Function1 onClick, MutableState selectedState, long descriptionColor, long indexColor) {
        super(4);
        this.items = items;
        this.handler = handler;
        this.onClick = onClick;
        this.selectedState = selectedState;
        this.descriptionColor = descriptionColor;
        this.indexColor = indexColor;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) arg1;
        int intValue = ((Number) arg2).intValue();
        Composer composer = (Composer) arg3;
        int intValue2 = ((Number) arg4).intValue();
        // Bits 2 and 4 record whether the item scope changed, and bits 16 and 32 whether the index
        // changed; a slot is checked only when the caller set neither of its bits.
        int dirty = intValue2;
        if ((intValue2 & 6) == 0) {
            dirty |= composer.changed(items) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            dirty |= composer.changed(intValue) ? 32 : 16;
        }
        int flags = dirty;
        // Skipping needs force bit 1 clear and the "same" bits 2, 16 and 128 set: for example 2 |
        // 16 | 128 = 146 passes, while a changed index adds 32 instead of 16 and forces a redraw.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
            }
            // Throws if the index is outside the list, so the item count given to the lazy list
            // must not exceed items.size().
            BibleVerse bibleVerse = (BibleVerse) this.items.get(intValue);
            long descriptionColor = this.descriptionColor;
            long indexColor = this.indexColor;
            composer.startReplaceGroup(1341046219);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The same 16 is used for the card's outer modifier and for its inner padding.
            float spacing = 16;
            androidx.compose.ui.Modifier pane = ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.m(modifier, spacing, 5), 1.0f), m0.f_2.b(18), composer, 6);
            composer.startReplaceGroup(736004942);
            androidx.compose.ui.platform.ClipboardManager handler = this.handler;
            boolean changedInstance = composer.changedInstance(handler) | composer.changed(bibleVerse);
            Object rememberedValue = composer.rememberedValue();
            // Keyed on the clipboard manager instance and the verse, the handler is rebuilt only
            // when one of them changes or nothing was remembered yet, so an unchanged row reuses
            // the same lambda.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                Object clickHandler = new ClickHandler(handler, bibleVerse, this.selectedState, 0);
                composer.updateRememberedValue(clickHandler);
                rememberedValue = clickHandler;
            }
            kotlin.jvm.functions.Function0 selectAction = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(736002128);
            kotlin.jvm.functions.Function1 function1 = this.onClick;
            boolean changed = composer.changed(function1) | composer.changed(bibleVerse);
            Object rememberedValue2 = composer.rememberedValue();
            // Same caching rule for the click action, keyed on onClick and the verse.
            if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActionRunner(8, function1, bibleVerse);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue2;
            composer.endReplaceGroup();
            // Because both lambdas are remembered, this modifier gets equal inputs across
            // recompositions where the verse and callbacks are unchanged.
            androidx.compose.ui.Modifier pressable = androidx.compose.foundation.a_2.j(pane, false, selectAction, clickAction, 47);

            androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a_2.m(pressable, spacing, spacing);
            // The outer column stacks the header row above the verse text, top-arranged and
            // start-aligned.
            androidx.compose.ui.layout.MeasurePolicy columnMeasure = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int getCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, padding);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws here, before any node is emitted into a composer without an
            // applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created only on first insertion; on recomposition the node
            // already in this slot is reused and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(updater, columnMeasure, nodeSetter);
            kotlin.jvm.functions.Function2 nodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(updater, compositionLocalMap, nodeSetter2);
            kotlin.jvm.functions.Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, which avoids a needless node update.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), getCurrentCompositeKeyHash)) {
                L0.L_2.u(getCurrentCompositeKeyHash, updater, getCurrentCompositeKeyHash, nodeSetter3);
            }
            kotlin.jvm.functions.Function2 nodeSetter4 = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(updater, materialized, nodeSetter4);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The header row packs its children from the start and centres them vertically.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int getCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // setUpNode receives the same measure-policy and composition-local setters the column
            // applied by hand, and returns the updater used for the remaining setters.
            Composer updater2 = app.text2.Strings.setUpNode(composer, rowMeasurePolicy, nodeSetter, compositionLocalMap2, nodeSetter2);
            if (updater2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.rememberedValue(), getCurrentCompositeKeyHash2)) {
                L0.L_2.u(getCurrentCompositeKeyHash2, updater2, getCurrentCompositeKeyHash2, nodeSetter3);
            }
            Updater.set_impl_2(updater2, materialized2, nodeSetter4);
            e0.s0 rowScope = e0.s0.a;

            // Adding 1 numbers rows from 1, so index 0 reads "1"; the number sits in a 24-wide box
            // at 13sp in the numeral font.
            w0.u3_2.b(String.valueOf(intValue + 1), androidx.compose.foundation.layout.c_2.s(modifier, 24), indexColor, TextUnitKt.getSp(13), null, null, AppFonts.numeralFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575984, 0, 130992);
            // Locale.ROOT makes the upper-casing independent of the device language, so a Turkish
            // locale, for example, does not change how "i" converts.
            String reference = bibleVerse.reference.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reference, "toUpperCase(...)");
            // Weight 1 with fill true gives the reference all the width the number and icon leave,
            // which pushes the chevron to the row's end; the text is 11sp with 0.22em letter
            // spacing.
            w0.u3_2.b(reference, rowScope.a(modifier, 1.0f, true), indexColor, TextUnitKt.getSp(11), null, null, AppFonts.bodyFont, TextUnitKt.getEm(0.22d), null, null, 0L, 0, false, 0, 0, null, null, composer, 14158848, 0, 130864);
            Icons.INSTANCE.getClass();
            w0.k1_2.b(Icons.chevronRightIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, 14), indexColor, composer, 438, 0);

            // Closes the row node, so the following text becomes the column's second child.
            composer.endNode();

            long spacerWithFontUnits = OverlayUtilsKt.spacerWithFontUnits(modifier, 8, composer, 6, 18);
            // The 24 here repeats the size of the number box, and 29sp fills the argument slot
            // that both header texts leave at 0L.
            w0.u3_2.b(bibleVerse.text, androidx.compose.foundation.layout.a_2.p(modifier, 24.0f, 0.0f, 0.0f, 0.0f, 14), descriptionColor, spacerWithFontUnits, null, null, AppFonts.bodyFont, 0L, null, null, TextUnitKt.getSp(29), 0, false, 0, 0, null, null, composer, 1575984, 6, 129968);

            // Closes the column node and then the replace group opened before the card, keeping
            // starts and ends balanced.
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
