/*
 * Draws one row of a lazy list for each call: invoke receives the item scope, the row index, the
 * Composer and the changed flags, and reads the element at that index from items. For kind 1 it
 * draws an app row with icon, label, optional lock line and selection marker. For kind 2 it draws
 * a code change card with a status badge, file name, parent path and line counts. Both branches
 * first fold scope and index into the changed bits and skip the row when skipping is allowed. Each
 * branch then remembers a click callback that captures the element and the shared selected state.
 * Nodes and groups are opened and closed by hand, so every startReusableNode needs its endNode and
 * every startReplaceGroup its endReplaceGroup, in the same nesting on every path; any other kind
 * returns Unit without emitting anything.
 */
package app.ui.screens3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import global.tar.greatsage.data.code.CodeChange;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.Pair2;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import app.dashboard.ContactItem;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.overlay.LockEntry;
import app.overlay.LockStore;
import androidx.compose.ui.Modifier;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Vertical;
import app.theme.ThemeColors;
import compose.canvas.ColorFactory;
import compose.canvas.Brush;
import compose.canvas.Color2;
import app.chart.ArtImageKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.components3.TimeUtils;
import app.ui.components3.OrbDefaults;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import app.node.NodeSetters;
import kotlin.jvm.functions.Function2;
import motion.Easing;
import shapes.DpConverter;
import app.font.FontWeight;
import app.ui.forge.ForgeTheme;
import app.ui.forge.ForgeGlassKt;
import app.ui.kit.PieceUtils;
import app.tls.ComposeHelpers;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui5.TextComposable;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Kept outside the build (this file stays in pending/). These are ItemContentLambda's kinds 1 and 2 (the lock list's app
 * row, reading the missing app.overlay.LockStore/LockEntry, and the code change row, over another version's Brush,
 * clickableGlass and FontWeight names), with the constructor that builds them (under this class's name). Kept here; only
 * LazyListBuilder2's variants 1 and 2 build them, which nothing in the tree constructs.
 */
public final class ItemContentLambdaUnbuiltKinds extends Lambda implements Function4 {
    /**
     * Chooses the branch inside invoke: 1 draws an app row, 2 draws a code change card, and any
     * other value emits nothing.
     */
    public final int kind;
    /**
     * Indexed directly by the lazy row index. Elements are cast to AppEntry for kind 1 and to
     * CodeChange for kind 2, so the list contents must match kind.
     */
    public final List items;
    /**
     * Shared selection. Kind 1 reads its value as an AppEntry to decide the highlight, and both
     * kinds hand it to the click callback they remember.
     */
    public final MutableState selected;

    /**
     * The arity 4 passed to Lambda matches the four arguments of invoke. The list and state
     * references are kept and reused on every recomposition of a row.
     */
    public ItemContentLambdaUnbuiltKinds(List items, MutableState selected, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // kind picks the row: 0 contacts, 1 apps, 2 code changes, otherwise meetings
        switch (kind) {
            case 1: {
                LazyItemScope scope = (LazyItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                int bits;
                // When the caller left the scope's bits (mask 6) unset, the composer is asked: 4
                // marks the scope as changed, 2 as unchanged.
                if ((flags & 6) == 0) {
                    bits = (composer.changed(scope) ? 4 : 2) | flags;
                } else {
                    bits = flags;
                }
                // The index gets the same treatment in the 0x30 slot: 32 when it changed, 16 when
                // it did not.
                if ((flags & 0x30) == 0) {
                    bits |= composer.changed(index) ? 32 : 16;
                }
                // 0x93 is 128+16+2+1, so the row is skipped only when the force bit 1 is clear and
                // the markers 2, 16 and 128 are all set (146 = 128+16+2). For example, flags 0
                // with scope and index both unchanged gives bits 18, and 18 & 0x93 is 18, not 146,
                // so the row still recomposes.
                if ((bits & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing starts only while a trace is in progress, and the traceEventEnd at
                    // the end of the branch is guarded the same way, so the two calls always pair
                    // up.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, bits, -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // index comes from the lazy list and must fall within items; the element must
                    // be an AppEntry.
                    AppEntry entry = (AppEntry) items.get(index);
                    // This group spans the whole row and is closed by the last endReplaceGroup
                    // before the trace end.
                    composer.startReplaceGroup(272833730);
                    AppEntry selectedEntry = (AppEntry) selected.getValue();
                    Object brushValue = null;
                    // Selection is matched by package: the selected entry's pkg is read only when
                    // a selection exists, and areEqual handles a null on either side.
                    boolean isSelected = Intrinsics.areEqual(selectedEntry != null ? selectedEntry.pkg : null, entry.pkg);
                    // Looked up on each composition of the row. A null result means no
                    // locked-until line appears under the label.
                    LockEntry lock = LockStore.findCurrentLock(LockStore.INSTANCE, entry.pkg);
                    Modifier.Companion root = Modifier.Companion;
                    Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F);
                    ThemeColors.INSTANCE.getClass();
                    // Selected rows get the tertiary color as background; other rows get the
                    // active scheme's surface color.
                    Modifier backgroundFilled = BackgroundKt.b(fillWidth, isSelected ? ThemeColors.getTertiaryColor() : ThemeColors.activeScheme.surface, ColorFactory.rectangle);
                    composer.startReplaceGroup(1117185316);
                    // changedInstance compares by reference, so a different entry object at this
                    // index rebuilds the callback even when it equals the old one. The Empty
                    // sentinel covers the first composition.
                    boolean changedInstance = composer.changedInstance(entry);
                    Object cachedCallback = composer.rememberedValue();
                    if (changedInstance || cachedCallback == Composer.Companion.getEmpty()) {
                        // The callback captures this entry and the shared selected state, so
                        // clicks act on the same selection the highlight reads.
                        cachedCallback = new QuoteSummary(5, entry, selected);
                        composer.updateRememberedValue(cachedCallback);
                    }
                    Function0 onClick = (Function0) cachedCallback;
                    composer.endReplaceGroup();
                    Modifier clickable = TimeUtils.clickableModifier(backgroundFilled, false, 0.0F, onClick, 7);
                    // gap (10) is also used to build the selection marker further down, so
                    // changing it affects both the padding call and the marker.
                    float gap = 10;
                    Modifier padded = PaddingKt.m(clickable, 14, gap);
                    Vertical verticalAlignment = Alignments.rowAlignment;
                    // Children are laid out from the start edge and aligned vertically with the
                    // shared row alignment.
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // Key hash, locals and the materialized modifier are read before
                    // startReusableNode, so they describe the row's own position rather than its
                    // children.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeNodes.companion.getClass();
                    Function0 rowFactory = NodeSetters.factory;
                    // A null applier means there is no node tree to emit into; invalidApplier
                    // reports that instead of continuing.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first insertion a new layout node is created from the factory; on
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(rowComposer, rowPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(rowComposer, currentCompositionLocalMap, NodeSetters.setLocals);
                    Function2 rowUpdater = NodeSetters.setKeyHash;
                    // The key hash is written only when the node is new or the stored hash
                    // differs, which avoids a redundant write on every recomposition.
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.updateKeyHash(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, rowUpdater);
                    }
                    Updater.set_impl_2(rowComposer, rowModifier, NodeSetters.setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.a;
                    String pkg = entry.pkg;
                    composer.startReplaceGroup(64895928);
                    // Keyed with changed on the package string (equality), so the icon work reruns
                    // only when pkg changes, not merely when the entry object is replaced.
                    boolean changed = composer.changed(pkg);
                    Object remembered = composer.rememberedValue();
                    // The icon bitmap is cached per package; it stays null when there is no icon or it fails to convert
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        Drawable icon = entry.icon;
                        if (icon != null) {
                            Object loaded;
                            // Any Throwable from the conversion or from the Brush constructor
                            // becomes a Failure, and only a non-Failure result is kept, so an
                            // error leaves brushValue null.
                            try {
                                Bitmap bitmap = androidx.glance.appwidget.protobuf.a0_2.G0(icon, 96, 96);
                                loaded = new androidx.compose.ui.graphics.Brush(bitmap);
                            } catch (Throwable error) {
                                loaded = ResultKt.createFailure(error);
                            }
                            if (!(loaded instanceof Failure)) {
                                brushValue = loaded;
                            }
                            brushValue = (androidx.compose.ui.graphics.Brush) brushValue;
                        }
                        // Null is remembered as well. Because null differs from the Empty
                        // sentinel, a row without a usable icon does not retry until its pkg
                        // changes.
                        composer.updateRememberedValue(brushValue);
                        remembered = brushValue;
                    }
                    androidx.compose.ui.graphics.Brush brush = (androidx.compose.ui.graphics.Brush) remembered;
                    composer.endReplaceGroup();
                    // The two branches open groups with different keys, so the slot table keeps
                    // the image and the placeholder apart when a row switches between them.
                    if (brush != null) {
                        composer.startReplaceGroup(64900123);
                        ArtImageKt.image(brush, null, SizeKt.o(root, 32), null, 0.0F, null,
                                composer, 432, 248);
                    } else {
                        // Without a brush, a placeholder built from iconFrame and the tertiary
                        // color is drawn in the icon's place.
                        composer.startReplaceGroup(64901562);
                        Modifier iconFrame = SizeKt.o(root, 32);
                        ThemeColors.INSTANCE.getClass();
                        long surface = ThemeColors.getTertiaryColor();
                        OrbDefaults.INSTANCE.getClass();
                        Divider.a(BackgroundKt.b(iconFrame, surface, OrbDefaults.spacing8), composer, 0);
                    }
                    composer.endReplaceGroup();
                    ContentBox.spacer(SizeKt.s(root, 12), composer, 6);
                    // weight 1 with fill true gives the text column whatever width is left after
                    // the icon, the spacer and the selection marker.
                    Modifier rowContent = rowScope.weight(root, 1.0F, true);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            Alignments.columnAlignment, composer, 0);
                    // The column node repeats the row's node steps: key hash, locals and modifier
                    // are captured first, then the node is created or reused and its properties
                    // set.
                    int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, rowContent);
                    ComposeNodes.companion.getClass();
                    Function0 columnFactory = NodeSetters.factory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composer2 = Updater.constructor_impl(composer);
                    Updater.set_impl_2(composer2, columnPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(composer2, currentCompositionLocalMap1, NodeSetters.setLocals);
                    Function2 columnUpdater = NodeSetters.setKeyHash;
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                        Oscillator.updateKeyHash(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, columnUpdater);
                    }
                    Updater.set_impl_2(composer2, columnModifier, NodeSetters.setModifier);
                    String title = entry.label;
                    long titleSize = TextUnitKt.getSp(15);
                    ThemeColors.INSTANCE.getClass();
                    long titleColor = ThemeColors.activeScheme.textPrimary;
                    Composer alias;
                    // inner and alias both refer to composer; the calls after the label go through
                    // inner.
                    Composer inner = alias = composer;
                    TextComposable.text(title, null, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2,
                            false, 1, 0, null, null, alias, 3072, 3120, 120818);
                    inner.startReplaceGroup(1758016291);
                    // The second line, at 12 sp in the secondary text color, is added only when a
                    // lock was found for the package.
                    if (lock != null) {
                        String lockedText = "locked until ".concat(android.support.v4.media.session.b_2.Y(lock.lockedUntil));
                        long lockedSize = TextUnitKt.getSp(12);
                        TextComposable.text(lockedText, null, ThemeColors.activeScheme.textSecondary, lockedSize, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, inner, 3072, 0, 131058);
                    }
                    inner.endReplaceGroup();
                    // Closes the column node. The next endNode closes the row, so the selection
                    // marker must stay between the two to remain a row child.
                    inner.endNode();
                    inner.startReplaceGroup(64916157);
                    // Selected rows get a trailing marker in the accent color, built from gap.
                    if (isSelected) {
                        Modifier dividerBox = SizeKt.o(root, gap);
                        long strokeColor = ThemeColors.activeScheme.accent;
                        OrbDefaults.INSTANCE.getClass();
                        Divider.a(BackgroundKt.b(dividerBox, strokeColor, OrbDefaults.spacingNone), inner, 0);
                    }
                    inner.endReplaceGroup();
                    inner.endNode();
                    // Closes the row-wide group opened right after the element lookup.
                    inner.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Same flag folding and skip rule as kind 1, with identical masks and values; the
                // two branches must stay in step.
                LazyItemScope scope = (LazyItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                int bits;
                if ((flags & 6) == 0) {
                    bits = (composer.changed(scope) ? 4 : 2) | flags;
                } else {
                    bits = flags;
                }
                if ((flags & 0x30) == 0) {
                    bits |= composer.changed(index) ? 32 : 16;
                }
                if ((bits & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, bits, -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // The element must be a CodeChange.
                    CodeChange change = (CodeChange) items.get(index);
                    composer.startReplaceGroup(232630613);
                    String status = change.getStatus();
                    // Status maps to a badge letter and color: "added" gives A with the container
                    // color, "deleted" gives D with the outline color, and any other status, null
                    // included, gives M with the error color.
                    Pair2 pair;
                    if (Intrinsics.areEqual(status, "added")) {
                        ForgeTheme.INSTANCE.getClass();
                        long addedColor = ForgeTheme.containerColor;
                        Color2 color = new Color2(addedColor);
                        pair = new Pair2("A", color);
                    } else if (Intrinsics.areEqual(status, "deleted")) {
                        ForgeTheme.INSTANCE.getClass();
                        long deletedColor = ForgeTheme.outlineColor;
                        Color2 color = new Color2(deletedColor);
                        pair = new Pair2("D", color);
                    } else {
                        ForgeTheme.INSTANCE.getClass();
                        long modifiedColor = ForgeTheme.errorColor;
                        Color2 color = new Color2(modifiedColor);
                        pair = new Pair2("M", color);
                    }
                    String label = (String) pair.first;
                    // The raw color long is unwrapped from Color2 and used for both the badge
                    // letter and its translucent background.
                    long accent = ((Color2) pair.second).value;
                    Modifier.Companion root = Modifier.Companion;
                    Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F);
                    float f = 16;
                    Modifier padded = PieceUtils.withShadowColor(fillWidth, DpConverter.cornerShape(f));
                    // The card is filled with the base color at 5% alpha and bordered at width 1
                    // with it at 7% alpha. Both use a corner shape of 16.
                    long base = Color2.baseColor;
                    long tint = Color2.withAlpha(base, 0.05F);
                    androidx.compose.ui.graphics.Brush brush = ColorFactory.rectangle;
                    Modifier framed = ComposeHelpers.borderWithColor(BackgroundKt.b(padded, tint, brush), 1, Color2.withAlpha(base, 0.07F),
                            DpConverter.cornerShape(f));
                    composer.startReplaceGroup(838797713);
                    // changed compares with equality, unlike the app row's changedInstance, so an
                    // equal CodeChange at this index keeps the old callback.
                    boolean changed = composer.changed(change);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        // The callback captures this change and the shared selected state.
                        cached = new QuoteSummary(12, change, selected);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.endReplaceGroup();
                    // The remembered callback is attached to the framed card through
                    // clickableGlass before the padding call wraps it.
                    Modifier cardSpaced = PaddingKt.m(ForgeGlassKt.clickableGlass(framed, onClick), 12, 11);
                    Vertical verticalAlignment = Alignments.rowAlignment;
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, cardSpaced);
                    ComposeNodes.companion.getClass();
                    // The factory and the four setters below are reused for all three nodes of the
                    // card: the row, the badge box and the text column.
                    Function0 nodeFactory = NodeSetters.factory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Updater.constructor_impl(composer);
                    Function2 policySetter = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(rowComposer, rowPolicy, policySetter);
                    Function2 localsSetter = NodeSetters.setLocals;
                    Updater.set_impl_2(rowComposer, currentCompositionLocalMap, localsSetter);
                    Function2 updateSetter = NodeSetters.setKeyHash;
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.updateKeyHash(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, updateSetter);
                    }
                    Function2 modifierSetter = NodeSetters.setModifier;
                    Updater.set_impl_2(rowComposer, rowModifier, modifierSetter);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.a;
                    // The badge box uses the accent color at 16% alpha and a corner shape of 8;
                    // the badge letter is emitted inside it.
                    Modifier tintedBox = BackgroundKt.b(PieceUtils.withShadowColor(SizeKt.o(root,
                            24), DpConverter.cornerShape(8)), Color2.withAlpha(accent, 0.16F), brush);
                    MeasurePolicy measurePolicy = Divider.e(Alignments.boxAlignment, false);
                    int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier tintedModifier = ComposedModifierKt.materializeModifier(composer, tintedBox);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The composer returned by initNode receives the badge node's key hash and
                    // modifier, as the row's Updater composer does.
                    Composer titleComposer = Strings.initNode(composer, measurePolicy, policySetter, currentCompositionLocalMap1, localsSetter);
                    if (titleComposer.getInserting() || !Intrinsics.areEqual(titleComposer.rememberedValue(), currentCompositeKeyHash1)) {
                        Oscillator.updateKeyHash(currentCompositeKeyHash1, titleComposer, currentCompositeKeyHash1, updateSetter);
                    }
                    Updater.set_impl_2(titleComposer, tintedModifier, modifierSetter);
                    ForgeTheme theme = ForgeTheme.INSTANCE;
                    // The badge letter is styled with the accent color at 11 sp.
                    TextComposable.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, ForgeTheme.buildWeightedTextStyle(theme, TextUnitKt.getSp(11),
                                    accent, FontWeight.Y, 0L, 8), composer, 0, 0, 65534);
                    // Closes the badge node before the spacer, so the spacer and the text column
                    // become row children rather than badge children.
                    composer.endNode();
                    ContentBox.spacer(SizeKt.s(root, 10), composer, 6);
                    // weight 1 with fill true lets the text column take the width left between the
                    // badge and the counts.
                    Modifier bodyBox = rowScope.weight(root, 1.0F, true);
                    MeasurePolicy bodyPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            Alignments.columnAlignment, composer, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier bodyModifier = ComposedModifierKt.materializeModifier(composer, bodyBox);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer bodyComposer = Easing.k(composer, bodyPolicy, policySetter, currentCompositionLocalMap2, localsSetter);
                    if (bodyComposer.getInserting() || !Intrinsics.areEqual(bodyComposer.rememberedValue(), currentCompositeKeyHash2)) {
                        Oscillator.updateKeyHash(currentCompositeKeyHash2, bodyComposer, currentCompositeKeyHash2, updateSetter);
                    }
                    Updater.set_impl_2(bodyComposer, bodyModifier, modifierSetter);
                    String path = change.getPath();
                    // The first line shows the text after the last '/', or the whole path when
                    // there is none: "src/app/Main.kt" gives "Main.kt".
                    TextComposable.text(StringsKt.substringAfterLast(path, '/', path), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 2, false, 1, 0, null, ForgeTheme.buildLabelStyleDefaults(theme,
                                    TextUnitKt.getSp(13.5), ForgeTheme.surfaceColor, null, 0L, 12), composer, 0, 3120, 55294);
                    // The parent is everything before the last '/', or empty when there is no '/'.
                    // For "Main.kt" it is "", which is blank, so the second line is skipped.
                    String parentPath = StringsKt.substringBeforeLast(change.getPath(), '/', "");
                    // The group keeps the slot table aligned whether or not the parent line is
                    // emitted.
                    composer.startReplaceGroup(-2048918859);
                    if (!StringsKt.isBlank(parentPath)) {
                        TextComposable.text(parentPath, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                2, false, 1, 0, null, ForgeTheme.buildWeightedTextStyle(theme,
                                        TextUnitKt.getSp(10), ForgeTheme.dimColor, null,
                                        0L, 12), composer, 0, 3120, 55294);
                    }
                    composer.endReplaceGroup();
                    // Closes the text column; the counts that follow are row children.
                    composer.endNode();
                    // Additions and deletions get two 11 sp labels after the column. They are
                    // prefixed "+" in the container color and " −" (a space and a minus sign) in
                    // the outline color, the same colors as the A and D badges.
                    String additionsText = Strings.countLabel(change.getAdditions(), "+");
                    long countSize = TextUnitKt.getSp(11);
                    long countColor = ForgeTheme.containerColor;
                    androidx.compose.ui.text.font.FontWeight countWeight = FontWeight.W;
                    TextComposable.text(additionsText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, ForgeTheme.buildWeightedTextStyle(theme, countSize, countColor, countWeight, 0L, 8), composer, 0, 0, 65534);
                    TextComposable.text(Strings.countLabel(change.getDeletions(), " \u2212"), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ForgeTheme.buildWeightedTextStyle(theme, TextUnitKt.getSp(11),
                                    ForgeTheme.outlineColor, countWeight, 0L, 8), composer, 0, 0, 65534);
                    // Closes the row node, then the group that spans the whole card.
                    composer.endNode();
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 1 and 2 reach this return without emitting any node.
        return Unit.INSTANCE;
    }
}
