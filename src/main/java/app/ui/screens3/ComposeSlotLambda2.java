/*
 * Re-invokes one of twelve composable functions with arguments captured at construction, acting as
 * the Function2 that Compose calls with a Composer and a changed-flags integer. The classId chosen
 * at construction selects the target: values 0 to 10 each map to one case, and any other value
 * falls to the navigation tab. Each branch casts subject, detail and callback to that target's
 * parameter types and passes the stored changed flags, not the incoming integer, after adjusting
 * them. The four constructors fill the same six fields and differ only in parameter order and
 * types; one of them fixes classId at 10.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.animation.StatusWindowKt;
import app.chart.ArtImageKt;
import app.dashboard.MealPlanItem;
import app.mast.HoldInfo;
import app.mast.MastHoldKt;
import app.pledge.IcarusControl;
import app.pledge.IcarusControlPageKt;
import app.pledge.Pledge;
import app.pledge.PledgeRoomKt;
import app.reader.LibraryScreenKt;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;

import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.SageSettings;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.components3.NavBarComponents;

public final class ComposeSlotLambda2 implements Function2 {
    /**
     * Selects the branch in invoke and never changes afterwards; a value that does not match the
     * stored argument types makes that branch's casts throw ClassCastException.
     */
    public final int classId;
    /**
     * First stored argument, typed per branch: for example a MealPlanItem for 0, a Pledge for 4,
     * or a String for 8, 10 and the default.
     */
    public final Object subject;
    /**
     * Second stored argument, again typed per branch: a Modifier for 0, 2 and 8, a List for 1 and
     * 10, a callback for 3, 4 and 7, slot content for the default, an Integer for 5, a
     * ZonedDateTime for 6 and a String for 9.
     */
    public final Object detail;
    public final boolean flag;
    public final Function callback;
    /**
     * Changed flags captured at creation; every branch forwards these with the lowest bit set,
     * instead of the flags passed to invoke.
     */
    public final int changed;

    /**
     * Builds the art image list case: classId is always 10 here, and case 10 calls artImageList
     * with flag and callback first, then subject as a String and detail as a List.
     */
    public ComposeSlotLambda2(boolean flag, Function0 callback, String subject, List detail, int changed) {
        this.classId = 10;
        this.flag = flag;
        this.callback = callback;
        this.subject = subject;
        this.detail = detail;
        this.changed = changed;
    }

    /**
     * Stores arguments for a classId given by the caller; callback is typed Function0, so this
     * constructor fits only branches whose callback is a Function0, not 1, 6 or 8.
     */
    public ComposeSlotLambda2(Object subject, boolean flag, Object detail, Function0 callback, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.flag = flag;
        this.detail = detail;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fills the same fields as the previous constructor with callback and detail swapped in the
     * parameter list; the distinct order keeps the two overloads apart.
     */
    public ComposeSlotLambda2(Object subject, boolean flag, Function0 callback, Object detail, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
        this.detail = detail;
        this.changed = changed;
    }

    /**
     * Takes callback as a general Function, which admits the Function1 of branch 1, the Function2
     * of branch 6 and the ComposableLambda of branch 8.
     */
    public ComposeSlotLambda2(Object subject, Object detail, boolean flag, Function callback, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.detail = detail;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Runs the selected branch and always returns Unit; the Composer arrives as the first argument
     * and is passed straight to the target.
     */
    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int flags = this.changed;
        switch (this.classId) {
            case 0:
                // The incoming flags are only cast to Integer and dropped; both intValue here and
                // getClass in other branches throw on a null or non-Integer argument.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 sets the lowest changed bit, which Compose reads as forcing the call,
                // before updateChangedFlags rewrites the bits for the new call; stored flags 6,
                // for example, become 7 first.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MealPlanScreen.PlanCard((MealPlanItem) this.subject, this.flag, (androidx.compose.ui.Modifier) this.detail, (Function0) this.callback, composer, updatedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SettingsScreenKt.settingsRoot((SageSettings) this.subject, (List) this.detail, this.flag, (Function1) this.callback, composer2, updatedFlags2);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StepsCard.Content((StepsView) this.subject, this.flag, (Function0) this.callback, (androidx.compose.ui.Modifier) this.detail, composer3, updatedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                IcarusControlPageKt.editSheet((IcarusControl) this.subject, this.flag, (Function0) this.callback, (Function1) this.detail, composer4, updatedFlags4);
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PledgeRoomKt.RecordSheet((Pledge) this.subject, this.flag, (Function0) this.callback, (Function2) this.detail, composer5, updatedFlags5);
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LibraryScreenKt.Lectern((LibraryBook) this.subject, this.flag, (Integer) this.detail, (Function0) this.callback, composer6, updatedFlags6);
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags7 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Here detail comes before flag: the hold info, a ZonedDateTime, the flag, then a
                // two-argument callback.
                MastHoldKt.OpensCard((HoldInfo) this.subject, (ZonedDateTime) this.detail, this.flag, (kotlin.jvm.functions.Function2) this.callback, composer7, updatedFlags7);
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags8 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Passes subject as a List, then the flag, detail as a one-argument callback and
                // callback as a zero-argument one, in that order.
                androidx.glance.appwidget.protobuf.a0_2.m((List) this.subject, this.flag, (Function1) this.detail, (Function0) this.callback, composer8, updatedFlags8);
                return unit;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags9 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The callback here is composable content rather than an event handler, placed
                // last before the composer.
                StatusWindowKt.SystemFrame((String) this.subject, (androidx.compose.ui.Modifier) this.detail, this.flag, (ComposableLambda) this.callback, composer9, updatedFlags9);
                return unit;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags10 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WalkScreenKt.ReadySheet((WalkState) this.subject, this.flag, (String) this.detail, (Function0) this.callback, composer10, updatedFlags10);
                return unit;
            case 10:
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags11 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ArtImageKt.artImageList(this.flag, (Function0) this.callback, (String) this.subject, (List) this.detail, composer11, updatedFlags11);
                return unit;
            // Reached for classId 11 and for any other value outside 0 to 10.
            default:
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags12 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                NavBarComponents.navTab((String) this.subject, this.flag, (Function0) this.callback, (ComposableLambda) this.detail, composer12, updatedFlags12);
                return unit;
        }
    }
}
