/*
 * Composes the body of a tongues card inside a column. It builds a header box whose label counts
 * enabled tongues, a full passport for each enabled tongue, the disabled ones two per row, and a
 * closing box with a note. Each layout node is built by hand through the Composer:
 * startReusableNode, then createNode or useNode, then measure policy, composition locals, key hash
 * and modifier, then endNode. That sequence and the group keys must stay in the same order on
 * every recomposition. The tongues list is read three times, while accent and onToggle go
 * unchanged to every passport.
 */
package app.ui.evolution;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.flow.Alignments;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import app.motion.Easing;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.collections.CollectionsKt;

/**
 * Function3 whose arguments are the ColumnScope receiver, the Composer and the changed bitmask; it
 * always returns Unit.
 */
public final class TongueCardContent implements Function3 {
    public final ArrayList tongues;
    /**
     * Passed only to the passport of an enabled tongue whose key is "japanese"; every other
     * passport receives 0.
     */
    public final int japaneseAccent;
    public final long accent;
    /**
     * Handed unchanged to every passport; this class never calls it itself.
     */
    public final kotlin.jvm.functions.Function2 onToggle;

    public TongueCardContent(ArrayList tongues, int japaneseAccent, long accent, kotlin.jvm.functions.Function2 onToggle) {
        this.tongues = tongues;
        this.japaneseAccent = japaneseAccent;
        this.accent = accent;
        this.onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        int enabledCount;
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$EvoCard");
        // 17 is bits 0 and 4, so the body is skipped only when bit 0 is clear, bit 4 is set and
        // the composer allows skipping; the else branch then jumps to the group end.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and the traceEventEnd near the end run under the same check, so they
                // stay paired.
                ComposerKt.traceEventStart(-236927037, intValue, -1, "global.tar.greatsage.ui.screens.evolution.TonguePassports.<anonymous> (V2Showcase.kt:703)");
            }
            androidx.compose.ui.Modifier.Companion companion = Modifier.Companion;
            ArrayList allTongues = this.tongues;
            androidx.compose.ui.Alignment alignment = Alignments.topStart;
            // The same topStart measure policy is used for the header box, every grid cell and the
            // note box.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = Divider.measurePolicy(alignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(4, 0.0f, 2, companion);
            androidx.compose.ui.Modifier materialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // This check runs before any node is touched, so composing without an applier stops
            // here.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition (inserting) a node is built from the factory; on recomposition
            // the node already in this slot is reused, which is why the node order must not
            // change.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged node gets no redundant write.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.ensureKey(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(constructor_impl, materialize, ComposeUiNode.Companion.getSetModifier());
            // Counts tongues with on set. An empty list gives 0, and three tongues with two on
            // give 2. throwCountOverflow is reached only if the count wraps past
            // Integer.MAX_VALUE.
            if (allTongues.isEmpty()) {
                enabledCount = 0;
            } else {
                Iterator countIterator = allTongues.iterator();
                enabledCount = 0;
                while (countIterator.hasNext()) {
                    if (((Tongue) countIterator.next()).on) {
                        enabledCount++;
                        if (enabledCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            // The label text is built by Easing.countLabel from the count and " on"; it is emitted
            // before endNode, so it becomes a child of the header box.
            EvoKitKt.Eyebrow("Tongues", Easing.countLabel(enabledCount, " on"), 0L, composer, 6, 4);
            composer.endNode();
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);
            long accent = this.accent;
            kotlin.jvm.functions.Function2 onToggle = this.onToggle;
            ArrayList source = this.tongues;
            // The partition keeps the source order and places each tongue in exactly one of the
            // two lists.
            ArrayList enabledTongues = new ArrayList();
            ArrayList disabledTongues = new ArrayList();
            Iterator partitionIterator = source.iterator();
            while (partitionIterator.hasNext()) {
                Object next = partitionIterator.next();
                if (((Tongue) next).on) {
                    enabledTongues.add(next);
                } else {
                    disabledTongues.add(next);
                }
            }
            // Enabled tongues get a full passport each; the others are laid out two per row.
            composer.startReplaceGroup(2065873336);
            Iterator enabledIterator = enabledTongues.iterator();
            while (enabledIterator.hasNext()) {
                Tongue tongue = (Tongue) enabledIterator.next();
                // The fourth argument is true here and false in the grid below, and only this call
                // can pass japaneseAccent.
                EvolutionScreens.passport(tongue, tongue.key.equals("japanese") ? this.japaneseAccent : 0, accent, true, onToggle, composer, 3072);
                // A 10-high spacer follows each enabled passport, the last one included.
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 10), composer, 6);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(2065878449);
            // windowed with size 2, step 2 and partial windows allowed: five disabled tongues give
            // [a,b], [c,d], [e]; none give no rows at all.
            Iterator rowIterator = CollectionsKt.windowed(disabledTongues, 2, 2, true).iterator();
            while (rowIterator.hasNext()) {
                List row = (List) rowIterator.next();
                // Every row builds its own row node with a spacing of 10 and vertical centring,
                // then opens a cell node inside it for each tongue.
                androidx.compose.ui.layout.MeasurePolicy rowMeasure = RowLayout.rowMeasure(e0.m_2.h(10), Alignments.centerVertically, composer, 6);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, companion);
                kotlin.jvm.functions.Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                Composer constructor_impl2 = Updater.constructor_impl(composer);
                Updater.set_impl_2(constructor_impl2, rowMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(constructor_impl2, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 nodeSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.ensureKey(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, nodeSetter2);
                }
                Updater.set_impl_2(constructor_impl2, materialize2, ComposeUiNode.Companion.getSetModifier());
                e0.s0 rowScope = e0.s0.a;
                composer.startReplaceGroup(-1695124636);
                Iterator cellIterator = row.iterator();
                while (cellIterator.hasNext()) {
                    Tongue cellTongue = (Tongue) cellIterator.next();
                    // Each cell's modifier comes from rowScope.a with 1.0f and true, the same call
                    // used for the filler below, so a cell and the filler get matching modifiers.
                    androidx.compose.ui.Modifier cellWeight = rowScope.a(companion, 1.0f, true);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = Divider.measurePolicy(alignment, false);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, cellWeight);
                    kotlin.jvm.functions.Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory3);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl3 = Updater.constructor_impl(composer);
                    Updater.set_impl_2(constructor_impl3, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(constructor_impl3, currentCompositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (constructor_impl3.getInserting() || !Intrinsics.areEqual(constructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        Oscillator.ensureKey(currentCompositeKeyHash3, constructor_impl3, currentCompositeKeyHash3, nodeSetter3);
                    }
                    Updater.set_impl_2(constructor_impl3, materialize3, ComposeUiNode.Companion.getSetModifier());
                    // Disabled passports always receive 0 for the accent argument, even for the
                    // Japanese key.
                    EvolutionScreens.passport(cellTongue, 0, accent, false, onToggle, composer, 3120);
                    // Closes the cell node; the row node stays open until endNodeAndPadding.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1695121666);
                // A lone tongue in the last row keeps half the width.
                if (row.size() == 1) {
                    // Uses the same modifier call as a real cell, so the lone passport matches the
                    // width of a cell in a full row.
                    ContentBox.spacer(rowScope.a(companion, 1.0f, true), composer, 0);
                }
                // Called while the row node is still open, so it must remain the last step of each
                // row iteration.
                OverlayUtilsKt.endNodeAndPadding(composer, companion, 10, composer, 6);
            }
            // Closes the grid group opened before the row loop; the note box that follows sits
            // outside both replace groups.
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.n(4, 0.0f, 2, companion);
            ArrayList noteTongues = this.tongues;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = Divider.measurePolicy(alignment, false);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize4 = ComposedModifierKt.materializeModifier(composer, paddedModifier2);
            kotlin.jvm.functions.Function0 nodeFactory4 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory4);
            } else {
                composer.useNode();
            }
            Composer constructor_impl4 = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructor_impl4, measurePolicy3, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(constructor_impl4, currentCompositionLocalMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (constructor_impl4.getInserting() || !Intrinsics.areEqual(constructor_impl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                Oscillator.ensureKey(currentCompositeKeyHash4, constructor_impl4, currentCompositeKeyHash4, nodeSetter4);
            }
            Updater.set_impl_2(constructor_impl4, materialize4, ComposeUiNode.Companion.getSetModifier());
            // The note changes once any tongue other than Japanese is switched on.
            String note = "One at a time. Japanese first; turn the next one on when the road gets there.";
            // The loop stops at the first enabled tongue whose key is not "japanese". An empty
            // list, or one where only Japanese is on, keeps the default note; any other key being
            // on switches it.
            if (!noteTongues.isEmpty()) {
                Iterator noteIterator = noteTongues.iterator();
                while (true) {
                    if (noteIterator.hasNext()) {
                        Tongue noteTongue = (Tongue) noteIterator.next();
                        if (noteTongue.on && !noteTongue.key.equals("japanese")) {
                            note = "Saved. Its daily drill and quests come with the build that adds that language; Japanese runs today.";
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            ThemeColors.INSTANCE.getClass();
            // The note is drawn at size 11.5 in the active scheme's secondary text colour, inside
            // the note box opened above.
            EvolutionScreens.BodyText(11.5f, 3, 3456, 0, ThemeColors.activeScheme.textSecondary, composer, note);
            // Closes the note box; it must run before traceEventEnd so the trace covers every node
            // this body emits.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
