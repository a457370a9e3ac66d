/*
 * Click callback whose meaning depends on kind. Kinds 0 and 1 run the same steps: a haptic tap,
 * then either opening the sheet (when $useState is true) or starting
 * SongDownloadState.downloadSong on the context and song directly. Any other kind reuses the
 * fields with different types, calling $context as a Function1 with the sheet state's String
 * value, or $item as a Function0.
 */
package app.music;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.overlay.SongDownloadState;
import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionAction implements Function0 {
    /**
     * $context and $item are typed Object because they hold a Context and a Song for kinds 0 and
     * 1, but callbacks for other kinds.
     */
    public final Object $context;
    public final Object $item;
    public final int kind;
    public final MutableState $showSheet$delegate;
    public final boolean $useState;

    public PermissionAction(boolean useState, Object context, Object item, MutableState showSheet, int kind) {
        this.kind = kind;
        this.$useState = useState;
        this.$context = context;
        this.$item = item;
        this.$showSheet$delegate = showSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HapticShortcuts.INSTANCE.getClass();
                // The tap fires before the branch, so the user gets feedback whether the sheet
                // opens or the download starts.
                HapticShortcuts.tap();
                if (this.$useState) {
                    MutableState mutableState = this.$showSheet$delegate;
                    Boolean bool = Boolean.TRUE;
                    mutableState.setValue(bool);
                } else {
                    SongDownloadState.INSTANCE.getClass();
                    SongDownloadState.downloadSong((Context) this.$context, (Song) this.$item);
                }
                return Unit.INSTANCE;
            case 1:
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tap();
                if (this.$useState) {
                    this.$showSheet$delegate.setValue(Boolean.TRUE);
                } else {
                    SongDownloadState.INSTANCE.getClass();
                    SongDownloadState.downloadSong((Context) this.$context, (Song) this.$item);
                }
                return Unit.INSTANCE;
            default:
                // No haptic tap on this path. A field whose type does not match the kind fails the
                // cast with ClassCastException.
                if (this.$useState) {
                    ((Function1) this.$context).invoke((String) this.$showSheet$delegate.getValue());
                } else {
                    ((Function0) this.$item).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
