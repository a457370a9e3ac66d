@file:JvmName("HomeHudKt")
@file:JvmMultifileClass

package ui.home

import java.time.ZoneId
import java.util.Locale

/*
 * The city chip's flags (city menu, MeetingPopupContent kind 1, marks each city with the flag of its zone's country).
 * Used by that caller: regionCode(zone) then countryFlag(code).
 */

/**
 * The country [zone] lies in, as ICU's time zone table gives it: a two-letter ISO 3166 code ("NG" for
 * Africa/Lagos), or a numeric UN M.49 area ("001") for a zone of no one country (UTC, Etc/...).
 */
fun regionCode(zone: ZoneId): String = android.icu.util.TimeZone.getRegion(zone.id)

/**
 * The flag emoji of a two-letter country [code] (each letter as its regional indicator symbol: "NG" gives 🇳🇬); a
 * code that is not two letters (an area such as "001") has no flag and gives the empty string.
 */
fun countryFlag(code: String): String {
    val letters = code.uppercase(Locale.ROOT)
    if (letters.length != 2 || letters.any { it !in 'A'..'Z' }) return ""
    return buildString {
        for (letter in letters) appendCodePoint(0x1F1E6 + (letter - 'A'))
    }
}
