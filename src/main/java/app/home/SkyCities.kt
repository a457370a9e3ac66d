package app.home

import java.time.ZoneId

/**
 * Used by the dashboard page: the city named by a time zone and the zone of a pinned city. The city
 * of a region zone id is its last part with underscores as spaces ("America/New_York" -> "New
 * York"); zone ids without a region are left out.
 */
object SkyCities {
    @JvmField
    val zoneToCity: Map<String, String> = ZoneId.getAvailableZoneIds()
        .filter { it.contains('/') && !it.startsWith("Etc/") && !it.startsWith("SystemV/") }
        .sorted()
        .associateWith { it.substringAfterLast('/').replace('_', ' ') }

    @JvmField
    val cityToZone: Map<String, String> = zoneToCity.entries.associate { (zone, city) -> city to zone }
}
