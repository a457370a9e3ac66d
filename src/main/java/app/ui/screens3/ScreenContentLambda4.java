/*
 * Restart callback for two composables. Compose calls invoke with a Composer and an int, and kind,
 * fixed by the constructor used, routes the captured arguments to either ListUtils.questCard or
 * HomeHudKt.homeHero. The shared Object fields hold different things per kind: in kind 0, header
 * through extra are Function1 callbacks; in kind 1 they are strings, a ZoneId and a HomeWeather.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.SystemQuest;

import java.time.ZoneId;

import app.collections.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.home.HomeHudKt;
import ui.home.BoardProgress;
import ui.home.HomeWeather;

public final class ScreenContentLambda4 implements Function2 {
    /**
     * Set to 0 by the SystemQuest constructor and to 1 by the BoardProgress one; invoke treats any
     * value other than 0 as kind 1.
     */
    public final int kind;
    public final Object subject;
    /**
     * The caller's changed bitmask, passed along again each time the composable is re-run.
     */
    public final int changedFlags;
    public final Function0 onEvent;
    public final Object header;
    public final Object footer;
    public final Object body;
    public final Object trailing;
    public final Object leading;
    public final Object extra;
    public final Function1 onSelect;

    /**
     * Arguments map in order: function0 goes to onEvent, function1 to onSelect, and the next six
     * Function1s to header, footer, body, trailing, leading and extra.
     */
    public ScreenContentLambda4(SystemQuest systemQuest, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, int i) {
        this.kind = 0;
        this.subject = systemQuest;
        this.onEvent = function0;
        this.onSelect = function1;
        this.header = function12;
        this.footer = function13;
        this.body = function14;
        this.trailing = function15;
        this.leading = function16;
        this.extra = function17;
        this.changedFlags = i;
    }

    /**
     * Here str to str4 fill header, footer, body and extra, zoneId goes to trailing and
     * homeWeather to leading, while function1 and function0 keep their onSelect and onEvent roles.
     */
    public ScreenContentLambda4(BoardProgress homeState, String str, String str2, String str3, ZoneId zoneId, HomeWeather homeWeather, String str4, Function1 function1, Function0 function0, int i) {
        this.kind = 1;
        this.subject = homeState;
        this.header = str;
        this.footer = str2;
        this.body = str3;
        this.trailing = zoneId;
        this.leading = homeWeather;
        this.extra = str4;
        this.onSelect = function1;
        this.onEvent = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the flags before updateChangedFlags makes the composable run
                // its body again instead of skipping it; the int argument from Compose is unboxed
                // and not used.
                final int i = this.changedFlags | 1;
                ListUtils.questCard((SystemQuest) this.subject, this.onEvent, this.onSelect, (Function1) this.header, (Function1) this.footer, (Function1) this.body, (Function1) this.trailing, (Function1) this.leading, (Function1) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                final int i2 = this.changedFlags | 1;
                // The casts restore the types the second constructor stored, and the arguments go
                // out in homeHero's parameter order.
                HomeHudKt.homeHero((BoardProgress) this.subject, (String) this.header, (String) this.footer, (String) this.body, (ZoneId) this.trailing, (HomeWeather) this.leading, (String) this.extra, this.onSelect, this.onEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }
}
