package app.overlay

/** How a dictation reached the app: typed into the focused field or left on the clipboard (lost from the first commit; written from its caller, the dictation delivery). */
enum class PasteOutcome { TYPED, CLIPBOARD }
