package screens

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether content is drawn over a scene (used by NutritionSceneContent, which provides true around
 * the nutrition body it lays over the plate scene).
 */
object SceneLocals {
    @JvmField
    val LocalInScene = staticCompositionLocalOf { false }
}
