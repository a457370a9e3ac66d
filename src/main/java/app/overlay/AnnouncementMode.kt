package app.overlay

/**
 * Whether the overlay announces what it is doing: the state SageOverlayManager starts its
 * announcement state from; it holds only the value it names.
 */
enum class AnnouncementMode { ANNOUNCING }
