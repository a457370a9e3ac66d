package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.navigation.Category

/**
 * Lost from the first commit; written from its caller (the root's screen body, GreatSageAppContent: the
 * transition spec of its AnimatedContent labelled "screen") and the source form of the same body
 * (GreatSageAppScaffoldContent.kt). Kind 0, the only one built: a screen later in the category order
 * slides in from the right by a quarter of the width while the old one leaves to the left, an earlier
 * one the other way; the new screen fades in over 250 ms, the old fades out over 200 ms.
 */
class PixelBuffer(@JvmField val kind: Int) : (AnimatedContentTransitionScope<Category>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Category>): ContentTransform =
        if (scope.targetState.ordinal > scope.initialState.ordinal) {
            (slideInHorizontally(initialOffsetX = { it / 4 }) + fadeIn(tween(250)))
                .togetherWith(slideOutHorizontally(targetOffsetX = { -it / 4 }) + fadeOut(tween(200)))
        } else {
            (slideInHorizontally(initialOffsetX = { -it / 4 }) + fadeIn(tween(250)))
                .togetherWith(slideOutHorizontally(targetOffsetX = { it / 4 }) + fadeOut(tween(200)))
        }
}
