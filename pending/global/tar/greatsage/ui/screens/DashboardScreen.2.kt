package global.tar.greatsage.ui.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.TierEmblem
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.DashboardEvolution
import java.io.File

@Composable
private fun EvolutionCard(evo: DashboardEvolution, profilePicPath: String? = null) {
    val xpForNext = evo.level * 100
    // Progress within the current level: xpForNext is level * 100 and the bar shows the remainder
    // of totalXp over it. Example: level 3, totalXp 750 gives 750 % 300 = 150, so 150 / 300 = 0.5.
    // A level of zero would divide by zero, so it falls back to an empty bar.
    val xpProgress = if (xpForNext > 0) (evo.totalXp.toFloat() % xpForNext / xpForNext) else 0f
    // Eases the bar to each new progress value over 800 ms instead of jumping.
    val animatedXp by animateFloatAsState(targetValue = xpProgress, animationSpec = tween(800), label = "xp")

    Surface(modifier = Modifier.fillMaxWidth(), shape = Ck.panel, color = SageColors.bgCard) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(contentAlignment = Alignment.BottomEnd) {
                    if (profilePicPath != null) {
                        val context = LocalContext.current
                        // Values starting with "http" (including "https") go to Coil as a URL
                        // string. Anything else is read as a local file path.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(if (profilePicPath.startsWith("http")) profilePicPath else File(profilePicPath))
                                .crossfade(true).build(),
                            contentDescription = "Avatar",
                            modifier = Modifier.size(40.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Box(
                            Modifier.size(40.dp).background(Brush.linearGradient(listOf(SageColors.accentPurple, SageColors.accentPurple)), CircleShape),
                            Alignment.Center,
                        ) {
                            Text("${evo.level}", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    // The emblem overlays the bottom-end corner only when a picture is shown.
                    // Without a picture, the placeholder circle already displays the level.
                    if (profilePicPath != null) {
                        TierEmblem(evo.level, Modifier, 22.dp, false)
                    }
                }
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("LV ${evo.level}", color = SageColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Text(" · ", color = SageColors.textMuted, fontSize = 15.sp)
                        Text(evo.title, color = SageColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Text("${evo.totalXp} XP", color = SageColors.textMuted, fontSize = 11.sp)
                }
                Icon(IoIcons.hub, null, Modifier.size(16.dp), SageColors.textMuted)
            }
            Spacer(Modifier.height(10.dp))
            Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(SageColors.bgElevated), Alignment.TopStart) {
                // The fill width is the animated fraction of the 6 dp track, so it ranges from
                // empty at 0 to full at 1.
                Box(Modifier.fillMaxHeight().fillMaxWidth(animatedXp).clip(RoundedCornerShape(3.dp))
                    .background(Brush.horizontalGradient(listOf(SageColors.accentPurple, SageColors.accentPurple))) )
            }

            // Top traits row
            if (evo.topTraits.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    for (trait in evo.topTraits) {
                        Surface(
                            shape = Ck.tight,
                            color = SageColors.bgElevated,
                        ) {
                            Column(
                                Modifier
                                    
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                TraitGlyph(
                                    filePath = trait.imagePath,
                                    letter = trait.letter,
                                    color = trait.color,
                                    size = 28.dp,
                                )
                                Spacer(Modifier.height(4.dp))
                                // Keeps only the first 8 characters so trait tiles stay narrow.
                                // Shorter names are unchanged.
                                Text(trait.name.take(8), color = SageColors.textPrimary, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                                Text("Lv ${trait.level}", color = trait.color, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }

            if (evo.recentSkills.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                val skillListState = rememberLazyListState()
// Flings settle on item boundaries, matching the auto-scroll that aligns each item to the start.
val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = skillListState)

// Keyed on the skill list, so a new list cancels this loop and starts a fresh one. The loop also
// stops when the card leaves composition.
LaunchedEffect(evo.recentSkills) {
    if (evo.recentSkills.isNotEmpty()) {
        while (true) {
            kotlinx.coroutines.delay(2500)
            // Wraps to the first skill after the last one. Example: 5 skills with item 4 first
            // visible gives 0. It counts from whatever is first visible, so a manual scroll moves
            // the starting point. The size is non-zero here, so the modulo is defined.
            val nextIndex = (skillListState.firstVisibleItemIndex + 1) % evo.recentSkills.size
            skillListState.animateScrollToItem(
                index = nextIndex,
                scrollOffset = 0
            )
        }
    }
}

LazyRow(
    state = skillListState,
    flingBehavior = snapFlingBehavior,
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    contentPadding = PaddingValues(horizontal = 2.dp)
) {
    // The visible flag lives in the item's own composition. An item disposed after scrolling out
    // of view starts hidden again and replays its entry animation.
    itemsIndexed(evo.recentSkills) { index, skill ->
        var visible by remember { mutableStateOf(false) }
        
        // New tiles grow from 80% scale to full size with a bouncy spring, while alpha fades in
        // over 300 ms. The index in each label keeps the animations distinguishable per item.
        val entryScale by animateFloatAsState(
            targetValue = if (visible) 1f else 0.8f,
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy),
            label = "skill_scale_$index"
        )
        val entryAlpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(300),
            label = "skill_alpha_$index"
        )
        
        // Flips to visible after the first composition so the entry animation plays
        LaunchedEffect(Unit) { visible = true }
        
        // Scale and alpha come before the clip, background and border, so the whole tile, border
        // included, animates as one.
        Box(
            modifier = Modifier
                
                .scale(entryScale)
                .alpha(entryAlpha)
                .clip(RoundedCornerShape(12.dp))
                .background(SageColors.bgElevated)
                .then(
                    if (skill.isNew) {
                        // Only skills flagged as new get the cyan-to-green outline. It uses the
                        // same 12 dp corners as the clip so the outline follows the tile's edge.
                        Modifier.border(
                            1.dp,
                            Brush.horizontalGradient(listOf(SageColors.neonCyan, SageColors.neonGreen)),
                            RoundedCornerShape(12.dp)
                        )
                    } else Modifier
                )
                .animateContentSize(animationSpec = tween(300))
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TraitGlyph(
                    skill.imagePath,
                    skill.letter,
                    skill.color,
                    30.dp
                )
                
                Column(modifier = Modifier.padding(vertical = 2.dp)) {
                    Text(
                        text = skill.name,
                        color = skill.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp
                    )
                    Text(
                        text = "Lv ${skill.level}",
                        color = SageColors.textSecondary,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
            }
        }
    }
}
