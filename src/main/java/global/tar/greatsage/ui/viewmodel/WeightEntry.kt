/*
 * Holds one weight reading: a date string paired with a weight in kilograms.
 */
package global.tar.greatsage.ui.viewmodel

data class WeightEntry(val date: String, val weightKg: Float)
