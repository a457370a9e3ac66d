/*
 * Runs one of eight composable bodies chosen by caseId; the Compose runtime calls each with a
 * scope receiver, the Composer and an int of change flags, and each returns Unit. The one callback
 * given at construction is handed into every body: through the calls that build a node's modifier
 * in cases 0, 1, 2 and 5, a remembered pointer block in case 3, a direct argument in case 4, and a
 * remembered WrappedAction in case 6 and the default. Bodies that emit layout nodes follow one
 * order: gather the measure policy, composite key hash, composition locals and materialized
 * modifier; open a reusable node; create it or reuse it; write those four values into it; emit
 * children; then call endNode. Values kept across recompositions live in composer slots, so the
 * sequence of remember and changed calls inside a body must be the same on every run.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.tls.ComposeHelpers;
import app.call.WrappedAction;
import app.tls.ComposeHelpers;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import app.gallery.MuseumScreenKt;
import app.ui.screens3.IconSet;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Divider;
import androidx.compose.foundation.layout.RowScope;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import common.PressClickKt;
import app.ui.components3.Icons;
import app.ui.forge.LaunchSessionTask;
import app.ui.kit.PieceUtils;
import w0.k1_2;
import app.ui5.TextComposable;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.graphics.Shape;
import compose.canvas.ColorFactory;
import compose.canvas.Color2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Kotlin's Function3 is used raw, so invoke takes three Objects and each case casts them itself.
 * Calling with arguments that don't match the caseId fails at the cast. For example, caseId 0 with
 * a BoxScope as the first argument throws ClassCastException before anything is emitted.
 */
public final class ComposableSlot implements Function3 {
    // Selects which composable body invoke runs.
    public final int caseId;
    /**
     * The action each body passes on. Because it is final, an instance carries one action for its
     * whole life, so a different action needs a new ComposableSlot. In case 3, case 6 and the
     * default, composer.changed compares it with the previous composition to decide whether the
     * remembered wrapper is rebuilt.
     */
    public final Function0 callback;

    /**
     * Stores both values without checks. A null callback is accepted here and only reaches the
     * code that receives it. Any caseId outside 0 to 6, such as 7 or -1, selects the default body.
     */
    public ComposableSlot(Function0 callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (caseId) {
            case 0: {
                RowScope pageHeader = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is boxed, so it is read through Number; anything else fails
                // the cast before the skip test.
                int flags = ((Number) obj3).intValue();
                // Throws when the receiver is null, before any composer call, so a null scope
                // never leaves a group or node half open.
                Intrinsics.checkNotNullParameter(pageHeader, "$this$PageHeader");
                // The body runs unless the flags masked with 0x11 equal exactly 16 and the
                // composer allows skipping. For flags 16 the mask gives 16, so skipToGroupEnd
                // keeps the earlier output. For flags 17 it gives 17, so the body runs again even
                // when skipping is allowed.
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart here and traceEventEnd after endNode are both guarded by
                    // isTraceInProgress, and the skip branch calls neither, so the pair stays
                    // matched.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(996499754, flags, -1,
                                "global.tar.greatsage.ui.screens.RecorderHeader.<anonymous> (BlackBoxScreen.kt:243)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier clipped = PieceUtils.withShadowColor(modifierCompanion, DpConverter.roundedShape());
                    ThemeColors.INSTANCE.getClass();
                    // The header colour is read from ThemeColors.activeScheme during composition,
                    // so the scheme active when this body runs is the one used.
                    long background = ThemeColors.activeScheme.headerBackground;
                    Shape rectangle = ColorFactory.RECTANGLE;
                    Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, background, rectangle);
                    // The replace group with its fixed key wraps the single remembered slot so it
                    // keeps the same position on every run. The cast assumes the slot holds either
                    // Empty or a MutableInteractionSource from an earlier run.
                    composer.startReplaceGroup(695990633);
                    Object remembered = composer.rememberedValue();
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty()
                            ? Oscillator.rememberSource(composer) : remembered);
                    composer.endReplaceGroup();
                    // The callback and the interaction source enter the row's own modifier chain
                    // here, on top of the background modifier built above, so they belong to the
                    // row node rather than to either child.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(
                            withBackground, interactionSource, null, false, null, callback, 28), 16, 10);
                    Vertical centerVertically = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangement.start, centerVertically, composer, 48);
                    // The key hash, the locals and the materialized modifier are taken from the
                    // composer before the node opens, then written into it through the Updater
                    // calls below.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.nodeFactory;
                    // invalidApplier is the runtime's failure path; with no applier the body stops
                    // before any node is opened.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On the first composition getInserting is true and createNode builds a node
                    // from the factory. On later runs useNode takes the node already recorded, so
                    // the writes below update an existing node instead of making a new one.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // constructor_impl yields the composer through which the row node's measure
                    // policy, locals, key hash and modifier are written, in that order.
                    Composer rowComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(rowComposer, rowPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(rowComposer, localMap, NodeSetters.setLocals);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only when the node is new or the remembered value
                    // differs from it. For example, a recomposition that finds keyHash already
                    // stored is neither inserting nor unequal, so updateCompositeKeyHash is not
                    // called.
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                        Oscillator.updateCompositeKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                    }
                    Updater.set_impl_2(rowComposer, materialized, NodeSetters.setModifier);
                    // Emitted before endNode, so this box is the row's first child and the Record
                    // text its second; the circle shape and the recordDot colour are applied to it
                    // here.
                    Divider.box(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(
                            androidx.compose.foundation.layout.c_2.o(modifierCompanion, 9), RoundedCornerShapeKt.getCircleShape()),
                            ThemeColors.activeScheme.recordDot, rectangle), composer, 0);
                    // The long returned here is what the Record text receives as its font size
                    // argument.
                    long fontSize = OverlayUtilsKt.spacerWithUnits(modifierCompanion, 8, composer, 6, 14);
                    androidx.compose.ui.text.font.FontWeight bold = FontWeight.bold;
                    TextComposable.text("Record", null, ThemeColors.activeScheme.textPrimary, fontSize, null, bold, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // Closes the row opened by startReusableNode. Every startReusableNode in this
                    // class is matched by exactly one endNode in the same branch; dropping one
                    // would leave later siblings nested inside this row.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Builds one lazy-list item: a full-width card row holding a weighted column with
                // a title and a description, then a spacer, then a row of three icon tiles. A
                // second spacer follows the card, outside the row.
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1390749071, flags, -1,
                                "global.tar.greatsage.ui.screens.awayItems.<anonymous> (WellbeingScreen.kt:127)");
                    }
                    Shape paneShape = DpConverter.rounded(22);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // spacing (16) fills three roles in this body: it is an argument to the card's
                    // modifier calls, the size argument of each tile's icon, and the argument of
                    // the trailing Spacer's modifier.
                    float spacing = 16;
                    // The callback reaches the card through pressClickMasked. That call wraps the
                    // pane modifier built from fillMaxWidth(1.0F) and the DpConverter.rounded(22)
                    // shape, and the outer call then receives spacing.
                    Modifier cardModifier = androidx.compose.foundation.layout.a_2.l(PressClickKt.pressClickMasked(
                            ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                                    androidx.compose.foundation.layout.a_2.n(spacing, 0.0F, 2, modifierCompanion), 1.0F),
                                    paneShape, composer, 6),
                            false, 0.0F, callback, 7), spacing);
                    Vertical centerVertically = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangement.start, centerVertically, composer, 48);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.nodeFactory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Updater.constructor_impl(composer);
                    // The setters are held in locals here, unlike case 0, because the column and
                    // the icon row reuse the same four setters and the same node factory.
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    Updater.set_impl_2(rowComposer, localMap, setLocals);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                        Oscillator.updateCompositeKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(rowComposer, materialized, setModifier);
                    // RowScopeInstance.weight with fill set to true marks the column to take a
                    // share of the row's remaining width, not its own preferred width.
                    Modifier weighted = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
                    MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangement.top, Alignments.start, composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // ComposeHelpers.applyLayout takes the policy, the locals and their setters,
                    // and returns the composer through which the key hash and modifier are then
                    // written. It stands where constructor_impl and two set_impl_2 calls stand in
                    // the outer row.
                    Composer columnComposer = ComposeHelpers.applyLayout(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocals);
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                        Oscillator.updateCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
                    FontFamily font = AppFonts.main;
                    androidx.compose.ui.text.font.FontWeight bold = FontWeight.bold;
                    // The title is 18 sp and bold in AppFonts.main. The body below is 12.5 sp with
                    // a 17 sp line height, in white at 0.78 alpha, so the description is dimmer
                    // than the title.
                    long titleSize = TextUnitKt.getSp(18);
                    long white = Color2.white;
                    TextComposable.text("Step away", null, white, titleSize, null, bold, font, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 1772934, 0, 130962);
                    long bodySize = TextUnitKt.getSp(12.5);
                    long lineHeight = TextUnitKt.getSp(17);
                    TextComposable.text("A lecture, a loved one, outside, a book. Every app held; calls and alarms as you choose.",
                            null, Color2.withAlpha(white, 0.78F), bodySize, null, null, font, 0L, null, null, lineHeight, 0,
                            false, 0, 0, null, null, composer, 1576326, 6, 129970);
                    // Closes the column, so the spacer emitted next is the row's second child,
                    // between the text column and the icon row.
                    composer.endNode();
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), composer, 6);
                    // The icon row's policy gets spacedBy(-6) and top alignment. Its modifier is
                    // the bare Modifier.Companion, so the row has no modifier of its own.
                    MeasurePolicy iconRowPolicy = RowLayout.rowPolicy(Arrangement.spacedBy(-6), Alignments.top, composer, 6);
                    int iconRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap iconRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier iconRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer iconRowComposer = ComposeHelpers.applyLayout(composer, iconRowPolicy, setMeasurePolicy, iconRowLocalMap, setLocals);
                    if (iconRowComposer.getInserting() || !Intrinsics.areEqual(iconRowComposer.rememberedValue(), iconRowKeyHash)) {
                        Oscillator.updateCompositeKeyHash(iconRowKeyHash, iconRowComposer, iconRowKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(iconRowComposer, iconRowMaterialized, setModifier);
                    // The replace group surrounds the loop so the tiles' slots stay grouped
                    // together. The list is fixed at three names, so each run emits exactly three
                    // tiles in the order lecture, person, outside. A tile's slots are matched by
                    // position, not by name.
                    composer.startReplaceGroup(-1528269801);
                    // asList wraps the literal array as a fixed-size List; the cast only restores
                    // the element type the array already has.
                    for (String iconName : (List<String>) ArraysKt.asList(new String[]{"lecture", "person", "outside"})) {
                        Modifier sized = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 34);
                        Shape circle = RoundedCornerShapeKt.getCircleShape();
                        // Each tile's background is black at 0.35 alpha. ComposeHelpers.border
                        // then receives 1, white at 0.3 alpha, and the same circle shape used for
                        // the background call.
                        Modifier tileBackground = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(sized, circle),
                                Color2.withAlpha(Color2.black, 0.35F), ColorFactory.RECTANGLE);
                        long iconColor = Color2.white;
                        Modifier bordered = ComposeHelpers.border(tileBackground, 1, Color2.withAlpha(iconColor, 0.3F), circle);
                        MeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.center, false);
                        int tileKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap tileLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier tileMaterialized = ComposedModifierKt.materializeModifier(composer, bordered);
                        ComposeNodes.Companion.getClass();
                        // tileFactory reads the same NodeSetters.nodeFactory as factory above, so
                        // tiles are the same node kind as the rows and the column.
                        Function0 tileFactory = NodeSetters.nodeFactory;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(tileFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer tileComposer = Updater.constructor_impl(composer);
                        Updater.set_impl_2(tileComposer, boxPolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(tileComposer, tileLocalMap, NodeSetters.setLocals);
                        Function2 tileSetKeyHash = NodeSetters.setCompositeKeyHash;
                        if (tileComposer.getInserting()
                                || !Intrinsics.areEqual(tileComposer.rememberedValue(), tileKeyHash)) {
                            Oscillator.updateCompositeKeyHash(tileKeyHash, tileComposer, tileKeyHash, tileSetKeyHash);
                        }
                        Updater.set_impl_2(tileComposer, tileMaterialized, NodeSetters.setModifier);
                        // IconSet.iconFor turns the loop's name into the first argument. The
                        // colour is the same white that the tile border fades to 0.3 alpha.
                        k1_2.b(IconSet.iconFor(iconName), null,
                                androidx.compose.foundation.layout.c_2.o(modifierCompanion, spacing), iconColor, composer,
                                3504, 0);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // These two endNode calls close the icon row and then the card row, in that
                    // order. The spacer after them is therefore a sibling of the card within the
                    // lazy item.
                    composer.endNode();
                    composer.endNode();
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, spacing), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Case 2 has no skip test; flags feed only the trace call, so whenever the runtime
            // invokes this body it rebuilds the scrim.
            case 2: {
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1982777832, flags, -1,
                            "global.tar.greatsage.ui.screens.code.Sheet.<anonymous>.<anonymous> (CodeSessionRoom.kt:730)");
                }
                // The remembered slot is read here without a surrounding replace group, unlike
                // cases 0 and 5. The cast still assumes the slot holds Empty or a
                // MutableInteractionSource.
                Object remembered = composer.rememberedValue();
                MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty()
                        ? Oscillator.rememberSource(composer) : remembered);
                // A full-size box with black at 0.6 alpha, with the callback and the remembered
                // interaction source passed to a_2.f around it.
                Divider.box(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Color2.withAlpha(Color2.black, 0.6F),
                        ColorFactory.RECTANGLE), interactionSource, null, false, null, callback, 28), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a full-size scrim of black at 0.45 alpha and attaches a remembered
            // pointer-input block that carries the callback.
            case 3: {
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-820377386, flags, -1,
                            "global.tar.greatsage.ui.screens.forge.ForgeSheet.<anonymous>.<anonymous> (ForgeSheets.kt:81)");
                }
                Modifier scrim = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                        Color2.withAlpha(Color2.black, 0.45F), ColorFactory.RECTANGLE);
                Unit unit = Unit.INSTANCE;
                composer.startReplaceGroup(1403279354);
                Function0 onDismiss = callback;
                // changed(onDismiss) and rememberedValue are both called on every run, before the
                // condition is tested, because each takes a slot. Skipping either on some runs
                // would shift the slots that later reads see.
                boolean changed = composer.changed(onDismiss);
                Object remembered = composer.rememberedValue();
                // The block is rebuilt when the callback differs from the previous run or the slot
                // is still Empty. For example, the first run finds Empty and stores a new
                // LaunchSessionTask; a later run with the same callback finds changed false and
                // reuses the stored one.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new LaunchSessionTask(onDismiss, null);
                    composer.updateRememberedValue(remembered);
                }
                Function2 pointerBlock = (Function2) remembered;
                composer.endReplaceGroup();
                // Unit, the value this case returns, doubles as the pointerInput key and is the
                // same object on every run; the callback reaches the input only through the
                // remembered pointerBlock.
                Divider.box(SuspendingPointerInputFilterKt.pointerInput(scrim, unit, pointerBlock), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
            // Case 4 hands everything to MuseumScreenKt.corridorItem with flags 0, so that call
            // gets no change information from this item's flags; only the skip test here uses
            // them.
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-575344964, flags, -1,
                                "global.tar.greatsage.ui.screens.gallery.Corridor.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MuseumScreen.kt:380)");
                    }
                    MuseumScreenKt.corridorItem(callback, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Uses the same scrim pattern as case 2 with black at 0.55 alpha. The difference is
            // that the interaction source is remembered inside its own replace group, and 252
            // replaces 28 as the last argument of a_2.f.
            case 5: {
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1742269023, flags, -1,
                            "global.tar.greatsage.ui.screens.gallery.SheetHost.<anonymous> (MuseumScreen.kt:604)");
                }
                Modifier scrim = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                        Color2.withAlpha(Color2.black, 0.55F), ColorFactory.RECTANGLE);
                composer.startReplaceGroup(-1616422855);
                Object remembered = composer.rememberedValue();
                MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty()
                        ? Oscillator.rememberSource(composer) : remembered);
                composer.endReplaceGroup();
                Divider.box(androidx.compose.foundation.a_2.f(scrim, interactionSource, null, false, null, callback, 252),
                        composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // The BoxScope receiver is only null-checked. The body emits its own full-size box
            // with center passed to the box policy, a 12 sp message text, and Icons.closeIcon
            // labelled Cancel, whose modifier starts from align(topStart) on the BoxScope taken
            // from b_2.a.
            case 6: {
                BoxScope veil = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(veil, "$this$Veil");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1886092430, flags, -1,
                                "global.tar.greatsage.ui.screens.system.workout.WorkoutScreen.<anonymous> (WorkoutScreen.kt:100)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    Alignment center = Alignments.center;
                    Function0 onCancel = callback;
                    MeasurePolicy boxPolicy = Divider.boxPolicy(center, false);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.nodeFactory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer boxComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(boxComposer, boxPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(boxComposer, localMap, NodeSetters.setLocals);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), keyHash)) {
                        Oscillator.updateCompositeKeyHash(keyHash, boxComposer, keyHash, setKeyHash);
                    }
                    Updater.set_impl_2(boxComposer, materialized, NodeSetters.setModifier);
                    androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
                    ThemeColors.INSTANCE.getClass();
                    TextComposable.text("CAMERA NEEDED TO VERIFY", null, ThemeColors.activeScheme.textSecondary,
                            TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3078, 0, 131058);
                    Icons.INSTANCE.getClass();
                    ImageVector closeIcon = Icons.closeIcon;
                    long iconColor = ThemeColors.activeScheme.textSecondary;
                    Modifier iconModifier = androidx.compose.foundation.layout.a_2.l(
                            boxScope.align(modifierCompanion, Alignments.topStart), 16);
                    // Follows the same remember pattern as case 3: changed and rememberedValue run
                    // every time, and a new WrappedAction(onCancel, 28) is stored only when the
                    // callback changed or the slot is Empty.
                    composer.startReplaceGroup(-1003095299);
                    boolean changed = composer.changed(onCancel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new WrappedAction(onCancel, 28);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    k1_2.b(closeIcon, "Cancel", androidx.compose.foundation.a_2.g(iconModifier, false, null,
                            onClick, 7), iconColor, composer, 54, 0);
                    // Closes the box, so the text and icon calls above run inside it.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Runs for every caseId other than 0 to 6. It matches case 6 except for the message
            // text, the trace and replace-group keys, and the second WrappedAction argument, which
            // is 29 instead of 28.
            default: {
                BoxScope veil = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(veil, "$this$Veil");
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1899876645, flags, -1,
                                "global.tar.greatsage.ui.screens.system.workout.WorkoutScreen.<anonymous> (WorkoutScreen.kt:159)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    Alignment center = Alignments.center;
                    Function0 onCancel = callback;
                    MeasurePolicy boxPolicy = Divider.boxPolicy(center, false);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.nodeFactory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer boxComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(boxComposer, boxPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(boxComposer, localMap, NodeSetters.setLocals);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), keyHash)) {
                        Oscillator.updateCompositeKeyHash(keyHash, boxComposer, keyHash, setKeyHash);
                    }
                    Updater.set_impl_2(boxComposer, materialized, NodeSetters.setModifier);
                    androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
                    ThemeColors.INSTANCE.getClass();
                    TextComposable.text("CAMERA COACHING UNAVAILABLE · LOG IT MANUALLY", null,
                            ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    Icons.INSTANCE.getClass();
                    ImageVector closeIcon = Icons.closeIcon;
                    long iconColor = ThemeColors.activeScheme.textSecondary;
                    Modifier iconModifier = androidx.compose.foundation.layout.a_2.l(
                            boxScope.align(modifierCompanion, Alignments.topStart), 16);
                    composer.startReplaceGroup(-1003035459);
                    boolean changed = composer.changed(onCancel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new WrappedAction(onCancel, 29);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    k1_2.b(closeIcon, "Cancel", androidx.compose.foundation.a_2.g(iconModifier, false, null,
                            onClick, 7), iconColor, composer, 54, 0);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
