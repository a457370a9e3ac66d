/*
 * Supplies the composable content for two screens through one Function3, choosing the body by the
 * mode set in its constructor. Mode 0 draws a single button under an AnimatedVisibility receiver,
 * with its label and callback taken from a CodingCheckUi and a shared step index. Mode 1 draws a
 * scene host: a dim layer driven by scroll progress, the main content inside BoxWithConstraints,
 * and up to three panels driven by obligation, pledge and gift state. The same MutableState
 * objects are passed into the callbacks built here, so the composition and those callbacks share
 * them. Several fields are typed Object and hold different types per mode, so each branch casts
 * them back to what its constructor stored.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.CodingCheckUi;
import app.gallery.ComposeLambda;
import app.pledge.EdgeEffectState;
import app.pledge.Pledge;
import app.pledge.PledgeGift;
import app.pledge.PledgeObligation;
import app.pledge.PledgeRoomKt;
import app.pledge.RecordSubmitHandler;
import app.pledge.StateSetterAction;
import app.scene.SceneNavigator;
import app.text.Oscillator;
import androidx.compose.foundation.ScrollState;

import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Every field is final and is set once by one of the two constructors. Only mode decides how the
 * other fields are read.
 */
public final class ScreenContent implements kotlin.jvm.functions.Function3 {
    /**
     * Only the CodingCheckUi constructor sets 0, and only the ScrollState constructor sets 1.
     * invoke treats any value other than 0 as the scene-host branch.
     */
    public final int mode;
    /**
     * Holds the CodingCheckUi in mode 0, and in mode 1 the ScrollState whose progress drives the
     * dim layer and is passed to the content lambda.
     */
    public final Object model;
    /**
     * In mode 0 a MutableState handed to TaskActionCallback; in mode 1 the PaddingValues handed to
     * the content lambda.
     */
    public final Object host;
    /**
     * In mode 0 a MutableState; in mode 1 the EdgeEffectState given to both the content lambda and
     * ObligationPanel.
     */
    public final Object session;
    /**
     * In mode 0 read as a number, and its value plus one is compared with the step count. In mode
     * 1 read as a Pledge that may be null.
     */
    public final MutableState first;
    public final MutableState step;
    /**
     * In mode 1 a Boolean. It must be true, and first must hold a non-null pledge, for the pledge
     * panel to appear.
     */
    public final MutableState flag;
    /**
     * In mode 1 holds the PledgeObligation, or null while no obligation panel should show.
     */
    public final MutableState result;
    /**
     * In mode 1 holds the PledgeGift; the gift panel shows only while this is non-null.
     */
    public final MutableState status;
    /**
     * In mode 0 a MutableState; in mode 1 the CoroutineScope handed to the submit and confirm
     * callbacks.
     */
    public final Object scope;
    public final Context context;
    /**
     * In mode 0 a MutableState; in mode 1 the SceneNavigator given to the submit handler.
     */
    public final Object navigator;
    /**
     * In mode 1 a Boolean read as the focus flag for both panels and passed into their close
     * actions.
     */
    public final MutableState visible;

    /**
     * Builds the scene-host variant. Its typed arguments are stored in Object fields and cast back
     * only in the default branch of invoke.
     */
    public ScreenContent(ScrollState progress, androidx.compose.foundation.layout.PaddingValues padding, EdgeEffectState edgeState, MutableState first, MutableState step, MutableState flag,
            MutableState result, MutableState status, kotlinx.coroutines.CoroutineScope scope, Context context, SceneNavigator navigator, MutableState visible) {
        this.mode = 1;
        this.model = progress;
        this.host = padding;
        this.session = edgeState;
        this.first = first;
        this.step = step;
        this.flag = flag;
        this.result = result;
        this.status = status;
        this.scope = scope;
        this.context = context;
        this.navigator = navigator;
        this.visible = visible;
    }

    /**
     * Builds the coding-check variant. Here host, session, scope and navigator are MutableStates,
     * and mode 0 casts them to that type when passing them on.
     */
    public ScreenContent(Context context, MutableState first, MutableState step, MutableState flag, MutableState result,
            MutableState status, MutableState visible, MutableState host, MutableState session, MutableState scope,
            MutableState navigator, CodingCheckUi check) {
        this.mode = 0;
        this.model = check;
        this.context = context;
        this.first = first;
        this.step = step;
        this.flag = flag;
        this.result = result;
        this.status = status;
        this.visible = visible;
        this.host = host;
        this.session = session;
        this.scope = scope;
        this.navigator = navigator;
    }

    /**
     * obj is the receiver scope, obj2 the Composer and obj3 the changed bitmask. Each branch
     * null-checks the receiver before composing and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                androidx.compose.animation.AnimatedVisibilityScope visibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Unlike mode 1, this branch never calls skipToGroupEnd, so its body is composed
                // on every invocation.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1194903121, changed, -1, "global.tar.greatsage.ui.screens.QuestCodingCheck.<anonymous>.<anonymous>.<anonymous> (CodingSession.kt:509)");
                }
                androidx.compose.ui.Modifier.Companion companion = Modifier.Companion;
                // The measure policy, key hash, local map and modifier are gathered from the
                // composer first, then applied to the node once it is open.
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = z0.a_2.d(composer, companion);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Emitting a layout node requires an applier; when there is none, invalidApplier
                // is called before any node work.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // startReusableNode opens the node group. On first composition a new node is built
                // from the ComposeUiNode constructor; otherwise the existing node is reused.
                // endNode closes this group after the button.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer columnComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(columnComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(columnComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when the node is new or the remembered hash
                // differs, which avoids an update on every recomposition.
                if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    Oscillator.setCompositeKeyHash(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(columnComposer, modifier, ComposeUiNode.Companion.getSetModifier());
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 14), composer, 6);
                MutableState index = this.first;
                // Example: with three steps and first at 2, next is 3 and the label is Finish;
                // with first at 0, next is 1 and the label is Next. An empty steps list gives
                // Finish for any index of zero or more.
                int next = ((Number) index.getValue()).intValue() + 1;
                CodingCheckUi check = (CodingCheckUi) this.model;
                String label = next >= ((List) check.steps).size() ? "Finish" : "Next";
                composer.startReplaceGroup(224875325);
                Context ctx = this.context;
                // The callback is cached in the composition and rebuilt only on first composition
                // or when the context or check instance changes. Changes to the MutableStates
                // alone keep the same callback, since it holds the state objects rather than their
                // values.
                boolean changedInstance = composer.changedInstance(ctx) | composer.changedInstance(check);
                Object remembered = composer.rememberedValue();
                if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                    // The trailing 1 selects TaskActionCallback's mode. All ten MutableStates this
                    // instance holds are handed over, with first passed as the index.
                    remembered = new TaskActionCallback(check, ctx, this.step, this.flag, this.result, this.status, this.visible,
                            (MutableState) this.host, (MutableState) this.session, (MutableState) this.scope, index,
                            (MutableState) this.navigator, 1);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onNext = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                // Emitted inside the node opened above, before endNode closes it.
                CodingSessionKt.SolidPill(label, null, false, onNext, composer, 0, 6);
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.BoxScope hostScope = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostScope, "$this$SceneHost");
                // Example: a mask of 0x10 while the composer can skip skips the whole body; a mask
                // of 0x11 or 0x00 composes it.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(224355999, changed, -1, "global.tar.greatsage.ui.screens.icarus.PledgeRoom.<anonymous> (PledgeRoom.kt:119)");
                    }
                    // Dim overlay that grows with the progress value, capped at 0.55
                    float chargeT = kotlin.ranges.RangesKt.coerceIn(((ScrollState) this.model).progress.getIntValue() / 1600.0f, 0.0f, 0.55f);
                    // The layer is emitted only for a positive value. The replace group around it
                    // keeps the following content in the same composition slots whether or not the
                    // layer is present.
                    composer.startReplaceGroup(295230739);
                    if (chargeT > 0.0f) {
                        e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                                G0.v_2.c(G0.v_2.b, chargeT), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                    }
                    composer.endReplaceGroup();
                    Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // Fills the host. Its content is wrapped by rememberComposableLambda under a
                    // fixed key and given the padding, scroll state, edge state and the first,
                    // step, flag, result and status states.
                    androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(fill, null, false,
                            ComposableLambdaKt.rememberComposableLambda(1147766901, true,
                                    new ComposeLambda((androidx.compose.foundation.layout.PaddingValues) this.host, (ScrollState) this.model, (EdgeEffectState) this.session,
                                            this.first, this.step, this.flag, this.result, this.status),
                                    composer, 54),
                            composer, 3078, 6);
                    // Reading the state during composition subscribes this content, so the panel
                    // appears or disappears as the value moves to or from null.
                    PledgeObligation obligationValue = (PledgeObligation) this.result.getValue();
                    composer.startReplaceGroup(295292274);
                    MutableState focusState = this.visible;
                    if (obligationValue != null) {
                        boolean focusMode = (Boolean) focusState.getValue();
                        composer.startReplaceGroup(911041531);
                        Object remembered = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        Object empty = companion.getEmpty();
                        MutableState resultState = this.result;
                        // This close action has no keys, so it is created only once. It captures
                        // the focus and result state objects, so it never needs rebuilding.
                        if (remembered == empty) {
                            remembered = new CloseAction(focusState, resultState, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) remembered;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(911043245);
                        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                        boolean changedInstance = composer.changedInstance(coroutineScope);
                        Context ctx = this.context;
                        // The submit handler is rebuilt when the scope, context or navigator
                        // instance changes, or when the obligation changes by equals, so it always
                        // holds the obligation currently shown.
                        boolean invalid = changedInstance | composer.changedInstance(ctx) | composer.changed(obligationValue);
                        SceneNavigator nav = (SceneNavigator) this.navigator;
                        boolean invalid2 = invalid | composer.changedInstance(nav);
                        Object remembered2 = composer.rememberedValue();
                        if (invalid2 || remembered2 == companion.getEmpty()) {
                            remembered2 = new RecordSubmitHandler(coroutineScope, focusState, ctx, obligationValue, nav, this.first, this.step, resultState);
                            composer.updateRememberedValue(remembered2);
                        }
                        kotlin.jvm.functions.Function4 onSubmit = (kotlin.jvm.functions.Function4) remembered2;
                        composer.endReplaceGroup();
                        PledgeRoomKt.ObligationPanel((EdgeEffectState) this.session, obligationValue, focusMode, onClose, onSubmit, composer, 3072);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(295311263);
                    // Both conditions must hold: with flag true but no pledge in first, nothing is
                    // drawn.
                    if ((Boolean) this.flag.getValue()) {
                        Pledge item = (Pledge) this.first.getValue();
                        if (item != null) {
                            boolean focusMode2 = (Boolean) focusState.getValue();
                            composer.startReplaceGroup(911061311);
                            Object remembered = composer.rememberedValue();
                            Composer.Companion companion = Composer.Companion;
                            Object empty = companion.getEmpty();
                            MutableState flagState = this.flag;
                            if (remembered == empty) {
                                // Created once. It is given the focus state and the flag state
                                // with mode 5, in contrast to mode 4 for the obligation panel.
                                remembered = new CloseAction(focusState, flagState, 5);
                                composer.updateRememberedValue(remembered);
                            }
                            kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(911063009);
                            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                            boolean changedInstance = composer.changedInstance(coroutineScope);
                            Context ctx = this.context;
                            // Unlike the submit handler, this callback is keyed only on scope and
                            // context. It is handed the first state object rather than the pledge
                            // value.
                            boolean invalid = changedInstance | composer.changedInstance(ctx);
                            Object remembered2 = composer.rememberedValue();
                            if (invalid || remembered2 == companion.getEmpty()) {
                                remembered2 = new SceneCallbacks(coroutineScope, ctx, focusState, this.first, this.step, flagState);
                                composer.updateRememberedValue(remembered2);
                            }
                            kotlin.jvm.functions.Function2 onConfirm = (kotlin.jvm.functions.Function2) remembered2;
                            composer.endReplaceGroup();
                            PledgeRoomKt.PledgePanel(item, focusMode2, onClose, onConfirm, composer, 384);
                        }
                    }
                    composer.endReplaceGroup();
                    MutableState giftState = this.status;
                    PledgeGift gift = (PledgeGift) giftState.getValue();
                    if (gift != null) {
                        composer.startReplaceGroup(911073905);
                        Object remembered = composer.rememberedValue();
                        // Created once, since it captures only the gift state object.
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new StateSetterAction(giftState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) remembered;
                        composer.endReplaceGroup();
                        PledgeRoomKt.GiftPanel(gift, onClose, composer, 48);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
