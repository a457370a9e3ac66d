package app.mast

import java.time.ZoneId

/**
 * The Mast screen's shared values. Mast keeps its trading day, journal dates and month names in
 * Lagos time whatever the device zone ([zone] and [lagosZone] are the same zone under the two
 * names the screen's pieces read).
 */
object MastScreenKt {
    @JvmField val lagosZone: ZoneId = ZoneId.of("Africa/Lagos")

    @JvmField val zone: ZoneId = lagosZone
}
