/*
 * Composes one of two bodies, chosen by the variant that each constructor fixes. Variant 0 fills a
 * box with a vertical dial of song covers around a fractional position, and below it a detail card
 * for the nearest song. Variant 1 fills a Glance row with an icon, a spacer and a verse whose line
 * limit comes from the available height. The value, extent and captured fields mean different
 * things in each variant, so each constructor also fixes how invoke reads them. Both branches end
 * by returning Unit.
 */
package app.music;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ColorPalette;
import app.chart.GraphicsLayerLambda;
import app.chart.ShapeDrawLambda;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.components3.WaveMath;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.GlanceModifier;
import app.ui.screens2.ScreenComposables;
import app.ui5.TextComposable;
import app.widget.Widgets;
import app.widget.WidgetsSingletons;

import compose.canvas.Color2;

import kotlin.Unit;
import app.font.FontWeight;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import global.tar.greatsage.data.SystemQuest;

import layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import app.node.NodeSetters;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import shapes.DpConverter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.foundation.layout.RowScope;
import androidx.glance.unit.ColorProvider;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * A three-argument composable body: a receiver scope, the Composer, and an int of change flags.
 */
public final class MusicDialLambda implements Function3 {
    /**
     * 0 selects the dial branch; the second constructor stores 1, and any value other than 0
     * reaches the verse branch.
     */
    public final int variant;
    /**
     * In the dial, a fractional position in song-index units; in the verse row, the font size.
     */
    public final float value;
    /**
     * A List of Song for the dial, and a SystemQuest that may be null for the verse row.
     */
    public final Object captured;
    /**
     * In the dial, the vertical distance per index step; in the verse row, the available height
     * that bounds the line count.
     */
    public final float extent;

    /**
     * The first float is stored as value and read as the dial position; the second is stored as
     * extent and read as the per-step spacing.
     */
    public MusicDialLambda(float DialH, float DialW, List list2) {
        this.variant = 0;
        this.value = DialH;
        this.captured = list2;
        this.extent = DialW;
    }

    /**
     * The quest may be null; the verse branch handles that with placeholder text and the muted
     * colour.
     */
    public MusicDialLambda(SystemQuest quest, float fontSize, float height) {
        this.variant = 1;
        this.captured = quest;
        this.value = fontSize;
        this.extent = height;
    }

    // Variant 0 draws the music dial, any other variant the widget's verse row.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                BoxWithConstraintsScope boxWithConstraintsScope =
                        (BoxWithConstraintsScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty =
                        ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope,
                        "$this$BoxWithConstraints");
                // When the low flag bits say nothing about the scope, the composer is asked: 4
                // records a changed scope, 2 an unchanged one.
                if ((($dirty & 6) == 0) != false) {
                    $dirty |= $composer.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                // Flags equal to 18 under mask 19, with skipping allowed, mean nothing relevant
                // changed, so the previous output is kept and the whole body is skipped.
                if ((($dirty & 19) == 18 != false) && $composer.getSkipping() != false) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress() != false) {
                        ComposerKt.traceEventStart(-20211769, $dirty, -1,
                                "global.tar.greatsage.ui.screens.music.Dial.<anonymous> (MusicRoom.kt:234)");
                    }
                    // Half the box's maximum width is the base from which every slot's slotY and
                    // the card's offset are computed.
                    final float centre =
                            compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope) / 2;
                    List songs = (List) this.captured;
                    // Rounds the position and clamps it to the list's indices: value 2.6 gives 3,
                    // and with three songs the clamp makes it 2. The later songs.get(cur) needs at
                    // least one song.
                    int cur = UiUtilsKt.coerceInInt(MathKt.roundToInt(this.value
                    ), 0, CollectionsKt.getLastIndex(songs));
                    IntRange indices = CollectionsKt.getIndices(songs);
                    ArrayList nearby = new ArrayList<>();
                    IntIterator indexIterator = indices.iterator();
                    // Keeps only indices strictly closer than 3.2 to the position: for value 4.0
                    // that is 1 through 7, since 8 lies 4 away.
                    while (indexIterator.hasNext()) {
                        Object index = indexIterator.next();
                        if (Math.abs(((Number) index).intValue() - this.value) < 3.2F) {
                            nearby.add(index);
                        }
                    }
                    // The indices are ordered by DistanceComparator built from the position, and
                    // this order is the order in which the slot nodes are emitted.
                    List adjacent = CollectionsKt.sortedWith(nearby, new DistanceComparator(this.value));
                    $composer.startReplaceGroup(830555017);
                    for (Object entry : adjacent) {
                        int slotIndex = ((Number) entry).intValue();
                        float delta = slotIndex - this.value;
                        float dist = Math.abs(delta);
                        // Emphasis runs from 1 at the centre down to 0.5: a distance of 1.5 gives
                        // 1 - 0.3 = 0.7, and any distance of 2.5 or more gives 0.5.
                        float emphasis = 1.0F - UiUtilsKt.minFloat(dist, 2.5F) * 0.2F;
                        // Slots fan out above and below centre, with spacing that shrinks as the
                        // distance grows. For centre 200, delta -1 and extent 100: 200 - 100 - 78
                        // = 22.
                        float slotY = centre + Math.signum(delta) * (float) Math.pow(dist, 0.82F) * this.extent
                                - 78 * emphasis;
                        // The first argument grows with distance up to 2 steps (6 at the centre,
                        // 50 at a distance of 2 or more), and the last scales 156 by emphasis (78
                        // at minimum).
                        Modifier slotMod = androidx.compose.foundation.layout.c_2.o(
                                androidx.compose.foundation.layout.a_2.i(Modifier.Companion,
                                        UiUtilsKt.minFloat(dist, 2.0F) * 22 + 6, slotY), 156 * emphasis);
                        // The layer lambda is rebuilt only when dist or delta changes; otherwise
                        // the remembered instance is reused.
                        $composer.startReplaceGroup(830565555);
                        boolean changedFirst = $composer.changed(dist) | $composer.changed(delta);
                        Object rememberedValue2 = $composer.rememberedValue();
                        if ((changedFirst) || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new GraphicsLayerLambda(
                                    dist, delta, 3);
                            $composer.updateRememberedValue(rememberedValue2);
                        }
                        Function1 selection = (Function1) rememberedValue2;
                        $composer.endReplaceGroup();
                        Modifier selectable = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(slotMod, selection);
                        MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.TopStart, false);
                        int s = 0;
                        // Emits one box node per slot. The key hash, locals and materialized
                        // modifier are gathered, a node is created on first insertion or reused
                        // later, then the measure policy and locals are set and the modifier is
                        // applied. startReusableNode must come before createNode or useNode, and
                        // endNode closes the node.
                        int slotKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, s);
                        CompositionLocalMap ambients = $composer.getCurrentCompositionLocalMap();
                        Modifier linked = ComposedModifierKt.materializeModifier($composer, selectable);
                        ComposeNodes.Companion.getClass();
                        Function0 constructor = NodeSetters.Constructor;
                        // Emitting a node without an applier is reported through invalidApplier
                        // before anything is created.
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting() != false) {
                            $composer.createNode(constructor);
                        } else {
                            $composer.useNode();
                        }
                        Composer slotComposer = Updater.constructor_impl($composer);
                        Updater.set_impl(slotComposer, boxPolicy, NodeSetters.SetMeasurePolicy);
                        Updater.set_impl(slotComposer, ambients, NodeSetters.SetCompositionLocalMap);
                        // The key hash is written again only when the node is new or the stored
                        // hash differs, so unchanged slots skip that work.
                        if (slotComposer.getInserting()
                                || !Intrinsics.areEqual(slotComposer.rememberedValue(), slotKeyHash)) {
                            Oscillator.reconcile(slotKeyHash, slotComposer, slotKeyHash, NodeSetters.Reconcile);
                        }
                        Updater.set_impl(slotComposer, linked, NodeSetters.SetModifier);
                        // slotIndex comes from the list's own indices, so this get stays in range.
                        Song song = (Song) songs.get(slotIndex);
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        // The cover fills the slot, and its corner radius shrinks with emphasis,
                        // from 16 down to 8.
                        MusicRoomKt.SongCover(song, modifier, DpConverter.roundedShape(16 * emphasis), $composer, 48);
                        // The replace group keeps the group structure identical whether or not the
                        // border is emitted.
                        $composer.startReplaceGroup(-547155824);
                        // Only a slot within half a step of the position gets the border. Two
                        // integers are 1 apart, so at most one slot qualifies.
                        if (dist < 0.5F) {
                            Modifier modifier0 = ComposeHelpers.borderWithColor(
                                    androidx.compose.foundation.layout.b_2.a.matchParentSize(androidx.compose.ui.Modifier.Companion), (float) 1.5,
                                    Color2.copy(Color2.Ink, 0.85F), DpConverter.roundedShape(16 * emphasis));
                            Divider.divider(modifier0, $composer, 0);
                        }
                        $composer.endReplaceGroup();
                        $composer.endNode();
                    }
                    $composer.endReplaceGroup();
                    // The card always describes the clamped nearest song, even while the dial sits
                    // between two slots.
                    Song centre1 = (Song) songs.get(cur);
                    // Alpha falls as the position moves off cur. Value 2.3 with cur 2 gives 1 -
                    // 0.6 = 0.4. Value 2.5 rounds to cur 3, which gives alpha 0 exactly at the
                    // halfway point.
                    float alpha = 1.0F - UiUtilsKt.minFloat(Math.abs(cur - this.value) * 2.0F, 1.0F);
                    // The card's modifier chain starts from fixed arguments of 186 and centre
                    // minus 44.
                    Modifier offset = androidx.compose.foundation.layout.a_2.i(Modifier.Companion, 186, centre - 44);
                    Modifier padding = androidx.compose.foundation.layout.a_2.p(offset, 0.0F, 0.0F, 38, 0.0F, 11);
                    $composer.startReplaceGroup(830583538);
                    // CardTransform is rebuilt when alpha, cur or the position changes, so the
                    // card's layer follows every frame of the dial's motion.
                    boolean changedSecond = $composer.changed(alpha) | $composer.changed(cur) | $composer.changed(this.value);
                    Object rememberedValue3 = $composer.rememberedValue();
                    if ((changedSecond) || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new CardTransform(alpha, this.value, cur);
                        $composer.updateRememberedValue(rememberedValue3);
                    }
                    Function1 cardBlock21 = (Function1) rememberedValue3;
                    $composer.endReplaceGroup();
                    Modifier alphaBad = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(padding, cardBlock21);
                    // The card is a column: top arrangement, children centred horizontally.
                    MeasurePolicy popularLimit = ColumnLayout.policy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.CenterHorizontally, $composer, 0);
                    int cardKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap thirdProvidedValues = $composer.getCurrentCompositionLocalMap();
                    Modifier materializedTwo = ComposedModifierKt.materializeModifier($composer, alphaBad);
                    ComposeNodes.Companion.getClass();
                    Function0 factory21 = NodeSetters.Constructor;
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting() != false) {
                        $composer.createNode(factory21);
                    } else {
                        $composer.useNode();
                    }
                    Composer composer25 = Updater.constructor_impl($composer);
                    Updater.set_impl(composer25, popularLimit, NodeSetters.SetMeasurePolicy);
                    Updater.set_impl(composer25, thirdProvidedValues, NodeSetters.SetCompositionLocalMap);
                    if (composer25.getInserting()
                            || !Intrinsics.areEqual(composer25.rememberedValue(), cardKeyHash)) {
                        Oscillator.reconcile(cardKeyHash, composer25, cardKeyHash, NodeSetters.Reconcile);
                    }
                    Updater.set_impl(composer25, materializedTwo, NodeSetters.SetModifier);
                    // The song title in ink at 25 sp with a 28 sp line height and slightly
                    // tightened letter spacing.
                    TextComposable.text(centre1.title, null, Color2.Ink, TextUnitKt.getSp(25), null, FontWeight.Normal, AppFonts.Sans, TextUnitKt.getEm(-0.02), null, null, TextUnitKt.getSp(28), 2, false, 3, 0, null, null, $composer, 200064, 3126, 119570);
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 6), $composer, 6);
                    // The subtitle joins the artist and the formatted duration with a middle dot.
                    String length = MusicRoomKt.formatDuration(centre1.seconds);
                    ColorPalette.INSTANCE.getClass();
                    TextComposable.text(centre1.artist + " \u00b7 " + length, null, ColorPalette.strong, TextUnitKt.getSp(14), null, null, AppFonts.Sans, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120, 120754);
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 10), $composer, 6);
                    // A row with its children 6 apart and centred vertically holds the source
                    // chips.
                    MeasurePolicy linkedTwo = RowLayout.policy(Arrangement.spacedBy(6), Alignments.CenterVertically, $composer, 54);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap composer24 = $composer.getCurrentCompositionLocalMap();
                    Modifier traceTag = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting() != false) {
                        // The row node reuses the same node constructor as the card column.
                        $composer.createNode(factory21);
                    } else {
                        $composer.useNode();
                    }
                    // The row's measure policy and locals are passed to startRowNode here, not set
                    // with separate set_impl calls.
                    Composer rowComposer = Easing.startRowNode($composer, linkedTwo, NodeSetters.SetMeasurePolicy, composer24, NodeSetters.SetCompositionLocalMap);
                    if (rowComposer.getInserting()
                            || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                        Oscillator.reconcile(rowKeyHash, rowComposer, rowKeyHash, NodeSetters.Reconcile);
                    }
                    Updater.set_impl(rowComposer, traceTag, NodeSetters.SetModifier);
                    androidx.glance.appwidget.protobuf.a0_2.K(centre1, $composer, 0);
                    // The chip reads "uploaded" when the source equals "file", and otherwise "from
                    // " followed by platformName of the source.
                    MusicRoomKt.Chip(Intrinsics.areEqual(centre1.source, "file") ? "uploaded" : "from ".concat(MusicRoomKt.platformName(centre1.source)), null, null, $composer, 0, 6);
                    $composer.startReplaceGroup(1992498101);
                    // The video chip is added only when the song has video; the surrounding
                    // replace group keeps the structure stable either way.
                    if (centre1.hasVideo) {
                        MusicRoomSingletons.INSTANCE.getClass();
                        MusicRoomKt.Chip("video", null, (kotlin.jvm.functions.Function2) MusicRoomSingletons.lambda_1, $composer, 390, 2);
                    }
                    WaveMath.endGroups($composer);
                    // The element is centred in the box, sized with 26, and fills 0.8 of the
                    // height; it is drawn by the lambda below.
                    Modifier offsetAlways = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                            androidx.compose.foundation.layout.c_2.s(
                                    androidx.compose.foundation.layout.b_2.a.align(Modifier.Companion, Alignments.Center),
                                    26), 0.8F);
                    $composer.startReplaceGroup(830616535);
                    // ShapeDrawLambda depends only on the position, so it is rebuilt only when
                    // that changes.
                    boolean loadAlways = $composer.changed(this.value);
                    Object light3 = $composer.rememberedValue();
                    if (loadAlways || light3 == Composer.Companion.getEmpty()) {
                        light3 = new ShapeDrawLambda(22, this.value);
                        $composer.updateRememberedValue(light3);
                    }
                    Function1 colorPool3 = (Function1) light3;
                    // The trace section opened earlier is closed only when this call returns true.
                    if (OverlayUtilsKt.renderAndCheckTrace($composer, offsetAlways, colorPool3, $composer, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.glance.layout.RowScope rowScope = (androidx.glance.layout.RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Number) obj3).intValue();
                // Unlike the dial branch, this branch has no skip check and recomposes its content
                // every time it runs.
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1201226694, $changed, -1,
                            "global.tar.greatsage.widget.WordCard.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:302)");
                }
                // The icon box fills the row's height, has padding of 2, and a drawable resource
                // as its background image.
                GlanceModifier iconModifier = ScreenComposables.background(
                        androidx.glance.layout.SizeModifiersKt.fillMaxHeight(UiHelpersKt.paddingOf(2)),
                        new AndroidResourceImageProvider(2131231524));
                WidgetsSingletons.INSTANCE.getClass();
                compat.glance.BoxKt.Box(iconModifier, null, WidgetsSingletons.lambda1, $composer, 384, 2);
                ComposeHelpers.Spacer(UiHelpersKt.paddingOf(12), $composer, 0);
                SystemQuest quest = (SystemQuest) this.captured;
                String verseText;
                // Placeholder text is used when there is no quest or the quest has no verse text.
                if (quest == null || (verseText = quest.getVerseText()) == null) {
                    verseText = "Today's verse shows here once Sage has the board.";
                }
                // The colour depends only on whether a quest exists. A quest with null verse text
                // therefore shows the placeholder in the base colour, not the muted one.
                ColorProvider textColor = quest != null ? Widgets.baseBrush : Widgets.mutedBrush;
                float fontSize = this.value;
                // Max lines is (extent - 92) / (fontSize + 7), truncated and clamped to 2..12.
                // With extent 300 and font 16: 208 / 23 gives 9. With extent 100: 8 / 23 gives 0,
                // which is raised to 2. Negative results are raised to 2 too.
                ComposeHelpers.Text(verseText, null, Widgets.titleStyle(fontSize, textColor, false),
                        UiUtilsKt.coerceInInt((int) ((this.extent - 92) / (fontSize + 7)), 2, 12),
                        $composer, 0, 2);
                // The trace ends only if one was started at the top of this branch.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
