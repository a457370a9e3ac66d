/*
 * A three-argument composable function whose kind field picks one of two bodies; both receive a
 * layout scope, a Composer and Compose changed flags. Kind 0 fills a column-scoped card with at
 * most six skills and, when more exist, a show-all button. Kind 1 draws a scrollable playlists
 * shelf: a header row with counts and an add button, an empty-state message, then the playlists
 * two per row. Every node opened with startReusableNode must be closed in the same order, and each
 * replace group needs its matching endReplaceGroup, or the composer's slot table goes out of step.
 */
package app.ui.evolution;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.anim.Easing;
import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.compose.util.RebuildScreenKt;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import app.mast.MastActionRunner;
import app.music.MusicRoomKt;
import app.music.Playlist;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.typography.TextStyle2;
import app.ui.screens2.ScreenComposables;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ShelfSectionLambda implements Function3 {
    /**
     * Set only by the constructors: 0 selects the skill card body and 1 the playlists shelf; any
     * value other than 0 runs the shelf body.
     */
    public final int kind;
    public final List items;
    public final Function0 onAddClick;
    /**
     * Despite the name, the shelf body also uses this as the per-playlist click handler, wrapping
     * it with each playlist.
     */
    public final Function1 onSkillClick;

    /**
     * The two constructors differ only in parameter order; this one, with the Function0 first,
     * builds the playlists shelf.
     */
    public ShelfSectionLambda(List list, Function0 function0, Function1 function1) {
        this.kind = 1;
        this.items = list;
        this.onAddClick = function0;
        this.onSkillClick = function1;
    }

    /**
     * Function1 before Function0 selects the skill card body.
     */
    public ShelfSectionLambda(List list, Function1 function1, Function0 function0) {
        this.kind = 0;
        this.items = list;
        this.onSkillClick = function1;
        this.onAddClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer $composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // obj is cast to ColumnScope or BoxScope depending on the branch, so a caller must pass
        // the scope matching kind or the cast throws.
        switch (this.kind) {
            case 0:
                ColumnScope EvoCard = (ColumnScope) obj;
                Intrinsics.checkNotNullParameter(EvoCard, "$this$EvoCard");
        // Bits 1 and 16 of the changed flags; when only 16 is set and the composer allows
        // skipping, nothing this body reads has changed, so the whole group is skipped.
        if ((intValue & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(153136249, intValue, -1, "global.tar.greatsage.ui.screens.evolution.Arsenal.<anonymous> (Skills.kt:88)");
        }
        List items = this.items;
        // take returns at most six items, so a list of 4 shows all 4 and a list of 9 shows the
        // first 6.
        SkillsKt.showSkillGrid(CollectionsKt.take(items, 6), this.onSkillClick, $composer, 0);
        // Strictly more than six: with 6 items no button appears, with 7 the button label is built
        // from the count 7 and the two text fragments, and clicking runs onAddClick.
        if (items.size() > 6) {
            SkillsKt.showShowAllButton(Strings.format(items.size(), "Show all ", " skills"), this.onAddClick, $composer, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
            default:
                BoxScope sceneHost = (BoxScope) obj;
                Intrinsics.checkNotNullParameter(sceneHost, "$this$SceneHost");
        // Same skip rule as the other branch, checked before any node is emitted.
        if ((intValue & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1201375991, intValue, -1, "global.tar.greatsage.ui.screens.music.PlaylistsShelf.<anonymous> (MusicLibrary.kt:300)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // fillMax is reused below both for the background line and as the base of the outer
        // column's modifier.
        androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        // Draws a full-size divider using a 0.35 alpha variant of Color2.base and the default
        // color factory.
        Divider.line(androidx.compose.foundation.a_2.b(fillMax, Color2.withAlpha(Color2.base, 0.35f), ColorFactory.DEFAULT), $composer, 6);
        // The outer column's modifier is built on fillMax with a scroll state remembered in this
        // composition, so the scroll position survives recomposition.
        Modifier padded = androidx.compose.foundation.layout.a_2.n(18, 0.0f, 2, ScreenComposables.clickable(ContentBox.fillBox(fillMax), ScreenComposables.rememberScrollState(0, 0, 1, $composer), 14));
        androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.Top;
        // The outer column stacks children from the top and centres them horizontally.
        MeasurePolicy measurePolicy = ColumnLayout.columnMeasure(top, Alignments.centerHorizontally, $composer, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier($composer, padded);
        ComposeNodes.Constructor.getClass();
        Function0 factory = NodeSetters.Constructor;
        // Node emission pattern used for every layout node here: check the applier, open a
        // reusable node, create it only while inserting and otherwise reuse the existing one, then
        // push policy, locals, key hash and modifier into it.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        Composer columnComposer = Updater.constructor_impl($composer);
        Function2 nodeSetter = NodeSetters.setPolicy;
        Updater.set_impl_2(columnComposer, measurePolicy, nodeSetter);
        Function2 nodeSetter2 = NodeSetters.setLocals;
        Updater.set_impl_2(columnComposer, currentCompositionLocalMap, nodeSetter2);
        Function2 nodeSetter3 = NodeSetters.setKeyHash;
        // The key hash is written only on first insertion or when the remembered value differs,
        // which avoids a redundant setter call on every recomposition.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
            Oscillator.setKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, nodeSetter3);
        }
        Function2 nodeSetter4 = NodeSetters.setModifier;
        Updater.set_impl_2(columnComposer, materialize, nodeSetter4);
        // A 14-unit box above the header row.
        ContentBox.box(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), $composer, 6);
        Vertical verticalAlignment2 = Alignments.centerVertically;
        // Header row: children start-aligned and centred vertically.
        MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasure(Arrangement.start, verticalAlignment2, $composer, 48);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
        Modifier materialize2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        // Easing.rowNode receives the row policy, locals and their setters; the key hash and
        // modifier are then applied here, as for the outer column.
        Composer rowComposer = Easing.rowNode($composer, rowMeasurePolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash2)) {
            Oscillator.setKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, nodeSetter3);
        }
        Updater.set_impl_2(rowComposer, materialize2, nodeSetter4);
        androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
        // Weight 1 with fill true lets the title column take all width the add button leaves over.
        Modifier weighted = rowScope.weight(modifierCompanion, 1.0f, true);
        MeasurePolicy measurePolicy2 = ColumnLayout.columnMeasure(top, Alignments.centerHorizontally, $composer, 0);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
        Modifier materialize3 = ComposedModifierKt.materializeModifier($composer, weighted);
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        Composer titleComposer = Easing.columnNode($composer, measurePolicy2, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
        if (titleComposer.getInserting() || !Intrinsics.areEqual(titleComposer.rememberedValue(), currentCompositeKeyHash3)) {
            Oscillator.setKeyHash(currentCompositeKeyHash3, titleComposer, currentCompositeKeyHash3, nodeSetter3);
        }
        Updater.set_impl_2(titleComposer, materialize3, nodeSetter4);
        List list = this.items;
        // Caption text built from the playlist count and the two fragments, so 3 playlists give a
        // label with 3 between them.
        String format = Strings.format(list.size(), "MUSIC · ", " PLAYLISTS");
        TypographyStyles.INSTANCE.getClass();
        androidx.compose.ui.text.TextStyle textStyle2 = TypographyStyles.caption;
        ColorPalette.INSTANCE.getClass();
        long strong = ColorPalette.strong;
        // The trailing 65530 mask tells the text composable which parameters were left at their
        // defaults; only the text, colour and style slots are meaningful here.
        TextComposable.text(format, null, strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, $composer, 0, 0, 65530);
        androidx.compose.ui.text.TextStyle textStyle22 = TypographyStyles.headlineSmall;
        TextComposable.text("Playlists", null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle22, $composer, 6, 0, 65530);
        // Closes the title column only; the header row and the outer column stay open.
        $composer.endNode();
        // Add button with the rounded add icon and the label New playlist; a click runs
        // onAddClick.
        MusicRoomKt.GlassButton(RebuildScreenKt.getRoundedAddIcon(), "New playlist", 46, this.onAddClick, 0L, 0L, $composer, 432, 48);
        // Called with a padding of 18 after the button, following the header row's children.
        OverlayUtilsKt.endNodeWithPadding($composer, modifierCompanion, 18, $composer, 6);
        // Fixed group keys keep the empty-message slot and the row loop apart in the slot table,
        // so switching between empty and non-empty lists recomposes correctly.
        $composer.startReplaceGroup(-2114174620);
        // Only when there are no playlists at all; the row loop below then runs zero times.
        if (list.isEmpty()) {
            FontFamily regular = AppFonts.regular;
            long intToSp = TextUnitKt.getSp(14);
            TextComposable.text("No playlists yet. Make one with the + above.", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13), strong, intToSp, null, null, regular, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3126, 0, 130992);
        }
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(-2114168274);
        // windowed with size 2, step 2 and partial windows allowed splits 5 playlists into
        // [p0,p1], [p2,p3], [p4], so the last row may hold a single item.
        Iterator it = ((ArrayList) CollectionsKt.windowed(list, 2, 2, true)).iterator();
        while (it.hasNext()) {
            List pair = (List) it.next();
            // Each pair row spaces its cards 12 apart and aligns them to the top.
            MeasurePolicy rowMeasurePolicy2 = RowLayout.rowMeasure(Arrangement.spaced(12f), Alignments.alignTop, $composer, 6);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier materialize4 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            ComposeNodes.Constructor.getClass();
            Function0 factory2 = NodeSetters.Constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory2);
            } else {
                $composer.useNode();
            }
            Composer pairComposer = Updater.constructor_impl($composer);
            Updater.set_impl_2(pairComposer, rowMeasurePolicy2, NodeSetters.setPolicy);
            Updater.set_impl_2(pairComposer, currentCompositionLocalMap4, NodeSetters.setLocals);
            Function2 nodeSetter5 = NodeSetters.setKeyHash;
            if (pairComposer.getInserting() || !Intrinsics.areEqual(pairComposer.rememberedValue(), currentCompositeKeyHash4)) {
                Oscillator.setKeyHash(currentCompositeKeyHash4, pairComposer, currentCompositeKeyHash4, nodeSetter5);
            }
            Updater.set_impl_2(pairComposer, materialize4, NodeSetters.setModifier);
            $composer.startReplaceGroup(-777261812);
            Iterator it2 = pair.iterator();
            while (it2.hasNext()) {
                Playlist playlist = (Playlist) it2.next();
                Modifier weighted2 = rowScope.weight(modifierCompanion, 1.0f, true);
                $composer.startReplaceGroup(-777260107);
                // The non-short-circuit | makes both changed checks run every time; each one reads
                // and updates its own slot, so skipping one would shift later slot reads.
                boolean changed = $composer.changed(this.onSkillClick) | $composer.changedInstance(playlist);
                Object rememberedValue = $composer.rememberedValue();
                // The click runner is rebuilt when the handler or the playlist instance changes,
                // or on first composition when the slot is still empty; otherwise the remembered
                // one is reused.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MastActionRunner(6, this.onSkillClick, playlist);
                    $composer.updateRememberedValue(rememberedValue);
                }
                $composer.endReplaceGroup();
                // Gets the playlist, its weight-1 modifier and the remembered click runner.
                androidx.glance.appwidget.protobuf.a0_2.E(playlist, weighted2, (Function0) rememberedValue, $composer, 0);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-777259274);
            // A lone playlist in the last row gets an empty weight-1 box beside it, so its card
            // keeps half the row width instead of stretching to the full row.
            if (pair.size() == 1) {
                ContentBox.box(rowScope.weight(modifierCompanion, 1.0f, true), $composer, 0);
            }
            // Called after each pair row with a padding of 12.
            OverlayUtilsKt.endNodeAndPadding($composer, modifierCompanion, 12, $composer, 6);
        }
        $composer.endReplaceGroup();
        // A trailing box sized from ChartDefaults.defaultSize at the bottom of the scrollable
        // column.
        ContentBox.box(androidx.compose.foundation.layout.c_2.h(ContentBox.fillMaxSize(modifierCompanion), ChartDefaults.defaultSize), $composer, 0);
        // Closes the outer column opened at the top of this branch.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
        }
    }
}
