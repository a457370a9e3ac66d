/*
 * Keeps the black-box screen state in one StateFlow and updates it from coroutines that call the
 * repository. Each action sets its busy flag, awaits a repository result, then folds success or
 * failure back into a copied state. Load, save and delete failures land in error until clearError
 * resets it, while upload and profile lookups report through a callback or selectedPerson.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlackBoxViewModel(private val repository: SageRepository) : ViewModel() {

    /**
     * Only this class writes the state, and every update replaces it with a copy, so flags set by
     * other in-flight calls are kept.
     */
    private val _uiState = MutableStateFlow(BlackBoxUiState())
    val uiState: StateFlow<BlackBoxUiState> = _uiState.asStateFlow()

    fun load() {
        viewModelScope.launch {
            // The previous error is cleared before the request; on failure the old entries list
            // stays, and only isLoading and error change.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            repository.getBlackBoxEntries().fold(
                onSuccess = { entries -> _uiState.value = _uiState.value.copy(entries = entries, isLoading = false) },
                onFailure = { e -> _uiState.value = _uiState.value.copy(isLoading = false, error = e.message) }
            )
        }
    }

    /**
     * onDone runs only after a successful create, and the returned entry is prepended instead of
     * reloading the whole list.
     */
    fun save(content: String, images: List<String> = emptyList(), onDone: () -> Unit) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSaving = true)
            repository.createBlackBoxEntry(content, images).fold(
                onSuccess = { entry ->
                    _uiState.value = _uiState.value.copy(
                        entries = listOf(entry) + _uiState.value.entries,
                        isSaving = false
                    )
                    onDone()
                },
                onFailure = { e -> _uiState.value = _uiState.value.copy(isSaving = false, error = e.message) }
            )
        }
    }

    /**
     * The outcome goes to onResult as the returned string, or null on any failure; error is never
     * set here, so the caller handles a failed upload.
     */
    fun uploadImage(bytes: ByteArray, mimeType: String, filename: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isUploadingImage = true)
            repository.uploadBlackBoxImage(bytes, mimeType, filename).fold(
                onSuccess = { url ->
                    _uiState.value = _uiState.value.copy(isUploadingImage = false)
                    onResult(url)
                },
                onFailure = {
                    _uiState.value = _uiState.value.copy(isUploadingImage = false)
                    onResult(null)
                }
            )
        }
    }

    /**
     * No busy flag is shown; entries are removed locally only after the repository succeeds, and
     * every entry with a matching id is dropped.
     */
    fun delete(id: String) {
        viewModelScope.launch {
            repository.deleteBlackBoxEntry(id).fold(
                onSuccess = { _uiState.value = _uiState.value.copy(entries = _uiState.value.entries.filter { it.id != id }) },
                onFailure = { e -> _uiState.value = _uiState.value.copy(error = e.message) }
            )
        }
    }

    /**
     * isLoadingPerson is cleared on both paths, so selectedPerson is non-null whenever a lookup
     * finishes; the fallback profile has an empty id and one appearance.
     */
    fun openPersonProfile(name: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoadingPerson = true)
            repository.getPersonProfile(name).fold(
                onSuccess = { profile -> _uiState.value = _uiState.value.copy(selectedPerson = profile, isLoadingPerson = false) },
                onFailure = {
                    // On any failure, show a simple "not enough data" placeholder profile
                    _uiState.value = _uiState.value.copy(
                        selectedPerson = PersonProfile(
                            id = "", name = name, classification = "neutral", appearanceCount = 1, negativeAppearanceCount = 0,
                            commonPhrases = emptyList(), patterns = emptyList(),
                            summary = "Not enough data yet. Sage will analyze patterns as more entries mention this person.",
                            lastSeen = ""
                        ),
                        isLoadingPerson = false
                    )
                }
            )
        }
    }

    /**
     * An openPersonProfile call still in flight can set selectedPerson again after this closes it.
     */
    fun closePersonProfile() { _uiState.value = _uiState.value.copy(selectedPerson = null) }
    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }
}
