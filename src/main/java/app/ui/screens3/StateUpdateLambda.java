/*
 * Zero-argument callbacks that each update one captured MutableIntState, with kind selecting the
 * update. Some kinds write a fixed value (-1, 0, 1, 2 or 3) and several pass the state to a_2.s
 * with 1. Four kinds step the value backward or forward around a 24-step cycle. Every call returns
 * Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.home.HomeHudKt;
import androidx.compose.ui.graphics.Shape;
import app.tribunal.TribunalRoomKt;

import java.util.List;

public final class StateUpdateLambda implements Function0 {
    /**
     * Chosen per instance; each instance always performs the same single update on the same state.
     */
    public final int kind;
    public final MutableIntState state;

    public StateUpdateLambda(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit pkg = Unit.INSTANCE;
        MutableIntState p0 = state;
        switch (kind) {
            case 0:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 1: {
                Shape cornerShape = NutritionBodyKt.cornerShape;
                // Cases 1 and 2 reset the state to -1.
                p0.setIntValue(-1);
                return pkg;
            }
            case 2: {
                Shape cornerShape = NutritionBodyKt.cornerShape;
                p0.setIntValue(-1);
                return pkg;
            }
            case 3:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 4:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 5:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 6:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 7:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 8:
                // Adding 23 instead of subtracting 1 keeps the result in 0..23 for non-negative
                // values: 0 becomes 23 and 5 becomes 4.
                p0.setIntValue((p0.getIntValue() + 23) % 24);
                return pkg;
            case 9:
                // Steps forward with wrap: 23 becomes 0, 10 becomes 11.
                p0.setIntValue((p0.getIntValue() + 1) % 24);
                return pkg;
            case 10:
                p0.setIntValue((p0.getIntValue() + 23) % 24);
                return pkg;
            case 11:
                p0.setIntValue((p0.getIntValue() + 1) % 24);
                return pkg;
            case 12:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 13:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 14:
                // Cases 14 to 20 store fixed values: 14 stores 0, 15 to 17 store 1, 18 stores 2,
                // and 19 and 20 store 3.
                p0.setIntValue(0);
                return pkg;
            case 15: {
                List MONTH_ABBREVIATIONS = TribunalRoomKt.getMonthAbbreviations();
                p0.setIntValue(1);
                return pkg;
            }
            case 16: {
                List MONTH_ABBREVIATIONS = TribunalRoomKt.getMonthAbbreviations();
                p0.setIntValue(1);
                return pkg;
            }
            case 17:
                p0.setIntValue(1);
                return pkg;
            case 18:
                p0.setIntValue(2);
                return pkg;
            case 19:
                p0.setIntValue(3);
                return pkg;
            case 20:
                p0.setIntValue(3);
                return pkg;
            case 21:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            case 22:
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            default: {
                List CITIES = HomeHudKt.getCities();
                com.google.mediapipe.tasks.components.containers.a_2.s(p0, 1);
                return pkg;
            }
        }
    }
}
