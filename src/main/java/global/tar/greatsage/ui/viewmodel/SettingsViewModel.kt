/*
 * Connects the settings screen to two repositories. User preferences pass straight through to the
 * settings repository and come back only through its settings flow. The LLM model catalog, the
 * selected model and the provider are fetched from the backend repository, kept in private mutable
 * flows and exposed read-only. A catalog fetch starts at construction. Model and provider switches
 * each refuse re-entry through a busy flag, run in viewModelScope, report errors in their own
 * flow, and in some outcomes start a fresh catalog fetch.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.data.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val repository: SettingsRepository,
    private val sageRepository: SageRepository,
) : ViewModel() {

    /**
     * Taken directly from the repository; none of the setters below change it locally, so UI
     * changes appear only when the repository emits.
     */
    val settings: StateFlow<SageSettings> = repository.settings

    private val _llmModels = MutableStateFlow<List<SageRepository.LlmCatalogModel>>(emptyList())
    val llmModels: StateFlow<List<SageRepository.LlmCatalogModel>> = _llmModels.asStateFlow()

    private val _selectedModel = MutableStateFlow<String?>(null)
    val selectedModel: StateFlow<String?> = _selectedModel.asStateFlow()

    private val _llmModelsLoading = MutableStateFlow(false)
    val llmModelsLoading: StateFlow<Boolean> = _llmModelsLoading.asStateFlow()

    private val _llmModelSwitching = MutableStateFlow(false)
    val llmModelSwitching: StateFlow<Boolean> = _llmModelSwitching.asStateFlow()

    private val _llmModelError = MutableStateFlow<String?>(null)
    val llmModelError: StateFlow<String?> = _llmModelError.asStateFlow()

    // Active LLM provider as reported by the backend
    private val _llmProvider = MutableStateFlow<String?>(null)
    val llmProvider: StateFlow<String?> = _llmProvider.asStateFlow()

    private val _llmProviderRestarting = MutableStateFlow(false)
    val llmProviderRestarting: StateFlow<Boolean> = _llmProviderRestarting.asStateFlow()

    private val _llmProviderError = MutableStateFlow<String?>(null)
    val llmProviderError: StateFlow<String?> = _llmProviderError.asStateFlow()

    init {
        // Runs at construction, so the first collectors may briefly see an empty list with the
        // loading flag set.
        refreshLlmModels()
    }

    fun refreshLlmModels() {
        viewModelScope.launch {
            // The error is cleared up front, so a stale message from an earlier failure does not
            // stay visible while the retry is running.
            _llmModelsLoading.value = true
            _llmModelError.value = null
            // The Result is unwrapped in one of two ways: success replaces the list, the selected
            // id and the provider together, while failure keeps the previous values and only sets
            // the error, using a fixed text when the exception has no message.
            sageRepository.getLlmModels()
                .onSuccess { resp ->
                    _llmModels.value = resp.models
                    _selectedModel.value = resp.model
                    _llmProvider.value = resp.provider
                }
                .onFailure { e ->
                    _llmModelError.value = e.message ?: "Could not load models"
                }
            // This runs after either branch of the Result, so the loading flag is reset whether
            // the fetch succeeded or failed.
            _llmModelsLoading.value = false
        }
    }

    /**
     * Switch the active LLM model. Optimistically updates the UI so the user
     * sees their pick immediately, then rolls back (and re-fetches truth) on
     * failure.
     */
    fun setLlmModel(modelId: String) {
        // The busy flag is set synchronously, before launch, so a second tap arriving before the
        // coroutine runs is dropped. For example, if "a" is selected, tapping "a" again does
        // nothing.
        if (modelId == _selectedModel.value || _llmModelSwitching.value) return
        _llmModelError.value = null
        _llmModelSwitching.value = true
        // Optimistic UI flip
        _llmModels.value = _llmModels.value.map { it.copy(isSelected = it.id == modelId) }
        _selectedModel.value = modelId
        viewModelScope.launch {
            sageRepository.setLlmModel(modelId)
                .onSuccess { selected ->
                    _selectedModel.value = selected
                    _llmModels.value = _llmModels.value.map { it.copy(isSelected = it.id == selected) }
                    // After any successful model switch, the provider becomes the fixed
                    // "openrouter" string, whatever it was before.
                    _llmProvider.value = "openrouter"
                }
                .onFailure { e ->
                    _llmModelError.value = e.message ?: "Failed to switch model"
                    // Refetch from server to roll back optimistic flip
                    refreshLlmModels()
                }
            // This does not wait for the rollback fetch started on failure; llmModelsLoading
            // covers that fetch instead.
            _llmModelSwitching.value = false
        }
    }

    /**
     * Switch the LLM provider on the backend.
     */
    fun setLlmProvider(provider: String) {
        // Uses the same guard pattern as setLlmModel: re-selecting the current provider or tapping
        // during a restart is ignored.
        if (provider == _llmProvider.value || _llmProviderRestarting.value) return
        _llmProviderError.value = null
        _llmProviderRestarting.value = true
        viewModelScope.launch {
            sageRepository.setLlmProvider(provider)
                .onSuccess {
                    // Set from the request argument rather than from the server, until the
                    // following refresh replaces it with the provider the backend reports.
                    _llmProvider.value = provider
                    // Re-fetch models list with the new provider
                    refreshLlmModels()
                }
                .onFailure { e ->
                    _llmProviderError.value = e.message ?: "Failed to switch provider"
                }
            // Cleared without waiting for the model refetch started on success.
            _llmProviderRestarting.value = false
        }
    }

    /**
     * These setters forward values unchanged; nothing here validates ranges, so a value such as a
     * negative number of minutes reaches the repository as given.
     */
    fun setConversationLanguage(code: String) {
        repository.updateConversationLanguage(code)
    }

    fun setNotificationLanguage(code: String) {
        repository.updateNotificationLanguage(code)
    }

    fun setResponseMode(mode: String) {
        repository.updateResponseMode(mode)
    }

    fun setVoiceEnabled(enabled: Boolean) {
        repository.updateVoiceEnabled(enabled)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        repository.updateNotificationsEnabled(enabled)
    }

    fun setWakeWordEnabled(enabled: Boolean) {
        repository.updateWakeWordEnabled(enabled)
    }

    fun setVoiceListenerEnabled(enabled: Boolean) {
        repository.updateVoiceListenerEnabled(enabled)
    }

    fun setAppLockEnabled(enabled: Boolean) {
        repository.updateAppLockEnabled(enabled)
    }

    fun setLockTimeoutMinutes(minutes: Int) {
        repository.updateLockTimeoutMinutes(minutes)
    }

    fun setProfilePicPath(path: String?) {
        repository.updateProfilePicPath(path)
    }

    fun setChatWallpaperPath(path: String?) {
        repository.updateChatWallpaperPath(path)
    }

    /**
     * Has the same effect as setChatWallpaperPath(null).
     */
    fun clearChatWallpaper() {
        repository.updateChatWallpaperPath(null)
    }

    fun setChatWorld(name: String?) {
        repository.updateChatWorld(name)
    }

    fun setChatWorldLight(mode: String) {
        repository.updateChatWorldLight(mode)
    }

    /** The voice call's world; none ("Same as chat") is stored as "chat". */
    fun setVoiceWorld(key: String?) {
        repository.updateVoiceWorld(key ?: "chat")
    }

    fun setWallpaperDim(value: Float) {
        repository.updateWallpaperDim(value)
    }

    fun setWallpaperBlur(value: Float) {
        repository.updateWallpaperBlur(value)
    }

    fun setThemeMode(mode: String) {
        repository.updateThemeMode(mode)
    }

    fun setWakeThreshold(value: Float) {
        repository.updateWakeThreshold(value)
    }
}
