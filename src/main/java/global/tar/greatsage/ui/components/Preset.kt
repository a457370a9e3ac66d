/*
 * Pairs a speed value with an Opts instance, both read-only.
 */
package global.tar.greatsage.ui.components

class Preset(val speed: Float, val opts: Opts)
