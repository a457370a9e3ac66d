package app.ui.window

import java.util.UUID

/**
 * The ids of dialogs: [newId] makes a fresh random id, kept in saved state for the life of a
 * dialog's call site.
 */
object DialogIds {
    @JvmField
    val newId: () -> UUID = { UUID.randomUUID() }
}
