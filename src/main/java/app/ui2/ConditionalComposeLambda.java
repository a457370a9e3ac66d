/*
 * Restart lambda that calls one of three composables again with the arguments it captured. Each
 * constructor fixes kind and spreads its arguments over the same generic slots: target, flag,
 * first to sixth, and callback. invoke reads kind, casts each slot back to the type that
 * constructor stored, and calls the matching function with the Composer it receives. Slot meanings
 * differ per kind, so a constructor and its case in invoke must be changed together.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.FlashOverview;

import kotlin.Unit;

import java.util.List;

import app.overlay.GlanceData;
import app.overlay.QuickStartKt;

import app.scene3.GlassState;
import app.scene3.OverworldScene;
import app.scene3.SnowWorldState;
import app.scene3.SnowWorldViewKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalComposeLambda implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    /**
     * Receiver object: a GlanceData for kind 1 and an OverworldScene for kinds 0 and 2.
     */
    public final Object target;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Function1 callback;
    public final Object third;
    /**
     * Slots first to sixth hold different types by kind; fourth, for instance, is a FlashOverview
     * for kind 1 but a MutableDoubleState for kinds 0 and 2.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Changed flags from the original call; each invoke ORs in the lowest bit before passing them
     * through updateChangedFlags.
     */
    public final int changedFlags;

    public ConditionalComposeLambda(GlanceData target, boolean flag, Function0 first, Function0 second,
            Function1 callback, Function0 third, FlashOverview overview, List list,
            Function2 sixth, int changedFlags) {
        // Kind 1 routes to QuickStartKt.Sheet; the list goes to fifth and the Function2 content to
        // sixth.
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = overview;
        this.fifth = list;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    public ConditionalComposeLambda(OverworldScene target, MutableDoubleState fourth, MutableState fifth,
            Modifier first, Double sixth, boolean flag, Function1 callback, Function2 second,
            GlassState third, int changedFlags) {
        // Kind 2 falls into the default case of invoke, which calls SnowWorldViewKt.SnowWorldView;
        // here first holds the Modifier and second the Function2 scene content.
        this.kind = 2;
        this.target = target;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.sixth = sixth;
        this.flag = flag;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    public ConditionalComposeLambda(OverworldScene target, SnowWorldState first, String second,
            MutableDoubleState fourth, MutableState fifth, String third, Function1 callback, boolean flag,
            Double sixth, int changedFlags) {
        // Kind 0 calls SnowballScreenKt.snowballRoom; second and third hold its two String
        // arguments.
        this.kind = 0;
        this.target = target;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.callback = callback;
        this.flag = flag;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                // With changedFlags 6 the value passed to updateChangedFlags is 7; with 7 it stays
                // 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean flagValue = flag;
                Double sixthValue = (Double) this.sixth;
                SnowballScreenKt.snowballRoom((OverworldScene) target, (SnowWorldState) first,
                        (String) second, (MutableDoubleState) fourth, (MutableState) fifth, (String) third,
                        callback, flagValue, sixthValue, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) value;
                ((Integer) changed).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                List list = (List) fifth;
                Function2 content = (Function2) this.sixth;
                QuickStartKt.Sheet((GlanceData) target, flag, (Function0) first, (Function0) second,
                        callback, (Function0) third, (FlashOverview) fourth, list, content, composer2,
                        updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) value;
                ((Integer) changed).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function2 sceneContent = (Function2) second;
                GlassState glassState = (GlassState) third;
                SnowWorldViewKt.SnowWorldView((OverworldScene) target, (MutableDoubleState) fourth,
                        (MutableState) fifth, (Modifier) first, (Double) this.sixth, flag, callback, sceneContent,
                        glassState, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
