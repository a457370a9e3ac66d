package app.overlay

/**
 * Whether the overlay announces what it is doing: the state SageOverlayManager starts its
 * announcement state from. Lost from the first commit, written from its caller: only the value it
 * names.
 */
enum class AnnouncementMode { ANNOUNCING }
