/*
 * Holds the contact list screen's state: contacts, loading flag, error text and search query.
 */
package global.tar.greatsage.ui.viewmodel

import kotlin.collections.emptyList

data class ContactUiState(
    val contacts: List<ContactItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val search: String = "",
)
