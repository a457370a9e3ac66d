/*
 * Composes the nutrition scene as two nested Compose lambdas. The outer kind, any non-zero kind,
 * draws an overlay that darkens with scroll, then a full-size BoxWithConstraints whose content is
 * a new instance of this class with kind 0. Kind 0 measures that box, works out a body height, and
 * provides LocalInScene as true around NutritionContent. The screen's states, view model, goal and
 * callback pass unchanged from the outer instance to the inner one and on to NutritionContent;
 * only the height and the scene insets read from the composition are added on the way.
 */
package screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.chart.SceneHostFormsKt;
import app.dashboard.NutritionGoal;
import app.dashboard.NutritionViewModel;
import app.ui.screens3.NutritionContent;

public final class NutritionSceneContent implements Function3 {
    public final int kind;
    public final androidx.compose.foundation.ScrollState scrollState;
    public final NutritionGoal goal;
    public final NutritionViewModel viewModel;
    public final Function0 onAction;
    public final State contentState;
    public final MutableIntState firstIndex;
    public final MutableIntState secondIndex;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final State derivedState;

    /**
     * Both kinds take the same arguments, so the outer branch can rebuild itself as kind 0 without
     * dropping any state.
     */
    public NutritionSceneContent(androidx.compose.foundation.ScrollState scrollState, NutritionGoal goal,
            NutritionViewModel viewModel, Function0 onAction, State contentState, MutableIntState firstIndex,
            MutableIntState secondIndex, MutableState firstState, MutableState secondState, MutableState thirdState,
            MutableState fourthState, State derivedState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.goal = goal;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.contentState = contentState;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.derivedState = derivedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.BoxWithConstraintsScope scope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Compose change flags: when the bits for scope are still unknown, they are
                    // set to 4 if the composer reports scope changed and to 2 if not. The body is
                    // skipped only when the masked bits equal 18, that is scope reported
                    // unchanged, and the composer allows skipping.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(453042924, changed, -1,
                                    "global.tar.greatsage.ui.screens.NutritionScreen.<anonymous>.<anonymous> (NutritionScreen.kt:158)");
                        }
                        androidx.compose.foundation.layout.PaddingValues insets = (androidx.compose.foundation.layout.PaddingValues) composer.consume(SceneHostFormsKt.getLocalSceneInsets());
                        // The available height is 60% of the box's maximum height, less 96 and the
                        // top inset. For example, a height of 800 with an inset of 24 gives 480 -
                        // 96 - 24 = 360. coerceAtLeast then raises the result to no less than 180,
                        // so 360 stays 360 while a short box giving 100 yields 180.
                        float available = compat.compose.DrawScopes.maxHeight(scope) * 0.6F - 96 - compat.compose.DrawScopes.paddingTop(insets);
                        // The body height is the available space, capped at 180 dp
                        androidx.compose.ui.unit.Dp height = kotlin.ranges.RangesKt.coerceAtLeast(s1.e_2.box(available), s1.e_2.box(180));
                        // LocalInScene is provided as true only for the NutritionContent subtree,
                        // so composables under it read true.
                        ProvidedValue value = SceneLocals.LocalInScene.provides(Boolean.TRUE);
                        CompositionLocalKt.CompositionLocalProvider(value,
                                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(347965356, true,
                                new NutritionContent(scrollState, s1.e_2.unbox(height), goal, viewModel,
                                        onAction, contentState, firstIndex, insets, secondIndex, firstState,
                                        secondState, thirdState, fourthState, derivedState),
                                composer, 54), composer, ProvidedValue.$stable | 0x30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Skips when the flags report no change and the composer allows skipping;
                    // otherwise it draws the overlay and the box.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-470367978, changed, -1,
                                    "global.tar.greatsage.ui.screens.NutritionScreen.<anonymous> (NutritionScreen.kt:155)");
                        }
                        // Dim the scene as the content scrolls, up to 55% opacity
                        float dimAlpha = kotlin.ranges.RangesKt.coerceIn(scrollState.getValue() / 1800.0F, 0.0F, 0.55F);
                        // The overlay is wrapped in a replace group, so whether it is drawn or not
                        // stays inside that group. Scroll 900 gives alpha 0.5, scroll 0 draws
                        // nothing, and 2000 is held at 0.55.
                        composer.startReplaceGroup(401059646);
                        if (dimAlpha > 0.0F) {
                            e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                                    G0.v_2.c(G0.v_2.b, dimAlpha), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                        }
                        composer.endReplaceGroup();
                        Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        // The inner lambda is rebuilt from this instance's fields with kind 0, so
                        // the box content runs the measuring branch above.
                        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(fill, null, false,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(453042924, true,
                                new NutritionSceneContent(scrollState, goal, viewModel, onAction,
                                        contentState, firstIndex, secondIndex, firstState, secondState, thirdState,
                                        fourthState, derivedState, 0),
                                composer, 54), composer, 3078, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
