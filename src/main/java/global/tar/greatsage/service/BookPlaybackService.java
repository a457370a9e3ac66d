/*
 * Service extending w0_2. In onCreate it builds one Y_2 around the shared ExoPlayer from
 * ExoPlayerHolder, with id "sage-book" and empty lists and bundles. It returns that same object
 * from e for every W_2 caller. onDestroy calls b on it and clears the field.
 */
package global.tar.greatsage.service;

import androidx.media3.datasource.DataSourceBitmapLoader;


import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList;

import app.overlay.ExoPlayerHolder;

import androidx.media3.common.Player;

import z3.Q_2;
import z3.W_2;
import z3.Y_2;
import z3.w0_2;
import androidx.media3.session.CacheBitmapLoader;

@StabilityInferred(parameters = 0)
public final class BookPlaybackService extends w0_2 {

    public Y_2 session;

    /**
     * Before onCreate or after onDestroy this returns null.
     */
    @Override
    public Y_2 e(W_2 controllerInfo) {
        return session;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ExoPlayer player = ExoPlayerHolder.INSTANCE.getPlayer(this);

        Q_2 notificationProvider = new Q_2();
        Bundle emptyBundle = Bundle.EMPTY;

        ImmutableList emptyCustomCommands = ImmutableList.of();
        ImmutableList emptyMediaItems = ImmutableList.of();

        session = new Y_2(this, "sage-book", player, null, emptyMediaItems,
            notificationProvider, emptyBundle, emptyBundle, new CacheBitmapLoader(
                new DataSourceBitmapLoader(this)
            ));
    }

    @Override
    public void onDestroy() {
        Y_2 key = session;
        if (key != null) {
            key.b();
        }

        // Clearing the field makes later calls to e and onTaskRemoved see null.
        session = null;
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Y_2 key = session;
        Player p;

        if (key != null) {
            p = key.a();
        } else {
            p = null;
        }

        boolean shouldStop;
        if (p == null) {
            shouldStop = true;
        } else {
            D2.G_2 exo = (D2.G_2) p;
            // The service stays alive only while play-when-ready is true and the playback state is
            // not 4. For example, a paused player makes the service stop itself when its task is
            // removed.
            shouldStop = (!exo.getPlayWhenReady() || exo.getPlaybackState() == 4);
        }

        if (shouldStop) {
            this.stopSelf();
        }
    }
}
