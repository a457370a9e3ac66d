package app.ui.screens3

import androidx.compose.ui.graphics.Color

/**
 * Used by its callers in DashboardScreenKt: one plotted line of the revenue chart (its label, the
 * monthly values, its colour; the total line is drawn thicker).
 */
data class RevenueLine(val label: String, val values: List<Double>, val color: Color, val isTotal: Boolean)

/**
 * Used by its callers in DashboardScreenKt: one row of the Today card (the event's time or null for
 * a task, the title, the title's colour).
 */
data class TodayRow(val time: String?, val title: String, val color: Color)
