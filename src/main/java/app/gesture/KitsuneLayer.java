/*
 * The content of a constraints-aware box. Each composition writes the box's maximum width and
 * height into int state and then composes the wrapped content. When the pet is in-app, not
 * outside, not compact and not hidden, and the stored stage is positive, it adds a box of the
 * given pixel size. That box is positioned by KitsuneOffset and draws the image through
 * GlowCanvasDrawer. KitsuneOffset reads heightState, so the height written here also sets where
 * the pet stands.
 */
package app.gesture;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.OffsetKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.overlay.GlowCanvasDrawer;
import androidx.compose.ui.layout.MeasurePolicy;
import app.scene2.PetBehavior;
import app.text.Oscillator;
import app.ui.compose.UiHelpers;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.layout.Divider;

import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import androidx.compose.ui.unit.Density;
import compat.compose.DensityUnits;
import constraints.ConstraintsUtils;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class KitsuneLayer implements Function3 {
    public final ComposableLambda content;
    public final Context context;
    public final boolean compact;
    public final boolean hidden;
    public final PetBehavior pet;
    public final float width;
    public final int extraHeight;
    public final float topMargin;
    public final float height;
    public final Density density;
    public final MutableIntState widthState;
    public final MutableIntState heightState;
    public final MutableState inAppState;
    public final MutableState outsideState;
    public final ImageBitmap painter;
    public final MutableIntState flagState;

    public KitsuneLayer(ComposableLambda content, Context context, boolean compact, boolean hidden, PetBehavior pet, float width, int extraHeight, float topMargin, float height, Density density, MutableIntState widthState, MutableIntState heightState, MutableState inAppState, MutableState outsideState, ImageBitmap painter, MutableIntState flagState) {
        this.content = content;
        this.context = context;
        this.compact = compact;
        this.hidden = hidden;
        this.pet = pet;
        this.width = width;
        this.extraHeight = extraHeight;
        this.topMargin = topMargin;
        this.height = height;
        this.density = density;
        this.widthState = widthState;
        this.heightState = heightState;
        this.inAppState = inAppState;
        this.outsideState = outsideState;
        this.painter = painter;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // When the caller hasn't settled whether scope changed, the composer is asked: 4 marks
        // changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }

        // Composition is skipped only when scope is known to be unchanged (the bits equal 18) and
        // the composer allows skipping.
        if ((changed & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(391278571, changed, -1, "global.tar.greatsage.ui.components.kitsune.KitsuneLayer.<anonymous> (KitsuneLayer.kt:137)");
            }

            long constraints = ConstraintsUtils.constraintsOf(scope);
            int maxWidth = ConstraintsUtils.widthOf(constraints);
            // Stored on every pass so that readers of this state follow the latest constraints.
            this.widthState.setIntValue(maxWidth);
            int maxHeight = ConstraintsUtils.heightOf(constraints);
            this.heightState.setIntValue(maxHeight);
            Integer zero = 0;
            // The wrapped content is composed first, so the pet box below is added after it.
            this.content.invoke(composer, zero);
            int stage = KitsunePrefs.getStage(this.context);
            // All five conditions must hold. The stage is read from preferences on each
            // composition rather than from state, so a change to the stored stage alone doesn't
            // cause a recomposition here.
            if ((Boolean) this.inAppState.getValue() && !(Boolean) this.outsideState.getValue() && !this.compact && stage > 0 && !this.hidden) {
                Modifier.Companion modifier = Modifier.Companion;
                composer.startReplaceGroup(881939545);
                boolean changedInstance = composer.changedInstance(this.pet);
                float width = this.width;
                boolean invalid = changedInstance | composer.changed(width) | composer.changed(this.extraHeight) | composer.changed(this.topMargin);
                float height = this.height;
                invalid |= composer.changed(height);
                // The offset lambda is remembered and rebuilt only when the pet instance or any of
                // width, extraHeight, topMargin or height changes. heightState is captured rather
                // than used as a key, because the lambda reads it each time the offset is
                // computed.
                Object offsetBlock = composer.rememberedValue();
                if (invalid || offsetBlock == Composer.Companion.getEmpty()) {
                    offsetBlock = new KitsuneOffset(this.pet, this.width, this.extraHeight, this.topMargin, this.height, this.heightState);
                    composer.updateRememberedValue(offsetBlock);
                }

                Function1 offset = (Function1) offsetBlock;
                composer.endReplaceGroup();
                Modifier offsetModifier = OffsetKt.offset(modifier, offset);
                Density density = this.density;
                // The pixel width and height are converted to dp so the box matches the pixel
                // sizes used by the offset.
                Modifier sizedModifier = SizeKt.p(offsetModifier, DensityUnits.toDp(density, width), DensityUnits.toDp(density, height));
                // The steps that follow emit a Box layout node by hand: top-start alignment, then
                // the measure policy, composition locals, key hash and modifier.
                MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, sizedModifier);
                Function0 factory = NodeSetters.constructor;
                // Node emission needs an applier, and invalidApplier is called when none is
                // present.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }

                composer.startReusableNode();
                // A new node is created on first insertion; otherwise the existing one is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Composer nodeComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(nodeComposer, localMap, NodeSetters.setCompositionLocalMap);
                Function2 setHash = NodeSetters.setCompositeKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                    Oscillator.updateCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setHash);
                }

                Updater.set_impl_2(nodeComposer, materialized, NodeSetters.setModifier);
                androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                composer.startReplaceGroup(812303800);
                ImageBitmap painter = this.painter;
                // The draw lambda is rebuilt only when the image instance changes; flagState is
                // captured rather than used as a key.
                boolean painterChanged = composer.changedInstance(painter);
                Object drawBlock = composer.rememberedValue();
                if (painterChanged || drawBlock == Composer.Companion.getEmpty()) {
                    drawBlock = new GlowCanvasDrawer(painter, this.flagState, 2);
                    composer.updateRememberedValue(drawBlock);
                }

                Function1 draw = (Function1) drawBlock;
                composer.endReplaceGroup();
                // The canvas fills the whole pet box.
                UiHelpers.DrawCanvas(fill, draw, composer, 6);
                composer.endNode();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Nothing changed and skipping is allowed, so the previous output stands.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
