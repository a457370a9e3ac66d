@file:JvmName("HomeHudKt")
import app.home.SkyCities
@file:JvmMultifileClass

package ui.home

/*
 * The home HUD's city chip (its menu, the meetings popup's city picker and the picker dialog's preset list read the
 * same table). Lost from the first commit, written from its callers. The cities are the home world scenes' (the
 * city scene registry's ids); the blank key is the phone's own place, shown with a pin and no zone lookup.
 * A multifile part takes no @JvmField: Java callers read getCities() / getCityToZone().
 */

/** The chip's choices in menu order: (city key, label shown). */
val cities: List<Pair<String, String>> = listOf(
    "" to "Here",
    "lagos" to "Lagos",
    "kyoto" to "Kyoto",
    "shanghai" to "Shanghai",
    "hongkong" to "Hong Kong",
    "hanoi" to "Hanoi",
    "seoul" to "Seoul",
    "zurich" to "Zurich",
)

/** Each city key's time zone id (the zones the scene registry maps to the same city). */
val cityToZone: Map<String, String> = mapOf(
    "lagos" to "Africa/Lagos",
    "kyoto" to "Asia/Tokyo",
    "shanghai" to "Asia/Shanghai",
    "hongkong" to "Asia/Hong_Kong",
    "hanoi" to "Asia/Ho_Chi_Minh",
    "seoul" to "Asia/Seoul",
    "zurich" to "Europe/Zurich",
)

/**
 * The cities the city chip offers: first the blank key (no pinned city: the device's own zone), then
 * every city of the zone table by name.
 */
val cities: List<Pair<String, String>> =
    listOf("" to "Device time") + SkyCities.cityToZone.keys.sorted().map { it to it }
