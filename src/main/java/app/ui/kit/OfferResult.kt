package app.ui.kit

/**
 * What Sage answered to a proof offered from a room: [accepted] with the [xp] it gave, or not, with
 * Sage's [message] (null when it gave none). Used by the mobility room's offer step.
 */
data class OfferResult(val accepted: Boolean, val xp: Int, val message: String?)
