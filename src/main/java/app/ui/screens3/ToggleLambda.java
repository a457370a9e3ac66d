/*
 * Implements the no-argument callbacks that each make one change to a single MutableState, picked
 * by kind. Depending on the kind, a callback sets the value to TRUE, FALSE or null, negates the
 * current Boolean, or removes the last character of a String. Several kinds do the same thing, so
 * callers can use different codes for the same kind of update.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.atlas.AtlasScreenKt;
import app.gallery.MuseumScreenKt;
import app.gallery.ScreeningRoomKt;
import app.pledge.CoolStuffScreenKt;
import app.ui.forge.ForgeComposables;
import app.voice.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ToggleLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MutableState state;

    public ToggleLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit after one setValue call; no branch returns anything else.
        Unit v = Unit.INSTANCE;
        MutableState adapter = this.state;

        switch (this.kind) {
            case 0:
                adapter.setValue(Boolean.TRUE);

                return v;
            case 1:
                // Negating kinds cast the current value to Boolean and unbox it, so the state must
                // hold a non-null Boolean.
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 2:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 3:
                adapter.setValue(Boolean.TRUE);

                return v;
            case 4:
                adapter.setValue(Boolean.TRUE);

                return v;
            case 5:
                adapter.setValue(Boolean.FALSE);

                return v;
            case 6:
                adapter.setValue(Boolean.FALSE);

                return v;
            case 7:
                // Clearing kinds store null, so the state they target must accept a nullable
                // value.
                adapter.setValue(null);

                return v;
            case 8:
                adapter.setValue(null);

                return v;
            case 9:
                MutableStateFlow stateFlow = AtlasScreenKt.nullState;
                adapter.setValue(Boolean.TRUE);

                return v;
            case 10:
                MutableStateFlow stateFlow2 = AtlasScreenKt.nullState;
                adapter.setValue(Boolean.TRUE);

                return v;
            case 11:
                MutableStateFlow stateFlow3 = AtlasScreenKt.nullState;
                adapter.setValue(Boolean.FALSE);

                return v;
            case 12:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 13:
                adapter.setValue(Boolean.FALSE);

                return v;
            case 14:
                // Removes one trailing character, so "abc" becomes "ab"; an empty string stays
                // empty. The state must hold a String.
                adapter.setValue(StringsKt.dropLast((String) adapter.getValue(), 1));

                return v;
            case 15:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 16:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 17:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 18:
                Object agents = ForgeComposables.INSTANCE;
                adapter.setValue(Boolean.TRUE);

                return v;
            case 19:
                Object agents2 = ForgeComposables.INSTANCE;
                adapter.setValue(Boolean.TRUE);

                return v;
            case 20:
                Object agents3 = ForgeComposables.INSTANCE;
                adapter.setValue(Boolean.FALSE);

                return v;
            case 21:
                Object agents4 = ForgeComposables.INSTANCE;
                adapter.setValue(Boolean.FALSE);

                return v;
            case 22:
                Object agents5 = ForgeComposables.INSTANCE;
                adapter.setValue(null);

                return v;
            case 23:
                adapter.setValue(null);

                return v;
            case 24:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 25:
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            case 26:
                adapter.setValue(null);

                return v;
            case 27:
                float f = MuseumScreenKt.HEADER_HEIGHT;
                adapter.setValue(null);

                return v;
            case 28:
                List list = ScreeningRoomKt.playbackSpeeds;
                adapter.setValue(!((Boolean) adapter.getValue()));

                return v;
            // Kind 29 and any value not matched above land here and clear the state to null.
            default:
                List list2 = CoolStuffScreenKt.tiers;
                adapter.setValue(null);

                return v;
        }
    }
}
