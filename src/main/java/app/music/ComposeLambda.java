/*
 * Implements one Compose lambda class whose invoke(composer, changedFlags) draws one of two
 * bodies, picked by the kind field. Kind 1 shows an app overlay with vertical slide-and-fade
 * transitions. That overlay is visible only when the enabled flag, the picture-in-picture flag and
 * the importing flag are all false. Every other kind emits a full-width row node holding a Today
 * tab, a logo tab and a Menu tab, and remembers each tab's click handler across recompositions.
 * The four Object fields hold different types per kind and are cast inside invoke, so constructor
 * arguments must match the kind that reads them.
 */
package app.music;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import app.ui.screens3.ScreenLambda3;

import app.dashboard.BookReaderViewModel;
import app.dashboard.DispatchLambda;

import app.ui.components3.NavBarComponents;
import app.ui.components3.ScreenSwitchAction;

import app.call.WrappedAction;


import app.flow.Alignments;
import androidx.compose.ui.Modifier;

import app.gallery.PipUtils;

import app.navigation.Category;
import compose.canvas.Color2;

import app.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import animation.SpacingModifiers;
import androidx.compose.animation.EnterTransition;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import app.text.Oscillator;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda with three bodies, chosen by kind: 0 is music island content, 1 is the animated app
 * overlay, and any other value is the navigation bar row.
 * Kind 0's body stands in ComposeLambdaUnbuiltKinds.java in pending/ and nothing builds kind 0 (MusicPlayer.showIsland
 * draws the music island), so here a kind 0 would reach the navigation bar row.
 */
public final class ComposeLambda implements Function2 {
    // 0: music island content, 1: animated app overlay, 2: navigation bar row
    public final int kind;
    /**
     * In kind 1 a true value keeps the overlay hidden; in the row body it is handed to the Menu
     * tab's icon content.
     */
    public final boolean enabled;
    /**
     * Typed by kind: kind 1 casts state to BookReaderViewModel and data, extra and callback to
     * MutableState, while the row casts state to Category, data to Function1, extra to Color2 and
     * callback to Function0; a mismatch throws ClassCastException inside invoke.
     */
    public final Object state;
    public final Object data;
    public final Object extra;
    public final Object callback;

    /**
     * General constructor; the caller picks the kind and must pass objects of the types that
     * kind's branch casts to.
     */
    public ComposeLambda(int kind, Object state, Object data, Object extra, Object callback, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Builds the navigation row form, with kind fixed at 2, which falls to the default branch of
     * invoke.
     */
    public ComposeLambda(Category category, Function1 function1, Color2 color, Function0 function0, boolean z) {
        this.kind = 2;
        this.state = category;
        this.data = function1;
        this.extra = color;
        this.callback = function0;
        this.enabled = z;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only case 1 is matched explicitly, so 0, 2 and any other value all run the row body.
        switch (this.kind) {
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // the composer allows skipping; skipToGroupEnd then keeps the earlier output.
                // Example: flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always
                // recompose.
                if ((iIntValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(188501906, iIntValue2, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:451)");
                    }
                    // Overlay visibility starts false and turns true only if enabled is false,
                    // picture-in-picture is off and no import is running.
                    boolean z2 = false;
                    if (!this.enabled) {
                        PipUtils.INSTANCE.getClass();
                        if (!((Boolean) PipUtils.inPipState.getValue()).booleanValue()) {
                            ImportFlags.INSTANCE.getClass();
                            if (!((Boolean) ImportFlags.importing.getValue()).booleanValue()) {
                                z2 = true;
                            }
                        }
                    }
                    // Each transition's offset function is remembered in its own replace group, so
                    // a DispatchLambda is created only while the slot is empty and is reused on
                    // later recompositions.
                    composer2.startReplaceGroup(742113852);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new DispatchLambda(29);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 function12 = (Function1) objRememberedValue3;
                    composer2.endReplaceGroup();
                    // Enter slides in vertically and fades in; the exit built below slides out and
                    // fades out, each with its own remembered function.
                    EnterTransition enterTransition = SpacingModifiers.slideInVertically(function12).plus(SpacingModifiers.fadeIn(null, 0.0f, 3));
                    composer2.startReplaceGroup(742116156);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new DispatchLambda(29);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    Function1 function13 = (Function1) objRememberedValue4;
                    composer2.endReplaceGroup();
                    // Passes the computed visibility, both transitions and the remembered overlay
                    // content, which receives the four fields cast to the view model and three
                    // mutable states.
                    androidx.compose.animation.a_2.d(z2, null, enterTransition, SpacingModifiers.slideOutVertically(function13).plus(SpacingModifiers.fadeOut(null, 3)), null, ComposableLambdaKt.rememberComposableLambda(-1052377158, true, new ScreenLambda3((BookReaderViewModel) this.state, (MutableState) this.data, (MutableState) this.extra, (MutableState) this.callback), composer2, 54), composer2, 200064, 18);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return Unit, as a Function2 composable lambda is expected to.
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                // Same skip test as kind 1, applied to this branch's flags.
                if ((iIntValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(246943980, iIntValue3, -1, "global.tar.greatsage.ui.components.SageNavBar.<anonymous>.<anonymous> (SageNavBar.kt:82)");
                    }
                    Modifier navModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 12, 8);
                    // Children are spread with space between them and centered vertically.
                    MeasurePolicy navRowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spaceBetween, Alignments.centerVertically, composer3, 54);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer3.getCurrentCompositionLocalMap();
                    // The modifier is materialized against this composer before the node exists,
                    // then set last on the node.
                    Modifier materializedNav = ComposedModifierKt.materializeModifier(composer3, navModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory2 = NodeSetters.constructor;
                    // A null applier means this composer cannot emit nodes, so invalidApplier
                    // throws before any node is started.
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new node is created only while inserting, and on recomposition the
                    // existing node is reused; everything emitted until endNode becomes its
                    // children.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory2);
                    } else {
                        composer3.useNode();
                    }
                    Composer composerConstructor_impl2 = Updater.constructor_impl(composer3);
                    Function2 measurePolicySetter2 = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl2, navRowPolicy, measurePolicySetter2);
                    Function2 localMapSetter2 = NodeSetters.setLocalMap;
                    Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap3, localMapSetter2);
                    Function2 keyHashSetter2 = NodeSetters.setCompositeKeyHash;
                    // The key hash is written on insertion or when it differs from the remembered
                    // value, so an unchanged hash causes no update.
                    if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        Oscillator.setKeyHash(currentCompositeKeyHash3, composerConstructor_impl2, currentCompositeKeyHash3, keyHashSetter2);
                    }
                    Updater.set_impl_2(composerConstructor_impl2, materializedNav, NodeSetters.setModifier);
                    Category category = Category.Dashboard;
                    Category category2 = (Category) this.state;
                    // The Today tab counts as selected only when the current category is
                    // Dashboard.
                    boolean z3 = category2 == category;
                    composer3.startReplaceGroup(-428977110);
                    // The non-short-circuit | calls changed on both inputs every time, keeping the
                    // composer's stored values in step. The click action is rebuilt when the
                    // category or the switch function differs, or on first composition.
                    boolean zChanged = composer3.changed(category2) | composer3.changed((Function1) this.data);
                    Object objRememberedValue5 = composer3.rememberedValue();
                    if (zChanged || objRememberedValue5 == Composer.Companion.getEmpty()) {
                        Object objRememberedValue6 = new ScreenSwitchAction(category2, (Function1) this.data, 0);
                        composer3.updateRememberedValue(objRememberedValue6);
                        objRememberedValue5 = objRememberedValue6;
                    }
                    composer3.endReplaceGroup();
                    // The same colour feeds the Today icon, the logo tab and, converted, the Menu
                    // icon.
                    Color2 color2 = (Color2) this.extra;
                    NavBarComponents.navTab("Today", z3, (Function0) objRememberedValue5, ComposableLambdaKt.rememberComposableLambda(-1210852782, true, TodayTabIcons.todayTabIcon(color2, category2), composer3, 54), composer3, 3078);
                    // The logo tab is selected only for the Chat category and gets its own
                    // remembered action built with variant 1.
                    boolean z4 = category2 == Category.Chat;
                    composer3.startReplaceGroup(-428951424);
                    boolean zChanged2 = composer3.changed(category2) | composer3.changed((Function1) this.data);
                    Object objRememberedValue7 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                        Object objRememberedValue8 = new ScreenSwitchAction(category2, (Function1) this.data, 1);
                        composer3.updateRememberedValue(objRememberedValue8);
                        objRememberedValue7 = objRememberedValue8;
                    }
                    composer3.endReplaceGroup();
                    NavBarComponents.sageLogoTab(color2, z4, (Function0) objRememberedValue7, composer3, 0);
                    composer3.startReplaceGroup(-428941721);
                    // The Menu action depends only on the callback, so it is rebuilt just when
                    // that function changes.
                    boolean zChanged3 = composer3.changed((Function0) this.callback);
                    Object objRememberedValue9 = composer3.rememberedValue();
                    if (zChanged3 || objRememberedValue9 == Composer.Companion.getEmpty()) {
                        Object objRememberedValue10 = new WrappedAction((Function0) this.callback, 8);
                        composer3.updateRememberedValue(objRememberedValue10);
                        objRememberedValue9 = objRememberedValue10;
                    }
                    composer3.endReplaceGroup();
                    // Menu is always drawn unselected; a null colour passes null to its icon
                    // content instead of a converted value.
                    NavBarComponents.navTab("Menu", false, (Function0) objRememberedValue9, ComposableLambdaKt.rememberComposableLambda(-631521783, true, new MusicIslandBodyContent(this.enabled, color2 != null ? G0.v_2.a(color2.value) : null), composer3, 54), composer3, 3126);
                    // Closes the row node opened above, after all three tabs have been emitted
                    // into it.
                    composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
