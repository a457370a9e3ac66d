/*
 * Supplies three Compose content bodies behind one Function4, and kind picks the body. Kind 0
 * draws a single character as text in an AnimatedContent slot. Kind 1 shows an AnimatedContent
 * entry through a stored composable, with a fallback when the entry is null. Any other kind
 * renders an async-loaded image whose size argument and graphics layer follow a remembered
 * progress value. What value holds depends on kind: a TextStyle, a ComposableLambda or a
 * Placeholder. Each branch emits trace start and end events only while tracing is active.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.animation.GraphicsLayerEffect;

import app.chart.ArtImageKt;


import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.Placeholder;

import app.ui.PartnerPanelContent;

import app.ui.components3.ScaleAnimation;

import app.ui5.TextComposable;

import app.typography.TextStyle2;

import image.AsyncState;
import image.SubcomposeScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.internal.Intrinsics;

public final class IslandSlotLambda implements Function4 {
    /**
     * kind selects the branch in invoke, and each branch casts value to a different type. If kind
     * and value don't match, invoke fails with ClassCastException.
     */
    public final int kind;
    public final Object value;

    public IslandSlotLambda(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer;
        switch (this.kind) {
            case 0:
                AnimatedContentScope animate = (AnimatedContentScope) obj;
                char ch = ((Character) obj2).charValue();
                Composer composer2 = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animate, "$this$AnimatedContent");
                if (ComposerKt.isTraceInProgress()) {
                    composer = composer2;
                    ComposerKt.traceEventStart(-345946395, i, -1, "global.tar.greatsage.ui.island.IslandNumber.<anonymous>.<anonymous>.<anonymous> (IslandKit.kt:115)");
                } else {
                    composer = composer2;
                }
                // The char becomes a one-character string. Only that text and the TextStyle held
                // in value are supplied; the other arguments keep their defaults.
                TextComposable.Text(String.valueOf(ch), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (androidx.compose.ui.text.TextStyle) this.value, composer, 0, 384, 61438);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope animate2 = (AnimatedContentScope) obj;
                ListItemSpec entry = (ListItemSpec) obj2;
                Composer composer3 = (Composer) obj3;
                int i2 = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animate2, "$this$AnimatedContent");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1941391570, i2, -1, "global.tar.greatsage.ui.island.Swap.<anonymous> (IslandSurface.kt:266)");
                }
                // The replace group keeps the slot table consistent whether or not the entry
                // branch runs.
                composer3.startReplaceGroup(969148754);
                Unit unit = Unit.INSTANCE;
                Unit unit2;
                if (entry == null) {
                    unit2 = null;
                } else {
                    // A changed mask of 0 tells the stored lambda that nothing is known about its
                    // arguments, so it compares them itself.
                    Integer changed = 0;
                    ((ComposableLambda) this.value).invoke(entry, composer3, changed);
                    // unit2 also serves as a marker: it is non-null only when the stored lambda
                    // ran, and the null check below relies on that.
                    unit2 = unit;
                }
                composer3.endReplaceGroup();
                // Placeholder when there is no entry to show
                if (unit2 == null) {
                    e0.r_2.a(Modifier.Companion, composer3, 6);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                SubcomposeScope scope = (SubcomposeScope) obj;
                AsyncState st = (AsyncState) obj2;
                Composer composer4 = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeAsyncImage");
                Intrinsics.checkNotNullParameter(st, "st");
                // The bits in 48 hold the known change state of st. When they are unset, st is
                // checked now, with changedInstance if bit 64 is set and changed otherwise, and
                // then 32 (changed) or 16 (same) is recorded.
                if ((48 & dirty) == 0) {
                    dirty |= ((64 & dirty) == 0 ? composer4.changed(st) : composer4.changedInstance(st)) ? 32 : 16;
                }
                // Skipping is possible only when bits 128 and 16 are set, bit 1 is clear and the
                // composer reports that it may skip. Otherwise the body runs in full.
                if ((145 & dirty) != 144 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1396857597, dirty, -1, "global.tar.greatsage.ui.components.ChatImage.<anonymous> (ChatImage.kt:60)");
                    }
                    composer4.startReplaceGroup(-53308330);
                    // The Animatable starts at 0 and is stored in the slot table on first
                    // composition. Later recompositions reuse the same instance, so its progress
                    // carries over.
                    Object remembered = composer4.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (remembered == companion.getEmpty()) {
                        remembered = androidx.compose.animation.core.AnimatableKt.Animatable(0.0f, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                        composer4.updateRememberedValue(remembered);
                    }
                    Animatable p = (Animatable) remembered;
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(-53306532);
                    // The effect is rebuilt only when the Animatable instance differs from the
                    // recorded one. Because p itself is remembered, the first ScaleAnimation is
                    // normally kept.
                    boolean progressChanged = composer4.changedInstance(p);
                    Object rememberedEffect = composer4.rememberedValue();
                    if (progressChanged || rememberedEffect == companion.getEmpty()) {
                        rememberedEffect = new ScaleAnimation(p, null);
                        composer4.updateRememberedValue(rememberedEffect);
                    }
                    Function2 effect = (Function2) rememberedEffect;
                    composer4.endReplaceGroup();
                    // Keyed on Unit, the effect launches once when this content enters
                    // composition, and recomposition does not restart it.
                    EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, composer4, 6);
                    // Reading p.getValue() here ties this modifier to the progress value. The
                    // second argument is 22 at progress 0, 11 at 0.5 and 0 at 1.
                    Modifier sized = PartnerPanelContent.applySize(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 22.0f * (1.0f - ((Number) p.getValue()).floatValue()));
                    composer4.startReplaceGroup(-53298017);
                    boolean layerChanged = composer4.changedInstance(p);
                    Object rememberedLayer = composer4.rememberedValue();
                    if (layerChanged || rememberedLayer == companion.getEmpty()) {
                        // The layer block is cached the same way as the effect, so the lambda
                        // stays stable across recompositions while still reading p.
                        rememberedLayer = new GraphicsLayerEffect(6, p);
                        composer4.updateRememberedValue(rememberedLayer);
                    }
                    Function1 layerBlock = (Function1) rememberedLayer;
                    composer4.endReplaceGroup();
                    Modifier modifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(sized, layerBlock);
                    // Loads st.model with the sized, layered modifier and the Placeholder held in
                    // value.
                    ArtImageKt.image(st.model, null, modifier, null, (Placeholder) this.value, 0.0f, null, composer4, 48, 104);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing relevant changed, so the image emitted earlier is kept.
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
