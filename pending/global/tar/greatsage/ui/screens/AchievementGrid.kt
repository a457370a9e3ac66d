/*
 * Renders a list of SystemAchievement records as a three-column lazy grid of cards, or a centered
 * message when the list is empty. Each card lowercases the rarity once and reuses it for the frame
 * tint, the border width and the badge. Progress is computed as current over target, clamped to
 * 0..1 and animated. That single animated value drives both the badge and the linear bar, so the
 * two always match. A locked achievement dims the whole card and also softens its individual
 * colors.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.data.SystemAchievement
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.screens.system.AchievementBadge
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * Private to this file and read only by rarityFrameColor for the legendary tint.
 */
private val LegendaryRed = SageColors.red

/**
 * Frame tint for a rarity (case-insensitive):
 *
 *   legendary ->  red
 *   epic      ->  rarityEpic
 *   rare      ->  rarityRare
 *   else      ->  borderSubtle
 */
private fun rarityFrameColor(rarity: String): Color = when (rarity.lowercase()) {
    "legendary" -> LegendaryRed
    "epic"      -> SageColors.rarityEpic
    "rare"      -> SageColors.rarityRare
    else        -> SageColors.borderSubtle
}

/**
 * 3-column grid of achievement cards, each showing an [AchievementBadge], the
 * achievement name and a linear progress bar. Shows a placeholder when empty.
 */
@Composable
fun AchievementGrid(
  items: List<SystemAchievement>,
  modifier: Modifier = Modifier,
) {
  // The early return means the grid is never composed for an empty list. The caller's modifier
  // goes to the placeholder Box instead, so caller sizing applies in both branches.
  if (items.isEmpty()) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Text("NO ACHIEVEMENTS YET", color = SageColors.textMuted, style = SageType.monoLabel)
    }
    return
  }
  // With three fixed columns, each card's width is the available width minus 24dp of horizontal
  // padding and 16dp of gaps, divided by three. Card height then follows from the 0.78 aspect
  // ratio below.
  LazyVerticalGrid(
    columns = GridCells.Fixed(3),
    modifier = modifier.fillMaxSize(),
    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // Each achievement becomes one cell. No key is passed, so cells are identified by their
    // position in the list.
    items(items) { achievement -> AchievementGridCard(achievement) }
  }
}

/**
 * One achievement cell: rarity badge, name and a linear progress bar, dimmed
 * while locked.
 */
@Composable
private fun AchievementGridCard(achievement: SystemAchievement) {
  // Unrecognized rarities fall through to the default frame tint.
  val rarity = achievement.rarity.lowercase()
  val isLocked = !achievement.unlocked

  // rarityFrameColor lowercases its argument again, so passing the already lowercased value gives
  // the same result.
  val rarityTint = rarityFrameColor(rarity)

  // Together with isLegend, these flags select the border width only. The tint comes from
  // rarityFrameColor.
  val isEpic = rarity == "epic"
  val isLegend = rarity == "legendary"

  // Without a target the bar is either full (unlocked) or empty.
  val progressFraction = if (achievement.progressTarget <= 0) {
    // Examples: target 0 and unlocked gives 1f. Current 7 with target 10 gives 0.7. Current 15
    // with target 10 gives 1.5, which is clamped to 1. A negative current is clamped to 0.
    if (achievement.unlocked) 1f else 0f
  } else {
    (achievement.progressCurrent.toFloat() / achievement.progressTarget.toFloat()).coerceIn(0f, 1f)
  }
  // Animates over 800ms whenever progressFraction changes. On first composition it starts at the
  // target value, so a card appears already filled.
  val animatedFrac by animateFloatAsState(
    targetValue = progressFraction,
    animationSpec = tween(800),
    label = "achieveProgress",
  )

  // This alpha dims everything inside the card, so locked colors are faded twice. For example, the
  // border's 0.4 alpha times 0.45 gives roughly 0.18 effective opacity.
  Box(
    modifier = Modifier.alpha(if (isLocked) 0.45f else 1f),
    contentAlignment = Alignment.TopStart,
  ) {
    // Height is width divided by 0.78, so a 100dp-wide card is about 128dp tall.
    Surface(
      modifier = Modifier.fillMaxWidth().aspectRatio(0.78f),
      shape = Ck.panel,
      color = SageColors.bgCard,
      // Rim grows with rarity: legendary 2dp, epic 1.5dp, others 1dp.
      border = BorderStroke(
        width = if (isLegend) 2.dp else if (isEpic) 1.5.dp else 1.dp,
        color = rarityTint.copy(alpha = if (isLocked) 0.4f else 1f),
      ),
    ) {
      // SpaceBetween pins the badge to the top and the progress block to the bottom, with the name
      // between them.
      Column(
        modifier = Modifier
          .fillMaxSize()
          .padding(horizontal = 6.dp, vertical = 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
      ) {
        // A blank icon falls back to "medal". The halo shows only when unlocked. The badge
        // receives the same animatedFrac as the bar, so both move together.
        AchievementBadge(
          icon = achievement.icon.ifBlank { "medal" },
          rarity = rarity,
          orbHalo = achievement.unlocked,
          orbSize = 40.dp,
          progressValue = animatedFrac,
        )

        // Name in all caps, clamped to 2 lines.
        Text(
          text = achievement.name.uppercase(),
          color = if (isLocked) SageColors.textMuted else SageColors.textPrimary,
          fontWeight = FontWeight.Bold,
          lineHeight = 9.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = SageType.monoSmall.copy(fontSize = 7.sp),
        )

        // Progress affordance: animated linear bar.
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.spacedBy(2.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // The bar color drops to 0.5 alpha when locked, on top of the card-wide dimming.
          LinearProgressIndicator(
            progress = { animatedFrac },
            modifier = Modifier.fillMaxWidth().height(2.dp),
            color = rarityTint.copy(alpha = if (isLocked) 0.5f else 1f),
            trackColor = SageColors.bgElevated,
          )
          // Raw count only for achievements with a progress target.
          if (achievement.progressTarget > 0) {
            // Shows the raw, unclamped values, so 15/10 can appear while the bar is full.
            Text(
              text = "${achievement.progressCurrent}/${achievement.progressTarget}",
              color = SageColors.textMuted,
              style = SageType.monoSmall.copy(fontSize = 6.sp),
              modifier = Modifier.align(Alignment.End),
            )
          }
        }
      }
    }
  }
}
