/*
 * Composable body the animated tab host calls with its scope and the NavTab being shown. It
 * switches on the tab's ordinal and calls HomeTab, MastPositions.positionsTab or JournalTab,
 * handing each one callbacks remembered inside that branch. Ordinals 0 to 2 are accepted, and any
 * other value throws. The tabIndex state is shared by all three branches, each wrapping it in its
 * own setter object. Each branch uses distinct group keys, so remembered values of one tab never
 * occupy another tab's slots.
 */
package app.mast;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.gallery.StateSetterCallback;
import app.overlay.OverlayUtilsKt;
import app.pledge.StateSetterAction;
import app.ui.screens3.StateUpdateLambda2;
import app.motion.Easing;

import global.tar.greatsage.data.MastStore;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

// Content of the animated tab host: renders the home, positions or journal tab.
public final class MastAnimatedContent implements Function4 {
    public final MastStore.Status status;
    /**
     * Only wrapped by the home tab's row setter; MastSceneContent passes its tab state into this
     * slot.
     */
    public final MutableState selectedRow;
    public final Function1 onItemClick;
    /**
     * Read as a RebuildView and passed to the home tab.
     */
    public final MutableState ledger;
    public final MutableState sheetOpen;
    public final MutableState tabIndex;
    public final MutableState detailOpen;

    /**
     * MastSceneContent fills these slots in order with its status, tab, onTabSelect, filter,
     * sortOrder, searchText and loading values. The field names here therefore differ from the
     * values the caller passes.
     */
    public MastAnimatedContent(MastStore.Status status, MutableState state, Function1 onItemClick, MutableState state1,
                        MutableState state2, MutableState state3, MutableState state4) {
        this.status = status;
        this.selectedRow = state;
        this.onItemClick = onItemClick;
        this.ledger = state1;
        this.sheetOpen = state2;
        this.tabIndex = state3;
        this.detailOpen = state4;
    }

    @Override
    public final Object invoke(Object scopeArg, Object tabArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavTab tab = (NavTab) tabArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Both receiver and tab must be non-null; a null fails here before any composition work.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(tab, "t");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-667907730, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous>.<anonymous>.<anonymous> (MastScreen.kt:142)");
        }
        int ordinal = tab.ordinal();
        MutableState state3 = this.tabIndex;
        // Branch 0 opens an outer and an inner replace group; the two endReplaceGroup calls below
        // close them around the HomeTab call.
        if (ordinal == 0) {
            composer.startReplaceGroup(435549285);
            ZoneId zone = MastScreenKt.zone;
            RebuildView value = (RebuildView) this.ledger.getValue();
            composer.startReplaceGroup(435550091);
            MutableState state = this.selectedRow;
            // Keyed on the state object: a different MutableState rebuilds the setter, while the
            // sheet and tab setters below are built only once.
            boolean changed = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StateSetterCallback(state, 28);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 setSelectedRow = (Function1) rememberedValue;
            Object rememberedValue2 = Easing.rememberedCallback(composer, 435550932);
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new StateSetterAction(this.sheetOpen, 15);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 openSheet = (Function0) rememberedValue2;
            Object rememberedValue3 = Easing.rememberedCallback(composer, 435551950);
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new StateSetterCallback(state3, 29);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 setTabIndex = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            MastHomeKt.HomeTab(this.status, value, setSelectedRow, openSheet, setTabIndex, composer, 27648);
            composer.endReplaceGroup();
        } else if (ordinal == 1) {
            // The branch passes two group keys to the helper and later ends two groups, so both
            // calls must stay paired.
            Object rememberedValue4 = OverlayUtilsKt.rememberedValueInGroups(435553583, 435554306, composer);
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new StateUpdateLambda2(this.detailOpen, 2);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function2 setDetail = (Function2) rememberedValue4;
            Object rememberedValue5 = Easing.rememberedCallback(composer, 435555758);
            if (rememberedValue5 == companion.getEmpty()) {
                // The positions tab gets a StateSetter with kind 0 on tabIndex, not the
                // StateSetterCallback used by the home branch.
                rememberedValue5 = new StateSetter(state3, 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function1 setTabIndex = (Function1) rememberedValue5;
            composer.endReplaceGroup();
            MastPositions.positionsTab(this.status, setDetail, setTabIndex, this.onItemClick, composer, 3504);
            composer.endReplaceGroup();
        } else if (ordinal != 2) {
            // An ordinal outside 0 to 2 throws the exception returned by createFalseState.
            throw OverlayUtilsKt.createFalseState(composer, 435548358);
        } else {
            Object rememberedValue6 = OverlayUtilsKt.rememberedValueInGroups(435558051, 435558670, composer);
            if (rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new StateSetter(state3, 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function1 setTabIndex = (Function1) rememberedValue6;
            composer.endReplaceGroup();
            // The journal tab receives only the tabIndex setter (kind 1).
            MastJournalKt.JournalTab(setTabIndex, composer, 6);
            composer.endReplaceGroup();
        }
        // Ends the trace opened at the start; it runs for every branch that returns normally.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
