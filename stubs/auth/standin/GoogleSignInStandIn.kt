// Stand-in for Google Sign-In (the account picker that hands the app a one-time server auth
// code), which is not served. It answers at once with a fresh one-time code; the app then
// exchanges that code with its backend (POST /auth/google/exchange) for the device token, as it
// would a real one. The account is the device's first Google account, whose address the code names after a ":" (the
// stand-in backend has no Google to ask it of), so that the token's email claim is that account's.
package auth.standin

import android.accounts.AccountManager
import android.content.Context
import java.util.UUID

object GoogleSignInStandIn {
    /** A one-time server auth code for the device's account. */
    fun requestServerAuthCode(context: Context): String =
        "standin-" + UUID.randomUUID() + (AccountManager.get(context).getAccountsByType("com.google").firstOrNull()?.let { ":" + it.name } ?: "")
}
