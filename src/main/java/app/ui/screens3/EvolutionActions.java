/*
 * Click handlers for several screens packed into one Function0, where the kind set by the chosen
 * constructor picks the branch that invoke runs. Each constructor stores its captures in the same
 * nine fields, and invoke casts them back to the types its branch expects, so a field's type
 * depends on kind. Branches read and write Compose state holders, and several hand further work
 * over by passing a coroutine scope and a new lambda object to I7.C_2.u. Kinds 5, 6 and the
 * default branch set a busy flag before that hand-over and do nothing while it is already set, so
 * a repeat click does not start a second job.
 */
package app.ui.screens3;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.DelayedEnableLambda;
import app.dashboard.KaiwaLine;
import app.dashboard.KaiwaPreset;
import app.dashboard.MealPlanItem;
import app.dashboard.NutritionViewModel;
import app.dashboard.ScanResult;
import app.dashboard.ScannedFood;
import app.dashboard.SystemViewModel;
import app.mobility.QuestShareCoroutine;
import app.ui.components3.HapticShortcuts;
import app.ui.surface.SurfaceCoroutine;
import app.voice.VoiceEnrollment;
import global.tar.greatsage.data.SystemQuest;
import quest.clock.StartQuestClock;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// One click handler per kind; each constructor fills the shared fields with that kind's captures.
public final class EvolutionActions implements Function0<Object> {
    /**
     * Fields are typed Object or MutableState because their meaning depends on kind; source, for
     * example, is a KaiwaLine for kind 0, a state for kind 1, a ScanResult for kind 2 and a
     * CoroutineScope for kinds 3 to 7.
     */
    public final Object source;
    public final Object host;
    public final MutableState mainState;
    public final Object model;
    public final MutableState sideState;
    public final Object holder;
    public final Object store;
    public final Object payload;
    /**
     * Kinds 0, 1, 2, 4 and 6 are fixed by their constructors, 7 lands in the default branch, and 3
     * or 5 come from the int argument of the shared constructor.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        MutableState sideState = this.sideState;
        MutableState mainState = this.mainState;
        Unit unit = Unit.INSTANCE;
        Object source = this.source;
        Object host = this.host;
        Object store = this.store;
        Object model = this.model;
        Object payload = this.payload;
        Object holder = this.holder;
        // Each branch casts only the fields its own constructor filled, so a kind paired with
        // another constructor's layout fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                // The list records indices already submitted: with mainState at 3 and the list
                // holding only 1, 3 is added and the line submitted; a second click on 3 skips the
                // submit but still resets store[3] to 0.
                if (!((SnapshotStateList) payload).contains(Integer.valueOf(((Number) mainState.getValue()).intValue()))) {
                    ((SnapshotStateList) payload).add(Integer.valueOf(((Number) mainState.getValue()).intValue()));
                    KaiwaLine line = (KaiwaLine) source;
                    ((SystemViewModel) model).submitLine(line, false);
                }
                ((SnapshotStateMap) store).put(Integer.valueOf(((Number) mainState.getValue()).intValue()), 0);
                // Runs after the reset above, so a0_2.x sees store holding 0 for the current
                // index.
                androidx.glance.appwidget.protobuf.a0_2.x((SnapshotStateMap) store, (Context) host, sideState, mainState, (MutableState) holder);
                return unit;
            case 1:
                // mainState holds the selected preset here; with none selected the click does
                // nothing.
                KaiwaPreset preset = (KaiwaPreset) mainState.getValue();
                if (preset != null) {
                    androidx.glance.appwidget.protobuf.a0_2.y((SystemViewModel) model, mainState, sideState, (MutableState) holder, (SnapshotStateMap) store, (SnapshotStateList) payload, (MutableState) source, (MutableState) host, preset);
                }
                return unit;
            case 2:
                // The pending result is cleared first, so it is gone even when neither the water
                // step nor the food step below runs.
                mainState.setValue(null);
                ScanResult result = (ScanResult) source;
                // Water is handled apart from food: a positive waterMl with an empty item list
                // still queues a DelayedEnableLambda and then takes the empty-list branch.
                if (result.waterMl > 0) {
                    NutritionViewModel vm = (NutritionViewModel) payload;
                    vm.getClass();
                    I7.C_2.u(ViewModelKt.getViewModelScope(vm), null, null, new DelayedEnableLambda(result.waterMl, vm, null), 3);
                }
                List list = result.items;
                if (!list.isEmpty()) {
                    NutritionViewModel nvm = (NutritionViewModel) payload;
                    // The label built here by j7.q_2.r1 with ", " as separator both names the meal
                    // and keys the image store below.
                    String joinToString = j7.q_2.r1((Iterable) list, ", ", null, null, new DrawLambda2(19), 30);
                    Iterator it = ((Iterable) list).iterator();
                    // Calories are summed as int, while protein, carbs and fat are summed in
                    // double and narrowed to float once, e.g. protein 10.5 and 4.0 give 14.5f.
                    int i2 = 0;
                    while (it.hasNext()) {
                        i2 += ((ScannedFood) it.next()).calories;
                    }
                    Iterator it2 = ((Iterable) list).iterator();
                    double d2 = 0.0d;
                    while (it2.hasNext()) {
                        d2 += (double) ((ScannedFood) it2.next()).protein;
                    }
                    float f = (float) d2;
                    Iterator it3 = ((Iterable) list).iterator();
                    double d3 = 0.0d;
                    while (it3.hasNext()) {
                        d3 += (double) ((ScannedFood) it3.next()).carbs;
                    }
                    float f2 = (float) d3;
                    Iterator it4 = ((Iterable) list).iterator();
                    double d4 = 0.0d;
                    while (it4.hasNext()) {
                        d4 += (double) ((ScannedFood) it4.next()).fat;
                    }
                    MealPlanItem mealPlanItem = new MealPlanItem("", joinToString, i2, f, f2, (float) d4, null);
                    Bitmap bitmap = (Bitmap) sideState.getValue();
                    if (bitmap != null) {
                        // Lowercasing with Locale.ROOT keeps the key independent of the device
                        // locale, so "Rice, Egg" is stored as "rice, egg".
                        String lowerCase = joinToString.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        ((SnapshotStateMap) store).put(lowerCase, bitmap);
                    }
                    app.dashboard.MealSubmit.submitMeal(nvm, (MutableState) holder, (MutableState) model, (MutableIntState) host, joinToString, mealPlanItem, 64);
                } else {
                    // With no items nothing is submitted; a_2.s gets the int holder and 1, then
                    // HapticShortcuts.done runs.
                    com.google.mediapipe.tasks.components.containers.a_2.s((MutableIntState) host, 1);
                    HapticShortcuts.done();
                }
                return unit;
            case 3:
                ProvidableCompositionLocal providableCompositionLocal = SettingsScreenKt.LocalPageTitle;
                // Only the presence of "@" is checked, so "a@" passes while "user.example.com"
                // puts the error into sideState.
                if (!kotlin.text.StringsKt.contains((String) mainState.getValue(), "@", false)) {
                    sideState.setValue("Invalid email");
                } else {
                    ((MutableState) holder).setValue(true);
                    // The busy flag is set and the error cleared before LoadSessionState is handed
                    // over.
                    sideState.setValue(null);
                    I7.C_2.u((CoroutineScope) source, null, null, new LoadSessionState((Context) host, (Y7.s_2) payload, mainState, (MutableState) model, (MutableState) store, sideState, (MutableState) holder, null), 3);
                }
                return unit;
            case 4:
                ((MutableIntState) model).setIntValue(((MutableIntState) model).getIntValue() + 1);
                // The counter is raised before the test, so the first four clicks set RECORDING
                // and the fifth and every later click set COMPUTING and hand over an
                // EnrollResultLambda.
                if (((MutableIntState) model).getIntValue() >= 5) {
                    mainState.setValue(SpeechTestStage.COMPUTING);
                    I7.C_2.u((CoroutineScope) source, null, null, new EnrollResultLambda((SnapshotStateList) payload, (Function0) store, (VoiceEnrollment) holder, (SnapshotStateList) host, sideState, mainState), 3);
                } else {
                    mainState.setValue(SpeechTestStage.RECORDING);
                }
                return unit;
            case 5:
                // mainState is the busy flag: while true the click is ignored; otherwise a blank
                // sideState only puts the prompt into holder.
                if (!((Boolean) mainState.getValue()).booleanValue()) {
                    if (kotlin.text.StringsKt.isBlank((String) sideState.getValue())) {
                        ((MutableState) holder).setValue("Name the one thing first.");
                    } else {
                        mainState.setValue(true);
                        ((MutableState) holder).setValue(null);
                        // The flag is raised and the prompt cleared before StartQuestClock is
                        // handed over, which blocks another start until mainState is set back to
                        // false.
                        I7.C_2.u((CoroutineScope) source, null, null, new StartQuestClock((Context) host, (SystemQuest) payload, (MutableIntState) model, sideState, mainState, (MutableState) holder, (MutableState) store, null), 3);
                    }
                }
                return unit;
            case 6:
                // Unlike kind 5, a blank text is ignored without any message.
                if (!((Boolean) mainState.getValue()).booleanValue() && !kotlin.text.StringsKt.isBlank((String) sideState.getValue())) {
                    mainState.setValue(Boolean.TRUE);
                    I7.C_2.u((CoroutineScope) source, null, null, new QuestShareCoroutine((SnapshotStateList) payload, (Context) host, (SystemQuest) model, (MutableState) holder, sideState, (MutableState) store, mainState, null), 3);
                }
                return unit;
            default:
                // Both bitmaps must be present, holder false and payload's text non-blank; if any
                // condition fails the click does nothing.
                Bitmap bitmap2 = (Bitmap) mainState.getValue();
                if (bitmap2 != null) {
                    Bitmap bitmap3 = (Bitmap) sideState.getValue();
                    if (bitmap3 != null && !((Boolean) ((MutableState) holder).getValue()).booleanValue() && !kotlin.text.StringsKt.isBlank((String) ((MutableState) payload).getValue())) {
                        ((MutableState) holder).setValue(true);
                        // holder, set just before this, is the busy flag tested above.
                        I7.C_2.u((CoroutineScope) source, null, null, new SurfaceCoroutine((Context) host, bitmap2, (SystemQuest) model, bitmap3, (MutableState) payload, (MutableState) store, (MutableState) holder, null), 3);
                    }
                }
                return unit;
        }
    }


    /**
     * Kind 0: the line to submit, the list of submitted indices, the map reset per index, the
     * index state, and the context plus two more states for a0_2.x.
     */
    public EvolutionActions(KaiwaLine line, SnapshotStateList list, SystemViewModel systemViewModel, SnapshotStateMap map, MutableState state, Context context, MutableState state2, MutableState state3) {
        this.kind = 0;
        this.source = line;
        this.payload = list;
        this.model = systemViewModel;
        this.store = map;
        this.mainState = state;
        this.host = context;
        this.sideState = state2;
        this.holder = state3;
    }

    /**
     * Kind 1: mainState holds the preset, and source and host are states here rather than a line
     * or a context.
     */
    public EvolutionActions(MutableState state, SystemViewModel systemViewModel, MutableState state2, MutableState state3, SnapshotStateMap map, SnapshotStateList list, MutableState state4, MutableState state5) {
        this.kind = 1;
        this.mainState = state;
        this.model = systemViewModel;
        this.sideState = state2;
        this.holder = state3;
        this.store = map;
        this.payload = list;
        this.source = state4;
        this.host = state5;
    }

    /**
     * Kind 2: payload is the nutrition view model, sideState the optional bitmap, store the image
     * map keyed by lowercase label, host the int state.
     */
    public EvolutionActions(ScanResult result, NutritionViewModel nutritionViewModel, MutableState state, MutableState state2, SnapshotStateMap map, MutableState state3, MutableState state4, MutableIntState mutableIntState) {
        this.kind = 2;
        this.source = result;
        this.payload = nutritionViewModel;
        this.mainState = state;
        this.sideState = state2;
        this.store = map;
        this.holder = state3;
        this.model = state4;
        this.host = mutableIntState;
    }

    /**
     * Kind 4: model is the click counter, mainState the stage, and store, holder, payload and host
     * go to EnrollResultLambda.
     */
    public EvolutionActions(CoroutineScope coroutineScope, MutableIntState mutableIntState, MutableState state, SnapshotStateList list, Function0 function0, VoiceEnrollment voiceEnrollment, SnapshotStateList list2, MutableState state2) {
        this.kind = 4;
        this.source = coroutineScope;
        this.model = mutableIntState;
        this.mainState = state;
        this.payload = list;
        this.store = function0;
        this.holder = voiceEnrollment;
        this.host = list2;
        this.sideState = state2;
    }

    /**
     * Shared by kinds 3 and 5, chosen through i; payload stays Object because kind 3 reads it as
     * Y7.s_2 and kind 5 as a SystemQuest, and kind 5 reads model as a MutableIntState.
     */
    public EvolutionActions(CoroutineScope coroutineScope, MutableState state, MutableState state2, MutableState state3, Context context, Object obj, MutableState state4, MutableState state5, int i) {
        this.kind = i;
        this.source = coroutineScope;
        this.mainState = state;
        this.sideState = state2;
        this.holder = state3;
        this.host = context;
        this.payload = obj;
        this.model = state4;
        this.store = state5;
    }

    /**
     * Kind 6: mainState is the busy flag, sideState the text that must be non-blank, model the
     * quest.
     */
    public EvolutionActions(CoroutineScope coroutineScope, MutableState state, MutableState state2, SnapshotStateList list, Context context, SystemQuest systemQuest, MutableState state3, MutableState state4) {
        this.kind = 6;
        this.source = coroutineScope;
        this.mainState = state;
        this.sideState = state2;
        this.payload = list;
        this.host = context;
        this.model = systemQuest;
        this.holder = state3;
        this.store = state4;
    }

    /**
     * Kind 7: mainState and sideState hold the two bitmaps, holder the busy flag and payload the
     * text state.
     */
    public EvolutionActions(CoroutineScope coroutineScope, MutableState state, MutableState state2, MutableState state3, MutableState state4, Context context, SystemQuest systemQuest, MutableState state5) {
        this.kind = 7;
        this.source = coroutineScope;
        this.mainState = state;
        this.sideState = state2;
        this.holder = state3;
        this.payload = state4;
        this.host = context;
        this.model = systemQuest;
        this.store = state5;
    }
}
