/*
 * Content for a single lazy-list item, with the form chosen by constructor. Kind 0 draws the black
 * box header inside a padded layout node, and kind 1 draws the meetings page header. The fields
 * state and extra hold different types for each kind, so invoke casts them according to kind. Both
 * forms skip all drawing when the changed bits show nothing new and the composer can skip. Each
 * ends its trace through WaveMath.isTraceActive.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.dashboard.BlackBoxEntry;
import app.dashboard.BlackBoxUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;
import app.layout.Divider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LazyItemContent implements Function3 {
    // 0: black box header item, 1: meetings header item.
    public final int kind;
    /**
     * Used only as an argument to WaveMath.isTraceActive at the end of each branch.
     */
    public final float spacing;
    /**
     * Holds a BlackBoxUiState for kind 0 and a Meeting, possibly null, for kind 1.
     */
    public final Object state;
    /**
     * For kind 0 this is the MutableState handed to the header's open action. For kind 1 it is the
     * List given to the page header's trailing content.
     */
    public final Object extra;

    public LazyItemContent(float spacing, BlackBoxUiState uiState, MutableState state) {
        this.kind = 0;
        this.spacing = spacing;
        this.state = uiState;
        this.extra = state;
    }

    /**
     * A null meeting is accepted here and later selects the fallback subtitle.
     */
    public LazyItemContent(Meeting meeting, float spacing, List list) {
        this.kind = 1;
        this.state = meeting;
        this.spacing = spacing;
        this.extra = list;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2005497685, intValue, -1, "global.tar.greatsage.ui.screens.BlackBoxScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BlackBoxScreen.kt:130)");
                    }
                    Modifier padding = androidx.compose.foundation.layout.a_2.n(4, 0.0F, 2, Modifier.Companion);
                    MeasurePolicy measurePolicy = Divider.measurePolicy(Alignments.TOP_START, false);
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node starts, because all three are written into the node below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
                    ComposeNodes.Companion.getClass();
                    Function0 constructor = NodeSetters.Constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first insertion a node is created from the constructor. On recomposition
                    // the existing node is reused, and the setters below update it in place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.SetMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.SetResolvedCompositionLocals);
                    Function2 setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so an unchanged hash is not rewritten on every
                    // recomposition.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.apply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materialized, NodeSetters.SetModifier);
                    // An empty entries list gives a null first entry, so createdAt is null and the
                    // header gets no timestamp.
                    BlackBoxEntry entry = (BlackBoxEntry) CollectionsKt.firstOrNull(((BlackBoxUiState) state).entries);
                    String createdAt = entry != null ? entry.createdAt : null;
                    // The open action is built once and remembered inside this group. Later
                    // recompositions therefore pass the same instance rather than a new lambda.
                    composer.startReplaceGroup(1102305313);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateSetter4((MutableState) extra, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onOpen = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    ScreenComposables.recorderHeader(createdAt, onOpen, composer, 48);
                    // Closes the node opened by startReusableNode. The header is emitted between
                    // the two calls so it becomes this node's child.
                    composer.endNode();
                    // The trace is ended only when WaveMath.isTraceActive, which is given spacing,
                    // returns true.
                    if (WaveMath.isTraceActive(Modifier.Companion, spacing, composer, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(131705292, intValue, -1, "global.tar.greatsage.ui.screens.meetings.MeetingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:163)");
                    }
                    Meeting meeting = (Meeting) state;
                    // Example: with a meeting the subtitle is "live now · " followed by its device
                    // label. With null it is "the round table".
                    String str = meeting != null ? "live now \u00b7 ".concat(MeetingsScreenKt.deviceLabel(meeting)) : "the round table";
                    // The trailing content is a remembered composable lambda built over the list
                    // held in extra.
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(718070040, true, new ScreenContentLambda5((List) extra, 6), composer, 54);
                    Modifier padding2 = androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0F, 16, 0.0F, 0.0F, 13);
                    PieceUtils.PageHeader(str, "Meetings", padding2, rememberComposableLambda, composer, 3504, 0);
                    if (WaveMath.isTraceActive(Modifier.Companion, spacing, composer, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
