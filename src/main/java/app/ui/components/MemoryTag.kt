package app.ui.components

/**
 * Chat text filter: a Sage reply may carry a memory tag for the app, which is not shown in the
 * transcript. Used by the reply shown on Done and stored assistant turns; the tag is taken as a
 * `<memory...>...</memory>` block or a lone `<memory.../>` marker, and the text around it is kept,
 * trimmed.
 */
private val memoryTag = Regex("<memory\\b[^>]*/>|<memory\\b[^>]*>[\\s\\S]*?</memory>", RegexOption.IGNORE_CASE)

fun stripMemoryTag(text: String): String = text.replace(memoryTag, "").trim()
