/*
 * Action that writes one captured string into one captured MutableState, with $r8$classId picking
 * the variant. Most ids just store the string. Id 1 hands both to speakJapanese, id 4 treats the
 * state as a Boolean to toggle, and id 6 also passes the string to SageCode as its mode.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.code.ui.CodeRoomComponents;
import app.mast.MastHomeKt;

import global.tar.greatsage.data.code.SageCode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SetStringStateAction implements Function0 {
    public final MutableState $category$delegate;
    public final String $data$inlined;
    public final int $r8$classId;

    /**
     * For the storing ids the state must accept a String, but for id 4 it must hold a Boolean, so
     * the id must match the state it is given.
     */
    public SetStringStateAction(String str, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$data$inlined = str;
        this.$category$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                List choices = ContactsScreenKt.relationships;
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            case 1:
                // This id does not write the state here; what happens to it is left to
                // speakJapanese.
                JapaneseQuizScreen.speakJapanese(this.$data$inlined, this.$category$delegate);
                return Unit.INSTANCE;
            case 2:
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            case 3:
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            case 4:
                // isBlank is true for empty or whitespace-only text. A string of spaces therefore
                // does not toggle, while any visible character does.
                if (!StringsKt.isBlank(this.$data$inlined)) {
                    MutableState mutableState = this.$category$delegate;
                    // Flips the stored value from true to false or back. A null value throws on
                    // unboxing.
                    boolean z = !((Boolean) mutableState.getValue()).booleanValue();
                    mutableState.setValue(Boolean.valueOf(z));
                }
                return Unit.INSTANCE;
            case 5:
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            case 6:
                List spinnerFrames = CodeRoomComponents.spinnerFrames;
                this.$category$delegate.setValue(this.$data$inlined);
                // Runs after the state is written, so both the state and the mode end up holding
                // the same string.
                SageCode.INSTANCE.setMode(this.$data$inlined);
                return Unit.INSTANCE;
            case 7:
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            case 8:
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            case 9:
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
            // Any id above 9 stores the string, like the other plain cases.
            default:
                List timeframes = MastHomeKt.getTimeframes();
                this.$category$delegate.setValue(this.$data$inlined);
                return Unit.INSTANCE;
        }
    }
}
