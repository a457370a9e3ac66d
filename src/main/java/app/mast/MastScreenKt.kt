package app.mast

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The Mast screen's shared values. Mast keeps its trading day, journal dates and month names in
 * Lagos time whatever the device zone ([zone] and [lagosZone] are the same zone under the two
 * names the screen's pieces read).
 */
object MastScreenKt {
    @JvmField val lagosZone: ZoneId = ZoneId.of("Africa/Lagos")

    @JvmField val zone: ZoneId = lagosZone

    /**
     * An ISO timestamp from the server (an access window's opening or closing) as its time of day
     * in Lagos, "HH:mm" as the hold screens show times; text that does not parse is shown as given.
     */
    @JvmStatic fun formatTime(timestamp: String): String =
        runCatching {
            OffsetDateTime.parse(timestamp).atZoneSameInstant(lagosZone).format(DateTimeFormatter.ofPattern("HH:mm"))
        }.getOrDefault(timestamp)
}
