package app.runtime;

import androidx.media3.session.MediaSession;

/**
 * The media session's callback with Media3's default answers (the music service passes a new one
 * when it builds its session); the shrinker folded other member-less objects into this class, so a
 * few files hold one as a plain object (a lock, a field).
 */
public class LocationHelpers implements MediaSession.Callback {
}
