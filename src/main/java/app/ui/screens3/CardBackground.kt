package app.ui.screens3

import compose.canvas.Color2

/**
 * The fill of a glass card (used by the world cards of ScreenLambda3): the content colour at 6%, the faint light
 * fill the rooms' cards use, as a packed colour.
 */
fun cardBackground(): Long = Color2.withAlpha(Color2.contentColor, 0.06f)
