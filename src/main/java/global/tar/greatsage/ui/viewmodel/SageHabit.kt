/*
 * Immutable value holding one habit's schedule, streak counts and today's progress; trait affinity
 * and notes default to null.
 */
package global.tar.greatsage.ui.viewmodel

/**
 * Generated equality compares every property, so two instances sharing an id but differing in
 * counts are unequal.
 */
data class SageHabit(
    val id: String,
    val name: String,
    val icon: String,
    val frequency: String,
    val targetCount: Int,
    val currentStreak: Int,
    val longestStreak: Int,
    val todayDone: Boolean,
    val todayCount: Int,
    val traitAffinity: String? = null,
    val notes: String? = null
)
