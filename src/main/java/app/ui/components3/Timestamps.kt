@file:JvmName("Timestamps")

package app.ui.components3

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Used by the contacts screen's "Last word" cell, which shows "never" for a null result, and the
 * contact rows' trailing time label.
 */
private val sameDayFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
private val otherDayFormat = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())

/** An ISO-8601 instant as `HH:mm` when it falls today in the system zone, else `MMM d`; text that does not parse is shown as given. */
@JvmName("formatTimestampNonNull")
fun formatTimestamp(iso: String): String = runCatching {
    val zoned = Instant.parse(iso).atZone(ZoneId.systemDefault())
    val fmt = if (zoned.toLocalDate() == LocalDate.now(zoned.zone)) sameDayFormat else otherDayFormat
    zoned.format(fmt)
}.getOrDefault(iso)

/** As above; a missing timestamp gives null. */
fun formatTimestamp(iso: String?): String? = iso?.let { formatTimestamp(it) }
