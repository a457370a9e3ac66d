/*
 * Provides a suspending lambda that flips its Boolean input and returns the result.
 */
package global.tar.greatsage.ui.components

val levelUpOverlayInvert: suspend (Boolean) -> Boolean = { !it }
