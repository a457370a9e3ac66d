package app.worry

/**
 * Inks of the worry session. Used by the session's empty-state text, EmptyStateLambda.
 */
object WorryColors {
    /** The session's body text: the strong ink of the session (white, as WorryTimeKt.lightColor). */
    @JvmField
    val textColor: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}
