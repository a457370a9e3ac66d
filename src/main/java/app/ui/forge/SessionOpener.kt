/*
 * Hands value and key to SageCode.openSession to open a session.
 */
package app.ui.forge

import global.tar.greatsage.data.code.SageCode

internal suspend fun `sessionOpener`(value: String, key: String) {
    SageCode.`openSession`(value, key)
}
