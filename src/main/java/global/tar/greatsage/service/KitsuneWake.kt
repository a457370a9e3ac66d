package global.tar.greatsage.service

import app.overlay.WakeActivityLoader
import app.overlay.WakeTimeoutFinisher

/*
 * The two jobs KitsuneWakeActivity starts in onCreate; each hands on to the app.overlay class that
 * holds its work.
 */

/** Fetches the line the fox says at alarm time into the activity's status text. */
suspend fun loadWakeStatus(activity: KitsuneWakeActivity) {
    WakeActivityLoader(activity).run()
}

/** Closes the wake screen when nobody answers it (after four minutes). */
suspend fun watchAlarm(activity: KitsuneWakeActivity) {
    WakeTimeoutFinisher(activity).run()
}
