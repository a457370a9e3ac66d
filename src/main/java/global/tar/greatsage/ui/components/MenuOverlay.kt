/*
 * Shows a full-screen, fading menu of navigation icons laid out four per row, plus a close button.
 * MenuOverlay owns the layout and the two callbacks. Each icon is wrapped by StaggeredGlassIcon,
 * which delays its own appearance by its grid position and takes its tint from accentFor. Tapping
 * an icon reports its screen through onScreenSelected and then calls onDismiss. Tapping the
 * background or the close button only calls onDismiss, so the caller must set visible to false for
 * the menu to hide.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import global.tar.greatsage.ui.navigation.SageScreen
import global.tar.greatsage.ui.theme.SageColors
import kotlinx.coroutines.delay

@Composable
fun MenuOverlay(
    visible: Boolean,
    onScreenSelected: (SageScreen) -> Unit,
    onDismiss: () -> Unit
) {
    // The content stays composed while the 200 ms fade-out runs and leaves composition once it
    // ends, so remembered state below starts fresh on the next show.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200))
    ) {
        // The interaction source is remembered so it survives recompositions; indication = null
        // stops a ripple from covering the whole screen.
        val dismissInteractionSource = remember { MutableInteractionSource() }
        // Any tap that no clickable child takes lands on this Box and dismisses the menu.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SageColors.bgBase)
                .clickable(
                    interactionSource = dismissInteractionSource,
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The system-bar insets keep the grid and button clear of the status and navigation
            // bars, and the grid is centred vertically.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "MENU",
                    color = SageColors.textSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 4.sp
                )
                Spacer(Modifier.height(18.dp))

                // Each entry pairs a SageScreen with an icon resource and a label, and list order
                // sets both grid position and stagger delay. Some icons are shared, for example
                // ic_book_open is used three times, so the label is what tells those entries
                // apart.
                val gridItems = remember {
                    listOf(
                        MenuItem(SageScreen.Schedule, R.drawable.ic_calendar, "Schedule"),
                        MenuItem(SageScreen.Tasks, R.drawable.ic_list_checks, "Tasks"),
                        MenuItem(SageScreen.Nutrition, R.drawable.ic_fork_knife, "Nutrition"),
                        MenuItem(SageScreen.Sleep, R.drawable.ic_moon_stars, "Sleep"),
                        MenuItem(SageScreen.Evolution, R.drawable.ic_dna, "Skills"),
                        MenuItem(SageScreen.Routes, R.drawable.ic_map_trifold, "Routes"),
                        MenuItem(SageScreen.Integration, R.drawable.ic_plugs_connected, "Integrate"),
                        MenuItem(SageScreen.BlackBox, R.drawable.ic_book_open, "Black Box"),
                        MenuItem(SageScreen.Curse, R.drawable.ic_flame, "Curse"),
                        MenuItem(SageScreen.System, R.drawable.ic_great_sage_logo, "The System"),
                        MenuItem(SageScreen.Realm, R.drawable.ic_map_trifold, "The Realm"),
                        MenuItem(SageScreen.Permissive, R.drawable.ic_microphone, "Permissive"),
                        MenuItem(SageScreen.BibleStudy, R.drawable.ic_book_open, "Bible Study"),
                        MenuItem(SageScreen.Library, R.drawable.ic_book_open, "Library"),
                        MenuItem(SageScreen.Expenses, R.drawable.ic_flame, "Expenses"),
                        MenuItem(SageScreen.Focus, R.drawable.ic_clock, "Focus"),
                        MenuItem(SageScreen.Contacts, R.drawable.ic_user, "Contacts"),
                        MenuItem(SageScreen.Gallery, R.drawable.ic_images, "Gallery"),
                        MenuItem(SageScreen.Settings, R.drawable.ic_gear, "Settings"),
                    )
                }

                // With 19 entries this gives rows of 4, 4, 4, 4 and 3.
                val rows = gridItems.chunked(4)
                rows.forEachIndexed { rowIndex, rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // index is the item's place in the flat list, for example row 2, column 1
                        // gives 2 * 4 + 1 = 9, the tenth entry.
                        rowItems.forEachIndexed { colIndex, item ->
                            val index = rowIndex * 4 + colIndex
                            // The selection is reported before onDismiss, so the caller learns the
                            // target screen before it is asked to close the overlay.
                            StaggeredGlassIcon(
                                item = item,
                                index = index,
                                visible = visible,
                                onClick = {
                                    onScreenSelected(item.screen)
                                    onDismiss()
                                }
                            )
                        }
                        // Fill empty columns
                        repeat(4 - rowItems.size) {
                            // A 60 dp spacer holds each empty slot, so the short last row keeps
                            // the same SpaceEvenly column spacing as the full rows above it.
                            Spacer(Modifier.size(60.dp))
                        }
                    }
                    // The 14 dp gap goes only between rows, never after the last one, so the 20 dp
                    // spacer below sets the distance to the close button.
                    if (rowIndex < rows.size - 1) {
                        Spacer(Modifier.height(14.dp))
                    }
                }

                Spacer(Modifier.height(20.dp))

                // Close button
                val closeInteractionSource = remember { MutableInteractionSource() }
                // The close button has the same result as a background tap and does not call
                // onScreenSelected.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .obsidianControl(Ck.panel)
                        .clickable(
                            interactionSource = closeInteractionSource,
                            indication = null,
                            onClick = onDismiss
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(painterResource(R.drawable.ic_x), "Close",
                        Modifier.size(18.dp), tint = SageColors.textSecondary)
                }
            }
        }
    }
}

/**
 * Groups screens into colour families for icon accents, for example Routes, BibleStudy and Library
 * map to amber. Screens not listed, such as Integration, Permissive and Settings, fall to the else
 * branch and get textMuted.
 */
private fun accentFor(screen: SageScreen): Color = when (screen) {
    SageScreen.Schedule, SageScreen.Tasks -> SageColors.blue
    SageScreen.Nutrition, SageScreen.Sleep -> SageColors.green
    SageScreen.Routes, SageScreen.BibleStudy, SageScreen.Library -> SageColors.amber
    SageScreen.Evolution, SageScreen.Curse, SageScreen.System, SageScreen.Realm -> SageColors.accentPurple
    SageScreen.Expenses -> SageColors.red
    SageScreen.Focus -> SageColors.amber
    SageScreen.BlackBox, SageScreen.Gallery, SageScreen.Contacts -> SageColors.textSecondary
    else -> SageColors.textMuted
}

/**
 * Fades in and scales up one menu icon after a delay based on its grid index, and reverses right
 * away when the overlay hides.
 */
@Composable
private fun StaggeredGlassIcon(
    item: MenuItem,
    index: Int,
    visible: Boolean,
    onClick: () -> Unit
) {
    // Starts false so each icon first draws at half size and fully transparent.
    var animatedIn by remember { mutableStateOf(false) }

    // Each icon appears 50 ms after the previous one
    LaunchedEffect(visible) {
        if (visible) {
            // The delay grows by 50 ms per position, for example index 0 waits 0 ms and index 18,
            // the last entry, waits 900 ms.
            delay(index * 50L)
            animatedIn = true
        } else {
            // There is no delay on hide, so all icons shrink and fade together while the overlay
            // fades out.
            animatedIn = false
        }
    }

    // A damping ratio of 1 grows the scale from 0.5 to 1 with no overshoot past full size.
    val scale by animateFloatAsState(
        targetValue = if (animatedIn) 1f else 0.5f,
        animationSpec = spring(
            dampingRatio = 1f,
            stiffness = 1500f
        ),
        label = "stagger"
    )

    // The alpha tween is 200 ms, the same length as the overlay fade.
    val alpha by animateFloatAsState(
        targetValue = if (animatedIn) 1f else 0f,
        animationSpec = tween(200),
        label = "alpha"
    )

    // The alpha is set inside the graphicsLayer block, which applies it to this icon's layer
    // without changing its layout.
    Box(
        modifier = Modifier
            .scale(scale)
            .graphicsLayer { this.alpha = alpha },
        contentAlignment = Alignment.TopStart
    ) {
        GlassIcon(
            icon = painterResource(item.icon),
            label = item.label,
            onClick = onClick,
            accent = accentFor(item.screen)
        )
    }
}
