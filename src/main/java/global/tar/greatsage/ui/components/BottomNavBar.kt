/*
 * Draws a bottom navigation bar that filters the screen list, splits it into pages of five icon
 * tiles inside a horizontal pager, and adds indicator dots when there is more than one page.
 * BottomNavBar finds the page holding currentScreen and scrolls the pager there, while the
 * selection itself stays with the caller through currentScreen and onScreenSelected. Each tile is
 * a NavItem that animates scale, background and tint on selection. A tap calls
 * SageFeedbackBus.tap() before onScreenSelected, and iconForScreen maps each screen to its
 * drawable.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import global.tar.greatsage.ui.navigation.SageScreen
import global.tar.greatsage.ui.theme.SageColors

/**
 * Tiles per pager page; it also sets the page count and how many blank slots pad a short last
 * page.
 */
private const val PAGE_SIZE = 5

/**
 * Swipeable bottom bar.
 */
@Composable
fun BottomNavBar(
    currentScreen: SageScreen,
    onScreenSelected: (SageScreen) -> Unit,
    voiceEnabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Keeps enum declaration order and drops a fixed set of screens; Voice stays only when
    // voiceEnabled is true.
    val allScreens = SageScreen.entries.filter {
        it != SageScreen.Activity && it != SageScreen.Tasks && it != SageScreen.Sleep && it != SageScreen.BlackBox && it != SageScreen.Curse && it != SageScreen.System && it != SageScreen.Realm && it != SageScreen.Expenses && it != SageScreen.Focus && it != SageScreen.Contacts && it != SageScreen.Library && (voiceEnabled || it != SageScreen.Voice)
    }
    // Ceiling division: 12 screens give (12 + 4) / 5 = 3 pages, 10 give 14 / 5 = 2, and an empty
    // list gives 0.
    val pageCount = (allScreens.size + PAGE_SIZE - 1) / PAGE_SIZE
    
    // Recomputed only when currentScreen or the list's contents change, because remember compares
    // its keys by equality.
    val currentPageForScreen = remember(currentScreen, allScreens) {
        val idx = allScreens.indexOf(currentScreen)
        // A screen missing from the filtered list (index -1), such as Tasks, falls back to page 0;
        // index 7 gives 7 / 5 = page 1.
        if (idx >= 0) idx / PAGE_SIZE else 0
    }

    // initialPage only applies when the state is first created, so later selection changes reach
    // the pager through the effect below; the lambda reads the latest pageCount.
    val pagerState = rememberPagerState(initialPage = currentPageForScreen, pageCount = { pageCount })

    // Runs again only when the page holding the selected screen changes, so a user swipe to
    // another page is left alone until the selection moves to a different page.
    LaunchedEffect(currentPageForScreen) {
        if (pagerState.currentPage != currentPageForScreen) {
            pagerState.animateScrollToPage(currentPageForScreen)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .obsidian(shape = Ck.panel, elevated = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { pageIndex ->
                val start = pageIndex * PAGE_SIZE
                // minOf trims the last page so subList stays in range: with 12 screens, page 2
                // covers indices 10 to 12.
                val end = minOf(start + PAGE_SIZE, allScreens.size)
                val pageScreens = allScreens.subList(start, end)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Highlighting compares against currentScreen, not the visible page, so the
                    // selected tile keeps its look even while its page is scrolled away.
                    pageScreens.forEach { screen ->
                        NavItem(
                            screen = screen,
                            isSelected = currentScreen == screen,
                            onClick = {
                                SageFeedbackBus.tap()
                                onScreenSelected(screen)
                            }
                        )
                    }
                    // Fill remaining spaces if page has fewer than PAGE_SIZE items
                    repeat(PAGE_SIZE - pageScreens.size) {
                        // Uses the same 52 dp size as a NavItem, so SpaceEvenly places a short
                        // last page's tiles where a full page would put them.
                        Box(modifier = Modifier.size(52.dp)) // Empty slot
                    }
                }
            }

            // Indicator dots
            if (pageCount > 1) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One dot per page; the active dot follows the page the pager is showing, not
                    // the page holding the selected screen.
                    repeat(pageCount) { pageIndex ->
                        val isActive = pagerState.currentPage == pageIndex
                        // The label includes the page index so each dot's animation has its own
                        // distinct label.
                        val dotColor by animateColorAsState(
                            targetValue = if (isActive) SageColors.textPrimary else SageColors.bgElevated.copy(alpha = 0.55f),
                            animationSpec = tween(200),
                            label = "dot$pageIndex"
                        )
                        // The dot's diameter eases between 4 dp and 6 dp over 200 ms and is read
                        // back as dp for the size.
                        val dotSize by animateFloatAsState(
                            targetValue = if (isActive) 6f else 4f,
                            animationSpec = tween(200),
                            label = "dotSize$pageIndex"
                        )
                        Box(
                            modifier = Modifier
                                .size(dotSize.dp)
                                .clip(CircleShape)
                                .background(dotColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * A single 52 dp rounded tile that animates scale, background and icon tint between selected and
 * unselected looks, and runs onClick without a ripple.
 */
@Composable
private fun NavItem(
    screen: SageScreen,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Unselected tiles are drawn at 0.90 scale, about 46.8 dp of the 52 dp; scale only changes
    // drawing, so layout and the tap area stay 52 dp.
    val iconScale by animateFloatAsState(
        targetValue = if (isSelected) 1.0f else 0.90f,
        animationSpec = tween(200),
        label = "scale"
    )
    val iconBackgroundColor by animateColorAsState(
        targetValue = if (isSelected) SageColors.textPrimary else SageColors.bgElevated,
        animationSpec = tween(200),
        label = "bg"
    )
    // The tint flips against the background: a selected tile draws a bgBase icon on a textPrimary
    // fill, and an unselected one draws textSecondary on bgElevated.
    val iconTintColor by animateColorAsState(
        targetValue = if (isSelected) SageColors.bgBase else SageColors.textSecondary,
        animationSpec = tween(200),
        label = "icon"
    )

    // Remembered so the same interaction source survives recomposition of the tile.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .scale(iconScale)
            .size(52.dp) // Fixed, symmetrical tap area
            .clip(RoundedCornerShape(16.dp))
            .background(iconBackgroundColor)
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = null // No ripple, we have custom scale and bg color
            ),
        contentAlignment = Alignment.Center
    ) {
        // The value is screen.label and serves as the icon's accessibility description.
        val iconRes = screen.label
        // Chat draws the app logo through Image with a tint filter instead of the drawable
        // iconForScreen returns, so the tint animation still applies to it.
        if (screen == SageScreen.Chat) {
            Image(
                painter = painterResource(id = global.tar.greatsage.R.drawable.ic_great_sage_logo),
                contentDescription = iconRes,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconTintColor)
            )
        } else {
            Icon(
                painter = painterResource(id = screen.iconForScreen()),
                contentDescription = iconRes,
                modifier = Modifier.size(24.dp),
                tint = iconTintColor
            )
        }
    }
}

/**
 * An exhaustive when over every enum entry with no else branch, so adding a SageScreen entry fails
 * to compile until it gets an icon here; several screens share the same drawable.
 */
private fun SageScreen.iconForScreen(): Int = when (this) {
    SageScreen.Dashboard  -> global.tar.greatsage.R.drawable.ic_house
    SageScreen.Chat       -> global.tar.greatsage.R.drawable.ic_chat_circle
    SageScreen.Voice      -> global.tar.greatsage.R.drawable.ic_microphone
    SageScreen.Evolution  -> global.tar.greatsage.R.drawable.ic_dna
    SageScreen.Schedule   -> global.tar.greatsage.R.drawable.ic_calendar
    SageScreen.Sleep      -> global.tar.greatsage.R.drawable.ic_moon_stars
    SageScreen.Routes     -> global.tar.greatsage.R.drawable.ic_map_trifold
    SageScreen.Integration -> global.tar.greatsage.R.drawable.ic_plugs_connected
    SageScreen.Activity   -> global.tar.greatsage.R.drawable.ic_clock
    SageScreen.Tasks      -> global.tar.greatsage.R.drawable.ic_list_checks
    SageScreen.Nutrition  -> global.tar.greatsage.R.drawable.ic_fork_knife
    SageScreen.Settings   -> global.tar.greatsage.R.drawable.ic_gear
    SageScreen.BlackBox   -> global.tar.greatsage.R.drawable.ic_book_open
    SageScreen.Curse      -> global.tar.greatsage.R.drawable.ic_flame
    SageScreen.System     -> global.tar.greatsage.R.drawable.ic_shield
    SageScreen.Realm      -> global.tar.greatsage.R.drawable.ic_map_trifold
    SageScreen.BibleStudy -> global.tar.greatsage.R.drawable.ic_book_open
    SageScreen.Library    -> global.tar.greatsage.R.drawable.ic_book_open
    SageScreen.Expenses   -> global.tar.greatsage.R.drawable.ic_flame
    SageScreen.Focus      -> global.tar.greatsage.R.drawable.ic_clock
    SageScreen.Contacts   -> global.tar.greatsage.R.drawable.ic_user
    SageScreen.Gallery    -> global.tar.greatsage.R.drawable.ic_images
    SageScreen.Permissive -> global.tar.greatsage.R.drawable.ic_microphone
}
