package global.tar.greatsage.ui.viewmodel

import kotlin.math.ceil

fun daysToNext(levelXp: Long, nextLevelXp: Long): Int {
    // Overshoot clamps to 0 days; e.g. 40 remaining gives 40/15 ≈ 2.67, rounded up to 3.
    val remaining = (nextLevelXp - levelXp).coerceAtLeast(0)
    val daysNeeded = remaining / 15.0
    return ceil(daysNeeded).toInt()
}

fun todayLineFor(cleanDays: Int): String = when {
    cleanDays < 7   -> "Day $cleanDays. The first week is the hardest."
    cleanDays < 30  -> "Day $cleanDays. Stronger than last week."
    cleanDays < 90  -> "Day $cleanDays. This is who you are now."
    else            -> "Day $cleanDays. Unbroken."
}

fun mostCommon(types: List<String>): String? =
    types.filter { it.isNotBlank() }
        .groupingBy { it }
        .eachCount()
        .maxByOrNull { it.value }
        ?.key

// Finds the two-hour span of the day with the most recorded hours.
fun riskiestWindow(hours: List<Int>): String? {
    if (hours.isEmpty()) return null
    val buckets = IntArray(24)
    // Hours outside 0..23 are dropped; if all are, this yields 12am–2am.
    hours.forEach { if (it in 0..23) buckets[it]++ }
    var bestStart = 0
    var best = -1
    for (h in 0..23) {
        // Wraps past midnight (23 pairs with 0); strict > keeps the earliest start on ties.
        val c = buckets[h] + buckets[(h + 1) % 24]
        if (c > best) { best = c; bestStart = h }
    }
    return "${formatHour(bestStart)}–${formatHour((bestStart + 2) % 24)}"
}

private fun formatHour(h: Int): String {
    val ampm = if (h < 12) "am" else "pm"
    val hr = if (h % 12 == 0) 12 else h % 12
    return "${hr}${ampm}"
}
