/*
 * Pairs a date, kept as plain text, with a Float weight in kilograms.
 */
package global.tar.greatsage.ui.viewmodel

data class WeightPoint(val date: String, val kg: Float)
