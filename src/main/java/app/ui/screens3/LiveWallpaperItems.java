/*
 * Renders one cell of a lazy list of wallpaper scenes. The item at the given index becomes a
 * clickable column holding a bordered scene preview, optional Home and Lock badges, a spacer and
 * the scene label. The selected scene, the home and lock choices and the mode are all read from
 * shared mutable states, so the cell restyles whenever any of them changes. Nodes are emitted by
 * hand in strict nesting order: the column opens, the preview box opens inside it, the badge row
 * opens and closes inside the box, the box closes, and then the spacer and label go into the
 * column before it closes.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import compose.canvas.ColorFactory;
import kotlin.Unit;
import app.layout.Arrangements;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.ScenePlace;
import app.overlay.SceneWallpaperKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.motion.Easing;
import app.scene.DioramaViewKt;
import app.scene.SceneLayer;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.components3.OrbDefaults;
import app.ui.theme.SageShapes;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import app.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class LiveWallpaperItems implements Function4 {
    /**
     * Indexed by lazy-list position; every entry must be a ScenePlace, and an index past the end
     * throws.
     */
    public final List pickerItems;
    public final Context context;
    /**
     * Holds the name of the currently picked scene, which is compared with each item's name to
     * decide highlighting.
     */
    public final MutableState selectedState;
    /**
     * Maps each scene name to its SceneLayer; every scene in pickerItems needs an entry, because
     * the lookup below throws on a missing key.
     */
    public final Map iconMap;
    /**
     * Holds the mode string that is passed to SceneWallpaperKt.hourForMode for the preview.
     */
    public final MutableState valueState;
    public final SceneWallpaperKt settings;
    /**
     * This field and lockSelected hold the scene names chosen for the home and lock screens; a
     * match adds the corresponding badge.
     */
    public final MutableState homeSelected;
    public final MutableState lockSelected;

    public LiveWallpaperItems(List items, Context context, MutableState selected, SceneWallpaperKt settings, Map iconMap, MutableState valueState, MutableState homeSelected, MutableState lockSelected) {
        this.pickerItems = items;
        this.context = context;
        this.selectedState = selected;
        this.settings = settings;
        this.iconMap = iconMap;
        this.valueState = valueState;
        this.homeSelected = homeSelected;
        this.lockSelected = lockSelected;
    }

    @Override
    public final Object invoke(Object lazyScope, Object indexObj, Object composerObj, Object bitmaskObj) {
        LazyItemScope lazyScopeCompat = (LazyItemScope)lazyScope;
        int index = ((Number)indexObj).intValue();
        Composer composer = (Composer)composerObj;
        int bitmask = ((Number)bitmaskObj).intValue();
        Intrinsics.checkNotNullParameter(lazyScopeCompat, "$this$items");
        // When the caller left the index's change bits (0x30) unset, the composer is asked
        // directly: 0x20 marks a new index and 0x10 an unchanged one.
        if ((bitmask & 0x30) == 0) {
            bitmask |= composer.changed(index) ? 0x20 : 0x10;
        }
        // The whole cell is skipped only when bits 0x80 and 0x10 are set, bit 0x01 is clear and
        // the composer allows skipping; for example, a flag word of 0x90 with an unchanged index
        // is skipped.
        if ((bitmask & 0x91) == 0x90 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(85618544, bitmask, -1, "global.tar.greatsage.ui.screens.LiveWallpaperPicker.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:2379)");
            }
            ScenePlace itemScene = (ScenePlace)this.pickerItems.get(index);
            // True when this item's name equals the selected name; this decides the border width
            // and colour and the label's weight and colour.
            boolean sel = Intrinsics.areEqual(itemScene.name, (String)this.selectedState.getValue());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier sized = androidx.compose.foundation.layout.c_2.s(modifierCompanion, 104);
            composer.startReplaceGroup(-1375663842);
            // The click action is rebuilt only when the scene or the context instance changes, or
            // when nothing is remembered yet; otherwise the same CallbackAction is reused, so the
            // click modifier receives the same lambda across recompositions.
            boolean changed = composer.changed(itemScene) | composer.changedInstance(this.context);
            final SceneWallpaperKt settings2 = this.settings;
            MutableState sel2 = this.selectedState;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Built with kind 11 from the selected state, the scene, the settings and the
                // context.
                CallbackAction callbackAction = new CallbackAction(11, sel2, itemScene, settings2, this.context);
                composer.updateRememberedValue(callbackAction);
                rememberedValue = callbackAction;
            }
            Function0 onClick = (Function0)rememberedValue;
            composer.endReplaceGroup();
            Modifier clickable = androidx.compose.foundation.a_2.g(sized, false, null, onClick, 7);
            // Column node: preview box followed by the scene label
            MeasurePolicy columnMeasure = ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
            // The key hash, the current locals and the materialized modifier are gathered first,
            // then applied to the node once it has been started or reused.
            int key1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            // A null applier means there is no node tree to emit into, and invalidApplier fails
            // instead of emitting.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is created from the shared factory; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            Function2 setMeasure = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(composer2, columnMeasure, setMeasure);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set_impl_2(composer2, localMap2, setLocals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the stored hash differs, which
            // avoids a redundant set on every recomposition.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), key1)) {
                Oscillator.updateKeyHash(key1, composer2, key1, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(composer2, columnModifier, setModifier);
            Modifier sizeLimited = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 208);
            OrbDefaults.INSTANCE.getClass();
            Shape cardShape = OrbDefaults.cardShape;
            Modifier clipped = PieceUtils.withShadowColor(sizeLimited, cardShape);
            // Selected cards get a 2-unit border in the primary text colour; all others get 1 unit
            // in the theme's border colour.
            float borderWidth = sel ? 2 : 1;
            long borderColor;
            if (sel) {
                ThemeColors.INSTANCE.getClass();
                borderColor = ThemeColors.activeScheme.textPrimary;
            } else {
                ThemeColors.INSTANCE.getClass();
                borderColor = ThemeColors.activeScheme.border;
            }
            Modifier bordered = ComposeHelpers.border(clipped, borderWidth, borderColor, cardShape);
            // Box node: scene preview with the Home/Lock badges on top
            MeasurePolicy builtMeasure = Boxes.boxMeasurePolicy(Alignments.TopStart, false);
            int key2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier builtModifier = ComposedModifierKt.materializeModifier(composer, bordered);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer3 = Strings.initBoxNode(composer, builtMeasure, setMeasure, localMap3, setLocals);
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), key2)) {
                Oscillator.updateKeyHash(key2, composer3, key2, setKeyHash);
            }
            Updater.set_impl_2(composer3, builtModifier, setModifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            // Throws NoSuchElementException when the scene name has no layer in iconMap.
            SceneLayer layer = (SceneLayer)MapsKt.getValue(this.iconMap, itemScene.name);
            androidx.compose.ui.Modifier fillSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            int hour = itemScene.limit;
            // Only the scene named "kyoto" passes a 0.55 scale; every other scene passes null.
            Double scaleFactor = Intrinsics.areEqual(itemScene.name, "kyoto") ? Double.valueOf(0.55) : null;
            // The mode is read from valueState on each composition and turned into an hour by
            // hourForMode, which is passed alongside the scene's own limit value.
            String mode = (String)this.valueState.getValue();
            settings2.getClass();
            DioramaViewKt.Diorama(layer, fillSize, hour, scaleFactor, SceneWallpaperKt.hourForMode(mode), 8, null, composer, 196656, 64);
            // Each slot holds "Home" or "Lock" when this scene matches that saved choice, and null
            // otherwise; for example, a scene chosen for home only yields "Home" and null.
            ArrayList tags = ArrayUtils.toArrayList(new String[]{
                    Intrinsics.areEqual(itemScene.name, (String)this.homeSelected.getValue()) ? "Home" : null,
                    Intrinsics.areEqual(itemScene.name, (String)this.lockSelected.getValue()) ? "Lock" : null
            });
            // The badge row is conditional, so it gets its own replace group; this keeps later
            // slots aligned when badges appear or vanish.
            composer.startReplaceGroup(1070870282);
            if (!tags.isEmpty()) {
                Modifier tagsModifier = androidx.compose.foundation.layout.a_2.l(boxScope.align(modifierCompanion, Alignments.TopEnd), 6);
                MeasurePolicy rowMeasure = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(4), Alignments.CenterVertically, composer, 6);
                int key3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier tagsModifier2 = ComposedModifierKt.materializeModifier(composer, tagsModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composer4 = Easing.updateNode(composer, rowMeasure, setMeasure, localMap4, setLocals);
                if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), key3)) {
                    Oscillator.updateKeyHash(key3, composer4, key3, setKeyHash);
                }
                Updater.set_impl_2(composer4, tagsModifier2, setModifier);
                // The loop emits a varying number of labels, so it is also wrapped in a replace
                // group.
                composer.startReplaceGroup(1318633732);
                // Each tag is drawn as a bold text label in the accent colour.
                for (String tag : (ArrayList<String>) tags) {
                    long tagTextSize = TextUnitKt.getSp(10);
                    long tagFontSizeValue = TextUnitKt.getSp(12);
                    androidx.compose.ui.text.font.FontWeight tagWeight = FontWeight.Bold;
                    ThemeColors.INSTANCE.getClass();
                    long accentColor = ThemeColors.activeScheme.accent;
                    OrbDefaults.INSTANCE.getClass();
                    Modifier tagBadge = PieceUtils.withShadowColor(modifierCompanion, SageShapes.badgeShape);
                    Modifier tagBadgePadded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(tagBadge, ThemeColors.activeScheme.textPrimary, ColorFactory.defaultShape), 7, 3);
                    TextComposable.textLabel(tag, tagBadgePadded, accentColor, tagTextSize, null, tagWeight,
                            null, 0L, null, null, tagFontSizeValue, 0, false, 0, 0, null,
                            null, composer, 199680, 6, 130000);
                }
                // Closes the loop's group and then the row node, mirroring the order in which they
                // were opened.
                composer.endReplaceGroup();
                composer.endNode();
            }
            // Closes the badge group and then the box node, returning emission to the column for
            // the spacer and the name.
            composer.endReplaceGroup();
            composer.endNode();
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composer, 6);
            String labelText = itemScene.label;
            long labelFontSize = TextUnitKt.getSp(11);
            long labelFontSizeValue = TextUnitKt.getSp(14);
            // The name label is bold in the primary text colour when selected, and normal in the
            // secondary colour otherwise.
            androidx.compose.ui.text.font.FontWeight labelFW = sel ? FontWeight.Bold : FontWeight.Normal;
            ThemeColors.INSTANCE.getClass();
            long labelColor = sel ? ThemeColors.activeScheme.textPrimary : ThemeColors.activeScheme.textSecondary;
            TextComposable.textLabel(labelText, null, labelColor, labelFontSize, null, labelFW,
                    null, 0L, null, null, labelFontSizeValue, 0, false, 0, 0, null,
                    null, composer, 3072, 6, 130002);
            // Closes the column node opened at the start of the cell, so every start above has now
            // been matched.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
