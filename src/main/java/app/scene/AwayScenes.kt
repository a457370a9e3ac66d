package app.scene

import app.code.ui.PixelCanvas
import app.functional.lerpRgb
import kotlin.math.PI
import kotlin.math.sin

/**
 * The away sheets' and the away hold's pictures (AwayHold.kt's imageFor): the room one sits in
 * while away. [variant] 0 is a reading corner (an armchair by the window, a lamp, a book on the
 * knee), 1 a table with two chairs and two cups (a loved one, a lecture or meeting). The hold hands
 * its progress through the time away as [render]'s fixedTime (0..1, the cards 0.3): the window's
 * sky goes from day to dusk with it and the lamp warms the room as it goes. Used by its caller in
 * plain shapes, like the diorama's other scenes.
 */
class IndoorScene(@JvmField val variant: Int) : SceneLayer {
    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        val progress = (fixedTime ?: 0.3).coerceIn(0.0, 1.0)
        val floorY = h * 2 / 3
        // Wall and floor, the wall dimming a little as the window's light goes.
        for (y in 0 until floorY) fb.fillRect(0, y, w, 1, lerpRgb(progress * 0.5, lerpRgb(y.toDouble() / floorY, 0x3A3340, 0x2A2430), 0x17141C))
        for (y in floorY until h) fb.fillRect(0, y, w, 1, lerpRgb((y - floorY).toDouble() / (h - floorY), 0x4A3626, 0x2C2018))
        // The window: its sky from day to dusk with the time away.
        val winX = w / 8
        val winY = h / 8
        val winW = w / 4
        val winH = h / 3
        for (y in 0 until winH) {
            val top = lerpRgb(progress, 0x8EC5E8, 0x2B2550)
            val bottom = lerpRgb(progress, 0xD6ECF5, 0xD9825B)
            fb.fillRect(winX, winY + y, winW, 1, lerpRgb(y.toDouble() / winH, top, bottom))
        }
        fb.fillRect(winX - 2, winY - 2, winW + 4, 2, 0x1E1A16)
        fb.fillRect(winX - 2, winY + winH, winW + 4, 2, 0x1E1A16)
        fb.fillRect(winX - 2, winY, 2, winH, 0x1E1A16)
        fb.fillRect(winX + winW, winY, 2, winH, 0x1E1A16)
        fb.fillRect(winX + winW / 2, winY, 1, winH, 0x1E1A16)
        // The lamp's glow grows as the window darkens.
        val lampX = w * 3 / 4
        val lampY = floorY - h / 3
        fb.fillRect(lampX, lampY, 2, floorY - lampY, 0x1A1614)
        fb.fillRect(lampX - 5, lampY - 4, 12, 5, 0xE8C98A)
        fb.drawSoftCircle(lampX + 1.0, lampY.toDouble(), h / 4.0, 0.15 + 0.35 * progress, 0xFFD68A)
        // The people breathe a little: one pixel up and down every few seconds.
        val breath = if (sin(time * 1.2) > 0) 1 else 0
        if (variant == 1) {
            // A table with two cups between two chairs, one person on each side.
            val tableX = w / 3
            val tableW = w / 3
            val tableY = floorY - h / 8
            fb.fillRect(tableX, tableY, tableW, 3, 0x6B4A32)
            fb.fillRect(tableX + 3, tableY + 3, 2, floorY - tableY - 3, 0x4A3222)
            fb.fillRect(tableX + tableW - 5, tableY + 3, 2, floorY - tableY - 3, 0x4A3222)
            fb.fillRect(tableX + tableW / 3, tableY - 3, 3, 3, 0xE8E4DA)
            fb.fillRect(tableX + tableW * 2 / 3, tableY - 3, 3, 3, 0xE8E4DA)
            person(fb, tableX - 8, tableY, floorY, breath, 0x6C8EBF)
            person(fb, tableX + tableW + 4, tableY, floorY, 1 - breath, 0xBF6C7A)
        } else {
            // An armchair by the window with someone reading in it.
            val chairX = w / 3
            val chairY = floorY - h / 6
            fb.fillRect(chairX, chairY, w / 5, floorY - chairY, 0x7A3B2E)
            fb.fillRect(chairX - 3, chairY - h / 8, 5, floorY - chairY + h / 8, 0x6A3226)
            person(fb, chairX + 4, chairY, floorY, breath, 0x5E8C6A)
            // The book on the knee, its pages turning now and then.
            val bookX = chairX + 10
            val bookY = chairY - 4 - breath
            fb.fillRect(bookX, bookY, 7, 4, 0xF2EBD9)
            fb.fillRect(bookX + 3, bookY, 1, 4, 0x8A7A60)
            if ((time % 6.0) < 0.4) fb.fillRect(bookX + 4, bookY - 1, 3, 1, 0xF2EBD9)
        }
    }

    /** One seated person: head, body and legs, [lift] pixels up, in [shirt]. */
    private fun person(fb: PixelCanvas, x: Int, seatY: Int, floorY: Int, lift: Int, shirt: Int) {
        fb.fillRect(x, seatY - 12 - lift, 6, 12, shirt)
        fb.fillCircle(x + 3.0, seatY - 16.0 - lift, 3.0, 0xE0B894)
        fb.fillRect(x, seatY, 8, 2, 0x2A2A3A)
        fb.fillRect(x + 6, seatY, 2, floorY - seatY, 0x2A2A3A)
    }
}

/**
 * The outdoor picture of the away sheets and hold (AwayHold.kt's imageFor: outside, and something
 * else): a sky over rolling hills, a tree and a bench before it, clouds drifting. The hold's
 * progress through the time away (render's fixedTime, 0..1; the cards 0.3) carries the sun along
 * its arc from the left and the sky from day to dusk. [variant] 0 is the only one its caller
 * builds. Used by its caller in plain shapes.
 */
class OutdoorScene(@JvmField val variant: Int) : SceneLayer {
    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        val progress = (fixedTime ?: 0.3).coerceIn(0.0, 1.0)
        val horizon = h * 3 / 5
        val top = lerpRgb(progress, 0x5FA8E0, 0x2A2A5A)
        val low = lerpRgb(progress, 0xCDE8F5, 0xE89A6A)
        for (y in 0 until horizon) fb.fillRect(0, y, w, 1, lerpRgb(y.toDouble() / horizon, top, low))
        // The sun rises on the left at the start and sets on the right at the end.
        val sunX = w * (0.1 + 0.8 * progress)
        val sunY = horizon - sin(PI * (0.15 + 0.7 * progress)) * horizon * 0.7
        fb.drawSoftCircle(sunX, sunY, h / 6.0, 0.3, lerpRgb(progress, 0xFFF2B0, 0xFF9A5A))
        fb.fillCircle(sunX, sunY, h / 16.0, lerpRgb(progress, 0xFFF6D0, 0xFFB070))
        // Clouds drift slowly to the right and come round again.
        for (i in 0 until 3) {
            val x = ((time * (2.0 + i) + i * w / 3.0) % (w + 30)) - 15
            val y = h / 8.0 + i * h / 14.0
            fb.fillCircle(x, y, 4.0, 0xF4F6FA)
            fb.fillCircle(x + 5, y - 1, 5.0, 0xF4F6FA)
            fb.fillCircle(x + 10, y, 4.0, 0xF4F6FA)
        }
        // Two bands of hills, the far one paler.
        for (x in 0 until w) {
            val far = horizon - (sin(x * 0.05) * 4 + 6).toInt()
            fb.fillRect(x, far, 1, h - far, lerpRgb(progress * 0.6, 0x7FAF7A, 0x3E5A4A))
            val near = horizon + (sin(x * 0.08 + 1.0) * 3 + 4).toInt()
            fb.fillRect(x, near, 1, h - near, lerpRgb(progress * 0.6, 0x4E8A4A, 0x2A4A32))
        }
        // A tree on the right whose crown sways a little, and a bench before it.
        val treeX = w * 2 / 3
        val groundY = horizon + 8
        fb.fillRect(treeX, groundY - h / 5, 3, h / 5, 0x4A3222)
        val sway = sin(time * 0.7) * 1.5
        fb.fillCircle(treeX + 1.5 + sway, groundY - h / 5.0 - 4, h / 9.0, lerpRgb(progress * 0.6, 0x3E7A3A, 0x24402A))
        val benchX = treeX - w / 5
        fb.fillRect(benchX, groundY - 6, w / 8, 2, 0x6B4A32)
        fb.fillRect(benchX, groundY - 10, w / 8, 2, 0x6B4A32)
        fb.fillRect(benchX + 1, groundY - 4, 1, 4, 0x4A3222)
        fb.fillRect(benchX + w / 8 - 2, groundY - 4, 1, 4, 0x4A3222)
    }
}
