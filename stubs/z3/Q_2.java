// Stands in for Media3's MediaSession.Callback (androidx.media3.session.MediaSession.Callback) under
// the short name z3.Q_2: the session callback with Media3's default answers.
package z3;

import androidx.media3.session.MediaSession;

public class Q_2 implements MediaSession.Callback {
}
