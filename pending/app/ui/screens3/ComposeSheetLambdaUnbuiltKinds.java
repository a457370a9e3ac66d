/*
 * Draws one of three composable bodies behind a single Function3, chosen by the kind that each
 * constructor fixes while it stores its six captures in the shared generic fields. Kind 0 lays out
 * one clickable chip per key inside a flow row and tints each border by comparing the current sort
 * with the last one sent. Kind 2 hands off to buildThingSheet for an item sheet, and any other
 * kind draws an edit form from an EditDraft with toggle rows, typed fields, inline validation and
 * a save button. Each body checks whether it may skip, then emits layout nodes in a fixed
 * sequence: start node, create or reuse, measure policy, locals, key hash, modifier, end node.
 * Remembered callbacks are rebuilt only when their inputs change.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.pledge.Band;
import app.pledge.CoolItem;
import app.pledge.CoolStuffScreenKt;
import app.pledge.EditDraft;
import app.pledge.EditValidation;
import app.pledge.PledgeRoomKt;
import app.util.Pair2;
import kotlin.Unit;
import app.tls.ComposeHelpers;
import boxes.BoxNodes;
import collections.ArrayLists;
import collections.CollectionUtils;
import design.Fonts;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.font.FontWeight;
import androidx.compose.ui.text.font.Typeface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui.components2.ThinkingOrbsKt;
import global.tar.greatsage.data.SageSettings;
import handlers.MapValueSetter;
import image.ImageComposables;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.FlowRowScope;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import material.IconComposable;
import app.ui5.TextComposable;
import app.result2.ImageDefaults;
import measure.ImageTint;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import nodes.NodeUpdates;
import paint.Colors;
import paint.PlainShapes;
import platform.DispatcherHolder;
import request.ImageRequestBuilder;
import request.PhotoRequest;
import shape.CornerShapes;
import androidx.compose.foundation.shape.RoundedCornerShape;
import strings.StartsWith;
import style.TextAlignment;
import androidx.compose.ui.text.AnnotatedString;
import app.typography.TextStyle2;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import util.BorderWidths;
import util.HapticIcons;
import app.ui.components3.Icons;
import util.PadState;
import app.ui.components3.TimeUtils;
import vector.DrawableLabel;
import vector.PresentedBoatView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.unit.TextUnitKt;
/**
 * Kept outside the build (this file stays in pending/). These are ComposeSheetLambda's kinds 0 (the coding session's key
 * chips), 2 (the pledge room's item sheet, buildThingSheet) and 3 (its edit sheet), with their constructors: no file in
 * the build constructs them, and they need app.pledge's missing classes (Band, CoolItem, EditDraft, EditValidation) and
 * more. Kept here; they go back into its switch once their callers build.
 */
final class ComposeSheetLambdaUnbuiltKinds implements Function3 {
    /**
     * Branch selector read by invoke: 0 picks the chip row, 2 the item sheet, and every other
     * value, 3 included, reaches the default edit-sheet branch.
     */
    public final int kind;
    /**
     * Holds the key list for kind 0, the CoolItem for kind 2 and the EditDraft for kind 3; invoke
     * casts it back by kind, so a constructor that stored another type here would fail with
     * ClassCastException during composition.
     */
    public final Object subject;
    /**
     * Means the sorting basis is active for kind 0 (it also enables the chips), the band is in
     * reach for kind 2, and a save is in progress for kind 3.
     */
    public final boolean flag;
    /**
     * The sorted key list for kind 0, the Band for kind 2 and the toggle SnapshotStateMap for kind
     * 3.
     */
    public final Object second;
    /**
     * The last sorted list sent for kind 0, the remove callback for kind 2 and the field-value
     * SnapshotStateMap for kind 3.
     */
    public final Object third;
    /**
     * The set of emphasized chip positions for kind 0, the buy-toggle callback for kind 2 and the
     * DispatcherHolder used by the clipboard paste action in kind 3.
     */
    public final Object fourth;
    /**
     * onAdjust for kind 0, the Context used by the open-page action in kind 2 and the submit
     * callback for kind 3.
     */
    public final Object fifth;

    /**
     * The emphasized set goes to fourth and the sorted keys to second, not in parameter order; the
     * kind 0 branch reads them from exactly these slots.
     */
    public ComposeSheetLambdaUnbuiltKinds(List keys, Set emphasized, boolean chipsLocked, List sortedKeys, List lastSortedSent, Function2 onAdjust) {
        this.kind = 0;
        this.subject = keys;
        this.fourth = emphasized;
        this.flag = chipsLocked;
        this.second = sortedKeys;
        this.third = lastSortedSent;
        this.fifth = onAdjust;
    }

    /**
     * Kind 2 constructor: function0 becomes the remove action that buildThingSheet reads from
     * third, and function1 the buy toggle it reads from fourth.
     */
    public ComposeSheetLambdaUnbuiltKinds(CoolItem coolItem, boolean z, Band band, Function0 function0, Function1 function1, Context context) {
        this.kind = 2;
        this.subject = coolItem;
        this.flag = z;
        this.second = band;
        this.third = function0;
        this.fourth = function1;
        this.fifth = context;
    }

    /**
     * Kind 3 constructor: the first map holds on/off toggles keyed by name, and the second holds
     * text field values keyed by field key.
     */
    public ComposeSheetLambdaUnbuiltKinds(EditDraft editDraft, SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, DispatcherHolder dispatcherHolder, boolean z, Function1 function1) {
        this.kind = 3;
        this.subject = editDraft;
        this.second = snapshotStateMap;
        this.third = snapshotStateMap2;
        this.fourth = dispatcherHolder;
        this.flag = z;
        this.fifth = function1;
    }

    /**
     * p1 is the receiver scope, p2 the Composer and p3 the boxed changed flags; each branch casts
     * them for its own scope type and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                FlowRowScope $this$FlowRow = (FlowRowScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
                // The body runs unless the changed flags equal 16 under mask 17 and the composer
                // reports it can skip; in that case skipToGroupEnd below moves past the group so
                // the slot table stays aligned.
                if ((17 & $changed) != 16 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1946457243, $changed, -1, "global.tar.greatsage.ui.screens.FlowKeys.<anonymous> (CodingSession.kt:932)");
                    }
                    // Walks the keys with a manual index i, so each chip's position, not its text,
                    // is used for emphasis and for the click action.
                    Iterator it = ((List) this.subject).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object item$iv = it.next();
                        int index$iv = i + 1;
                        // i only turns negative after an int overflow past Integer.MAX_VALUE
                        // items, which throwIndexOverflow reports by throwing; the throw null
                        // after it is never reached.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String key = (String) item$iv;
                        // The set is queried with the boxed int index, so it must hold Integer
                        // positions; a set of key strings would leave isHot false for every chip.
                        boolean isHot = ((Set) this.fourth).contains(i);
                        List sortedKeys = (List) this.second;
                        boolean basis = this.flag;
                        List lastSortedSent = (List) this.third;
                        // Both flags need basis and the key in sortedKeys, and they split only on
                        // whether sortedKeys equals lastSortedSent, so at most one is true.
                        // Example: sortedKeys [a, b] with lastSortedSent [a, b] marks a as new;
                        // with lastSortedSent [b, a] it marks a as moved; a key c absent from
                        // sortedKeys gets neither.
                        boolean isNew = basis && sortedKeys.contains(key) && sortedKeys.equals(lastSortedSent);
                        boolean isMoved = basis && sortedKeys.contains(key) && !sortedKeys.equals(lastSortedSent);
                        long borderColor;
                        // New chips get the muted border, moved chips the divider color, and all
                        // others the surface color.
                        if (isNew) {
                            KeyColors.INSTANCE.getClass();
                            borderColor = KeyColors.colorMuted;
                        } else {
                            KeyColors.INSTANCE.getClass();
                            borderColor = isMoved ? KeyColors.colorDivider : KeyColors.colorSurface;
                        }
                        Modifier $this$offsetGraph$iv = Modifier.Companion;
                        $composer.startReplaceGroup(-2083021392);
                        // The changed calls are joined with | rather than || so every one of them
                        // runs; each call reads and advances a remembered slot, and
                        // short-circuiting would leave later slots unread and misalign the group.
                        boolean invalid$iv = $composer.changed(isHot) | $composer.changed(basis) | $composer.changed(isNew) | $composer.changed(isMoved);
                        Object value$iv = $composer.rememberedValue();
                        // The graphics layer block is rebuilt only when one of its four booleans
                        // changed or the slot is still empty on first composition; otherwise the
                        // remembered instance is reused.
                        if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                            value$iv = new AlphaLayerBlock2(isHot, basis, isNew, isMoved);
                            $composer.updateRememberedValue(value$iv);
                        }
                        Function1 layerBlock = (Function1) value$iv;
                        $composer.endReplaceGroup();
                        Modifier modifier$iv = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer($this$offsetGraph$iv, layerBlock);
                        // One radius of 10 feeds both the shadow shape and the border shape, so
                        // the outline follows the same rounded corners.
                        float $this$ComposeHelpers = 10;
                        Modifier this_$iv = PieceUtils.withShadowColor(modifier$iv, CornerShapes.rounded($this$ComposeHelpers));
                        KeyColors.INSTANCE.getClass();
                        Modifier this_$iv2 = androidx.compose.foundation.a_2.b(this_$iv, KeyColors.colorFill, PlainShapes.rectangle);
                        BorderWidths.INSTANCE.getClass();
                        Modifier borderWithColor = ComposeHelpers.borderWithColor(this_$iv2, BorderWidths.hairline, borderColor, CornerShapes.rounded($this$ComposeHelpers));
                        // True only when basis and isHot are both false; it goes to
                        // clickableModifier as its boolean argument, together with 0.9f and the
                        // remembered onClick.
                        boolean disabled = (basis || isHot) ? false : true;
                        $composer.startReplaceGroup(-2083010679);
                        Function2 onAdjust = (Function2) this.fifth;
                        // The click action is keyed on callback, index and key, so reordering keys
                        // rebuilds it and the chip reports its new position.
                        boolean invalid$iv2 = $composer.changed(onAdjust) | $composer.changed(i) | $composer.changed(key);
                        Object value$iv2upvr = $composer.rememberedValue();
                        if (invalid$iv2 || value$iv2upvr == Composer.Companion.getEmpty()) {
                            value$iv2upvr = new DispatchAction(onAdjust, i, key, 0);
                            $composer.updateRememberedValue(value$iv2upvr);
                        }
                        Function0 onClick = (Function0) value$iv2upvr;
                        $composer.endReplaceGroup();
                        Modifier modifierM = androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(borderWithColor, disabled, 0.9f, onClick, 4), 14, 11);
                        // Each chip is a box whose content is centered.
                        MeasurePolicy measurePolicy = Divider.boxPolicy(Alignments.center, false);
                        int presenterSave = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifierM);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory$iv = NodeSetters.factory;
                        // A node can only be emitted when an applier exists; invalidApplier is
                        // called otherwise.
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        // While inserting, a new node is created from the factory; on
                        // recomposition the existing node is reused and only the setters below
                        // update it.
                        if ($composer.getInserting()) {
                            $composer.createNode(factory$iv);
                        } else {
                            $composer.useNode();
                        }
                        Composer $this$Updater$iv = Updater.constructor_impl($composer);
                        Updater.set_impl_2($this$Updater$iv, measurePolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2($this$Updater$iv, localMap, NodeSetters.setLocals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        // The composite key hash is recorded only when the node is new or the
                        // remembered hash differs, so unchanged chips skip the write.
                        if ($this$Updater$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv.rememberedValue(), presenterSave)) {
                            PresentedBoatView.recordKey(presenterSave, $this$Updater$iv, presenterSave, setKeyHash);
                        }
                        Updater.set_impl_2($this$Updater$iv, modifierMaterialize, NodeSetters.setModifier);
                        // The label text is built from the key by KeyLabels and drawn at 15 sp in
                        // the key font.
                        AnnotatedString label = KeyLabels.label($composer, key);
                        Typeface keyFont = Fonts.keyFont;
                        TextComposable.annotatedText(label, null, 0L, TextUnitKt.getSp(15), null, null, keyFont, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, $composer, 1575936, 0, 261558);
                        $composer.endNode();
                        // The index advances only after the chip is emitted, so the first chip
                        // uses position 0.
                        i = index$iv;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped composition still returns Unit, leaving the previous chips in
                    // place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 2 does its own skip check inside buildThingSheet; this branch only casts the
            // arguments.
            case 2: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                Composer $composer4 = (Composer) p2;
                int $changed3 = ((Number) p3).intValue();
                return buildThingSheet(column, $composer4, $changed3);
            }
            // Reached for kind 3 and for any kind other than 0 and 2, so the field casts below
            // assume the kind 3 constructor was used.
            default: {
                androidx.compose.foundation.layout.ColumnScope $this$GlassModal = (androidx.compose.foundation.layout.ColumnScope) p1;
                Composer $composer5 = (Composer) p2;
                int $changed4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$GlassModal, "$this$GlassModal");
                if ((17 & $changed4) != 16 || !$composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1704438296, $changed4, -1, "global.tar.greatsage.ui.screens.icarus.EditSheet.<anonymous> (IcarusControlPage.kt:264)");
                    }
                    EditDraft editDraft = (EditDraft) this.subject;
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.titleLarge;
                    ColorPalette.INSTANCE.getClass();
                    long baseColor = ColorPalette.base;
                    // The draft title and subtitle open the sheet, the subtitle in the strong
                    // secondary color.
                    TextComposable.text(editDraft.title, null, baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer5, 384, 1572864, 65530);
                    androidx.compose.ui.text.TextStyle subtitleStyle = TypographyStyles.headlineMedium;
                    long strongColor = ColorPalette.strong;
                    TextComposable.text(editDraft.subtitle, null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer5, 384, 1572864, 65530);
                    // The toggle rows sit in their own replace group because their count follows
                    // the map's key set and can change between compositions.
                    $composer5.startReplaceGroup(-186214573);
                    SnapshotStateMap toggles = (SnapshotStateMap) this.second;
                    // Each toggle key is paired with itself: the first half keys the remembered
                    // click and the map lookups, and the second is only compared for the label.
                    Iterable iterable = (Iterable) toggles.keySet();
                    ArrayList destination$iv$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (String keyName : (Iterable<String>) iterable) {
                        destination$iv$iv$iv.add(new Pair2(keyName, keyName));
                    }
                    Iterator it$iv$iv$iv2 = destination$iv$iv$iv.iterator();
                    Modifier modifier$iv5;
                    // The loop sets modifier$iv5 before testing hasNext, so after the loop it
                    // still holds Modifier.Companion, which the paste link below starts from.
                    while (true) {
                        boolean hasNext = it$iv$iv$iv2.hasNext();
                        modifier$iv5 = Modifier.Companion;
                        if (!hasNext) {
                            break;
                        }
                        Pair2 it2 = (Pair2) it$iv$iv$iv2.next();
                        String key3 = (String) it2.first;
                        String key4 = (String) it2.second;
                        Modifier rowWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier$iv5, 1.0f);
                        $composer5.startReplaceGroup(-186212054);
                        boolean invalidToggle = $composer5.changed(toggles) | $composer5.changed(key3);
                        Object valueToggle = $composer5.rememberedValue();
                        if (invalidToggle || valueToggle == Composer.Companion.getEmpty()) {
                            // Remembered per map and key; a tap runs ActionCallback with the
                            // toggles map and this key.
                            valueToggle = new ActionCallback(21, toggles, key3);
                            $composer5.updateRememberedValue(valueToggle);
                        }
                        Function0 onToggle = (Function0) valueToggle;
                        $composer5.endReplaceGroup();
                        // The row spans the full width and the whole row is clickable, with the
                        // remembered toggle action as its handler.
                        Modifier this_$iv7 = androidx.compose.foundation.layout.a_2.n(0.0f, 6, 1, TimeUtils.clickableModifier(rowWidth, false, 0.0f, onToggle, 7));
                        MeasurePolicy measurePolicy5 = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignments.centerVertically, $composer5, 48);
                        int presenterSave5 = ComposablesKt.getCurrentCompositeKeyHash($composer5, 0);
                        CompositionLocalMap localMap5 = $composer5.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier($composer5, this_$iv7);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory$iv5 = NodeSetters.factory;
                        if ($composer5.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer5.startReusableNode();
                        if ($composer5.getInserting()) {
                            $composer5.createNode(factory$iv5);
                        } else {
                            $composer5.useNode();
                        }
                        Composer $this$Updater$iv5 = Updater.constructor_impl($composer5);
                        Updater.set_impl_2($this$Updater$iv5, measurePolicy5, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2($this$Updater$iv5, localMap5, NodeSetters.setLocals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        if ($this$Updater$iv5.getInserting() || !Intrinsics.areEqual($this$Updater$iv5.rememberedValue(), presenterSave5)) {
                            PresentedBoatView.recordKey(presenterSave5, $this$Updater$iv5, presenterSave5, setKeyHash);
                        }
                        Updater.set_impl_2($this$Updater$iv5, modifierMaterialize5, NodeSetters.setModifier);
                        androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                        // Only the key genesis_enabled is labelled "Genesis on"; every other
                        // toggle key shows the generic "On".
                        String toggleLabel = Intrinsics.areEqual(key4, "genesis_enabled") ? "Genesis on" : "On";
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle bodyStyle = TypographyStyles.body;
                        ColorPalette.INSTANCE.getClass();
                        long rowColor = ColorPalette.base;
                        TextComposable.text(toggleLabel, rowScope.weight(modifier$iv5, 1.0f, true), rowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, $composer5, 384, 1572864, 65528);
                        // The value reads "Yes" in tone1 only when the map holds Boolean.TRUE; a
                        // missing key, FALSE or any other value shows "No" in the soft color.
                        Object current = toggles.get(key3);
                        Boolean on = Boolean.TRUE;
                        String j$iv$iv = Intrinsics.areEqual(current, on) ? "Yes" : "No";
                        // The value text reuses the body style with medium weight.
                        androidx.compose.ui.text.TextStyle valueStyle = TextStyle2.copy(bodyStyle, 0L, 0L, FontWeight.medium, null, null, null, 0L, null, null, 0, 0L, null, null, 16777211);
                        TextComposable.text(j$iv$iv, null, Intrinsics.areEqual(toggles.get(key3), on) ? ColorPalette.tone1 : ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, $composer5, 0, 0, 65530);
                        $composer5.endNode();
                    }
                    $composer5.endReplaceGroup();
                    $composer5.startReplaceGroup(-186197488);
                    // Each draft key entry is a Pair2 whose first half is the field key; the
                    // second half is not read here.
                    List keys = editDraft.keys;
                    Iterator keyIterator = keys.iterator();
                    SnapshotStateMap values;
                    while (true) {
                        boolean hasNext = keyIterator.hasNext();
                        // values is assigned before the hasNext test, so it is also set after the
                        // loop ends, where the validity scan and the save action use it.
                        values = (SnapshotStateMap) this.third;
                        if (!hasNext) {
                            break;
                        }
                        String key5 = (String) ((Pair2) keyIterator.next()).first;
                        Map types = editDraft.types;
                        // The field's type picks its label: wallet and any give "Wallet address",
                        // covenant and pct give "Percent", min gives "Minutes", usd gives "USD". A
                        // key with no type or an unknown type shows the key itself, so key "fee"
                        // with type "pct" shows "Percent", while key "note" with no type shows
                        // "note".
                        String type = (String) types.get(key5);
                        String fieldLabel;
                        if (type != null) {
                            switch (type) {
                                case "wallet":
                                    fieldLabel = "Wallet address";
                                    break;
                                case "covenant":
                                    fieldLabel = "Percent";
                                    break;
                                case "any":
                                    fieldLabel = "Wallet address";
                                    break;
                                case "min":
                                    fieldLabel = "Minutes";
                                    break;
                                case "pct":
                                    fieldLabel = "Percent";
                                    break;
                                case "usd":
                                    fieldLabel = "USD";
                                    break;
                                default:
                                    fieldLabel = key5;
                                    break;
                            }
                        } else {
                            fieldLabel = key5;
                        }
                        // A key with no stored value is shown as an empty field rather than null.
                        String fieldValue = (String) values.get(key5);
                        if (fieldValue == null) {
                            fieldValue = "";
                        }
                        $composer5.startReplaceGroup(-186191047);
                        boolean invalidValue = $composer5.changed(values) | $composer5.changed(key5);
                        Object valueSetter = $composer5.rememberedValue();
                        if (invalidValue || valueSetter == Composer.Companion.getEmpty()) {
                            // Remembered per values map and key; each edit passes through
                            // MapValueSetter with this map and key.
                            valueSetter = new MapValueSetter(25, values, key5);
                            $composer5.updateRememberedValue(valueSetter);
                        }
                        Function1 onValueChange = (Function1) valueSetter;
                        $composer5.endReplaceGroup();
                        // The two flags passed to fieldInput come from the type: the first is true
                        // for pct, covenant, usd and min, and the second for wallet and any. A
                        // null or any other type passes false for both.
                        PledgeRoomKt.fieldInput(fieldLabel, fieldValue, onValueChange, null,
                                CollectionsKt.contains((Iterable) ArrayLists.toList(new String[]{"pct", "covenant", "usd", "min"}), types.get(key5)),
                                CollectionsKt.contains((Iterable) ArrayLists.toList(new String[]{"wallet", "any"}), types.get(key5)),
                                $composer5, 0, 8);
                        $composer5.startReplaceGroup(-186186554);
                        // The "Paste from clipboard" link appears only for wallet and any fields,
                        // in its own replace group so that adding or removing it does not disturb
                        // neighbouring groups.
                        if (CollectionsKt.contains((Iterable) ArrayLists.toList(new String[]{"wallet", "any"}), types.get(key5))) {
                            TypographyStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle pasteStyle = TypographyStyles.headlineMedium;
                            ColorPalette.INSTANCE.getClass();
                            long pasteColor = ColorPalette.strong;
                            $composer5.startReplaceGroup(-186182209);
                            DispatcherHolder holder = (DispatcherHolder) this.fourth;
                            // changedInstance is used for the holder and changed for the map and
                            // key; a change in any of the three rebuilds the paste action.
                            boolean invalidPaste = $composer5.changedInstance(holder) | $composer5.changed(values) | $composer5.changed(key5);
                            Object valuePaste = $composer5.rememberedValue();
                            if (invalidPaste || valuePaste == Composer.Companion.getEmpty()) {
                                valuePaste = new ClipboardPasteAction(holder, values, key5, 21);
                                $composer5.updateRememberedValue(valuePaste);
                            }
                            Function0 onPaste = (Function0) valuePaste;
                            $composer5.endReplaceGroup();
                            TextComposable.text("Paste from clipboard", androidx.compose.foundation.layout.a_2.n(0.0f, 2, 1, TimeUtils.clickableModifier(modifier$iv5, false, 0.0f, onPaste, 7)), pasteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pasteStyle, $composer5, 390, 1572864, 65528);
                        }
                        $composer5.endReplaceGroup();
                        // The value is read again after the field is emitted and checked with
                        // EditValidation; a non-null result is the message drawn under the field.
                        String currentValue = (String) values.get(key5);
                        if (currentValue == null) {
                            currentValue = "";
                        }
                        String error = EditValidation.validateField(editDraft, key5, currentValue);
                        $composer5.startReplaceGroup(-186178305);
                        // Only an error message is drawn, in the warning color; a valid field adds
                        // nothing beneath it.
                        if (error != null) {
                            TypographyStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle errorStyle = TypographyStyles.headlineMedium;
                            ColorPalette.INSTANCE.getClass();
                            TextComposable.text(error, null, ColorPalette.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, $composer5, 384, 1572864, 65530);
                        }
                        $composer5.endReplaceGroup();
                    }
                    $composer5.endReplaceGroup();
                    // The form counts as valid until a field fails; the scan stops at the first
                    // error, and a draft with no keys stays valid.
                    boolean valid = true;
                    Iterator checkIterator = keys.iterator();
                    while (checkIterator.hasNext()) {
                        String key6 = (String) ((Pair2) checkIterator.next()).first;
                        String checkValue = (String) values.get(key6);
                        if (checkValue == null) {
                            checkValue = "";
                        }
                        if (EditValidation.validateField(editDraft, key6, checkValue) != null) {
                            valid = false;
                            break;
                        }
                    }
                    boolean saving = this.flag;
                    // Example: valid true and saving false gives "Save to Icarus", enabled; while
                    // saving, the label becomes "Saving…" and the button is disabled whatever the
                    // fields hold.
                    String keyLabel = saving ? "Saving\u2026" : "Save to Icarus";
                    boolean enabled = valid && !saving;
                    $composer5.startReplaceGroup(-186170756);
                    // The save action is rebuilt when the draft instance, either map or the submit
                    // callback changes, so it always closes over the current ones.
                    boolean invalid$iv4 = $composer5.changedInstance(editDraft) | $composer5.changed(values) | $composer5.changed(toggles);
                    Function1 onSubmit = (Function1) this.fifth;
                    boolean invalid$iv5 = $composer5.changed(onSubmit) | invalid$iv4;
                    Object value$iv4 = $composer5.rememberedValue();
                    if (invalid$iv5 || value$iv4 == Composer.Companion.getEmpty()) {
                        // CallbackAction receives the draft, values, toggles and submit callback
                        // together.
                        value$iv4 = new CallbackAction(editDraft, values, toggles, onSubmit, 24);
                        $composer5.updateRememberedValue(value$iv4);
                    }
                    Function0 onSave = (Function0) value$iv4;
                    $composer5.endReplaceGroup();
                    // Passes 0L as the color argument, unlike the item sheet's buy button, which
                    // passes an explicit color.
                    PledgeRoomKt.SheetButton(keyLabel, enabled, 0L, onSave, $composer5, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Draws the kind 2 item sheet inside a column scope: a picture or placeholder plate, then a
     * row with title, caption and price, an optional note and hint box, a band message, a row of
     * one or two buttons and an optional remove link. It follows the same skip check and node
     * emission sequence as invoke. It reads the item from subject, the band from second, inReach
     * from flag, the remove action from third, the buy toggle from fourth and the Context from
     * fifth.
     */
    private final Object buildThingSheet(androidx.compose.foundation.layout.ColumnScope column, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(column, "$this$GlassModal");
        // Skips only when the changed flags equal 16 under mask 17 and the composer can skip; any
        // other case draws the full sheet.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-619992826, i, -1, "global.tar.greatsage.ui.screens.icarus.ThingSheet.<anonymous> (CoolStuffScreen.kt:234)");
            }
            Modifier modifier$iv = Modifier.Companion;
            Modifier this_$iv = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier$iv, 1.0f);
            // The picture fills the width at aspect ratio 1.2, so a 360-wide sheet gets a 300-high
            // picture, shaped with radius 18 corners.
            Modifier this_$iv2 = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(this_$iv, 1.2f, false);
            RoundedCornerShape shapeB = CornerShapes.rounded(18);
            Modifier facePicture = PieceUtils.withShadowColor(this_$iv2, shapeB);
            final CoolItem coolItem = (CoolItem) this.subject;
            String str = coolItem.picture;
            // A blank picture string shows the Plate placeholder; the two branches use separate
            // replace group keys, so switching between them replaces the group cleanly.
            if (StringsKt.isBlank(str)) {
                composer.startReplaceGroup(1579538314);
                CoolStuffScreenKt.Plate(coolItem, facePicture, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1721068653);
                // Otherwise the picture loads through CoolStuffScreenKt.picture and is drawn
                // cropped, with the item title as its content description.
                ImageComposables.image(CoolStuffScreenKt.picture(composer, str), coolItem.title, facePicture, null, ImageDefaults.crop, 0.0f, null, composer, 1572864, 4024);
                composer.endReplaceGroup();
            }
            Vertical centerVertically = Alignments.centerVertically;
            // The header row holds a weighted column with title and caption on the left and the
            // price after it, all centered vertically.
            MeasurePolicy measurePolicy = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int presenterSave = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifier$iv);
            ComposeUiNode.Companion.getClass();
            Function0 factory$iv = NodeSetters.factory;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory$iv);
            } else {
                composer.useNode();
            }
            Composer $this$Updater$iv = Updater.constructor_impl(composer);
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2($this$Updater$iv, measurePolicy, setPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set_impl_2($this$Updater$iv, localMap, setLocals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            if ($this$Updater$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv.rememberedValue(), presenterSave)) {
                PresentedBoatView.recordKey(presenterSave, $this$Updater$iv, presenterSave, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2($this$Updater$iv, modifierMaterialize, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            // Weight 1 with fill makes the title column take all the width the price does not
            // need.
            Modifier this_$iv3 = rowScope.weight(modifier$iv, 1.0f, true);
            Horizontal start = Alignments.start;
            MeasurePolicy measurePolicy3 = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
            int presenterSave2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, this_$iv3);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory$iv);
            } else {
                composer.useNode();
            }
            Composer $this$Updater$iv2 = NodeUpdates.setColumnNode(composer, measurePolicy3, setPolicy, localMap2, setLocals);
            if ($this$Updater$iv2.getInserting() || !Intrinsics.areEqual($this$Updater$iv2.rememberedValue(), presenterSave2)) {
                PresentedBoatView.recordKey(presenterSave2, $this$Updater$iv2, presenterSave2, setKeyHash);
            }
            Updater.set_impl_2($this$Updater$iv2, modifierMaterialize2, setModifier);
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.titleLarge;
            ColorPalette.INSTANCE.getClass();
            long baseColor = ColorPalette.base;
            TextComposable.text(coolItem.title, null, baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864, 65530);
            // The caption joins only the non-blank values of subtitle and detail with " · ".
            // Example: subtitle "Red" and detail "Large" give "Red · Large"; a blank detail gives
            // "Red"; both blank give an empty caption.
            String[] strArr = {coolItem.subtitle, coolItem.detail};
            Iterable $this$filter$iv$iv = ArraysKt.asList(strArr);
            ArrayList destination$iv$iv$iv = new ArrayList<>();
            for (Object element$iv$iv$iv : $this$filter$iv$iv) {
                String it = (String) element$iv$iv$iv;
                if (!StringsKt.isBlank(it)) {
                    destination$iv$iv$iv.add(element$iv$iv$iv);
                }
            }
            String strJoinToString$default = CollectionUtils.joinWithSeparator(destination$iv$iv$iv, " · ", null, null, null, 62);
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.headlineMedium;
            ColorPalette.INSTANCE.getClass();
            long strongColor = ColorPalette.strong;
            TextComposable.text(strJoinToString$default, null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 1572864, 65530);
            // Closes the title column; the price that follows is the header row's second child.
            composer.endNode();
            // The price test looks at price alone: a price above zero shows priceOverride when it
            // is non-null, else price, formatted as money; a price of zero or below shows "—" even
            // when an override is set.
            String priceText = coolItem.price > 0.0d ? PledgeRoomKt.formatMoney(coolItem.priceOverride != null ? coolItem.priceOverride.doubleValue() : coolItem.price) : "—";
            // The price uses bodyLarge at 20 sp in the base color.
            androidx.compose.ui.text.TextStyle $this$copy$iv = TextStyle2.copy(TypographyStyles.bodyLarge, 0L, TextUnitKt.getSp(20), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long j$iv$iv = ColorPalette.base;
            TextComposable.text(priceText, null, j$iv$iv, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$copy$iv, composer, 384, 0, 65530);
            // Closes the header row.
            composer.endNode();
            composer.startReplaceGroup(1579555867);
            final String note = coolItem.note;
            // A blank note draws nothing; otherwise it is shown in body style in the strong color.
            if (!StringsKt.isBlank(note)) {
                TextComposable.text(note, null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null, TypographyStyles.body, composer, 384, 1575984, 55290);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1579560198);
            final String hint = coolItem.hint;
            // The hint box is drawn only for a non-blank hint: full width, radius 12 corners and a
            // white background at 6 percent alpha, holding a "WHY" caption and then the hint text.
            if (!StringsKt.isBlank(hint)) {
                Modifier this_$ComposeHelpers = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier$iv, 1.0f);
                float hintCorner = 12;
                Modifier this_$iv4 = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(this_$ComposeHelpers, CornerShapes.rounded(hintCorner)), Colors.withAlpha(Colors.white, 0.06f), PlainShapes.rectangle);
                Modifier modifierL = androidx.compose.foundation.layout.a_2.l(this_$iv4, hintCorner);
                MeasurePolicy measurePolicy5 = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                int presenterSave3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierL);
                ComposeUiNode.Companion.getClass();
                Function0 factory$iv3 = NodeSetters.factory;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory$iv3);
                } else {
                    composer.useNode();
                }
                Composer $this$Updater$iv4 = Updater.constructor_impl(composer);
                Updater.set_impl_2($this$Updater$iv4, measurePolicy5, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2($this$Updater$iv4, localMap3, NodeSetters.setLocals);
                Function2 hintKeyHash = NodeSetters.setKeyHash;
                if ($this$Updater$iv4.getInserting() || !Intrinsics.areEqual($this$Updater$iv4.rememberedValue(), presenterSave3)) {
                    PresentedBoatView.recordKey(presenterSave3, $this$Updater$iv4, presenterSave3, hintKeyHash);
                }
                Updater.set_impl_2($this$Updater$iv4, modifierMaterialize3, NodeSetters.setModifier);
                TextComposable.text("WHY", null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.caption, composer, 390, 1572864, 65530);
                TextComposable.text(hint, null, j$iv$iv, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.body, composer, 384, 1572864, 65530);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // When the item is owned the message is "Yours." in tone1, and the band's fields are
            // not read. Otherwise the band name starts the message: in reach gives "<name> is
            // open: this one is in reach." in the band color, and out of reach gives "<name> opens
            // at <money> company MRR." in the soft color.
            final Band band = (Band) this.second;
            boolean owned = coolItem.owned;
            boolean inReach = this.flag;
            String message;
            if (owned) {
                message = "Yours.";
            } else {
                String bandName = band.name;
                message = inReach ? bandName.concat(" is open: this one is in reach.")
                        : PresentedBoatView.concat(bandName, " opens at ", PledgeRoomKt.formatMoney(band.opens), " company MRR.");
            }
            long color = owned ? Colors.white : band.color;
            TextComposable.text(message, null, owned ? ColorPalette.tone1 : inReach ? color : ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 1572864, 65530);
            // Button row with 8 spacing and top alignment.
            MeasurePolicy measurePolicy6 = RowLayout.rowPolicy(Arrangement.spacedBy(8), Alignments.top, composer, 6);
            int presenterSave4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer, modifier$iv);
            ComposeUiNode.Companion.getClass();
            Function0 factory$iv4 = NodeSetters.factory;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory$iv4);
            } else {
                composer.useNode();
            }
            Composer $this$Updater$iv5 = Updater.constructor_impl(composer);
            Function2 buttonsPolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2($this$Updater$iv5, measurePolicy6, buttonsPolicy);
            Function2 buttonsLocals = NodeSetters.setLocals;
            Updater.set_impl_2($this$Updater$iv5, localMap4, buttonsLocals);
            Function2 buttonsKeyHash = NodeSetters.setKeyHash;
            if ($this$Updater$iv5.getInserting() || !Intrinsics.areEqual($this$Updater$iv5.rememberedValue(), presenterSave4)) {
                PresentedBoatView.recordKey(presenterSave4, $this$Updater$iv5, presenterSave4, buttonsKeyHash);
            }
            Function2 buttonsModifier = NodeSetters.setModifier;
            Updater.set_impl_2($this$Updater$iv5, modifierMaterialize4, buttonsModifier);
            // The buy button sits in a box with weight 1; when the link button is also shown, the
            // two boxes split the width equally.
            Modifier boughtWeight = rowScope.weight(modifier$iv, 1.0f, true);
            Alignment topStart = Alignments.topStart;
            MeasurePolicy boughtPolicy = Divider.boxPolicy(topStart, false);
            int presenterSaveBought = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMapBought = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeBought = ComposedModifierKt.materializeModifier(composer, boughtWeight);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory$iv4);
            } else {
                composer.useNode();
            }
            Composer $this$UpdaterBought = BoxNodes.setBoxNode(composer, boughtPolicy, buttonsPolicy, localMapBought, buttonsLocals);
            if ($this$UpdaterBought.getInserting() || !Intrinsics.areEqual($this$UpdaterBought.rememberedValue(), presenterSaveBought)) {
                PresentedBoatView.recordKey(presenterSaveBought, $this$UpdaterBought, presenterSaveBought, buttonsKeyHash);
            }
            Updater.set_impl_2($this$UpdaterBought, modifierMaterializeBought, buttonsModifier);
            // The label switches between buying and undoing; the button is white for owned items
            // and the band color otherwise.
            String text = owned ? "Not mine after all" : "I bought it";
            if (owned) {
                color = Colors.white;
            }
            composer.startReplaceGroup(-791650159);
            Function1 onSelect = (Function1) this.fourth;
            // Rebuilt when the callback or the item changes; the action is ActionCallback with
            // onSelect and the item.
            boolean invalid$iv = composer.changed(onSelect) | composer.changed(coolItem);
            Object value$iv = composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new ActionCallback(19, onSelect, coolItem);
                composer.updateRememberedValue(value$iv);
            }
            Function0 onBought = (Function0) value$iv;
            composer.endReplaceGroup();
            PledgeRoomKt.SheetButton(text, true, color, onBought, composer, 48, 0);
            composer.endNode();
            composer.startReplaceGroup(1832770871);
            // The second button is emitted only when StartsWith reports that the item's link
            // begins with "http".
            if (StartsWith.startsWith(coolItem.link, "http", false)) {
                Modifier this_$iv5 = rowScope.weight(modifier$iv, 1.0f, true);
                MeasurePolicy measurePolicy7 = Divider.boxPolicy(topStart, false);
                int presenterSave5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composer, this_$iv5);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory$iv4);
                } else {
                    composer.useNode();
                }
                Composer $this$Updater$iv6 = BoxNodes.setBoxNode(composer, measurePolicy7, buttonsPolicy, localMap5, buttonsLocals);
                if ($this$Updater$iv6.getInserting() || !Intrinsics.areEqual($this$Updater$iv6.rememberedValue(), presenterSave5)) {
                    PresentedBoatView.recordKey(presenterSave5, $this$Updater$iv6, presenterSave5, buttonsKeyHash);
                }
                Updater.set_impl_2($this$Updater$iv6, modifierMaterialize5, buttonsModifier);
                composer.startReplaceGroup(-791645686);
                Context context = (Context) this.fifth;
                // Keyed with changedInstance on the Context and changed on the item; the action is
                // ActionCallback with both.
                boolean invalid$iv2 = composer.changedInstance(context) | composer.changed(coolItem);
                Object value$iv2 = composer.rememberedValue();
                if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                    value$iv2 = new ActionCallback(20, context, coolItem);
                    composer.updateRememberedValue(value$iv2);
                }
                Function0 function0 = (Function0) value$iv2;
                composer.endReplaceGroup();
                PledgeRoomKt.SheetButton("Open the page", true, 0L, function0, composer, 54, 4);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the button row.
            composer.endNode();
            // The remove link appears only for removable items and calls the stored third callback
            // directly, without a remembered wrapper.
            if (coolItem.removable) {
                long color2 = ColorPalette.tone3;
                TextComposable.text("Take it off the list", androidx.compose.foundation.layout.a_2.n(0.0f, 4, 1, TimeUtils.clickableModifier(modifier$iv, false, 0.0f, (Function0) this.third, 7)), color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 390, 1572864, 65528);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
