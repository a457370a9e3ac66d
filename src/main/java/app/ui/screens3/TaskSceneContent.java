/*
 * Composes the task room scene inside a box scope: a full-size background, a scrollable
 * LazyColumn, a pill at the bottom-end whose label follows the selected tab, and an optional
 * message banner. The list's item content is a HomeListContent built from the stored lists,
 * callbacks and states. It is kept in the composer and rebuilt only when one of its compared
 * inputs changes. The pill's remembered toggle action and the banner's onTitleClick are the
 * callbacks wired here. The other callbacks go into HomeListContent. The list padding and the pill
 * and banner offsets all derive from the same insets, so they shift together.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import app.dashboard.TaskUiState;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.Icons;
import app.theme.ThemeColors;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Used as BoxScope content: Compose calls invoke with the receiver, the composer and an int of
 * changed flags, and all other inputs are captured at construction.
 */
public final class TaskSceneContent implements kotlin.jvm.functions.Function3 {
    /**
     * Its top value feeds the list padding, and its bottom value feeds the list padding and the
     * pill and banner offsets.
     */
    public final androidx.compose.foundation.layout.PaddingValues insets;
    /**
     * Read for the pill label and also passed into the list content.
     */
    public final MutableIntState tabIndex;
    public final ArrayList tasks;
    public final ArrayList taskItems;
    public final ArrayList rewards;
    public final TaskUiState task;
    public final float itemSpacing;
    public final ArrayList itemIds;
    public final ZonedDateTime deadline;
    public final MutableState expanded;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onTaskClick;
    public final ArrayList checkedItems;
    public final kotlin.jvm.functions.Function1 onCheckChanged;
    public final MutableState selectedItem;
    /**
     * Reached here only through the remembered StateToggleAction.
     */
    public final MutableState isDialogOpen;
    /**
     * Runs from the banner's modifier chain; it isn't wired up when both notice and error are
     * null.
     */
    public final kotlin.jvm.functions.Function0 onTitleClick;

    public TaskSceneContent(androidx.compose.foundation.layout.PaddingValues paddingValues, MutableIntState mutableIntState, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, TaskUiState taskUiState, float f, ArrayList arrayList4, ZonedDateTime zonedDateTime, MutableState mutableState, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, ArrayList arrayList5, kotlin.jvm.functions.Function1 function13, MutableState mutableState2, MutableState mutableState3, kotlin.jvm.functions.Function0 function0) {
        this.insets = paddingValues;
        this.tabIndex = mutableIntState;
        this.tasks = arrayList;
        this.taskItems = arrayList2;
        this.rewards = arrayList3;
        this.task = taskUiState;
        this.itemSpacing = f;
        this.itemIds = arrayList4;
        this.deadline = zonedDateTime;
        this.expanded = mutableState;
        this.onItemClick = function1;
        this.onTaskClick = function12;
        this.checkedItems = arrayList5;
        this.onCheckChanged = function13;
        this.selectedItem = mutableState2;
        this.isDialogOpen = mutableState3;
        this.onTitleClick = function0;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.BoxScope SceneHost = (androidx.compose.foundation.layout.BoxScope) p0;
        Composer composer = (Composer) p1;
        int iIntValue = ((Number) p2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(SceneHost, "$this$SceneHost");
        // If the flags don't yet say whether the receiver changed, the composer is asked, and 4 is
        // recorded for changed or 2 for unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(SceneHost) ? 4 : 2;
        }
        // Skips only when the flags show the receiver unchanged and the composer allows skipping;
        // in every other case everything below runs again.
        if ((iIntValue & 19) != 18 || !composer.getSkipping()) {
            // Trace start and the matching end below are both guarded by the same check, so they
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(825498730, iIntValue, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous> (TaskScreen.kt:131)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierC = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Background gradient that darkens towards the bottom
            kotlin.Pair[] colorStops = new kotlin.Pair[3];
            colorStops[0] = new kotlin.Pair(Float.valueOf(0.38f), G0.v_2.a(G0.v_2.g));
            colorStops[1] = new kotlin.Pair(Float.valueOf(0.52f), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.45f)));
            colorStops[2] = new kotlin.Pair(Float.valueOf(1.0f), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.62f)));
            // modifierC is also LazyColumn's modifier, so this background call and the list start
            // from the same full-size modifier.
            e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(modifierC, G0.P_2.p(colorStops, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            float f = 18;
            // The values passed are 18, top inset + 16, 18 and bottom inset + 96, and the result
            // is LazyColumn's content padding. With a bottom inset of 24, the last value is 120,
            // more than the 40 used to lift the pill and the 100 used to lift the banner.
            androidx.compose.foundation.layout.PaddingValues contentPadding = e0.k0_2.a(f, compat.compose.DrawScopes.paddingTop(this.insets) + 16, f, compat.compose.DrawScopes.paddingBottom(this.insets) + 96);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacingDpH = e0.m_2.h(10);
            // The replace group keeps the remembered list content in a stable slot of the
            // composer.
            composer.startReplaceGroup(969116848);
            // Thirteen inputs are compared. The non-short-circuit | makes every changed call run
            // on every pass, since each call reads and updates its own stored value.
            // changedInstance compares by identity, while changed compares values.
            boolean zChanged = composer.changed(this.tabIndex) | composer.changedInstance(this.tasks) | composer.changedInstance(this.taskItems) | composer.changedInstance(this.rewards) | composer.changedInstance(this.task) | composer.changed(this.itemSpacing) | composer.changedInstance(this.itemIds) | composer.changedInstance(this.deadline) | composer.changed(this.expanded) | composer.changed(this.onItemClick) | composer.changed(this.onTaskClick) | composer.changedInstance(this.checkedItems) | composer.changed(this.onCheckChanged);
            ArrayList arrayList = this.tasks;
            ArrayList arrayList2 = this.itemIds;
            ZonedDateTime zonedDateTime = this.deadline;
            kotlin.jvm.functions.Function1 function1 = this.onItemClick;
            kotlin.jvm.functions.Function1 function12 = this.onTaskClick;
            ArrayList arrayList3 = this.rewards;
            ArrayList arrayList4 = this.checkedItems;
            kotlin.jvm.functions.Function1 function13 = this.onCheckChanged;
            ArrayList arrayList5 = this.taskItems;
            float f2 = this.itemSpacing;
            MutableIntState mutableIntState = this.tabIndex;
            TaskUiState taskUiState = this.task;
            MutableState mutableState = this.expanded;
            MutableState mutableState2 = this.selectedItem;
            Object objRememberedValue = composer.rememberedValue();
            // A new HomeListContent is built on first composition (empty slot) or when any
            // compared input changed; otherwise the stored one is reused, so LazyColumn keeps the
            // same content lambda.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new HomeListContent(arrayList, arrayList2, zonedDateTime, function1, function12, arrayList3, arrayList4, function13, arrayList5, f2, mutableIntState, taskUiState, mutableState, mutableState2);
                composer.updateRememberedValue(objRememberedValue);
            }
            kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) objRememberedValue;
            composer.endReplaceGroup();
            // Arguments follow LazyColumn's order: modifier, null state, content padding, no
            // reverse layout, the arrangement built from 10 as verticalArrangement, defaults, then
            // the remembered content.
            LazyDslKt.LazyColumn(modifierC, null, contentPadding, false, spacingDpH, null, null, false, function14, composer, 24582, 234);
            // Pill at the bottom that toggles the dialog
            androidx.compose.ui.Modifier modifierAsRoomDropLift = ClipKt.clip(androidx.compose.foundation.layout.a_2.p(SceneHost.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getBottomEnd()), 0.0f, 0.0f, 22, compat.compose.DrawScopes.paddingBottom(this.insets) + 16, 3), m0.f_2.b(999));
            ThemeColors.INSTANCE.getClass();
            // The accent colour goes here, and the icon and label inside use onAccent.
            androidx.compose.ui.Modifier modifierB = androidx.compose.foundation.a_2.b(modifierAsRoomDropLift, ThemeColors.activeScheme.accent, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            composer.startReplaceGroup(969160968);
            MutableState mutableState3 = this.isDialogOpen;
            // Remembered with no keys, so the StateToggleAction for isDialogOpen is made on first
            // composition and reused on every pass after that.
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new StateToggleAction(mutableState3, 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function0 toggleDialog = (kotlin.jvm.functions.Function0) objRememberedValue2;
            composer.endReplaceGroup();
            // toggleDialog goes into the chain here, and the resulting modifierM is the one the
            // row node below is built with.
            androidx.compose.ui.Modifier modifierM = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(modifierB, false, null, toggleDialog, 7), f, 13);
            androidx.compose.ui.Alignment.Vertical verticalAlignment2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Reading getIntValue during composition ties this scope to the tab index, so a tab
            // change recomposes the label.
            IntState tabIndex = this.tabIndex;
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment2, composer, 48);
            // The key hash, the composition locals and the materialised modifier are read before
            // the node starts and then written into it.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, modifierM);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A UI node can only be created with an applier present; without one, invalidApplier
            // is called.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, rowMeasurePolicyB, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the stored value differs.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, function2);
            }
            Updater.set_impl_2(nodeComposer, modifierD, ComposeUiNode.Companion.getSetModifier());
            Icons.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector contentLambda = Icons.addIcon;
            long j = ThemeColors.activeScheme.onAccent;
            w0.k1_2.b(contentLambda, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, f), j, composer, 438, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer, 6);
            // The label is "Task" when tabIndex is 0 and "Item" for any other value, such as 1 or
            // 2, and it is passed onAccent, 14 sp and SemiBold.
            w0.u3_2.b(tabIndex.getIntValue() == 0 ? "Task" : "Item", null, ThemeColors.activeScheme.onAccent, TextUnitKt.getSp(14), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // Closes the node opened by startReusableNode; the icon, the gap of 8 and the label
            // above are its children.
            composer.endNode();
            // Banner with the notice, or the error when there is no notice
            TaskUiState taskUiState2 = this.task;
            // For example, notice null with error "timeout" shows "timeout"; notice "saved" shows
            // "saved" whatever the error is; and both null skip the banner.
            String str = taskUiState2.notice;
            if (str == null) {
                str = taskUiState2.error;
            }
            if (str != null) {
                androidx.compose.foundation.layout.PaddingValues insets = this.insets;
                kotlin.jvm.functions.Function0 function02 = this.onTitleClick;
                long j2 = ThemeColors.activeScheme.accent;
                long jIntToSp = TextUnitKt.getSp(13);
                // The values are 18, 0, 18 and the bottom inset plus 76, which puts it 60 higher
                // than the pill's inset plus 16.
                androidx.compose.ui.Modifier modifierP = androidx.compose.foundation.layout.a_2.p(SceneHost.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getBottomCenter()), f, 0.0f, f, compat.compose.DrawScopes.paddingBottom(insets) + 76, 2);
                float f10 = 12;
                // The same shape built from 12 is given to ThinkingOrbsKt.pane and to clip, and
                // onTitleClick is added after clipping.
                androidx.compose.ui.Modifier modifierG = androidx.compose.foundation.a_2.g(ClipKt.clip(ThinkingOrbsKt.pane(modifierP, m0.f_2.b(f10), composer, 0), m0.f_2.b(f10)), false, null, function02, 7);
                androidx.compose.ui.Modifier modifierM2 = androidx.compose.foundation.layout.a_2.m(modifierG, 14, 11);
                // Only the message and the modifier vary; the colour is accent and the size 13 sp.
                w0.u3_2.b(str, modifierM2, j2, jIntToSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the earlier output stays.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
