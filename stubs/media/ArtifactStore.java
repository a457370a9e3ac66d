// Stands in for Media3's MediaSession API 31 helper under the invented name media.ArtifactStore:
// wrap tells whether a PendingIntent starts an activity (PendingIntent.isActivity, API 31).
package media;

import android.app.PendingIntent;

public final class ArtifactStore {
    private ArtifactStore() {
    }

    public static boolean wrap(PendingIntent pendingIntent) {
        return pendingIntent.isActivity();
    }
}
