package app.voice;

/**
 * Has no members; here it is only the type of SimilarityCalculator.Companion.
 */
public final class SimilarityCalculatorCompanion {
}
