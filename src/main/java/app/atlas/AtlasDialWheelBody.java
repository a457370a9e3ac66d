/*
 * Draws a rotary picker inside a BoxWithConstraints: a canvas outline, one round icon button per
 * ticker placed on an arc, and the selected ticker's label near the bottom. The Animatable holds
 * the dial rotation in degrees, and each ticker sits 34 degrees further round, so the rotation
 * decides which icons show and which one is in focus. Dragging is handled by a
 * DragGestureCoroutine attached through pointerInput, while snapToNearest rounds the rotation to a
 * ticker slot, animates there in the given coroutine scope and reports a new index through
 * onSelect. Each lambda given to a modifier is remembered and rebuilt only when a value it
 * captures changes.
 */
package app.atlas;

import app.chart.ArtImageKt;
import app.chart.GraphicsLayerLambda;
import app.chart.ShapeDrawer;


import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.tls.ComposeHelpers;

import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.geometry.Offset;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;


import kotlin.Unit;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.layout.Divider;


import app.math.UiUtilsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.animation.core.Animatable;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;


import app.overlay.OverlayUtilsKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.graphics.Shape;

import app.text.Oscillator;

import app.theme.TextStyles;
import app.theme.ThemeColors;

import app.typography.TextStyle2;


import app.ui.components3.TimeUtils;

import app.ui.compose.UiHelpers;

import app.ui.kit.PieceUtils;

import app.ui.screens3.ParamCallbackAction;

import app.ui5.ButtonHelper;
import app.ui5.TextComposable;

import androidx.compose.ui.unit.Density;
import compat.compose.DrawScopeCalls;
import constraints.ConstraintsUtils;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import compat.compose.Updater;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class AtlasDialWheelBody implements Function3 {
    public final Density density;
    public final List tickers;
    /**
     * Dial rotation in degrees; ticker i is at the top when this value equals i * 34.
     */
    public final Animatable angleState;
    public final CoroutineScope scope;
    /**
     * May be out of range for tickers; the bottom label then falls back to an empty string.
     */
    public final int selectedIndex;
    public final Function1 onSelect;
    public final float itemSize;
    public final View view;
    public final long tint;
    public final long activeTint;
    public final long highlight;
    /**
     * Not read during composition; it is only handed to the drag coroutine.
     */
    public final MutableIntState sizeState;

    public AtlasDialWheelBody(Density density, List list, Animatable actionSheet, CoroutineScope coroutineScope, int selectedIndex, Function1 onSelect, float itemSize, View view, long tint, long activeTint, long highlight, MutableIntState sizeState) {
        this.density = density;
        this.tickers = list;
        this.angleState = actionSheet;
        this.scope = coroutineScope;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.itemSize = itemSize;
        this.view = view;
        this.tint = tint;
        this.activeTint = activeTint;
        this.highlight = highlight;
        this.sizeState = sizeState;
    }

    /**
     * Rounds the current rotation to the nearest ticker slot, launches RowOffsetAnimation toward
     * that slot and reports it only when it differs from currentIndex, so a snap back to the same
     * ticker fires no callback.
     */
    public static void snapToNearest(Animatable actionSheet, List list, CoroutineScope coroutineScope, int currentIndex, Function1 selectHandler) {
        // Each ticker takes 34 degrees of the dial.
        float steps = ((Number) actionSheet.getValue()).floatValue() / 34.0f;
        // For example, a rotation of 80 gives 80 / 34 = 2.35, which rounds to 2 and is then
        // clamped to the last valid index of the list.
        int nearest = UiUtilsKt.coerceInInt(MathKt.roundToInt(steps), 0, list.size() - 1);
        BuildersKt.launch(coroutineScope, null, null, new RowOffsetAnimation(nearest, actionSheet, null), 3);
        if (nearest != currentIndex) {
            selectHandler.invoke(Integer.valueOf(nearest));
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // If the caller left the scope bits unset, they are filled here: 4 when the
        // BoxWithConstraints scope changed since last time, 2 when it did not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body runs unless the flags say nothing changed (the value 18 under mask 19) and the
        // composer allows skipping; otherwise skipToGroupEnd keeps the previous output.
        if ((changedFlags & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1142657016, changedFlags, -1, "global.tar.greatsage.ui.screens.atlas.AtlasDialWheel.<anonymous> (AtlasDialWheel.kt:74)");
            }
            float width = ConstraintsUtils.widthOf(ConstraintsUtils.constraintsOf(boxScope));
            float radius = DrawScopeCalls.toPx(this.density, 210);
            // The circle's center is horizontally centered and one radius plus 16 units below the
            // top, so the top of the circle sits 16 units below the box edge.
            long center = androidx.compose.ui.geometry.OffsetKt.Offset(width / 2, DrawScopeCalls.toPx(this.density, 16) + radius);
            // Icons ride on a smaller circle, 40 units inside the outline radius.
            float itemRadius = radius - DrawScopeCalls.toPx(this.density, 40);
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Used as the pointerInput key, so the gesture handler restarts when the number of
            // tickers changes.
            Integer tickerCount = Integer.valueOf(this.tickers.size());
            composer.startReplaceGroup(-1973682792);
            // Any change in a value captured by the drag coroutine forces a new instance, so it
            // never acts on an old selectedIndex, onSelect or radius.
            boolean dragChanged = composer.changedInstance(this.angleState) | composer.changedInstance(this.tickers) | composer.changedInstance(this.scope) | composer.changed(this.selectedIndex) | composer.changed(this.onSelect) | composer.changed(radius) | composer.changed(this.itemSize) | composer.changedInstance(this.view);
            Animatable actionSheet = this.angleState;
            List list = this.tickers;
            CoroutineScope coroutineScope = this.scope;
            int currentIndex = this.selectedIndex;
            Function1 selectHandler = this.onSelect;
            float size = this.itemSize;
            View view = this.view;
            MutableIntState sizeStateValue = this.sizeState;
            Object dragBlock = composer.rememberedValue();
            // rememberedValue returns Empty on the first composition, which also forces
            // construction.
            if (dragChanged || dragBlock == Composer.Companion.getEmpty()) {
                dragBlock = new DragGestureCoroutine(actionSheet, list, coroutineScope, currentIndex, selectHandler, radius, size, view, sizeStateValue, null);
                composer.updateRememberedValue(dragBlock);
            }
            Function2 dragHandler = (Function2) dragBlock;
            composer.endReplaceGroup();
            Modifier dialModifier = SuspendingPointerInputFilterKt.pointerInput(fillModifier, tickerCount, dragHandler);
            composer.startReplaceGroup(-1973658238);
            // The outline drawer is rebuilt whenever its geometry, colors or the rotation state
            // change.
            boolean outlineChanged = composer.changed(center) | composer.changed(radius) | composer.changed(this.tint) | composer.changedInstance(this.angleState) | composer.changed(this.activeTint) | composer.changed(this.highlight);
            long outlineTint = this.tint;
            Animatable outlineState = this.angleState;
            long outlineActive = this.activeTint;
            long outlineHighlight = this.highlight;
            Object outlineBlock = composer.rememberedValue();
            if (outlineChanged || outlineBlock == Composer.Companion.getEmpty()) {
                outlineBlock = new Outline(center, radius, outlineTint, outlineState, outlineActive, outlineHighlight);
                composer.updateRememberedValue(outlineBlock);
            }
            Function1 drawOutline = (Function1) outlineBlock;
            composer.endReplaceGroup();
            // The canvas carries both the outline drawing and the drag gesture input, and fills
            // the whole box.
            UiHelpers.DrawCanvas(dialModifier, drawOutline, composer, 0);
            composer.startReplaceGroup(-1973607830);
            List tickerList = this.tickers;
            Animatable dialState = this.angleState;
            long highlightColor = this.highlight;
            long tintColor = this.tint;
            Function1 selectCallback = this.onSelect;
            long labelColor = this.activeTint;
            Iterator iterator = tickerList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Index overflow check for the counting loop; it fails rather than wrapping to
                // negative indexes.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AtlasTicker atlasTicker = (AtlasTicker) next;
                // Angle of this ticker in degrees; only tickers on the upper arc are drawn.
                float angle = (index * 34.0f) + (-90.0f) - ((Number) dialState.getValue()).floatValue();
                // Only angles from -185 to 5 degrees, a little more than the upper half circle,
                // are drawn; with rotation 68, ticker 5 gets 12 and is skipped.
                if (!(angle < -185.0f) && !(angle > 5.0f)) {
                    // 0.017453292 converts degrees to radians; the cosine gives the horizontal
                    // offset from the center.
                    float x = Offset.getX(center) + (((float) Math.cos(angle * 0.017453292f)) * itemRadius);
                    float centerY = Offset.getY(center);
                    float radians = angle * 0.017453292f;
                    long position = OverlayUtilsKt.packedSizeFromAffine(itemRadius, (float) Math.sin(radians), centerY, x);
                    // Focus is 1 at the top (-90) and falls linearly to 0 at 40.8 degrees away,
                    // 1.2 ticker steps; an angle of -73 gives 1 - 17 / 40.8 = 0.58.
                    float focus = UiUtilsKt.coerceInFloat(1.0f - (Math.abs(angle + 90.0f) / 40.800003f), 0.0f, 1.0f);
                    float itemDp = 44;
                    composer.startReplaceGroup(-1538528458);
                    // The offset lambda captures the packed position, so it is rebuilt whenever
                    // the ticker moves.
                    boolean positionChanged = composer.changed(position);
                    Object offsetBlock = composer.rememberedValue();
                    if (positionChanged || offsetBlock == Composer.Companion.getEmpty()) {
                        offsetBlock = new ShapeDrawer(position, itemDp, 4);
                        composer.updateRememberedValue(offsetBlock);
                    }
                    Function1 offsetLambda = (Function1) offsetBlock;
                    composer.endReplaceGroup();
                    Modifier offsetModifier = androidx.compose.foundation.layout.OffsetKt.offset(Modifier.Companion, offsetLambda);
                    composer.startReplaceGroup(-1538523897);
                    // The graphics layer lambda depends on both focus and angle, so either change
                    // rebuilds it.
                    boolean layerChanged = composer.changed(focus) | composer.changed(angle);
                    Object layerBlock = composer.rememberedValue();
                    if (layerChanged || layerBlock == Composer.Companion.getEmpty()) {
                        layerBlock = new GraphicsLayerLambda(focus, angle, 2);
                        composer.updateRememberedValue(layerBlock);
                    }
                    Function1 layerLambda = (Function1) layerBlock;
                    composer.endReplaceGroup();
                    Modifier layeredModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(androidx.compose.foundation.layout.c_2.o(offsetModifier, itemDp), layerLambda);
                    Shape shape = RoundedCornerShapeKt.getCircleShape();
                    Modifier modifier = PieceUtils.withShadowColor(layeredModifier, shape);
                    // Focus above 0.6 means within about 16 degrees of the top; that ticker gets
                    // the highlight fill and border, and the others get the CARBON fill and the
                    // tint border.
                    long backgroundColor = focus > 0.6f ? highlightColor : ThemeColors.CARBON.color;
                    modifier = ComposeHelpers.borderWithColor(androidx.compose.foundation.a_2.b(modifier, backgroundColor, ColorFactory.defaultShape), 1, focus > 0.6f ? highlightColor : tintColor, shape);
                    composer.startReplaceGroup(-1538515512);
                    // Keyed on index as well as the callback, so each button keeps reporting its
                    // own position.
                    boolean clickChanged = composer.changed(selectCallback) | composer.changed(index);
                    Object clickBlock = composer.rememberedValue();
                    if (clickChanged || clickBlock == Composer.Companion.getEmpty()) {
                        clickBlock = new ParamCallbackAction(selectCallback, index, 11);
                        composer.updateRememberedValue(clickBlock);
                    }
                    composer.endReplaceGroup();
                    Modifier clickableModifier = TimeUtils.clickableModifier(modifier, false, 0.0f, (Function0) clickBlock, 7);
                    MeasurePolicy measurePolicy = Divider.measurePolicy(Alignments.BOX_DEFAULT, false);
                    // The following steps emit a layout node by hand: check the applier, create
                    // the node on first insertion or reuse it otherwise, then set measure policy,
                    // composition locals, key hash and modifier before composing the icon as its
                    // child.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.SET_LOCALS);
                    Function2 keyHashSetter = NodeSetters.SET_KEY_HASH;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant node updates.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Oscillator.applyKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter);
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, NodeSetters.SET_MODIFIER);
                    Painter painter = ArtImageKt.iconPainter(atlasTicker.icon, 0, composer);
                    String name = atlasTicker.name;
                    // The focused ticker's icon uses CARBON on its highlight fill; otherwise
                    // tickers with ok set use the label color, and the rest use that color at 40
                    // percent alpha.
                    long iconTint = focus > 0.6f ? ThemeColors.CARBON.color : atlasTicker.ok ? labelColor : Color2.withAlpha(labelColor, 0.4f);
                    Modifier iconModifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 22);
                    ButtonHelper.icon(painter, name, iconModifier, iconTint, composer, 384, 0);
                    composer.endNode();
                }
                index = nextIndex;
            }
            composer.endReplaceGroup();
            List list3 = this.tickers;
            // getOrNull keeps an out-of-range selectedIndex from throwing; a missing ticker or
            // null ticker string shows as an empty label.
            AtlasTicker selected = (AtlasTicker) CollectionsKt.getOrNull(list3, this.selectedIndex);
            String label;
            if (selected == null || (label = selected.ticker) == null) {
                label = "";
            }
            TextStyles.INSTANCE.getClass();
            // Two sp values override fields of the tabular body style; the last argument is the
            // mask telling copy which parameters were left at default.
            androidx.compose.ui.text.TextStyle labelStyle = TextStyle2.copy(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, TextUnitKt.getSp(3), null, null, 0, 0L, null, null, 16777085);
            Alignment alignment = Alignments.BOTTOM_LABEL;
            TextComposable.text(label, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.b_2.a.align(Modifier.Companion, alignment), 0.0f, 0.0f, 0.0f, 10, 7), this.activeTint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
