/*
 * Holds a date string and an integer calorie count as one immutable value.
 */
package global.tar.greatsage.ui.viewmodel

data class CalorieDay(val date: String, val calories: Int)
