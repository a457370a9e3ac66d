/*
 * Runs one of two actions on invoke: mode 0 refreshes the view model, and any other mode opens the
 * usage-access settings screen.
 */
package app.ui.screens3

import android.app.Application
import android.content.Intent
import app.dashboard.SageViewModel2

internal class SettingsLauncher(private val viewModel: SageViewModel2?, private val mode: Int) : () -> Unit {
    override fun invoke() {
        if (mode == 0) viewModel?.refresh()
        else viewModel?.application?.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS").addFlags(268435456))
    }
}
