// Stand-in for calls Java cannot spell: AppUpdater.installChecked returns kotlin.Result, so its JVM
// name is mangled (installChecked-0E7RQCE). UpdateAction calls it as installChecked_0E7RQCE; this
// hands the call on to the real AppUpdater member and returns the Result boxed as an Object (a Result return type would be mangled again).
package compat.data

import android.content.Context
import global.tar.greatsage.data.AppUpdater

object AppUpdaterCalls {
    @JvmStatic
    fun installChecked(updater: AppUpdater, context: Context, ready: AppUpdater.State.ReadyToInstall, baseHttpUrl: String): Any? =
        updater.installChecked(context, ready, baseHttpUrl)
}
