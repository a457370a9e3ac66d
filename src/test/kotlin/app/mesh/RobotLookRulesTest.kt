package app.mesh

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The coding robot's look by engine (RobotHeads.lookFor): its head plate is one of four outlines
 * (BubbleState, the name its callers give BadgeShape), the first match in the key winning.
 */
class RobotLookRulesTest {
    private fun look(provider: String?, model: String?, client: String = "") =
        RobotHeads.lookFor(provider, model, client).let { it.name to it.shape }

    @Test
    fun eachEngineHasItsPlate() {
        assertEquals("Claude" to BubbleState.RECTANGLE, look("openrouter", "anthropic/claude"))
        assertEquals("Claude" to BubbleState.RECTANGLE, look(null, null, "cc"))
        assertEquals("DeepSeek" to BubbleState.CIRCLE, look("deepseek", "chat"))
        assertEquals("Grok" to BubbleState.HEXAGON, look("xai", "grok-4"))
        assertEquals("GPT" to BubbleState.SQUARE, look("openai", "o3"))
        assertEquals("GLM" to BubbleState.HEXAGON, look("zhipu", "glm-4.6"))
        assertEquals("Agent" to BubbleState.RECTANGLE, look("local", "phi"))
    }
}
