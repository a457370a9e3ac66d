/*
 * Supplies the composable bodies for the evolution scene page as one Function3 with two modes, and
 * the constructor that is called picks the mode. The mode-1 body is the content of a SceneHost. It
 * starts a scroll effect on the shared list state, draws a divider whose alpha is derived from
 * that state, and fills the box with a BoxWithConstraints. That box's content is a new mode-0
 * instance carrying the same ten captured values. The mode-0 body measures the available height,
 * provides LocalExpandedPane as true and renders EvolutionContent inside that provider.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.chart.SceneHost;
import app.dialog.IslandScene;
import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionSceneLambda2 implements Function3 {
    // 0: body inside BoxWithConstraints, 1: body of the SceneHost
    public final int mode;
    /**
     * One list state is shared by the scroll effect, the divider's derived alpha and the list
     * content, so all three follow the same scroll position.
     */
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final EvolutionSheet evolutionSheet;
    public final IslandScene islandScene;
    public final Function2 launcher;
    public final Function1 back;
    public final Function1 select;
    public final Function0 retry;
    public final Function1 dismiss;
    public final Function0 onNavigate;
    public final State screenSizeState;

    /**
     * Sets mode 0. This constructor differs from the next one only in the order of the
     * EvolutionSheet and IslandScene parameters, so swapping those two arguments at a call site
     * switches the mode.
     */
    public EvolutionSceneLambda2(androidx.compose.foundation.lazy.LazyListState listStateArg, EvolutionSheet evolutionSheet, IslandScene islandScene, Function2 launcher, Function1 back, Function1 select, Function0 retry, Function1 dismiss, Function0 onNavigateArg, State screenSizeState) {
        this.mode = 0;
        this.listState = listStateArg;
        this.evolutionSheet = evolutionSheet;
        this.islandScene = islandScene;
        this.launcher = launcher;
        this.back = back;
        this.select = select;
        this.retry = retry;
        this.dismiss = dismiss;
        this.onNavigate = onNavigateArg;
        this.screenSizeState = screenSizeState;
    }

    /**
     * Sets mode 1; here IslandScene comes before EvolutionSheet. Both constructors store the same
     * ten values, so the two modes differ only in which branch of invoke runs.
     */
    public EvolutionSceneLambda2(androidx.compose.foundation.lazy.LazyListState listStateArg, IslandScene islandScene, EvolutionSheet evolutionSheet, Function2 launcher, Function1 back, Function1 select, Function0 retry, Function1 dismiss, Function0 onNavigateArg, State screenSizeState) {
        this.mode = 1;
        this.listState = listStateArg;
        this.islandScene = islandScene;
        this.evolutionSheet = evolutionSheet;
        this.launcher = launcher;
        this.back = back;
        this.select = select;
        this.retry = retry;
        this.dismiss = dismiss;
        this.onNavigate = onNavigateArg;
        this.screenSizeState = screenSizeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
                // When the caller has not said whether the scope changed (bits 1 and 2 are clear),
                // the composer is asked, and bit 2 (value 4) or bit 1 (value 2) is set. Example:
                // incoming flags 16 with an unchanged scope become 18, which can skip below. With
                // a changed scope they become 20, and 20 & 19 is 16, so the body runs.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(boxWithConstraints) ? 4 : 2;
                }
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are emitted as a pair, both only while a trace is in
                    // progress. The key -20084690 is the same one mode 1 uses when it remembers
                    // this body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-20084690, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous> (EvolutionScreen.kt:141)");
                    }
                    // Reads the padding that SceneHost publishes through its composition local.
                    // Its top edge feeds the height calculation below, and the whole value is
                    // handed to EvolutionContent.
                    androidx.compose.foundation.layout.PaddingValues paddingValues = (androidx.compose.foundation.layout.PaddingValues) composer.consume(SceneHost.localScene);
                    // The list pane gets 66% of the box's max height minus 96 and minus the top
                    // padding, but never less than 200. Example: a max height of 800 and a top
                    // padding of 24 give 528 - 96 - 24 = 408; a max height of 400 gives 144, which
                    // is raised to 200.
                    androidx.compose.ui.unit.Dp dp = kotlin.ranges.RangesKt.coerceAtLeast(s1.e_2.box((compat.compose.DrawScopes.maxHeight(boxWithConstraints) * 0.66f) - 96 - compat.compose.DrawScopes.paddingTop(paddingValues)), s1.e_2.box(200));
                    // Everything composed inside the provider below sees LocalExpandedPane as
                    // true.
                    ProvidedValue provides = EvoKitKt.LocalExpandedPane.provides(Boolean.TRUE);
                    androidx.compose.foundation.lazy.LazyListState listStateArg = this.listState;
                    EvolutionSheet evolutionSheet = this.evolutionSheet;
                    IslandScene islandScene = this.islandScene;
                    Function2 launcher = this.launcher;
                    Function1 back = this.back;
                    Function1 select = this.select;
                    Function0 retry = this.retry;
                    Function1 dismiss = this.dismiss;
                    Function0 onNavigateArg = this.onNavigate;
                    State screenSizeState = this.screenSizeState;
                    // The EvolutionContent lambda is remembered under key -796292242, and the
                    // computed height is passed on as a plain float.
                    compat.compose.kt.CompositionLocals.CompositionLocalProvider(provides, ComposableLambdaKt.rememberComposableLambda(-796292242, true, new EvolutionContent(listStateArg, evolutionSheet, islandScene, s1.e_2.unbox(dp), launcher, back, select, retry, dismiss, onNavigateArg, paddingValues, screenSizeState), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.BoxScope sceneScope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(sceneScope, "$this$SceneHost");
                // Mode 1 checks only bit 0 (a forced recomposition) and bit 4 of the flags. Flags
                // of 16 with a skipping composer skip the body, while 17 always runs it.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(989833924, intValue2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous> (EvolutionScreen.kt:130)");
                    }
                    // Each startReplaceGroup here is closed by its endReplaceGroup before the next
                    // group opens, which keeps the remembered slots aligned across recompositions.
                    composer2.startReplaceGroup(-863416818);
                    androidx.compose.foundation.lazy.LazyListState listStateArg2 = this.listState;
                    boolean changed = composer2.changed(listStateArg2);
                    IslandScene islandScene2 = this.islandScene;
                    boolean effectChanged = changed | composer2.changedInstance(islandScene2);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new SceneScrollEffect is built on first composition, or when either the
                    // list state or the scene instance changes; otherwise the remembered one is
                    // reused.
                    if (effectChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SceneScrollEffect(listStateArg2, islandScene2, null);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function2 scrollEffect = (Function2) rememberedValue;
                    composer2.endReplaceGroup();
                    // The effect is keyed on the list state only, so its coroutine restarts only
                    // when that state object changes.
                    EffectsKt.LaunchedEffect(listStateArg2, scrollEffect, composer2, 0);
                    composer2.startReplaceGroup(-863403518);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The derived alpha is remembered with no key, so it is created once for this
                    // slot from the list state present at that time.
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = SnapshotStateKt.derivedStateOf(new ScrollStateProbe(listStateArg2, 2));
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // Reading state.getValue() below subscribes this scope to the derived alpha,
                    // so any change to it recomposes the divider check.
                    State state = (State) rememberedValue2;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-863397945);
                    // the divider is only drawn while its alpha is above zero
                    if (((Number) state.getValue()).floatValue() > 0.0f) {
                        e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), G0.v_2.c(G0.v_2.b, ((Number) state.getValue()).floatValue()), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    // The inner box fills the SceneHost scope. Its content is a mode-0 instance
                    // built from this instance's fields and remembered under -20084690, the key
                    // mode 0 traces.
                    Modifier element = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    androidx.compose.foundation.lazy.LazyListState listStateArg4 = this.listState;
                    EvolutionSheet evolutionSheet2 = this.evolutionSheet;
                    IslandScene islandScene4 = this.islandScene;
                    Function2 launcher2 = this.launcher;
                    Function1 back2 = this.back;
                    Function1 select2 = this.select;
                    Function0 retry2 = this.retry;
                    Function1 dismiss2 = this.dismiss;
                    Function0 onNavigateArg2 = this.onNavigate;
                    State screenSizeState2 = this.screenSizeState;
                    androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(element, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-20084690, true, new EvolutionSceneLambda2(listStateArg4, evolutionSheet2, islandScene4, launcher2, back2, select2, retry2, dismiss2, onNavigateArg2, screenSizeState2), composer2, 54), composer2, 3078, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
