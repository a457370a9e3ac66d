package app.engine

/**
 * The coding engines a session can run on, by the short name the engine paths carry
 * (`/code/<engine>/...`): OpenCode, Claude, Cursor and the laptop. Used by the forge room's
 * content, which reads the list and the list the coding engine loads its models from
 * (SageCodeLoadModels: "oc", "cc", "cu", "lc").
 */
object Engines {
    @JvmField
    val all: List<String> = listOf("oc", "cc", "cu", "lc")
}
