package app.dashboard

/*
 * EvolutionUiState, EvolutionProgress and EvolutionTrait are data classes in their compiled (Java)
 * form; the package's Kotlin event handler changes them with copy(name = ...), which a Java method
 * cannot take. These are the data classes' copy, handing on to the Java constructors: the fields
 * not named keep their value.
 */

fun EvolutionUiState.copy(
    traits: List<*> = this.traits,
    skills: List<*> = this.skills,
    progress: EvolutionProgress = this.progress,
    buildingSkills: List<*> = this.buildingSkills,
): EvolutionUiState = EvolutionUiState(traits, skills, achievements, progress, buildingSkills, watching, sheet, isLoading, error)

fun EvolutionProgress.copy(
    totalXp: Int = this.totalXp,
    currentLevel: Int = this.currentLevel,
    currentTitle: String = this.currentTitle,
): EvolutionProgress = EvolutionProgress(totalXp, currentLevel, currentTitle)

fun EvolutionTrait.copy(value: Int = this.value): EvolutionTrait = EvolutionTrait(name, displayName, value, color, icon)
