/*
 * Captures every argument of one ScreenComposables.worldBoard call so Compose can run that call
 * again when the board recomposes. invoke takes the Composer and ignores the Integer it is given.
 * It then converts the three saved changed words with updateChangedFlags and passes all stored
 * fields back in constructor order.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.dialog.ComplicationBase;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SystemQuest;
import androidx.compose.foundation.ScrollState;
import app.ui.screens2.ScreenComposables;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScreenRecomposer implements Function2 {
    public final ComplicationBase complication;
    public final ArrayList listA;
    public final ArrayList listB;
    public final int intA;
    public final int intB;
    public final long stamp;
    public final Function1 callbackA;
    public final Function1 callbackB;
    public final Function1 callbackC;
    public final Function1 callbackD;
    public final Modifier modifier;
    public final DayOfWeek day;
    public final Double ratio;
    public final Map mapA;
    public final Float offset;
    public final ScrollState progress;
    public final boolean flag;
    public final Map mapB;
    public final List extras;
    public final Function0 onDone;
    public final SystemQuest quest;
    public final Function2 content;
    public final int changedA;
    public final int changedB;
    public final int changedC;

    /**
     * Arguments are stored exactly as received, including the boxed Double and Float. Each must
     * line up with worldBoard's parameter in the same position, since invoke forwards them by
     * position with no checks.
     */
    public ScreenRecomposer(ComplicationBase complicationBase, ArrayList arrayList, ArrayList arrayList2, int i, int i2, long j, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Modifier modifier, DayOfWeek dayOfWeek, Double d, Map map, Float f, ScrollState progressState, boolean z, Map map2, List list, Function0 function0, SystemQuest systemQuest, Function2 function2, int i3, int i4, int i5) {
        this.complication = complicationBase;
        this.listA = arrayList;
        this.listB = arrayList2;
        this.intA = i;
        this.intB = i2;
        this.stamp = j;
        this.callbackA = function1;
        this.callbackB = function12;
        this.callbackC = function13;
        this.callbackD = function14;
        this.modifier = modifier;
        this.day = dayOfWeek;
        this.ratio = d;
        this.mapA = map;
        this.offset = f;
        this.progress = progressState;
        this.flag = z;
        this.mapB = map2;
        this.extras = list;
        this.onDone = function0;
        this.quest = systemQuest;
        this.content = function2;
        this.changedA = i3;
        this.changedB = i4;
        this.changedC = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first changed word gets the low bit ORed in, marking the replayed call as
        // forced; changedB and changedC are converted without it.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedB);
        int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedC);
        // A new Composer arrives on each invoke, while every other argument is the snapshot taken
        // when this object was built. Changes made after construction therefore reach worldBoard
        // only through the objects the fields refer to, such as the lists, maps or callbacks.
        ScreenComposables.worldBoard(this.complication, this.listA, this.listB, this.intA, this.intB, this.stamp, this.callbackA, this.callbackB, this.callbackC, this.callbackD, this.modifier, this.day, this.ratio, this.mapA, this.offset, this.progress, this.flag, this.mapB, this.extras, this.onDone, this.quest, this.content, composer, iUpdateChangedFlags, iUpdateChangedFlags2, iUpdateChangedFlags3);
        return Unit.INSTANCE;
    }
}
