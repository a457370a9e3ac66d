@file:JvmName("HomeHudKt")
@file:JvmMultifileClass

package ui.home

import app.home.SkyCities

/*
 * The home HUD's city chip (its menu, the meetings popup's city picker and the picker dialog's preset list read the
 * same table). The cities are the home world scenes' (the city scene registry's table); the blank key is the
 * phone's own place, shown with a pin and no zone lookup. A multifile part takes no @JvmField: Java callers read
 * getCities() / getCityToZone().
 */

/**
 * The cities the city chip offers: first the blank key (no pinned city: the device's own zone), then
 * every city of the zone table by name.
 */
val cities: List<Pair<String, String>> =
    listOf("" to "Device time") + SkyCities.cityToZone.keys.sorted().map { it to it }

/** Each city key's time zone id (the scene registry's table). */
val cityToZone: Map<String, String> get() = SkyCities.cityToZone
