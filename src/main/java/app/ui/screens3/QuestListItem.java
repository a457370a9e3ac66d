/*
 * Draws one entry of a lazy list of scene places: a clipped tile holding a Diorama of the place's
 * layer, with the place label under it. The item index picks a ScenePlace from places, and
 * selection comes from comparing its id with selectedId. The selected entry gets accent colouring,
 * semibold text, a value of 2 instead of 1 in its tile modifier and, when overlayAlpha is
 * positive, a tinted overlay. An action built from onSelect and the place is cached and passed
 * into the modifier chain as onClick. All six fields are fixed at construction, so a new instance
 * is needed when any of them changes.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.actions.UiActionLambda;
import app.overlay.ScenePlace;
import app.scene.DioramaViewKt;
import app.scene.SceneLayer;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class QuestListItem implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed by the item index, so every index the list asks for must lie within this list, or
     * get throws.
     */
    public final List places;
    /**
     * Compared with each place's id using null-safe equality, so a null here matches only a place
     * whose id is also null.
     */
    public final String selectedId;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Must contain every place id, because the lookup uses Kotlin's getValue, which throws
     * NoSuchElementException for a missing key.
     */
    public final Map layers;
    /**
     * Passed unchanged to Diorama for every tile.
     */
    public final Double scale;
    /**
     * Strength of the overlay on the selected tile; zero or a negative value disables it.
     */
    public final float overlayAlpha;

    public QuestListItem(List places, String selectedId, kotlin.jvm.functions.Function1 onSelect, Map layers, Double scale, float overlayAlpha) {
        this.places = places;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.layers = layers;
        this.scale = scale;
        this.overlayAlpha = overlayAlpha;
    }

    /**
     * o is the item scope, o1 the item index, o2 the Composer and o3 the changed bitmask from the
     * lazy list.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) o;
        int intValue = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$this$items");
        // When the caller gave no change information for the index (bits 0x30 clear), it is worked
        // out here: 32 if the index differs from last time, 16 if it is the same.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(intValue) ? 32 : 16;
        }
        // Example: an unchanged index contributes 0x10, but the body is skipped only if bit 0x80
        // is also set, bit 0x01 is clear and the composer allows skipping; any other combination
        // composes the item.
        if ((changed & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1096620811, changed, -1, "global.tar.greatsage.ui.screens.ChatWorldPicker.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:2319)");
            }
            ScenePlace place = (ScenePlace) this.places.get(intValue);
            boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(ScenePlaceFormsKt.getId(place), this.selectedId);
            androidx.compose.ui.Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.s(companion, 88);
            composer.startReplaceGroup(838820323);
            // The action is rebuilt when onSelect or the place changes by equals, so a slot reused
            // for another place never keeps the old place.
            boolean applicableTo = composer.changed(this.onSelect) | composer.changed(place);
            kotlin.jvm.functions.Function1 select = this.onSelect;
            Object remembered = composer.rememberedValue();
            if (applicableTo || remembered == Composer.Companion.getEmpty()) {
                remembered = new UiActionLambda(15, select, place);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.a_2.g(modifier, false, null, onClick, 7);
            Map map = this.layers;
            Double d = this.scale;
            float f = this.overlayAlpha;
            // Column: the scene tile above its label
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier3 = z0.a_2.d(composer, modifier2);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The same ComposeUiNode constructor serves both the column and the nested box node.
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
            Composer columnComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs.
            if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                Oscillator.setCompositeKeyHash(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, modifier3, setModifier);
            // The tile's chain starts at full width and is clipped to OrbDefaults.shape. The same
            // shape object is reused in the selection-dependent call that follows.
            androidx.compose.ui.Modifier modifier4 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 176);
            OrbDefaults.INSTANCE.getClass();
            androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.shape;
            androidx.compose.ui.Modifier modifier5 = ClipKt.clip(modifier4, shape);
            // Selected tiles get 2 and the accent colour; others get 1 and the border colour. Both
            // colours come from the active theme scheme at composition time.
            float f2 = selected ? 2 : 1;
            long color;
            if (selected) {
                ThemeColors.INSTANCE.getClass();
                color = ThemeColors.activeScheme.accent;
            } else {
                ThemeColors.INSTANCE.getClass();
                color = ThemeColors.activeScheme.border;
            }
            androidx.compose.ui.Modifier tileModifier = g8.k.S(modifier5, f2, color, shape);
            // Box: the scene tile
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier6 = z0.a_2.d(composer, tileModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Given the composer, the box measure policy and the local map together with the
            // setters already fetched for the column. It returns the composer used for the
            // remaining box updates.
            Composer boxComposer = Strings.initNode(composer, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                Oscillator.setCompositeKeyHash(compositeKeyHash2, boxComposer, compositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(boxComposer, modifier6, setModifier);
            // Throws if the place id has no entry in layers.
            SceneLayer layer = (SceneLayer) kotlin.collections.MapsKt.getValue(map, ScenePlaceFormsKt.getId(place));
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // A fourth argument of 0.55 goes only to the place whose id is kyoto; every other
            // place gets null.
            DioramaViewKt.Diorama(layer, fillElement, ScenePlaceFormsKt.getStyle(place), kotlin.jvm.internal.Intrinsics.areEqual(ScenePlaceFormsKt.getId(place), "kyoto") ? Double.valueOf(0.55d) : null, d, 8, null, composer, 196656, 64);
            // Wraps the optional overlay, so the slots after it stay aligned whether or not it is
            // drawn.
            composer.startReplaceGroup(-1802384604);
            // Both tests are needed: unselected tiles never get the overlay, and a zero alpha
            // skips it even on the selected tile.
            if (selected && f > 0.0f) {
                // Tinted overlay on the selected tile
                e0.r_2.a(androidx.compose.foundation.a_2.b(fillElement, G0.v_2.c(G0.v_2.b, f), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the box node; the spacing and label below belong to the column.
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 6), composer, 6);
            String str = place.label;
            long j = TextUnitKt.getSp(11);
            long j2 = TextUnitKt.getSp(14);
            // Selected labels use semibold and the accent colour; others use normal weight and the
            // muted text colour. The 11 and 14 sp values are passed with them.
            androidx.compose.ui.text.font.FontWeight weight = selected ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            ThemeColors.INSTANCE.getClass();
            long textColor = selected ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.textMuted;
            w0.u3_2.b(str, null, textColor, j, null, weight, null, 0L, null, null, j2, 0, false, 0, 0, null, null, composer, 3072, 6, 130002);
            // Closes the column node opened for this item.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
