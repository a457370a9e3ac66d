package viewmodels

/**
 * Lost from the first commit; written from its callers (ComposeBlocks' card viewer, cards.CardView):
 * one skill card, its name and whether it is unlocked (a locked card shows sealed).
 */
data class SkillCard(
    val name: String,
    val unlocked: Boolean,
)
