/*
 * Draws two Compose bodies, picked by kind. Kind 0 emits a full-size layout node and, by the mode
 * string held in a MutableState, shows a lift picker or one of two workout views for an exercise.
 * Kind 3 fills a modal column with a relic entry's header and text sections, followed by the
 * pickers and hold actions used to apply it. Each constructor fixes kind and stores its arguments
 * in the shared Object fields, which invoke casts back per kind. Callbacks are kept in remembered
 * slots and rebuilt only when the values they capture change, and the user's choices live in the
 * MutableStates passed in.
 */
package screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.EffectsKt;
import app.ui.kit.PieceUtils;
import app.mast.ActionRunner;
import app.mast.MastActionRunner;
import app.music.ResetStateAction;
import app.animation.AutoSelectQuest;
import app.animation.QuestIdSetter;
import app.animation.ReliquaryScreen;
import app.animation.RiteAction;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;

import app.anim.Exercise;
import app.anim.ManualWorkoutScreenKt;

import global.tar.greatsage.data.PhysicalLift;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SystemQuest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Composable content for several screens; {@code kind} picks which body runs. Kind 0 (the system screen's lift
 * check, SystemScreen.kt:674) and kind 3 (the reliquary's thing modal, ReliquaryScreen.kt:741) are built; kinds 1
 * and 2 stand in pending/screens/ScreenContentLambdaUnbuiltKinds.java until the forge pieces they need compile.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Set to 0 by the lift constructor and 3 by the relic constructor; the switch in invoke sends
     * 0 to its own case and every other value to the modal case.
     */
    public final int kind;
    /**
     * Holds the exercise for kind 0 and the relic entry for kind 3.
     */
    public final Object subject;
    /**
     * For kind 0 this is the enabled flag passed to the picker and workout views. For kind 3 it
     * marks the entry as worn, which picks the subtitle and shows the Until section in place of
     * the use controls.
     */
    public final boolean flag;
    /**
     * Holds the physical lift whose target feeds the views (kind 0), or the reliquary state
     * searched for pardons and curses (kind 3).
     */
    public final Object source;
    /**
     * A MutableState holding the mode string (kind 0) or the selected quest id as a Long (kind 3).
     */
    public final Object held;
    /**
     * For kind 0 this is the MutableState captured by the picker's close action. For kind 3 it is
     * the MutableState holding the chosen curse key, which is null when none is chosen.
     */
    public final Object extra;
    /**
     * Holds the ArrayList passed to the picker and the manual screen (kind 0), or the Function2
     * captured by the use and spend actions (kind 3).
     */
    public final Object option;
    /**
     * Holds the value callback for the two workout views (kind 0), or the quest list filtered for
     * the pickers (kind 3).
     */
    public final Object callback;

    /**
     * The first MutableState goes to held and is read as the mode; the second goes to extra and is
     * captured by the close action.
     */
    public ScreenContentLambda(Exercise exercise, PhysicalLift physicalLift, boolean z10, MutableState mutableState, ArrayList arrayList, Function1 function1, MutableState mutableState2) {
        this.kind = 0;
        this.subject = exercise;
        this.source = physicalLift;
        this.flag = z10;
        this.held = mutableState;
        this.option = arrayList;
        this.callback = function1;
        this.extra = mutableState2;
    }

    /**
     * The quest list goes to callback and the Function2 to option, so for kind 3 the field names
     * do not describe the values they hold.
     */
    public ScreenContentLambda(RelicEntry relicEntry, boolean z10, ReliquaryState reliquaryState, Function2 function2, List list, MutableState mutableState, MutableState mutableState2) {
        this.kind = 3;
        this.subject = relicEntry;
        this.flag = z10;
        this.source = reliquaryState;
        this.option = function2;
        this.callback = list;
        this.held = mutableState;
        this.extra = mutableState2;
    }

    /**
     * Receives the scope receiver, the Composer and the changed mask, draws the chosen body
     * through the composer, and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
        boolean flagValue = this.flag;
        Unit unit = Unit.INSTANCE;
        Object heldValue = this.held;
        Object optionValue = this.option;
        Object subjectValue = this.subject;
        Object extraValue = this.extra;
        Object callbackValue = this.callback;
        Object sourceValue = this.source;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.BoxScope layerScope = (androidx.compose.foundation.layout.BoxScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Throws for a null layer scope before anything is composed.
                    Intrinsics.checkNotNullParameter(layerScope, "$this$Layer");
                    // Skips when bits 4 and 0 of the mask read 16 and the composer may skip. For
                    // example, a mask of 16 allows a skip, while 17 forces the body to run.
                    if ((0x11 & intValue) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-504185722, intValue, -1,
                                    "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:674)");
                        }
                        // The node fills the available size and uses a measure policy built from
                        // top-start alignment; every view below becomes its child.
                        Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, fill);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Composing a layout node needs an applier; without one, invalidApplier is
                        // called before the node is started.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // A new node is created from the factory only while inserting; on
                        // recomposition the existing node is reused. The endNode near the end of
                        // this case must close it on every path.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Properties are set on the node in this order: measure policy,
                        // composition locals, key hash, then modifier.
                        Composer nodeComposer = Updater.constructor_impl(composer);
                        Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written when the node is new or when the stored value
                        // differs from the current hash.
                        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
                        }
                        Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                        MutableState modeState = (MutableState) heldValue;
                        // Reading the mode from its state during composition makes this body
                        // recompose when the mode changes.
                        String mode = (String) modeState.getValue();
                        Exercise exercise = (Exercise) subjectValue;
                        PhysicalLift lift = (PhysicalLift) sourceValue;
                        ArrayList list = (ArrayList) optionValue;
                        boolean enabled = this.flag;
                        // A null mode shows the lift picker, and "camera" (exact, case-sensitive)
                        // shows the view built by a0_2.U. Any other string, for example "Camera",
                        // shows the manual workout screen.
                        if (mode == null) {
                            // Each branch opens its own replace group with a distinct key, so a
                            // mode switch replaces the children instead of matching them slot by
                            // slot.
                            composer.startReplaceGroup(325088180);
                            int target = lift.getTarget();
                            composer.startReplaceGroup(325092963);
                            // The mode callback is rebuilt when the mode state object changes.
                            boolean changed = composer.changed(modeState);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                remembered = new app.ui.screens3.StateCallback(modeState, 22);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 onMode = (Function1) remembered;
                            Object rememberedClose = q0.i_2.n(composer, 325095046);
                            // The close action over the extra state has no keys; it is built only
                            // when the slot is empty.
                            if (rememberedClose == Composer.Companion.getEmpty()) {
                                MutableState closeState = (MutableState) extraValue;
                                rememberedClose = new app.ui.screens3.StateResetAction(closeState, 14);
                                composer.updateRememberedValue(rememberedClose);
                            }
                            Function0 onClose = (Function0) rememberedClose;
                            composer.endReplaceGroup();
                            // The picker gets the exercise, the lift's target, the flag, both
                            // callbacks and the list.
                            ManualWorkoutScreenKt.LiftPicker(exercise, target, enabled, onMode, onClose, list, composer, 24576);
                            composer.endReplaceGroup();
                        } else {
                            boolean isCamera = mode.equals("camera");
                            Function1 onValue = (Function1) callbackValue;
                            if (isCamera) {
                                composer.startReplaceGroup(325099833);
                                int target = lift.getTarget();
                                composer.startReplaceGroup(325106437);
                                // The back action for this branch is keyed on the mode state, so a
                                // different state object rebuilds it.
                                boolean changed = composer.changed(modeState);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    remembered = new app.ui.screens3.StateResetAction(modeState, 15);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onBack = (Function0) remembered;
                                composer.endReplaceGroup();
                                androidx.glance.appwidget.protobuf.a0_2.U(exercise, target, enabled, onValue, onBack, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(325109583);
                                int target = lift.getTarget();
                                composer.startReplaceGroup(325116325);
                                boolean changed = composer.changed(modeState);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    remembered = new app.ui.screens3.StateResetAction(modeState, 16);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onBack = (Function0) remembered;
                                composer.endReplaceGroup();
                                // The manual screen also receives the list, which the camera-mode
                                // call does not.
                                ManualWorkoutScreenKt.manualWorkoutScreen(exercise, target, enabled, onValue, onBack, list, composer, 0);
                                composer.endReplaceGroup();
                            }
                        }
                        // Closes the node started above; this runs for all three modes, so the
                        // node structure is the same whichever view was drawn.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Throws for a null column scope before anything is composed.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$GlassModal");
                    // The receiver's bits are filled in when unknown: 4 if the column scope
                    // changed, 2 if not. For example, an incoming 16 with an unchanged scope gives
                    // 18, which allows a skip below.
                    int dirty = (intValue & 6) == 0 ? intValue | (composer.changed(columnScope) ? 4 : 2) : intValue;
                    if ((dirty & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(815955498, dirty, -1,
                                    "global.tar.greatsage.ui.screens.system.ThingModal.<anonymous> (ReliquaryScreen.kt:741)");
                        }
                        RelicEntry relicEntry = (RelicEntry) subjectValue;
                        String key = relicEntry.getKey();
                        // Owned means held and not a curse, so a held curse is shown as not owned.
                        boolean owned = relicEntry.getHeld() && !relicEntry.isCurse();
                        boolean worn = this.flag;
                        String subtitle;
                        // The subtitle checks worn first, then curse, then kind; for example, a
                        // worn curse still reads "On you now".
                        if (worn) {
                            subtitle = "On you now";
                        } else if (relicEntry.isCurse()) {
                            subtitle = relicEntry.getLuck() ? "A curse of luck" : "A curse";
                        } else {
                            String rarity;
                            String suffix;
                            // Kinds "artifact" and "relic" get their own suffix, and any other
                            // kind, null included, gets " item"; the rarity and the suffix are
                            // passed together to Z.v0_2.y.
                            if (Intrinsics.areEqual(relicEntry.getKind(), "artifact")) {
                                rarity = relicEntry.getRarity();
                                suffix = " artifact";
                            } else if (Intrinsics.areEqual(relicEntry.getKind(), "relic")) {
                                rarity = relicEntry.getRarity();
                                suffix = " relic";
                            } else {
                                rarity = relicEntry.getRarity();
                                suffix = " item";
                            }
                            subtitle = Z.v0_2.y(rarity, suffix);
                        }
                        // The mask dirty & 0xe passes on only the receiver's bits, 1 to 3.
                        ReliquaryScreen.ThingHeader(columnScope, key, owned, worn, subtitle, relicEntry.getName(), relicEntry.isCurse(), composer, dirty & 0xe, 0);
                        ReliquaryScreen.ThingWords(composer, 0, relicEntry.getWords());
                        // Section titles switch on isCurse; for example, a curse gets "What it
                        // does to you" here and "What brings it" below.
                        ReliquaryScreen.ThingSection(relicEntry.isCurse() ? "What it does to you" : "What it does", relicEntry.getDoes(), 0L,
                                composer, 0, 4);
                        String catchText = relicEntry.getCatch();
                        // Each optional section sits in its own replace group, so the group exists
                        // whether or not the text is null and slot positions stay stable.
                        composer.startReplaceGroup(1332413100);
                        if (catchText != null) {
                            ColorPalette.INSTANCE.getClass();
                            // The catch is drawn in tone2 and the lifts text in tone1; the other
                            // sections pass 0L for the color.
                            ReliquaryScreen.ThingSection("The catch", catchText, ColorPalette.tone2, composer, 390, 0);
                        }
                        composer.endReplaceGroup();
                        ReliquaryScreen.ThingSection(relicEntry.isCurse() ? "What brings it" : "How it is earned", relicEntry.getFrom(), 0L,
                                composer, 0, 4);
                        String lifts = relicEntry.getLifts();
                        composer.startReplaceGroup(1332417167);
                        if (lifts != null) {
                            ColorPalette.INSTANCE.getClass();
                            ReliquaryScreen.ThingSection("How it lifts", lifts, ColorPalette.tone1, composer, 390, 0);
                        }
                        composer.endReplaceGroup();
                        ReliquaryState reliquaryState = (ReliquaryState) sourceValue;
                        Function2 onUse = (Function2) optionValue;
                        // When the entry is worn, the modal shows how long it lasts and, if a held
                        // pardon exists, a hold action to spend it; no use controls follow.
                        if (flagValue) {
                            composer.startReplaceGroup(-1644667156);
                            String until = relicEntry.getUntil();
                            String untilText;
                            // A null until gives the stays-until text, and so does a null result
                            // from Z.v0_2.k.
                            if (until == null || (untilText = Z.v0_2.k("It ends in ", ReliquaryScreen.formatUntil(until), ".")) == null) {
                                untilText = "It stays until you do what lifts it.";
                            }
                            ReliquaryScreen.ThingSection("Until", untilText, 0L, composer, 6, 4);
                            // Finds the first item keyed "item_pardon" that is held; an unheld
                            // pardon entry is passed over and the search goes on.
                            Iterator<RelicEntry> it = reliquaryState.getItems().iterator();
                            RelicEntry pardon;
                            while (true) {
                                if (!it.hasNext()) {
                                    pardon = null;
                                    break;
                                }
                                RelicEntry candidate = it.next();
                                if (Intrinsics.areEqual(candidate.getKey(), "item_pardon") && candidate.getHeld()) {
                                    pardon = candidate;
                                    break;
                                }
                            }
                            // Without a held pardon, nothing is drawn after the Until section.
                            if (pardon != null) {
                                composer.startReplaceGroup(1332427803);
                                // The spend action captures onUse and this entry, and is rebuilt
                                // when either changes.
                                boolean changed = composer.changed(onUse) | composer.changed(relicEntry);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    remembered = new MastActionRunner(17, onUse, relicEntry);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onSpend = (Function0) remembered;
                                composer.endReplaceGroup();
                                PieceUtils.HoldToAct("Hold to spend a Pardon on it", onSpend, null, "Lifted", null, composer, 3078);
                            }
                            composer.endReplaceGroup();
                        } else if (!relicEntry.isCurse()) {
                            composer.startReplaceGroup(-1644119045);
                            boolean isRelic = Intrinsics.areEqual(relicEntry.getKind(), "relic");
                            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                            if (isRelic) {
                                composer.startReplaceGroup(-1644190500);
                                // Held relics read "On the wall, for good" in tone1; unheld ones
                                // read "Not yours yet" in soft.
                                String str7 = relicEntry.getHeld() ? "On the wall, for good" : "Not yours yet";
                                TypographyStyles.INSTANCE.getClass();
                                androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
                                long color;
                                if (relicEntry.getHeld()) {
                                    ColorPalette.INSTANCE.getClass();
                                    color = ColorPalette.tone1;
                                } else {
                                    ColorPalette.INSTANCE.getClass();
                                    color = ColorPalette.soft;
                                }
                                w0.u3_2.b(str7, columnScope.align(modifier, alignment), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, labelStyle, composer, 0, 1572864, 65528);
                                composer.endReplaceGroup();
                            } else if (!relicEntry.getHeld()) {
                                composer.startReplaceGroup(-1643920645);
                                TypographyStyles.INSTANCE.getClass();
                                androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
                                ColorPalette.INSTANCE.getClass();
                                long muted = ColorPalette.soft;
                                w0.u3_2.b("Not held", columnScope.align(modifier, alignment), muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, null, labelStyle, composer, 390, 1572864, 65528);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1643693508);
                                composer.startReplaceGroup(1332449012);
                                // Quest picking applies only when needs equals "open_quest"; the
                                // replace group around it is opened either way.
                                boolean needsQuest = Intrinsics.areEqual(relicEntry.getNeeds(), "open_quest");
                                Iterable quests = (List) callbackValue;
                                MutableState questState = (MutableState) heldValue;
                                if (needsQuest) {
                                    ArrayList arrayList = new ArrayList<>();
                                    for (Object item : quests) {
                                        SystemQuest systemQuest = (SystemQuest) item;
                                        // Keeps quests that are not penalties, have status
                                        // "pending" and have a horizon of "daily" in any letter
                                        // case. For example, horizon "Daily" passes, but status
                                        // "Pending" does not.
                                        if (!systemQuest.isPenalty() && Intrinsics.areEqual(systemQuest.getStatus(), "pending")
                                                && kotlin.text.StringsKt.equals(systemQuest.getHorizon(), "daily", true)) {
                                            arrayList.add(item);
                                        }
                                    }
                                    TypographyStyles.INSTANCE.getClass();
                                    androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
                                    ColorPalette.INSTANCE.getClass();
                                    long muted = ColorPalette.soft;
                                    w0.u3_2.b("ON WHICH QUEST", null, muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                                            false, 0, 0, null, labelStyle, composer, 390, 1572864, 65530);
                                    composer.startReplaceGroup(1332455977);
                                    // The empty hint appears under the label; with no rows,
                                    // nothing can be picked, so the use gate below stays closed.
                                    if (arrayList.isEmpty()) {
                                        w0.u3_2.b("No open quest on today's board.", null, muted, 0L, null, null, null, 0L,
                                                null, null, 0L, 0, false, 0, 0, null, TypographyStyles.caption, composer, 390, 1572864,
                                                65530);
                                    }
                                    composer.endReplaceGroup();
                                    // Shows at most the first 8 matches; with 12 matches, quests 9
                                    // to 12 get no row.
                                    for (SystemQuest systemQuest2 : (List<SystemQuest>) kotlin.collections.CollectionsKt.take(arrayList, 8)) {
                                        Long selectedId = (Long) questState.getValue();
                                        long id = systemQuest2.getId();
                                        // A row is selected when the held Long id equals this
                                        // quest's id; a null id selects no row.
                                        boolean selected = selectedId != null && selectedId.longValue() == id;
                                        String title = systemQuest2.getTitle();
                                        TypographyStyles.INSTANCE.getClass();
                                        androidx.compose.ui.text.TextStyle bodyStyle = TypographyStyles.body;
                                        androidx.compose.ui.graphics.Shadow weight;
                                        // Selected rows drop the body style's shadow and use
                                        // G0.v_2.b for color plus selectedBackground; the others
                                        // keep the shadow, use base, and get a glass background.
                                        if (selected) {
                                            weight = null;
                                        } else {
                                            weight = bodyStyle.getShadow();
                                        }
                                        androidx.compose.ui.text.TextStyle titleStyle = g1.K_2.a(bodyStyle, 0L, 0L, null, null, null, null, 0L, null, weight, 0, 0L,
                                                null, null, 16769023);
                                        long titleColor;
                                        if (selected) {
                                            titleColor = G0.v_2.b;
                                        } else {
                                            ColorPalette.INSTANCE.getClass();
                                            titleColor = ColorPalette.base;
                                        }
                                        androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                                        CornerShapes.INSTANCE.getClass();
                                        androidx.compose.ui.Modifier clipped = PieceUtils.clip(fullWidth, CornerShapes.cornerSmall);
                                        composer.startReplaceGroup(1332470212);
                                        // The background is chosen inside its own replace group
                                        // because the glass modifier takes the composer.
                                        androidx.compose.ui.Modifier background = selected ? ReliquaryScreen.selectedBackground(modifier) : PieceUtils.glassModifier(modifier, SectionLabel.Row, composer, 54);
                                        composer.endReplaceGroup();
                                        androidx.compose.ui.Modifier rowModifier = clipped.then(background);
                                        composer.startReplaceGroup(-1909232268);
                                        // The select action is keyed on the quest instance, so
                                        // each row keeps its own remembered setter.
                                        boolean changedInstance = composer.changedInstance(systemQuest2);
                                        Object remembered = composer.rememberedValue();
                                        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                                            remembered = new QuestIdSetter(systemQuest2, questState, 0);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        Function0 onSelect = (Function0) remembered;
                                        composer.endReplaceGroup();
                                        w0.u3_2.b(title,
                                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(rowModifier,
                                                false, null, onSelect, 7), 14, 10), titleColor, 0L, null, null, null, 0L, null, null,
                                                0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55288);
                                    }
                                }
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(1332475998);
                                // Curse chips are shown only for the pardon item, and only when
                                // the reliquary has curses.
                                boolean isPardon = Intrinsics.areEqual(relicEntry.getKey(), "item_pardon");
                                MutableState curseState = (MutableState) extraValue;
                                if (isPardon && !reliquaryState.getCurses().isEmpty()) {
                                    TypographyStyles.INSTANCE.getClass();
                                    androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
                                    ColorPalette.INSTANCE.getClass();
                                    w0.u3_2.b("ON WHAT", null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0,
                                            false, 0, 0, null, labelStyle, composer, 390, 1572864, 65530);
                                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                                    Dimens.INSTANCE.getClass();
                                    // A row node is emitted with the same create-or-reuse steps as
                                    // kind 0, using a measure policy built from Dimens.small and
                                    // top alignment; endNode closes it after the chips.
                                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(e0.m_2.h(Dimens.small), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                                    androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifier);
                                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                                    if (composer.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    Composer nodeComposer = Updater.constructor_impl(composer);
                                    Updater.set_impl_2(nodeComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                    kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                    if (nodeComposer.getInserting()
                                            || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                                        L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
                                    }
                                    Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                                    // The "A penalty" chip is marked when no curse key is chosen;
                                    // its action over the curse state is kept without keys.
                                    boolean noCurse = (String) curseState.getValue() == null;
                                    composer.startReplaceGroup(-1909220843);
                                    Object remembered = composer.rememberedValue();
                                    if (remembered == Composer.Companion.getEmpty()) {
                                        remembered = new ResetStateAction(curseState, 24);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    Function0 onPenalty = (Function0) remembered;
                                    composer.endReplaceGroup();
                                    PieceUtils.GlassChip(6, 0, composer, "A penalty",
                                            androidx.compose.foundation.a_2.g(modifier, false, null, onPenalty, 7), noCurse);
                                    composer.startReplaceGroup(-1909219092);
                                    // At most two curses get chips. A chip is marked when its key
                                    // equals the chosen curse key, and its action captures both
                                    // the curse and quest states and is rebuilt when the curse
                                    // entry changes.
                                    for (RelicEntry relicEntry3 : (List<RelicEntry>) kotlin.collections.CollectionsKt.take(reliquaryState.getCurses(), 2)) {
                                        String name = relicEntry3.getName();
                                        boolean chosen = Intrinsics.areEqual((String) curseState.getValue(), relicEntry3.getKey());
                                        composer.startReplaceGroup(-1228380861);
                                        boolean changed = composer.changed(relicEntry3);
                                        Object rememberedPick = composer.rememberedValue();
                                        if (changed || rememberedPick == Composer.Companion.getEmpty()) {
                                            rememberedPick = new ActionRunner(relicEntry3, curseState, questState, 12);
                                            composer.updateRememberedValue(rememberedPick);
                                        }
                                        Function0 onCurse = (Function0) rememberedPick;
                                        composer.endReplaceGroup();
                                        PieceUtils.GlassChip(0, 0, composer, name,
                                                androidx.compose.foundation.a_2.g(modifier, false, null, onCurse, 7), chosen);
                                    }
                                    composer.endReplaceGroup();
                                    composer.endNode();
                                }
                                composer.endReplaceGroup();
                                List penalties;
                                // Penalty candidates exist only for the pardon with no curse
                                // chosen: pending quests flagged as penalties, with no horizon
                                // filter. Every other case uses the empty list.
                                if (Intrinsics.areEqual(relicEntry.getKey(), "item_pardon") && (String) curseState.getValue() == null) {
                                    ArrayList arrayList2 = new ArrayList<>();
                                    penalties = arrayList2;
                                    for (Object item : quests) {
                                        SystemQuest systemQuest3 = (SystemQuest) item;
                                        if (systemQuest3.isPenalty() && Intrinsics.areEqual(systemQuest3.getStatus(), "pending")) {
                                            arrayList2.add(item);
                                        }
                                    }
                                } else {
                                    penalties = kotlin.collections.EmptyList.INSTANCE;
                                }
                                composer.startReplaceGroup(1332498549);
                                // Uses the same condition as above, read again from the state, so
                                // the label, the rows and the auto-select run only in penalty
                                // mode.
                                if (Intrinsics.areEqual(relicEntry.getKey(), "item_pardon") && (String) curseState.getValue() == null) {
                                    TypographyStyles.INSTANCE.getClass();
                                    androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
                                    ColorPalette.INSTANCE.getClass();
                                    long muted = ColorPalette.soft;
                                    w0.u3_2.b("WHICH PENALTY", null, muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                                            false, 0, 0, null, labelStyle, composer, 390, 1572864, 65530);
                                    composer.startReplaceGroup(1332501890);
                                    if (penalties.isEmpty()) {
                                        w0.u3_2.b("No penalty is open.", null, muted, 0L, null, null, null, 0L, null, null,
                                                0L, 0, false, 0, 0, null, TypographyStyles.caption, composer, 390, 1572864, 65530);
                                    }
                                    composer.endReplaceGroup();
                                    // The effect is keyed on the penalty count, so it restarts
                                    // when the number of open penalties changes; its block is
                                    // rebuilt when the list instance changes.
                                    Integer penaltyCount = penalties.size();
                                    composer.startReplaceGroup(1332506169);
                                    boolean changedInstance = composer.changedInstance(penalties);
                                    Object remembered = composer.rememberedValue();
                                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                                        remembered = new AutoSelectQuest(questState, penalties, null);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    Function2 autoSelect = (Function2) remembered;
                                    composer.endReplaceGroup();
                                    EffectsKt.LaunchedEffect(penaltyCount, autoSelect, composer, 0);
                                    // Penalty rows mirror the quest rows, but unselected ones use
                                    // tone3 text and a modifier from g8.k.S built with tone3, 0.6
                                    // and the card shape.
                                    for (SystemQuest systemQuest4 : (List<SystemQuest>) kotlin.collections.CollectionsKt.take(penalties, 8)) {
                                        Long selectedId = (Long) questState.getValue();
                                        long id = systemQuest4.getId();
                                        boolean selected = selectedId != null && selectedId.longValue() == id;
                                        String title2 = systemQuest4.getTitle();
                                        TypographyStyles.INSTANCE.getClass();
                                        androidx.compose.ui.text.TextStyle bodyStyle = TypographyStyles.body;
                                        androidx.compose.ui.text.TextStyle titleStyle = g1.K_2.a(bodyStyle, 0L, 0L, null, null, null, null, 0L, null,
                                                selected ? null : bodyStyle.getShadow(), 0, 0L, null, null, 16769023);
                                        long titleColor;
                                        if (selected) {
                                            titleColor = G0.v_2.b;
                                        } else {
                                            ColorPalette.INSTANCE.getClass();
                                            titleColor = ColorPalette.tone3;
                                        }
                                        androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                                        CornerShapes.INSTANCE.getClass();
                                        androidx.compose.foundation.shape.RoundedCornerShape cardShape = CornerShapes.cornerSmall;
                                        androidx.compose.ui.Modifier clipped = PieceUtils.clip(fullWidth, cardShape);
                                        composer.startReplaceGroup(1332519067);
                                        androidx.compose.ui.Modifier background;
                                        if (selected) {
                                            background = ReliquaryScreen.selectedBackground(modifier);
                                        } else {
                                            androidx.compose.ui.Modifier glass = PieceUtils.glassModifier(modifier, SectionLabel.Row, composer, 54);
                                            ColorPalette.INSTANCE.getClass();
                                            background = g8.k.S(glass, 1, G0.v_2.c(ColorPalette.tone3, 0.6F), cardShape);
                                        }
                                        composer.endReplaceGroup();
                                        androidx.compose.ui.Modifier rowModifier = clipped.then(background);
                                        composer.startReplaceGroup(-1909181708);
                                        // Keyed on the quest instance; the setter's last argument
                                        // is 1 here and 0 for the open-quest rows.
                                        boolean changedQuest = composer.changedInstance(systemQuest4);
                                        Object rememberedSelect = composer.rememberedValue();
                                        if (changedQuest || rememberedSelect == Composer.Companion.getEmpty()) {
                                            rememberedSelect = new QuestIdSetter(systemQuest4, questState, 1);
                                            composer.updateRememberedValue(rememberedSelect);
                                        }
                                        Function0 onSelect = (Function0) rememberedSelect;
                                        composer.endReplaceGroup();
                                        w0.u3_2.b(title2,
                                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(rowModifier,
                                                false, null, onSelect, 7), 14, 10), titleColor, 0L, null, null, null, 0L, null, null,
                                                0L, 2, false, 2, 0, null, titleStyle, composer, 0, 3120, 55288);
                                    }
                                }
                                composer.endReplaceGroup();
                                // For a pardon on a penalty, the picked quest must be one of the open penalties.
                                boolean booleanValue;
                                if (Intrinsics.areEqual(relicEntry.getKey(), "item_pardon") && (String) curseState.getValue() == null) {
                                    if (!penalties.isEmpty()) {
                                        // Collects the penalty ids and checks the held id against
                                        // them. For example, with ids [5, 9], a held 9 passes,
                                        // while a held 7 or a null fails.
                                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(penalties, 10);
                                        ArrayList ids = new ArrayList<>(capacity);
                                        Iterator it8 = penalties.iterator();
                                        while (it8.hasNext()) {
                                            ids.add(Long.valueOf(((SystemQuest) it8.next()).getId()));
                                        }
                                        booleanValue = kotlin.collections.CollectionsKt.contains(ids, (Long) questState.getValue());
                                    } else {
                                        booleanValue = false;
                                    }
                                } else {
                                    // Outside penalty mode this check always passes, leaving the
                                    // open-quest test alone to gate the action.
                                    booleanValue = true;
                                }
                                // The use action is blocked when an open quest is needed but none
                                // is chosen, or when the penalty check fails; && binds tighter
                                // than ||.
                                if (Intrinsics.areEqual(relicEntry.getNeeds(), "open_quest") && (Long) questState.getValue() == null
                                        || !booleanValue) {
                                    // When a pardon has no curse chosen and no open penalty, the
                                    // blocked state draws an empty group, since "No penalty is
                                    // open." already appears above.
                                    if (Intrinsics.areEqual(relicEntry.getKey(), "item_pardon") && penalties.isEmpty()
                                            && (String) curseState.getValue() == null) {
                                        composer.startReplaceGroup(-1640717539);
                                    } else {
                                        composer.startReplaceGroup(-1640894363);
                                        // Otherwise the hint names what to pick: the penalty for
                                        // the pardon, a quest for anything else.
                                        String str12 = Intrinsics.areEqual(relicEntry.getKey(), "item_pardon") ? "Pick the penalty first."
                                                : "Pick a quest first.";
                                        TypographyStyles.INSTANCE.getClass();
                                        androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
                                        ColorPalette.INSTANCE.getClass();
                                        long muted = ColorPalette.soft;
                                        w0.u3_2.b(str12, columnScope.align(modifier, alignment), muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                                                false, 0, 0, null, captionStyle, composer, 384, 1572864, 65528);
                                    }
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(1332533308);
                                    String verb = relicEntry.getVerb();
                                    // The label is "Hold: " plus the verb, or "Use it" when the
                                    // verb is null; for example, the verb "Drink" gives "Hold:
                                    // Drink".
                                    String concat = "Hold: ".concat(verb == null ? "Use it" : verb);
                                    composer.startReplaceGroup(1332534837);
                                    boolean changed = composer.changed(onUse) | composer.changed(relicEntry);
                                    Object remembered = composer.rememberedValue();
                                    if (changed || remembered == Composer.Companion.getEmpty()) {
                                        // The use action captures onUse, the entry and both choice
                                        // states, and is rebuilt when onUse or the entry changes.
                                        remembered = new RiteAction(onUse, relicEntry, curseState, questState, 0);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    Function0 onRite = (Function0) remembered;
                                    composer.endReplaceGroup();
                                    PieceUtils.HoldToAct(concat, onRite, null, "Done", null, composer, 3072);
                                    composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            // A curse that is not worn ends the modal after its sections; the
                            // group is started and ended empty, so this branch still has its own
                            // group key.
                            composer.startReplaceGroup(-1640703651);
                            composer.endReplaceGroup();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unit;
                }
        }
    }

}
