/*
 * Cleanup handler for a Compose disposable effect, with the kind choosing what is released when
 * the effect leaves composition. Kind 0 releases and clears the cached media players, 1 releases
 * SageCode, 2 clears the importing flag, and 3 does nothing. Kind 4 stops the current
 * text-to-speech instance if one exists, and any other kind reports progress 1 to GlyphManager.
 */
package app.ui.screens3;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectResult;

import app.audio.PlayerCache;
import app.music.ImportFlags;
import app.overlay.GlyphManager;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;
import global.tar.greatsage.data.code.SageCode;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ScreenDisposer implements DisposableEffectResult {
    public final int kind;

    public ScreenDisposer(int i) {
        this.kind = i;
    }

    private final void reset() {
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (kind) {
            case 0:
                PlayerCache.INSTANCE.getClass();
                LinkedHashMap players = PlayerCache.players;
                for (MediaPlayer player : (Collection<MediaPlayer>) players.values()) {
                    // Each player is released in its own try, so one failing release does not stop
                    // the others; errors are ignored.
                    try {
                        player.release();
                    } catch (Exception e) {
                    }
                }
                // Cleared after the loop so the cache no longer holds players that were already
                // released.
                players.clear();
                return;

            case 1:
                SageCode.INSTANCE.release();
                return;

            case 2:
                ImportFlags importFlags = ImportFlags.INSTANCE;
                ImportFlags.importing.setValue(Boolean.FALSE);
                return;

            case 3:
                return;

            case 4:
                SageTTS sageTTS = SageTTSManager.INSTANCE.get();
                // The manager may hold no instance, and then nothing is stopped.
                if (sageTTS != null) {
                    sageTTS.stop();
                    return;
                }
                return;

            default:
                GlyphManager glyphManager = GlyphManager.INSTANCE;
                GlyphManager.onProgress(1, null);
                return;
        }
    }
}
