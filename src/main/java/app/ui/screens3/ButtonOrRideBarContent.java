/*
 * Two composable content lambdas, chosen by kind from the constructor's argument order, both
 * reading the captured State and the goal-flow flag. Kind 0 fills a button row: while the
 * SystemUiState is loading it shows an orbit loader, and otherwise a bold label whose wording
 * depends on the flag. Kind 1 fills a BoxWithConstraints. It draws a full-width canvas 32 tall,
 * then places a round bordered marker whose horizontal offset follows the numeric value of the
 * State, with a walk or run icon inside. Both follow the composer's skip and trace protocol and
 * return Unit.
 */
package app.ui.screens3;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.island.StateDrivenLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import app.walk.map.WalkScreenKt;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import androidx.glance.appwidget.protobuf.TextComposables;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.layout.Divider;
import androidx.compose.foundation.layout.RowScope;
import global.tar.greatsage.data.SystemUiState;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.node.ComposeNodes;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ButtonOrRideBarContent implements Function3 {
    /**
     * 0 for the (boolean, State) constructor and 1 for the (State, boolean) one; only the argument
     * order tells the two overloads apart.
     */
    public final int kind;

    /**
     * Picks the button wording in kind 0 and the marker icon in kind 1.
     */
    public final boolean $isGoalFlow;
    /**
     * Kind 0 casts its value to SystemUiState and kind 1 casts it to Number, so each kind needs a
     * State holding the matching type.
     */
    public final State $uiState$delegate;

    public ButtonOrRideBarContent(boolean z, State state) {
        this.kind = 0;
        this.$isGoalFlow = z;
        this.$uiState$delegate = state;
    }

    public ButtonOrRideBarContent(State state, boolean z) {
        this.kind = 1;
        this.$uiState$delegate = state;
        this.$isGoalFlow = z;
    }

    /**
     * Arguments are the receiver scope, the Composer and the changed-flags integer; any kind other
     * than 0 takes the ride-bar branch.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String text;
        switch (this.kind) {
            case 0:
                RowScope Button = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                // Flags with bit 4 set and bit 0 clear mark the inputs as unchanged. When the
                // composer is also skipping, the previous output is kept and nothing below runs.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers are emitted only while a trace is running, and each is
                        // paired with the traceEventEnd call after the branch.
                        ComposerKt.traceEventStart(-80574823, iIntValue, -1, "global.tar.greatsage.ui.screens.SystemSetup.<anonymous>.<anonymous>.<anonymous> (SystemSetup.kt:230)");
                    }
                    // Reading the state during composition ties this content to it, so a change in
                    // the loading flag recomposes the button.
                    if (((SystemUiState) this.$uiState$delegate.getValue()).getLoading()) {
                        // The two branches use different replace-group keys. Switching between
                        // loader and label therefore swaps the group instead of reusing slots
                        // meant for the other branch.
                        composer.startReplaceGroup(-1066753700);
                        ThemeColors.INSTANCE.getClass();
                        PieceUtils.SageOrbitLoader(18, 48, ThemeColors.activeScheme.textPrimary, composer, null);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1066660111);
                        // Goal flow shows the add-goals label; otherwise the commit label is used.
                        if (this.$isGoalFlow) {
                            text = "ADD GOALS";
                        } else {
                            text = "COMMIT \u00b7 AWAKEN THE SYSTEM";
                        }
                        FontFamily fontFamily = AppFonts.primary;
                        androidx.compose.ui.text.font.FontWeight fontWeightBold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                        // Renders the chosen label at 13 sp, bold, in the primary font with 0.5 sp
                        // letter spacing; the remaining arguments are left null or zero.
                        TextComposable.text(text, null, 0L, TextUnitKt.getSp(13), null, fontWeightBold, fontFamily, TextUnitKt.getSp(0.5d), null, null, 0L, 0, false, 0, 0, null, null, composer, 14355456, 0, 130838);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // When bits 1–2 of the flags are 0, the caller gave no verdict on the scope, so
                // the composer is asked: 4 marks it changed and 2 marks it unchanged.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(BoxWithConstraints) ? 4 : 2;
                }
                // Mask 19 checks bits 0, 1 and 4. The value 18 means the scope is unchanged and no
                // forced recomposition is asked, which together with skipping lets the box keep
                // its output.
                if ((iIntValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(507334188, iIntValue2, -1, "global.tar.greatsage.ui.screens.walk.RideBar.<anonymous> (WalkScreen.kt:595)");
                    }
                    // The marker's track is the box's maximum width less 12; a box 300 wide gives
                    // a track of 288.
                    float fMaxWidth = compat.compose.DrawScopes.maxWidth(BoxWithConstraints) - 12;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifierFillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // Used for both the bar height and the marker size, so the marker is exactly
                    // as tall as the bar.
                    float barSize = 32;
                    // Bar modifier: full width and 32 tall, with the padding call applied on top.
                    Modifier modifierO = PaddingKt.padding(6, 0.0f, 2, SizeKt.height(modifierFillWidth, barSize));
                    composer2.startReplaceGroup(-1178711250);
                    State state = this.$uiState$delegate;
                    // The draw lambda is cached in the composition. It is rebuilt only when the
                    // State object itself changes or nothing is cached yet, so DrawCanvas gets the
                    // same instance across recompositions.
                    boolean zChanged = composer2.changed(state);
                    Object value = composer2.rememberedValue();
                    if (zChanged || value == Composer.Companion.getEmpty()) {
                        value = new StateDrivenLambda(state, 19);
                        composer2.updateRememberedValue(value);
                    }
                    Function1 onDraw = (Function1) value;
                    composer2.endReplaceGroup();
                    // The bar is emitted before the marker, so the marker follows it in the box's
                    // child order.
                    UiHelpers.DrawCanvas(modifierO, onDraw, composer2, 6);
                    // Marker follows the progress value along the bar
                    Modifier modifierO2 = SizeKt.size(PaddingKt.offset(((Number) state.getValue()).floatValue() * fMaxWidth - 9, 0.0f, 2, modifierCompanion), barSize);
                    // With value 0.5 and a 288 track, the offset is 0.5 × 288 − 9 = 135; value 0
                    // gives −9 and value 1 gives 279. Because the state is read here, each change
                    // in value recomposes the marker position.
                    Shape shape = RoundedCornerShapeKt.getCircleShape();
                    // Marker look: a shadow and a surface-brush background in a circle, then a
                    // border 4 wide in the success colour at 30% alpha.
                    Modifier modifierBorderWithColor = ComposeHelpers.borderWithColor(BackgroundKt.background(PieceUtils.withShadowColor(modifierO2, shape), Color2.surfaceBrush, ColorFactory.defaultColor), 4.0f, Color2.withAlpha(WalkScreenKt.ColorSuccess, 0.3f), shape);
                    // Children of the marker box are centred; the box node is emitted by hand
                    // below rather than through a Box call.
                    MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.Center, false);
                    // The key hash and composition locals are captured before the node starts, so
                    // they describe this position in the composition.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer2, modifierBorderWithColor);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodes.Constructor;
                    // Reports a wrong applier before any node is created.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode must pair with the endNode after the icon. A new node is
                    // created on first composition, and the existing one is reused afterwards.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerM6961constructorimpl = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(composerM6961constructorimpl, measurePolicy, ComposeNodes.SetMeasurePolicy);
                    Updater.set_impl_2(composerM6961constructorimpl, currentCompositionLocalMap, ComposeNodes.SetResolvedCompositionLocals);
                    Function2 nodeSetter = ComposeNodes.SetCompositeKeyHash;
                    // The key hash is written on insert, or when the cached value differs, which
                    // avoids a write on every recomposition.
                    if (composerM6961constructorimpl.getInserting() || !Intrinsics.areEqual(composerM6961constructorimpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.initNode(currentCompositeKeyHash, composerM6961constructorimpl, currentCompositeKeyHash, nodeSetter);
                    }
                    // The modifier is set last, after the measure policy, the locals and the key
                    // hash.
                    Updater.set_impl_2(composerM6961constructorimpl, modifierMaterializeModifier, ComposeNodes.SetModifier);
                    ImageVector icon;
                    // Goal flow shows the run icon; otherwise the auto-mirrored walk icon is used.
                    if (this.$isGoalFlow) {
                        icon = global.tar.greatsage.ui.components.IoIcons.INSTANCE.getDirectionsRun();
                    } else {
                        icon = androidx.compose.material.icons.automirrored.filled.DirectionsWalkKt.getDirectionsWalk(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
                    }
                    // The icon is 18 inside the 32 marker, tinted with a fixed colour constant and
                    // given no content description.
                    ButtonHelper.showIcon(icon, null, SizeKt.size(modifierCompanion, 18), ColorKt.Color(4279930684L), composer2, 3504, 0);
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
