package account

import android.content.Context
import app.auth.AuthStore

/** Used by the meetings screen's own face. */
object AccountInfo {
    /** The signed-in account's photo link, if it has one. */
    fun photoUrl(c: Context): String? = AuthStore.getUserAvatar(c)
}
