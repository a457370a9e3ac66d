/*
 * Feeds the argument's own d.intValue back into its g call.
 */
package app.ui.screens3

internal suspend fun applyStoredIndex(dynamicsAmplitudeRng: Z.F0_2) { dynamicsAmplitudeRng.g(dynamicsAmplitudeRng.d.intValue) }
