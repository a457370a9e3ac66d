package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType

/**
 * The contact form's line as its compiled Kotlin caller (ScreenContentLambda14) calls it: the
 * keyboard type as its int, the changed and default masks, the composer, then the arguments. Kotlin
 * cannot name the ContactsScreenKt file class, so the caller reaches it here. Hands on to
 * ContactsScreenKt.kt's FormLine.
 */
object ContactsScreenCalls {
    /** KeyboardType's int: 1 Text, 2 Ascii, 3 Number, 4 Phone, 5 Uri, 6 Email, 7 Password, 8 NumberPassword, 9 Decimal. */
    private fun keyboardOf(kind: Int): KeyboardType = when (kind) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }

    /** Bit 16 of [defaults] leaves the keyboard at FormLine's default (Text). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
    fun FormLine(
        keyboard: Int, changed: Int, defaults: Int, composer: Composer,
        label: String, value: String, hint: String, onValueChange: (String) -> Unit, filtered: Boolean,
    ) {
        val type = if (defaults and 16 != 0) KeyboardType.Text else keyboardOf(keyboard)
        val content: @Composable () -> Unit = {
            app.ui.screens3.FormLine(label, value, onValueChange, hint, type, filtered)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    /**
     * The contact poster as its compiled Kotlin caller (ScreenLambda3's contacts body) calls it, with the composer
     * and flags after the contact and its back, edit and remove actions; hands on to ContactsScreenKt.kt's
     * ContactPoster.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
    fun ContactPosterContent(
        contact: app.dashboard.ContactItem, onBack: () -> Unit, onEdit: () -> Unit, onRemove: () -> Unit,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { ContactPoster(contact, onBack, onEdit, onRemove) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
