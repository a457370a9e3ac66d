package global.tar.greatsage.ui.viewmodel

// ===== UI State =====

data class BibleStudyUiState(
    val dailyVerse: BibleVerse? = null,
    val topicVerses: List<BibleVerse> = emptyList(),
    val currentTopic: String? = null,
    val studyReply: String? = null,
    val isLoadingDaily: Boolean = false,
    val isLoadingTopic: Boolean = false,
    val isLoadingStudy: Boolean = false,
    val error: String? = null
)
