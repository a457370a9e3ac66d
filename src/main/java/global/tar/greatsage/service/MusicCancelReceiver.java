/*
 * Cancels music saving from a broadcast. The id "batch" clears the whole batch state, any other id
 * cancels that single save, and a missing id does nothing.
 */
package global.tar.greatsage.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import app.overlay.MusicBatchState;
import app.overlay.MusicSaveManager;

@StabilityInferred(parameters = 1)
public final class MusicCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context c, Intent i) {
        String id = i.getStringExtra("id");
        if (id == null) {
            return;
        }

        if (id.equals("batch")) {
            MusicBatchState.clearMusicBatch(c);
        }
        else {
            MusicSaveManager.cancelSave(c, id);
        }
    }
}
