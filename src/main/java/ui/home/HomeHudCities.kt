@file:JvmName("HomeHudKt")
@file:JvmMultifileClass

package ui.home

import app.home.SkyCities

// The home HUD's city list, lost from the first commit; written from its callers (the city chip's
// menu in app.meetings.MeetingPopupContent, which lists it as (city key, name shown) pairs, reads the
// key's zone from the city table and shows a pin for the blank key). Part of the HomeHudKt file
// class (Java reads it through getCities()).

/**
 * The cities the city chip offers: first the blank key (no pinned city: the device's own zone), then
 * every city of the zone table by name.
 */
val cities: List<Pair<String, String>> =
    listOf("" to "Device time") + SkyCities.cityToZone.keys.sorted().map { it to it }
