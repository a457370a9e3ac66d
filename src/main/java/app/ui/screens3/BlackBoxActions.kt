package app.ui.screens3

import app.dashboard.CatalogViewModel

/**
 * The black box's person handler (used by ScreenLambda4 kind 0, the people named in the entries, kind 1): a tapped
 * name is looked up with the view model's searchByName, which loads that person's profile into the screen's state.
 */
class BlackBoxActions(@JvmField val viewModel: CatalogViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(name: Any?) {
        viewModel.searchByName(name as String)
    }
}
