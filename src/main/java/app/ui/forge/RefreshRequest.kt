package app.ui.forge

/**
 * The forge quest a QuestApiClient works on: the quest's [id], which its status refreshes, previews
 * and completion send as questId. Used by QuestApiClient and its tasks, and the compiled forge
 * image lambda that reads the id.
 */
class RefreshRequest(@JvmField val id: Long)
