/*
 * Holds a suspending function that returns the opposite of the Boolean it receives.
 */
package global.tar.greatsage.ui.components

val achievementEarnedOverlayInvert: suspend (Boolean) -> Boolean = { !it }
