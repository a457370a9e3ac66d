/*
 * Maps a SageScreen value to the composable that draws it, giving each screen its view model and
 * callbacks built from the constructor arguments. Screens change by writing currentScreenState;
 * the composable that calls invoke reads that state, so writing it is the only way these callbacks
 * switch screens. libraryLaunchState carries a quest from the System screen into the Library
 * screen, and the three Bible states pick which level of Bible study is shown within one screen.
 * settingsState is read during composition, so a change to theme or wallpaper settings recomposes
 * the screen that uses it.
 */
package global.tar.greatsage.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.ui.navigation.SageScreen
import global.tar.greatsage.ui.screens.ActivityScreen
import global.tar.greatsage.ui.screens.BibleStudyScreen
import global.tar.greatsage.ui.screens.BlackBoxScreen
import global.tar.greatsage.ui.screens.ChatScreen
import global.tar.greatsage.ui.screens.ContactsScreen
import global.tar.greatsage.ui.screens.CurseScreen
import global.tar.greatsage.ui.screens.DashboardScreen
import global.tar.greatsage.ui.screens.EvolutionScreen
import global.tar.greatsage.ui.screens.ExpenseScreen
import global.tar.greatsage.ui.screens.FocusScreen
import global.tar.greatsage.ui.screens.GalleryScreen
import global.tar.greatsage.ui.screens.IntegrationScreen
import global.tar.greatsage.ui.screens.NutritionScreen
import global.tar.greatsage.ui.screens.PermissiveScreen
import global.tar.greatsage.ui.screens.RealmScreen
import global.tar.greatsage.ui.screens.RoutesScreen
import global.tar.greatsage.ui.screens.ScheduleScreen
import global.tar.greatsage.ui.screens.SettingsScreen
import global.tar.greatsage.ui.screens.SleepScreen
import global.tar.greatsage.ui.screens.SystemScreen
import global.tar.greatsage.ui.screens.TaskScreen
import global.tar.greatsage.ui.screens.TopicVersesScreen
import global.tar.greatsage.ui.screens.VerseStudyScreen
import global.tar.greatsage.ui.screens.VoiceScreen
import global.tar.greatsage.ui.screens.library.LibraryScreen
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

/**
 * Renders the correct screen composable for the current [SageScreen].
 * Invoked inside the AnimatedContent lambda in GreatSageApp — the [screen] parameter
 * is the animated intermediate value, NOT necessarily the committed currentScreen.
 */
class ScreenContent(
    private val dashboardViewModel: DashboardViewModel,
    private val effectiveProfilePic: String?,
    private val settingsViewModel: SettingsViewModel,
    private val settingsState: State<SageSettings>,
    private val chatViewModel: ChatViewModel,
    private val voiceViewModel: VoiceViewModel,
    private val evolutionViewModel: EvolutionViewModel,
    private val scheduleViewModel: ScheduleViewModel,
    private val sleepViewModel: SleepViewModel,
    private val routeViewModel: RouteViewModel,
    private val taskViewModel: TaskViewModel,
    private val integrationViewModel: IntegrationViewModel,
    private val nutritionViewModel: NutritionViewModel,
    private val blackBoxViewModel: BlackBoxViewModel,
    private val curseViewModel: CurseViewModel,
    private val systemViewModel: SystemViewModel,
    private val libraryViewModel: LibraryViewModel,
    private val sageRepository: SageRepository,
    private val bibleViewModel: BibleViewModel,
    private val expenseViewModel: ExpenseViewModel,
    private val focusViewModel: FocusViewModel,
    private val contactViewModel: ContactViewModel,
    private val galleryViewModel: GalleryViewModel,
    private val currentScreenState: MutableState<SageScreen>,
    private val libraryLaunchState: MutableState<SystemQuest?>,
    private val bibleVerseNavState: MutableState<BibleVerse?>,
    private val bibleTopicNavState: MutableState<String?>,
    private val bibleVerseNavTopicState: MutableState<String?>,
) {
    // animatedContentScope is accepted but not read by any branch; every branch returns Unit, and
    // the when must cover every SageScreen case.
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, screen: SageScreen) {
        when (screen) {
            // The theme toggle reads settingsState at click time and flips only "light" to "dark";
            // any other value, such as "dark" or a custom mode, becomes "light".
            SageScreen.Dashboard -> DashboardScreen(
                viewModel = dashboardViewModel,
                profilePic = effectiveProfilePic,
                themeMode = settingsState.value.themeMode,
                onThemeToggle = {
                    val newMode = if (settingsState.value.themeMode == "light") "dark" else "light"
                    settingsViewModel.setThemeMode(newMode)
                },
                onNavigateToSchedule = { currentScreenState.value = SageScreen.Schedule },
                onNavigateToTasks = { currentScreenState.value = SageScreen.Tasks },
                onNavigateToNutrition = { currentScreenState.value = SageScreen.Nutrition },
                onNavigateToSleep = { currentScreenState.value = SageScreen.Sleep },
            )
            // The wallpaper path, dim and blur are all read from the same settings snapshot, so
            // the chat screen gets a consistent set each time it recomposes.
            SageScreen.Chat -> ChatScreen(
                viewModel = chatViewModel,
                profilePic = effectiveProfilePic,
                wallpaperPath = settingsState.value.chatWallpaperPath,
                wallpaperDim = settingsState.value.wallpaperDim,
                wallpaperBlur = settingsState.value.wallpaperBlur,
            )
            // These screens get only their view model and no navigation callback, so leaving them
            // depends on navigation outside this class.
            SageScreen.Voice -> VoiceScreen(viewModel = voiceViewModel)
            SageScreen.Evolution -> EvolutionScreen(viewModel = evolutionViewModel)
            SageScreen.Schedule -> ScheduleScreen(viewModel = scheduleViewModel)
            SageScreen.Sleep -> SleepScreen(viewModel = sleepViewModel)
            // Routes receives the same voiceViewModel instance as the Voice screen, so voice state
            // built here is still there after onNavigateToVoice switches screens.
            SageScreen.Routes -> RoutesScreen(
                viewModel = routeViewModel,
                voiceViewModel = voiceViewModel,
                onNavigateToVoice = { currentScreenState.value = SageScreen.Voice },
            )
            SageScreen.Integration -> {
                // The task flow is collected only while this branch is composed, so the
                // subscription ends when another screen is shown.
                val taskState by taskViewModel.uiState.collectAsState()
                // Only tasks whose status is exactly "active" are counted; for statuses active,
                // done, active the count is 2.
                IntegrationScreen(
                    viewModel = integrationViewModel,
                    onNavigateToActivity = { currentScreenState.value = SageScreen.Activity },
                    onNavigateToTasks = { currentScreenState.value = SageScreen.Tasks },
                    taskActiveCount = taskState.tasks.count { it.status == "active" },
                )
            }
            // Activity and Integration share integrationViewModel and link to each other, so data
            // loaded on one is visible on the other.
            SageScreen.Activity -> ActivityScreen(
                viewModel = integrationViewModel,
                onNavigateToIntegration = { currentScreenState.value = SageScreen.Integration },
            )
            // Back from Tasks always goes to Integration, even when Tasks was opened from the
            // Dashboard.
            SageScreen.Tasks -> TaskScreen(
                viewModel = taskViewModel,
                onBack = { currentScreenState.value = SageScreen.Integration },
            )
            SageScreen.Nutrition -> NutritionScreen(viewModel = nutritionViewModel)
            SageScreen.BlackBox -> BlackBoxScreen(viewModel = blackBoxViewModel)
            SageScreen.Curse -> CurseScreen(viewModel = curseViewModel)
            // Realm uses systemViewModel, the same instance given to System and Permissive.
            SageScreen.Realm -> RealmScreen(viewModel = systemViewModel)
            // For the void action, the quest id is stored in systemViewModel before the screen
            // switch, so Permissive, which gets the same view model, can find it. For opening a
            // quest, the quest is stored in libraryLaunchState before the switch, so the Library
            // branch reads it during its first composition.
            SageScreen.System -> SystemScreen(
                viewModel = systemViewModel,
                onNavigateToVoid = { questId ->
                    systemViewModel.setPendingPermissiveQuest(questId)
                    currentScreenState.value = SageScreen.Permissive
                },
                onOpenQuest = { quest ->
                    libraryLaunchState.value = quest
                    currentScreenState.value = SageScreen.Library
                },
            )
            // Every launch field is null when Library is opened without a quest. Pages are passed
            // only when greater than zero, so 0 becomes null and 12 stays 12. The book title falls
            // back to the quest title. In onBack, fromQuest must be read before the state is
            // cleared, and clearing it stops a later plain visit from reusing the old quest.
            // Completing a quest closes the reader and returns to System.
            SageScreen.Library -> LibraryScreen(
                viewModel = libraryViewModel,
                bookSlug = libraryLaunchState.value?.bookSlug,
                questId = libraryLaunchState.value?.id,
                questTargetPage = libraryLaunchState.value?.pages?.takeIf { it > 0 },
                topicId = libraryLaunchState.value?.topicId,
                topicBookTitle = libraryLaunchState.value?.bookTitle ?: libraryLaunchState.value?.title,
                topicAngle = libraryLaunchState.value?.topicAngle,
                onBack = {
                    val fromQuest = libraryLaunchState.value != null
                    libraryLaunchState.value = null
                    currentScreenState.value = if (fromQuest) SageScreen.System else SageScreen.Dashboard
                },
                onQuestComplete = { id, text ->
                    systemViewModel.completeQuest(id, text = text)
                    libraryViewModel.leaveReader()
                    libraryLaunchState.value = null
                    currentScreenState.value = SageScreen.System
                },
            )
            // Permissive takes sageRepository directly, besides the systemViewModel that holds the
            // pending quest id.
            SageScreen.Permissive -> PermissiveScreen(viewModel = systemViewModel, repository = sageRepository)
            // Sub-navigation stays inside one SageScreen: a selected verse takes priority over a
            // selected topic, and the topic list is shown when neither is set.
            SageScreen.BibleStudy -> {
                val selectedVerse = bibleVerseNavState.value
                val selectedTopic = bibleTopicNavState.value
                // If both states are set, for example after opening a verse from a topic, the
                // verse view wins. Clearing the verse then shows the topic list again, because
                // bibleTopicNavState is left as it was.
                when {
                    // onBack clears both the verse and the topic it came from, so a later verse
                    // opened from the root does not show an old topic name.
                    selectedVerse != null -> VerseStudyScreen(
                        verse = selectedVerse,
                        topicName = bibleVerseNavTopicState.value,
                        viewModel = bibleViewModel,
                        onBack = { bibleVerseNavState.value = null; bibleVerseNavTopicState.value = null },
                    )
                    // The topic is recorded before the verse, so when the verse view appears its
                    // topicName is already set.
                    selectedTopic != null -> TopicVersesScreen(
                        topic = selectedTopic,
                        viewModel = bibleViewModel,
                        onBack = { bibleTopicNavState.value = null },
                        onVerseClick = { bibleVerseNavTopicState.value = selectedTopic; bibleVerseNavState.value = it },
                    )
                    else -> BibleStudyScreen(
                        viewModel = bibleViewModel,
                        onTopicClick = { bibleTopicNavState.value = it },
                        onVerseClick = { bibleVerseNavTopicState.value = null; bibleVerseNavState.value = it },
                    )
                }
            }
            // Expenses, Focus and Contacts each return to the Dashboard on back, whichever screen
            // opened them.
            SageScreen.Expenses -> ExpenseScreen(
                viewModel = expenseViewModel,
                onBack = { currentScreenState.value = SageScreen.Dashboard },
            )
            SageScreen.Focus -> FocusScreen(
                viewModel = focusViewModel,
                onBack = { currentScreenState.value = SageScreen.Dashboard },
            )
            SageScreen.Contacts -> ContactsScreen(
                viewModel = contactViewModel,
                onBack = { currentScreenState.value = SageScreen.Dashboard },
            )
            // Gallery and Settings get no back callback, so leaving them depends on navigation
            // outside this class.
            SageScreen.Gallery -> GalleryScreen(viewModel = galleryViewModel)
            SageScreen.Settings -> SettingsScreen(viewModel = settingsViewModel)
        }
    }
}
