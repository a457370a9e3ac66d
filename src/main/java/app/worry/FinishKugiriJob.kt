/*
 * Uploads the session, then closes the activity whatever the upload result.
 */
package app.worry

import global.tar.greatsage.ui.screens.kugiri.KugiriActivity

internal suspend fun finishKugiri(activity: KugiriActivity, session: Kugiri) {
    KugiriStore.uploadSession(activity, session)
    activity.finish()
}
