package global.tar.greatsage.ui.components

/**
 * Bundles a speed value with the [Opts] it is used with.
 */
private class Preset(val speed: Float, val opts: Opts)
