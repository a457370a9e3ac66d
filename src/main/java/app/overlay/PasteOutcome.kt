package app.overlay

/** How a dictation reached the app: typed into the focused field or left on the clipboard (used by the dictation delivery). */
enum class PasteOutcome { TYPED, CLIPBOARD }
