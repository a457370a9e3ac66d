package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The confirm of the focus screen's entry dialog (used by FocusSceneContent, which remembers it as kind 2 with the
 * entry's holder and the dialog's flag and hands it to the dialog, android.support.v4.media.session.b_2.j, as the
 * action that takes the entered text): the text becomes the entry the screen's intention row shows (ScreenComposable
 * kind 9), and the flag goes down, which closes the dialog.
 */
public final class Particle implements Function1<Object, Unit> {
    public final MutableState entry;
    public final MutableState open;
    public final int kind;

    public Particle(MutableState entry, MutableState open, int kind) {
        this.entry = entry;
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object text) {
        this.entry.setValue((String) text);
        this.open.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
