package call

import compose.canvas.ColorFactory

/**
 * Used by the phone room's people tab (ScreenLambda4): the colour behind a contact's avatar initial, fixed for
 * the contact (its name, photo and number together pick it from the room's avatar palette, so the same person
 * keeps the same colour across lists).
 */
object ContactAvatars {
    private val palette: LongArray = longArrayOf(
        ColorFactory.fromArgb(0xFF5C6BC0), ColorFactory.fromArgb(0xFF26A69A), ColorFactory.fromArgb(0xFFEF6C00),
        ColorFactory.fromArgb(0xFFAB47BC), ColorFactory.fromArgb(0xFF42A5F5), ColorFactory.fromArgb(0xFF8D6E63),
        ColorFactory.fromArgb(0xFFEC407A), ColorFactory.fromArgb(0xFF66BB6A),
    )

    /** The packed colour of the contact [name] / [photo] / [number] (any of them may be missing). */
    @JvmStatic
    fun colorFor(name: String?, photo: String?, number: String?): Long {
        val key = listOf(name.orEmpty(), photo.orEmpty(), number.orEmpty()).joinToString("\u0000")
        return palette[Math.floorMod(key.hashCode(), palette.size)]
    }
}
