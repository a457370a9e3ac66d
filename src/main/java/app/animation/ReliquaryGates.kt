package app.animation

/*
 * The three lantern modals of the reliquary that carry no value (ReliquaryContent picks the modal
 * by them): the familiar's nest, the demon ring and the wager. The Java pieces called them
 * LoadingState ("nest"), IdleState and ErrorState ("wager"); those names
 * point here.
 */

/** The nest lantern: shows the familiar's modal (nothing while there is no familiar). */
object ZodiacSlot : ActiveModal

/** The demon ring lantern: shows the demon modal. */
object RingGate : ActiveModal

/** The wager lantern: shows the wager modal (nothing while there is no wager). */
object WagerGate : ActiveModal
