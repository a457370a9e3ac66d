package app.ui.screens3

import app.dashboard.SageViewModel2

/**
 * The focus page header's refresh (used by ScreenLambda4 kind 13, and the same screen's source form in the other
 * version, whose REFRESH control calls the view model's refresh): kind 0 reloads the app usage.
 */
class FocusActions(@JvmField val viewModel: SageViewModel2, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
