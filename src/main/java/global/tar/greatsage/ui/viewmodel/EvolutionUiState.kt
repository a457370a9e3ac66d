package global.tar.greatsage.ui.viewmodel

/** UI state for the evolution screen. */
data class EvolutionUiState(
    val traits: List<EvolutionTrait> = DEFAULT_TRAITS,
    val skills: List<EvolutionSkill> = emptyList(),
    val achievements: List<EvolutionAchievement> = emptyList(),
    val progress: EvolutionProgress = EvolutionProgress(
        0,
        1,
        "Beginner",
    ),
    val buildingSkills: List<SkillProgressUi> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
