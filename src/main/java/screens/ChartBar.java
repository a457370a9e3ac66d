package screens;

import app.overlay.MusicPlayer;
import global.tar.greatsage.service.MusicPlaybackService;

/**
 * The music playback service's repeating progress update (kind 23, the only kind passed): while a
 * song plays it reposts the notification, so the elapsed time and the wave follow the song, and it
 * runs again a second later on the service's handler until the service clears the handler in
 * onDestroy.
 */
public final class ChartBar implements Runnable {
    private final MusicPlaybackService service;

    public ChartBar(MusicPlaybackService service, int kind) {
        this.service = service;
    }

    @Override
    public void run() {
        MusicPlayer.INSTANCE.getClass();
        if (MusicPlayer.isPlaying()) {
            service.updateNotification();
        }
        service.handler.postDelayed(this, 1000L);
    }
}
