package session;

import androidx.media3.session.MediaSessionService;

import global.tar.greatsage.service.MusicPlaybackService;

/**
 * The music service's listener on its Media3 session service (kind 29, the only kind passed).
 * When the system refuses to start the service in the foreground (the app is in the background),
 * the playback notification is posted as a plain notification under the same id instead, so the
 * controls stay on screen.
 */
public final class SessionHolder implements MediaSessionService.Listener {
    private final MusicPlaybackService service;

    public SessionHolder(MusicPlaybackService service, int kind) {
        this.service = service;
    }

    @Override
    public void onForegroundServiceStartNotAllowedException() {
        service.updateNotification();
    }
}
