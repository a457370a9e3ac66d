/*
 * Routes a picked value to a callback after updating a shared MutableState, with kind choosing the
 * form. Kinds 0 and 1 and the default clear the state before invoking the callback, so the
 * callback already sees it cleared. Kind 2 appends a typed character to the state's string, and
 * kind 3 stores a nullable time and reports whether one is set.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.animation.ReliquaryScreen;
import app.gallery.ScreeningRoomKt;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QuestSelectLambda implements Function1 {
    public final Function1 $callback;
    public final MutableState $state;
    public final int kind;

    public QuestSelectLambda(Function1 callback, MutableState mutableState, int kind) {
        this.kind = kind;
        this.$callback = callback;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$state;
        Function1 function1 = this.$callback;
        switch (this.kind) {
            case 0:
                SystemQuest systemQuest = (SystemQuest) value;
                // Throws if the quest is null, before the state is touched.
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                mutableState.setValue(null);
                // Only the quest's id is passed on, whereas kind 1 passes the whole quest.
                function1.invoke(systemQuest.getId());
                return unit;
            case 1:
                SystemQuest pickedQuest = (SystemQuest) value;
                Intrinsics.checkNotNullParameter(pickedQuest, "q");
                mutableState.setValue(null);
                function1.invoke(pickedQuest);
                return unit;
            case 2:
                Character character = (Character) value;
                char charValue = character.charValue();
                // For a state of "ab" and the character 'c', the state becomes "abc" before the
                // same character is forwarded.
                mutableState.setValue(((String) mutableState.getValue()) + charValue);
                function1.invoke(character);
                return unit;
            case 3:
                Long millis = (Long) value;
                List speeds = ScreeningRoomKt.playbackSpeeds;
                mutableState.setValue(millis);
                // The callback receives true for any stored time, including 0, and false for null.
                function1.invoke(Boolean.valueOf(millis != null));
                return unit;
            default:
                Integer number = (Integer) value;
                number.intValue();
                List materials = ReliquaryScreen.materials;
                mutableState.setValue(null);
                // The number is forwarded boxed, exactly as received.
                function1.invoke(number);
                return unit;
        }
    }
}
