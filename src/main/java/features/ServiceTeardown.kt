package features

import app.overlay.IslandHost

/**
 * The accessibility service's teardown of the overlay window it set up that has no stop of its own:
 * onServiceConnected attaches the island (IslandHost.init with the service, whose window manager
 * holds the window), so onDestroy ends it here before the service goes.
 */
object ServiceTeardown {
    @JvmStatic
    fun end() {
        IslandHost.hide()
    }
}
