package app.ui.screens3;

import android.media.MediaPlayer;
import android.media.SoundPool;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.concurrent.ExecutorService;

import app.dashboard.VoiceSession;
import app.dialog.SkyRenderer;
import app.island.IslandManager;
import app.reader.ReaderState;
import app.scene3.GlassRegistry;
import app.scene3.GlassState;
import app.ui.forge.QuestApiClient;
import global.tar.greatsage.data.code.SageCode;

/**
 * Used by the DisposableEffect bodies of LambdaDispatch, SceneEffects, UiCallback, IslandSelector, AlertEffect,
 * ReaderEventHandler, AppSettingsCallback and MultiLambda. One dispose handler for many effects, in the pattern of
 * EffectDisposer: kind picks the cleanup and the target is cast to the type that kind's effect captured.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final Object target;
    public final int kind;

    public DisposeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 5: the camera preview's effect (MultiLambda kind 18); the scope is not kept. */
    public DisposeAction(androidx.compose.runtime.DisposableEffectScope scope, com.google.common.util.concurrent.ListenableFuture cameraProviderFuture) {
        this(cameraProviderFuture, 5);
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The island host leaves: nothing is told of island changes any more.
                IslandManager.onStateChanged = null;
                return;
            case 1: {
                // The muted alert touched only the sky: its moon and scroll go back to rest.
                SkyRenderer sky = (SkyRenderer) this.target;
                sky.moonProximity = null;
                sky.scrollOffset = 0.0d;
                return;
            }
            case 2:
                ((VoiceSession) this.target).stopSession();
                return;
            case 3: {
                // Only the entry this effect marked as viewed is cleared; a later one stays.
                String id = (String) this.target;
                if (id != null && id.equals(SageCode.INSTANCE.getViewing())) {
                    SageCode.INSTANCE.setViewing(null);
                }
                return;
            }
            case 4: {
                // Stops the status poll loop, so the next entry of the effect starts a new one.
                QuestApiClient client = (QuestApiClient) this.target;
                if (client.job != null) {
                    client.job.cancel(null);
                }
                client.job = null;
                return;
            }
            case 5:
                // The preview leaves: its use cases are unbound from the camera provider.
                ((androidx.camera.lifecycle.ProcessCameraProvider) futures.ListenableFutures.getUnchecked((com.google.common.util.concurrent.ListenableFuture) this.target)).unbindAll();
                return;
            case 6:
                ((ReaderState) this.target).dismiss();
                return;
            case 7: {
                // Cleared only while this scene is still the current one.
                GlassState scene = (GlassState) this.target;
                if (GlassRegistry.INSTANCE.getCurrentState().getValue() == scene) {
                    GlassRegistry.INSTANCE.getCurrentState().setValue(null);
                }
                return;
            }
            case 11:
                ((SoundPool) this.target).release();
                return;
            case 18:
                ((ExecutorService) this.target).shutdown();
                return;
            default: {
                // Kind 20: the unlock sound's player, null when it could not be created.
                MediaPlayer player = (MediaPlayer) this.target;
                if (player != null) {
                    player.release();
                }
                return;
            }
        }
    }
}
