@file:JvmName("BibleIcons")

package app.ui.screens3

import androidx.compose.material.icons.filled.Air
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Thunderstorm
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as Material

/**
 * Used by the Bible study screen: the topic icons (faith a lamp, grace a star, blessings a gift,
 * faithfulness a scroll, anxiety the wind, depression a storm cloud) and the share action's icon.
 */
object Icons {
    val LampStreamline: ImageVector get() = Material.Filled.Lightbulb
    val StarIcon: ImageVector get() = Material.Filled.Star
    val GiftIcon: ImageVector get() = Material.Filled.CardGiftcard
    val FaithfulnessScroll: ImageVector get() = Material.Filled.HistoryEdu
    val WindIcon: ImageVector get() = Material.Filled.Air
    val StormCloudIcon: ImageVector get() = Material.Filled.Thunderstorm
    val ShareIcon: ImageVector get() = Material.Filled.Share
}

/** Used by the daily verse's Study and Copy actions. */
object ActionIcons {
    val BrainIcon: ImageVector get() = Material.Filled.Psychology
    val DocIcon: ImageVector get() = Material.Filled.ContentCopy
}
