package app.ui.components3

import global.tar.greatsage.data.SecretBox

/**
 * Takes an answered request off [SecretBox.pending], so the secret sheet moves on to the next one
 * once the value is saved. Used by the secret sheet.
 */
fun SecretBox.dismiss(ask: SecretBox.Ask) {
    pending.removeAll { it.id == ask.id }
}
