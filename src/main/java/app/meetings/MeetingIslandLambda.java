/*
 * Draws the live-meeting island card: an outer column holding a header row, the latest transcript
 * line and a row of two buttons. The header row pairs a weighted column of title and status text
 * with a level wave fed by levelSource. All text is derived again on each pass from the meeting
 * holder, the selected participant, the talking flag, and the listening and writing-done holders.
 * Only the two button callbacks are remembered across recompositions. Every node is opened with
 * startReusableNode and closed with endNode, so opens and closes must stay paired.
 */
package app.meetings;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import app.compose.ComposeOutlines;
import app.island.FlowBodyKt;
import app.island.IslandColors;
import app.mast.ActionRunner;
import app.text.Outlines;
import app.text2.Strings;
import app.ui.screens3.ActionDispatcher;
import compose.canvas.Color2;
import androidx.compose.ui.unit.TextUnitKt;
import layout.Arrangement;
import e0.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import e0.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import app.ui5.TextComposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// compiled from: MeetingIsland.kt
public final class MeetingIslandLambda implements Function2 {
    /**
     * Read on every pass rather than captured as a value, so the title, status and preview follow
     * the current meeting. The holder itself is also a key for the End callback.
     */
    public final State<Meeting> $meeting$delegate;
    public final Function0 $levelSource;
    /**
     * A plain value fixed at construction, unlike the holders around it. It picks the status
     * wording and the blue colour for both the status text and the wave.
     */
    public final boolean $talking;
    public final State<Boolean> $listeningOnPhone$delegate;
    public final Context $context;
    /**
     * Its value switches the second button's label between End and Writing notes, and the holder
     * is handed to the End callback.
     */
    public final MutableState<Boolean> $writingDone$delegate;

    public MeetingIslandLambda(State<Meeting> state, Function0 function0, boolean talking, State<Boolean> state2, Context context, MutableState<Boolean> mutableState) {
        this.$meeting$delegate = state;
        this.$levelSource = function0;
        this.$talking = talking;
        this.$listeningOnPhone$delegate = state2;
        this.$context = context;
        this.$writingDone$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer also permits
        // skipping, the previous output is kept and nothing below runs.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events start only while a trace is active; the traceEventEnd at the end of the
            // body matches this.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(360198253, i, -1, "global.tar.greatsage.ui.screens.meetings.ComposableSingletons$MeetingIslandKt.lambda-5.<anonymous>.<anonymous> (MeetingIsland.kt:255)");
            }
            // First participant after ordering by the selected id. It is dereferenced only in the
            // talking branch, which therefore needs a non-empty ordered list.
            MeetingSpeaker ws = (MeetingSpeaker) CollectionsKt.firstOrNull(MeetingIsland.orderParticipants(this.$meeting$delegate.getValue(), (String) MeetingIsland.selectedId.getValue()));
            Meeting meetingA = this.$meeting$delegate.getValue();
            List lines;
            MeetingLine myLine;
            // lastOrNull also gives null for an empty line list. So no meeting, no lines and an
            // empty list all lead to the waiting hint and the listening-only status.
            if (meetingA != null && (lines = meetingA.lines) != null) {
                myLine = (MeetingLine) CollectionsKt.lastOrNull(lines);
            } else {
                myLine = null;
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierP = androidx.compose.foundation.layout.a_2.p(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 10, 0.0f, 0.0f, 13);
            // The same spacing of 8 is used between the outer column's children and between the
            // two buttons.
            float spacing = 8;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceBy = Arrangement.spacedBy(spacing);
            androidx.compose.ui.Alignment.Horizontal horizontalCenter = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Outer column: children spaced by 8 and centred horizontally.
            ColumnMeasurePolicy measurePolicyColumnPolicy = ColumnKt.columnMeasurePolicy(spaceBy, horizontalCenter, $composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifierP);
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emit sequence for a layout node: check the applier, then create the node on first
            // insertion or reuse the existing one on recomposition, then set the measure policy,
            // composition locals, key hash and modifier in that order.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $composer4 = Updater.constructor_impl($composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2($composer4, measurePolicyColumnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2($composer4, compositionLocalMapCurrentCompositionLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash is not rewritten on every pass.
            if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Outlines.updateCompositeKeyHash(currentCompositeKeyHash, $composer4, currentCompositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2($composer4, modifierMaterialize, setModifier);
            androidx.compose.ui.Alignment.Vertical verticalCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Header row: children laid out from the start and centred vertically.
            RowMeasurePolicy measurePolicyRowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalCenter, $composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // Same node setup as the outer column, with the policy and locals setters passed to
            // ComposeOutlines.applyRowPolicy. The key hash and modifier are still applied below.
            Composer $composer6 = ComposeOutlines.applyRowPolicy($composer, measurePolicyRowPolicy, setMeasurePolicy, compositionLocalMapCurrentCompositionLocalMap2, setLocalMap);
            if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Outlines.updateCompositeKeyHash(currentCompositeKeyHash2, $composer6, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2($composer6, modifierMaterialize2, setModifier);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Weight 1 with fill lets the text column take all the width the wave leaves over.
            Modifier modifierWeight = rowScopeInstance.weight(modifierCompanion, 1.0f, true);
            // Text column: arranged from the top, horizontally centred, with no spacing between
            // the title and the status.
            ColumnMeasurePolicy measurePolicyColumnPolicy2 = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalCenter, $composer, 0);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier($composer, modifierWeight);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $composer7 = ComposeOutlines.applyColumnPolicy($composer, measurePolicyColumnPolicy2, setMeasurePolicy, compositionLocalMapCurrentCompositionLocalMap3, setLocalMap);
            if ($composer7.getInserting() || !Intrinsics.areEqual($composer7.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                Outlines.updateCompositeKeyHash(currentCompositeKeyHash3, $composer7, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2($composer7, modifierMaterialize3, setModifier);
            // The title falls back to Meeting when there is no meeting, the title is null, or it
            // is blank. For example, a title of three spaces shows Meeting, while Standup is kept.
            Meeting meeting = this.$meeting$delegate.getValue();
            String titleText;
            if (meeting != null) {
                titleText = meeting.title;
                if (titleText != null) {
                    if (StringsKt.isBlank(titleText)) {
                        titleText = null;
                    }
                    if (titleText == null) {
                        titleText = "Meeting";
                    }
                } else {
                    titleText = "Meeting";
                }
            } else {
                titleText = "Meeting";
            }
            // Title text in white at 15sp, semibold.
            TextComposable.Text(titleText, null, IslandColors.White, TextUnitKt.getSp(15), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 199680, 3120, 120786);
            boolean talking = this.$talking;
            String statusText;
            // When talking, the first ordered participant names the speaker: You are talking for
            // the local user, otherwise the participant's name followed by is talking.
            if (talking) {
                statusText = Strings.concat(ws.me ? "You are" : ws.name.concat(" is"), " talking");
            } else {
                State<Boolean> listeningOnPhone = this.$listeningOnPhone$delegate;
                // Before any transcript line exists, the status names only the listening device.
                // Once a line exists, it also counts voices.
                if (myLine == null && listeningOnPhone.getValue().booleanValue()) {
                    statusText = "Listening on this phone";
                } else if (myLine == null) {
                    statusText = "Listening on the laptop";
                } else {
                    Meeting meetingA2 = this.$meeting$delegate.getValue();
                    int others;
                    if (meetingA2 != null) {
                        List speakers = meetingA2.speakers;
                        if (speakers != null) {
                            if (speakers.isEmpty()) {
                                others = 0;
                            } else {
                                // Counts speakers whose talk is above 0, with the increment
                                // checked for int overflow. For talk values 3, 0 and 5 the count
                                // is 2.
                                Iterator iterator = speakers.iterator();
                                others = 0;
                                while (iterator.hasNext()) {
                                    if (((MeetingSpeaker) iterator.next()).talk > 0 && ++others < 0) {
                                        z7.a_2.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // The count is kept at 1 or more, and a missing meeting or speaker
                            // list also gives 1. If every speaker has talk 0, the status still
                            // shows one voice.
                            if (others < 1) {
                                others = 1;
                            }
                        } else {
                            others = 1;
                        }
                    } else {
                        others = 1;
                    }
                    // The count, the separator and the device name are passed to
                    // Outlines.formatCount, for example 2 with this phone when listening on the
                    // phone.
                    statusText = Outlines.formatCount(others, " voices \u00b7 ", listeningOnPhone.getValue().booleanValue() ? "this phone" : "the laptop");
                }
            }
            // The status uses the same blue-or-translucent choice as the wave below, at 12.5sp
            // medium.
            TextComposable.Text(statusText, null, talking ? IslandColors.Blue : IslandColors.Translucent, TextUnitKt.getSp(12.5), null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 199680, 3072, 122834);
            // Closes the text column, so the wave becomes the header row's second child.
            $composer.endNode();
            long bars = talking ? IslandColors.Blue : IslandColors.Translucent;
            // The wave bars take their level from levelSource and their colour from the talking
            // flag.
            FlowBodyKt.wave(this.$levelSource, bars, 7, 44, 22, $composer, 28032, 0);
            // Closes the header row, returning to the outer column for the transcript preview.
            $composer.endNode();
            String myLine2;
            // The preview is the speaker name looked up for the last line's who, then a colon and
            // the line text. With no meeting, null is passed as the name prefix. Without any line,
            // a fixed hint is shown instead.
            if (myLine != null) {
                Meeting meetingA3 = this.$meeting$delegate.getValue();
                myLine2 = Strings.concatBuilder(meetingA3 != null ? meetingA3.speakerFor(myLine.who).name : null, ": ").append(myLine.text).toString();
            } else {
                myLine2 = "The first lines come about twelve seconds in.";
            }
            // Preview text in translucent colour at 13sp.
            TextComposable.Text(myLine2, null, IslandColors.Translucent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 2, false, 2, 0, null, null, $composer, 3072, 3126, 119794);
            // Button row: spaced by 8, top-aligned, built with the same node sequence as above.
            RowMeasurePolicy measurePolicyRowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getTop(), $composer, 6);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            kotlin.jvm.functions.Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor2);
            } else {
                $composer.useNode();
            }
            Composer $composer8 = Updater.constructor_impl($composer);
            Updater.set_impl_2($composer8, measurePolicyRowPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2($composer8, compositionLocalMapCurrentCompositionLocalMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer8.getInserting() || !Intrinsics.areEqual($composer8.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                Outlines.updateCompositeKeyHash(currentCompositeKeyHash4, $composer8, currentCompositeKeyHash4, setCompositeKeyHash2);
            }
            Updater.set_impl_2($composer8, modifierMaterialize4, ComposeUiNode.Companion.getSetModifier());
            // Both buttons get weight 1 with fill, so they split the row width equally.
            Modifier openWeight = rowScopeInstance.weight(modifierCompanion, 1.0f, true);
            $composer.startReplaceGroup(251777702);
            // The Open callback captures nothing, so it is created on the first pass and then read
            // back unchanged from the remembered slot.
            Object openAction = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (openAction == companion.getEmpty()) {
                openAction = new ActionDispatcher(22);
                $composer.updateRememberedValue(openAction);
            }
            Function0 onOpen = (Function0) openAction;
            $composer.endReplaceGroup();
            FlowBodyKt.islandButton("Open", 0L, 0L, openWeight, onOpen, $composer, 24582, 6);
            MutableState<Boolean> writingDone = this.$writingDone$delegate;
            // While writingDone is true the button reads Writing notes, otherwise End. It is
            // tinted pink at 0.9 alpha.
            String writing = writingDone.getValue().booleanValue() ? "Writing notes" : "End";
            long writingColor = Color2.withAlpha(IslandColors.Pink, 0.9f);
            Modifier modifierWeight2 = rowScopeInstance.weight(modifierCompanion, 1.0f, true);
            $composer.startReplaceGroup(251783145);
            // The End callback is rebuilt on first composition or when the meeting holder or
            // context instance changes. Otherwise the remembered one is reused, which keeps the
            // button's lambda stable.
            boolean changed = $composer.changed(this.$meeting$delegate);
            Context context = this.$context;
            boolean invalid = changed | $composer.changedInstance(context);
            Object rememberedValue = $composer.rememberedValue();
            if (invalid || rememberedValue == companion.getEmpty()) {
                rememberedValue = new ActionRunner(context, this.$meeting$delegate, writingDone, 4);
                $composer.updateRememberedValue(rememberedValue);
            }
            Function0 onEnd = (Function0) rememberedValue;
            $composer.endReplaceGroup();
            FlowBodyKt.islandButton(writing, writingColor, 0L, modifierWeight2, onEnd, $composer, 0, 4);
            // The button row and the outer column are still open at this point. The helper closes
            // them, and its result decides whether the trace started above is ended.
            if (ComposeOutlines.endNodesAndIsTracing($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
