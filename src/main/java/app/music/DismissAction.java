/*
 * Callback that deletes the song's local copy through SongDownloadState.deleteLocal and then
 * closes the sheet by setting its state to false. Both branches of the switch run the same two
 * steps, so the kind value makes no difference to the outcome.
 */
package app.music;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.overlay.SongDownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Context $context;
    public final Song $item;
    public final MutableState $showSheet$delegate;
    public final int kind;

    public DismissAction(Context context, Song song, MutableState showSheet, int kind) {
        this.kind = kind;
        this.$context = context;
        this.$item = song;
        this.$showSheet$delegate = showSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SongDownloadState.INSTANCE.getClass();
                SongDownloadState.deleteLocal(this.$context, this.$item);
                // The sheet closes only after deleteLocal returns. If the delete throws, the sheet
                // stays open.
                this.$showSheet$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                SongDownloadState.INSTANCE.getClass();
                SongDownloadState.deleteLocal(this.$context, this.$item);
                this.$showSheet$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
