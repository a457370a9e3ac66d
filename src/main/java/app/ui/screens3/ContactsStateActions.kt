package app.ui.screens3

import androidx.compose.runtime.MutableState

/**
 * The contacts page's Add contact button (used by ScreenLambda4 kind 4, kind 15): sets [showAdd], the flag that
 * opens the new-contact form.
 */
class ContactsStateActions(@JvmField val showAdd: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (showAdd as MutableState<Any?>).value = true
    }
}
