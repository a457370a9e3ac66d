package app.dashboard

/**
 * What the contacts screen asks of its view model (MealPlanViewModel.intent): a periodic reload, a
 * new contact, or an edited one. Used by ContactsScreenKt, with the fields the contact requests
 * send.
 */
sealed class MealPlanIntent {
    /** The screen's five-second tick: reload the list with the current search. */
    object SyncTick : MealPlanIntent()

    /** A new contact from the form; a missing description stays null. */
    data class AddContact(
        val name: String,
        val description: String?,
        val relationship: String,
    ) : MealPlanIntent()

    /** The edited fields of the contact [id]; a field left empty in the form arrives as null or "". */
    data class UpdateContact(
        val id: String,
        val name: String,
        val description: String?,
        val instagram: String?,
        val telegram: String?,
        val whatsapp: String?,
        val phone: String?,
        val email: String?,
        val relationship: String,
    ) : MealPlanIntent()
}
