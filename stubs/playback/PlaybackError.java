// Stands in for Media3's PlaybackException (androidx.media3.common.PlaybackException) as the app's
// player listener receives it under the invented name playback.PlaybackError: codeName() is
// getErrorCodeName() of the wrapped exception.
package playback;

import androidx.media3.common.PlaybackException;

public final class PlaybackError {
    public final PlaybackException exception;

    public PlaybackError(PlaybackException exception) {
        this.exception = exception;
    }

    public final String codeName() {
        return exception.getErrorCodeName();
    }
}
