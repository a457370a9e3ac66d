/*
 * Builds the Scaffold body as a composable lambda that places the current screen in a full-size
 * Box, animates between screens and draws the navigation menu above them. Navigation runs through
 * shared MutableState objects: currentScreen picks the animated target and is written by the menu.
 * isMenuOpen drives the overlay and is cleared by its close callback. libraryLaunch is reset
 * whenever the menu opens the Library. Every view model and navigation state is passed unchanged
 * into ScreenContent. ScreenContent returns a function that is then called with the
 * AnimatedContent scope and the screen being shown.
 */
package global.tar.greatsage.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.ui.components.MenuOverlay
import global.tar.greatsage.ui.navigation.SageScreen
import global.tar.greatsage.ui.viewmodel.BibleVerse
import global.tar.greatsage.ui.viewmodel.BibleViewModel
import global.tar.greatsage.ui.viewmodel.BlackBoxViewModel
import global.tar.greatsage.ui.viewmodel.ChatViewModel
import global.tar.greatsage.ui.viewmodel.ContactViewModel
import global.tar.greatsage.ui.viewmodel.CurseViewModel
import global.tar.greatsage.ui.viewmodel.DashboardViewModel
import global.tar.greatsage.ui.viewmodel.EvolutionViewModel
import global.tar.greatsage.ui.viewmodel.ExpenseViewModel
import global.tar.greatsage.ui.viewmodel.FocusViewModel
import global.tar.greatsage.ui.viewmodel.GalleryViewModel
import app.dashboard.IntegrationViewModel2 as IntegrationViewModel
import global.tar.greatsage.ui.viewmodel.LibraryViewModel
import global.tar.greatsage.ui.viewmodel.NutritionViewModel
import global.tar.greatsage.ui.viewmodel.RouteViewModel
import global.tar.greatsage.ui.viewmodel.ScheduleViewModel
import global.tar.greatsage.ui.viewmodel.SettingsViewModel
import global.tar.greatsage.ui.viewmodel.SleepViewModel
import global.tar.greatsage.ui.viewmodel.SystemViewModel
import global.tar.greatsage.ui.viewmodel.TaskViewModel
import global.tar.greatsage.ui.viewmodel.VoiceViewModel

import global.tar.greatsage.data.SageRepository

/**
 * Returns the Scaffold body as a lambda. The view models and navigation states pass straight
 * through to ScreenContent.
 */
@Composable
private fun GreatSageAppScaffoldContent(
    currentScreen: MutableState<SageScreen>,
    dashboardViewModel: DashboardViewModel,
    effectiveProfilePic: String,
    settingsViewModel: SettingsViewModel,
    settings: State<SageSettings>,
    chatViewModel: ChatViewModel,
    voiceViewModel: VoiceViewModel,
    evolutionViewModel: EvolutionViewModel,
    scheduleViewModel: ScheduleViewModel,
    sleepViewModel: SleepViewModel,
    routeViewModel: RouteViewModel,
    taskViewModel: TaskViewModel,
    integrationViewModel: IntegrationViewModel,
    nutritionViewModel: NutritionViewModel,
    blackBoxViewModel: BlackBoxViewModel,
    curseViewModel: CurseViewModel,
    systemViewModel: SystemViewModel,
    libraryViewModel: LibraryViewModel,
    sageRepository: SageRepository,
    bibleViewModel: BibleViewModel,
    expenseViewModel: ExpenseViewModel,
    focusViewModel: FocusViewModel,
    contactViewModel: ContactViewModel,
    galleryViewModel: GalleryViewModel,
    libraryLaunch: MutableState<SystemQuest?>,
    bibleVerseNav: MutableState<BibleVerse?>,
    bibleTopicNav: MutableState<String?>,
    bibleVerseNavTopic: MutableState<String?>,
    isMenuOpen: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    // Realm and Library ignore the scaffold padding
    val contentPadding = if (currentScreen.value == SageScreen.Realm || currentScreen.value == SageScreen.Library) {
        // Realm and Library get zero padding, so they draw under the scaffold bars.
        // consumeWindowInsets with zero padding then consumes nothing, which leaves the full
        // window insets for those screens to handle themselves.
        PaddingValues()
    } else {
        // Other screens are inset by the scaffold padding. consumeWindowInsets marks that same
        // amount as used, so descendants that pad by window insets do not add the bar heights a
        // second time.
        innerPadding
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .consumeWindowInsets(contentPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The content lambda renders its own screen argument rather than reading
        // currentScreen.value. This keeps the outgoing screen showing its old content while it
        // animates out. Moving to a higher ordinal slides the new screen in from a quarter-width
        // to the right. On a 1080 px wide container it starts 270 px right and fades in over 250
        // ms, while the old screen moves 270 px left and fades out over 200 ms. Moving to a lower
        // ordinal mirrors both offsets.
        AnimatedContent(
            targetState = currentScreen.value,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = {
                // Slide direction follows the screen order
                if (targetState.ordinal > initialState.ordinal) {
                    (slideInHorizontally(initialOffsetX = { it / 4 }) + fadeIn(tween(250)))
                        .togetherWith(slideOutHorizontally(targetOffsetX = { -it / 4 }) + fadeOut(tween(200)))
                } else {
                    (slideInHorizontally(initialOffsetX = { -it / 4 }) + fadeIn(tween(250)))
                        .togetherWith(slideOutHorizontally(targetOffsetX = { it / 4 }) + fadeOut(tween(200)))
                }
            },
            label = "screen"
        ) { screen ->
            ScreenContent(
                dashboardViewModel,
                effectiveProfilePic,
                settingsViewModel,
                settings,
                chatViewModel,
                voiceViewModel,
                evolutionViewModel,
                scheduleViewModel,
                sleepViewModel,
                routeViewModel,
                taskViewModel,
                integrationViewModel,
                nutritionViewModel,
                blackBoxViewModel,
                curseViewModel,
                systemViewModel,
                libraryViewModel,
                sageRepository,
                bibleViewModel,
                expenseViewModel,
                focusViewModel,
                contactViewModel,
                galleryViewModel,
                currentScreen,
                libraryLaunch,
                bibleVerseNav,
                bibleTopicNav,
                bibleVerseNavTopic
            )(this, screen)
        }
        // Declared after AnimatedContent in the same Box, so it is drawn on top of the screen
        // content. A menu jump to Library first clears libraryLaunch, so no previously set quest
        // is carried into that visit. onNavigate changes only the screen and leaves isMenuOpen
        // untouched; only onClose sets it to false.
        MenuOverlay(
            isOpen = isMenuOpen.value,
            onNavigate = { target ->
                if (target == SageScreen.Library) libraryLaunch.value = null
                currentScreen.value = target
            },
            onClose = { isMenuOpen.value = false }
        )
    }
}
