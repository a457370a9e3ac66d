package global.tar.greatsage.ui

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.viewmodel.compose.viewModel
import global.tar.greatsage.auth.NexusAuth
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.device.UsageStatsHelper
import global.tar.greatsage.notification.QuestAlarmManager
import global.tar.greatsage.ui.components.QuickLogSheet
import global.tar.greatsage.ui.components.SageOverlayHost
import app.ui.components3.ShakeDetector
import global.tar.greatsage.ui.navigation.SageScreen
import global.tar.greatsage.ui.screens.OnboardingScreen
import global.tar.greatsage.ui.screens.WelcomeScreen
import global.tar.greatsage.ui.theme.SageColors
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
import global.tar.greatsage.ui.viewmodel.OnboardingViewModel
import global.tar.greatsage.ui.viewmodel.RouteViewModel
import global.tar.greatsage.ui.viewmodel.ScheduleViewModel
import global.tar.greatsage.ui.viewmodel.SettingsViewModel
import global.tar.greatsage.ui.viewmodel.SleepViewModel
import global.tar.greatsage.ui.viewmodel.SystemViewModel
import global.tar.greatsage.ui.viewmodel.TaskViewModel
import global.tar.greatsage.ui.viewmodel.VoiceViewModel
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.delay

/**
 * Main application composable. Manages screen routing, navigation, and ViewModel lifecycle.
 *
 * @param navigateTo deep-link destination ("system" opens the System screen)
 * @param pendingEscalationId notification id whose escalation should be replayed on entry
 */
@Composable
fun GreatSageApp(
    callbackCode: String? = null,
    callbackState: String? = null,
    navigateTo: String? = null,
    pendingEscalationId: String? = null,
) {
    val context = LocalContext.current
    // The stored flag is read once. Later changes come from the welcome screen or a failed
    // refresh.
    var isVerified by remember { mutableStateOf(OnboardingViewModel.isVerified(context)) }

    var showWelcome by remember { mutableStateOf(false) }

    // Shared screen-routing state (used by both pre-auth and authenticated branches)
    val currentScreenState = remember { mutableStateOf(if (navigateTo == "system") SageScreen.System else SageScreen.Dashboard) }
    // remember keeps the first destination, so a later navigateTo value is applied by the effect
    // below.
    var currentScreen by currentScreenState
    LaunchedEffect(navigateTo) {
        if (navigateTo == "system") currentScreen = SageScreen.System
    }
    val isMenuOpenState = remember { mutableStateOf(false) }

    // Everything after this branch is composed only once verified. When isVerified flips, the
    // authenticated state and effects are created fresh or discarded as a whole.
    if (!isVerified) {
        val onboardingVm: OnboardingViewModel = viewModel()
        val onboardingState by onboardingVm.uiState.collectAsState()

        // Handle the OAuth callback or try to restore an existing session.
        // Re-fires when the callback code changes.
        LaunchedEffect(callbackCode) {
            // A callback counts only with both code and state. Otherwise an existing session is
            // restored.
            if (callbackCode != null && callbackState != null) {
                onboardingVm.handleCallback(context, callbackCode, callbackState)
            } else {
                onboardingVm.tryRestoreSession(context)
            }
        }

        // Transition to WelcomeScreen once onboarding reports the user is verified.
        // This fires BEFORE isVerified is set to true, allowing the welcome screen to render.
        LaunchedEffect(onboardingState.isVerified) {
            // Verification first shows the welcome screen. isVerified becomes true only when it
            // finishes, so the authenticated UI is not built underneath it.
            if (onboardingState.isVerified) {
                showWelcome = true
            }
        }

        if (showWelcome) {
            WelcomeScreen(
                onFinished = {
                    isVerified = true
                },
            )
        } else {
            OnboardingScreen(
                onLogin = { onboardingVm.login(context) },
                isLoading = onboardingState.isLoading,
                errorMessage = onboardingState.errorMessage,
            )
        }
        return
    }

    // Keyboard visibility, passed to the bottom bar
    val density = LocalDensity.current
    // A non-zero IME bottom inset is treated as the keyboard being open. It is re-read on each
    // recomposition.
    val bottomPadding = WindowInsets.ime.getBottom(density)
    val isKeyboardVisible = bottomPadding > 0

    // Initialize repository with configured host and auth
    val repository = remember {
        SageRepository().apply {
            setBaseUrl("api.service.example", 443, true)
            NexusAuth.getAccessToken(context)?.let { setAuthToken(it) }
            setTokenProvider { NexusAuth.getAccessToken(context) }
            // The refresh hook always refreshes, since the server may reject a token that has not expired locally.
            setTokenRefreshFn { NexusAuth.refreshTokens(context) }
        }
    }

    // Wire TTS token provider so it authenticates against the API
    LaunchedEffect(Unit) {
        // The safe call skips wiring when no TTS manager instance is returned.
        SageTTSManager.get()?.setTokenProvider { NexusAuth.getAccessToken(context) }
    }

    // ── Register all ViewModels for token updates ─────────────
    val allViewModels = remember { mutableListOf<Any>() }

    // ── Token refresh + sync ───────────────────────────────────────────
    // Refreshes a stored session on cold start and pushes the token to all
    // registered ViewModels.
    var nexusAvatarUrl by remember { mutableStateOf(NexusAuth.getUserAvatar(context)) }

    // Gate for effects that need a live token after the cold-start refresh.
    var tokenReady by remember { mutableStateOf(false) }
    // A stored session whose access token is no longer valid is refreshed before any ViewModel
    // gets its token. If that refresh fails, the user goes back through onboarding.
    LaunchedEffect(Unit) {
        if (!NexusAuth.isLoggedIn(context) && NexusAuth.hasStoredSession(context)) {
            if (NexusAuth.refreshTokens(context) == null) {
                OnboardingViewModel.clearVerification(context)
                isVerified = false
                return@LaunchedEffect
            }
        }
        // With no token, tokenReady stays false, so chat, System state, quest alarms and focus
        // polling never start.
        val token = NexusAuth.getAccessToken(context) ?: return@LaunchedEffect
        repository.setAuthToken(token)
        nexusAvatarUrl = NexusAuth.getUserAvatar(context)
        // allViewModels is already filled here because the remember blocks below run in the same
        // composition, and LaunchedEffect starts only after that composition is applied.
        allViewModels.forEach { vm ->
            when (vm) {
                is TaskViewModel -> { vm.setAuthToken(token); vm.refreshTasks() }
                is ScheduleViewModel -> { vm.setAuthToken(token); vm.refreshEvents() }
                is DashboardViewModel -> { vm.setAuthToken(token); vm.refreshData() }
                is NutritionViewModel -> { vm.setAuthToken(token); vm.refreshData(); vm.refreshWeightHistory() }
                is EvolutionViewModel -> vm.setAuthToken(token)
                is SleepViewModel -> vm.setAuthToken(token)
                is BibleViewModel -> vm.setAuthToken(token)
                is ExpenseViewModel -> { vm.setAuthToken(token); vm.refresh() }
                is FocusViewModel -> { vm.setAuthToken(token); vm.refresh() }
                is ContactViewModel -> { vm.setAuthToken(token); vm.refresh() }
                is CurseViewModel -> vm.setAuthToken(token)
                is SystemViewModel -> vm.setAuthToken(token)
                is LibraryViewModel -> vm.setAuthToken(token)
            }
        }
        tokenReady = true // Signal ViewModels that their auth token is live
    }

    // ── Periodic background JWT refresh ────────────────────────────────
    // Refreshes tokens 5 minutes before expiry.
    LaunchedEffect(isVerified) {
        if (!isVerified) return@LaunchedEffect
        while (true) {
            val expiry = NexusAuth.getTokenExpiryMs(context)
            // Example: with expiry 10 minutes away the wait is 600_000 - 300_000 = 300_000 ms.
            // When the token is already inside the 5-minute window or expired, the 10_000 ms floor
            // keeps the loop from spinning.
            val delayMs = if (expiry != null) {
                // Refresh 5 minutes before expiry
                maxOf(expiry - System.currentTimeMillis() - 300_000L, 10_000L)
            } else {
                // If we can't read the expiry, refresh every 55 minutes as a safety net
                3_300_000L
            }
            delay(delayMs)

            // Any failed refresh, even a transient one, clears verification. Setting isVerified to
            // false makes the early return above take over, which drops every remembered ViewModel
            // and cancels this loop.
            val result = NexusAuth.refreshTokens(context)
            if (result == null) {
                // Refresh failed — force re-auth
                OnboardingViewModel.clearVerification(context)
                isVerified = false
                return@LaunchedEffect
            }

            // Update all ViewModels with the fresh access token
            val newToken = NexusAuth.getAccessToken(context)
            if (newToken != null) {
                repository.setAuthToken(newToken)
                nexusAvatarUrl = NexusAuth.getUserAvatar(context)
                // The periodic refresh only swaps the token and does not reload data, unlike the
                // cold-start sync above.
                allViewModels.forEach { vm ->
                    when (vm) {
                        is TaskViewModel -> vm.setAuthToken(newToken)
                        is ScheduleViewModel -> vm.setAuthToken(newToken)
                        is DashboardViewModel -> vm.setAuthToken(newToken)
                        is EvolutionViewModel -> vm.setAuthToken(newToken)
                        is NutritionViewModel -> vm.setAuthToken(newToken)
                        is SleepViewModel -> vm.setAuthToken(newToken)
                        is BibleViewModel -> vm.setAuthToken(newToken)
                        is ExpenseViewModel -> vm.setAuthToken(newToken)
                        is FocusViewModel -> vm.setAuthToken(newToken)
                        is ContactViewModel -> vm.setAuthToken(newToken)
                        is CurseViewModel -> vm.setAuthToken(newToken)
                        is SystemViewModel -> vm.setAuthToken(newToken)
                        is LibraryViewModel -> vm.setAuthToken(newToken)
                    }
                }
            }
        }
    }

    // Repositories and ViewModels
    val settingsRepository = remember { SettingsRepository.getInstance(context) }
    val settings by settingsRepository.settings.collectAsState()

    // If no custom profile picture is set in settings, auto-fill from the
    // Nexus avatar URL.
    val effectiveProfilePic = settings.profilePicPath
        ?: nexusAvatarUrl.takeIf { !it.isNullOrBlank() }

    val settingsViewModel = remember { SettingsViewModel(settingsRepository, repository) }
    val chatViewModel = remember { ChatViewModel(repository, settingsRepository, context.applicationContext) }
    val voiceViewModel = remember { VoiceViewModel(repository, settingsRepository) }
    val routeViewModel = remember { RouteViewModel(repository, settingsRepository, context.applicationContext) }
    val integrationViewModel = remember { IntegrationViewModel(repository, context) }

    // Replay a notification escalation when the intent supplies an id.
    LaunchedEffect(pendingEscalationId) {
        if (pendingEscalationId != null) {
            integrationViewModel.replayEscalationFromNotification(pendingEscalationId)
        }
    }

    // ViewModels managed by GreatSageApp for data sync on auth changes
    // Token captured once for the initial ViewModel setup.
    val effectiveToken = remember { NexusAuth.getAccessToken(context) ?: "" }
    val evolutionViewModel = remember {
        EvolutionViewModel(repository).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            // add runs inside remember, so each ViewModel is registered once, not on every
            // recomposition.
            allViewModels.add(this)
        }
    }
    val taskViewModel = remember {
        TaskViewModel(repository, context.applicationContext).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val nutritionViewModel = remember {
        NutritionViewModel(repository).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val scheduleViewModel = remember {
        ScheduleViewModel(repository, context.applicationContext).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val dashboardViewModel = remember {
        DashboardViewModel(repository, context.applicationContext).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val sleepViewModel = remember {
        SleepViewModel().apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    // BlackBoxViewModel is not in allViewModels. Of its inputs, only the repository gets the
    // refreshed token.
    val blackBoxViewModel = remember { BlackBoxViewModel(repository) }
    val curseViewModel = remember {
        CurseViewModel().apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val systemViewModel = remember {
        SystemViewModel().apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val bibleViewModel = remember {
        BibleViewModel().apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val expenseViewModel = remember {
        ExpenseViewModel(repository).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }

    val focusViewModel = remember {
        FocusViewModel(context.applicationContext as Application).apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    val contactViewModel = remember {
        ContactViewModel().apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }
    // GalleryViewModel is not in allViewModels. Of its inputs, only the repository gets the
    // refreshed token.
    val galleryViewModel = remember { GalleryViewModel(repository) }
    val libraryViewModel = remember {
        LibraryViewModel().apply {
            setBaseUrl("https://api.service.example")
            setAuthToken(effectiveToken)
            allViewModels.add(this)
        }
    }

    // Quest launch target for the library
    val libraryLaunchQuestState = remember { mutableStateOf<SystemQuest?>(null) }

    // Load the System state once the token is ready
    val systemUi by systemViewModel.uiState.collectAsState()
    // Loading waits for tokenReady so the first request carries the refreshed token.
    LaunchedEffect(tokenReady) {
        if (tokenReady) {
            systemViewModel.loadState()
        }
    }

    // Keep quest alarms in sync with the loaded quests
    LaunchedEffect(systemUi.quests, systemUi.loading, tokenReady) {
        // Alarms are not synced while quests are still loading, so a partial list is never
        // applied.
        if (tokenReady && !systemUi.loading) {
            QuestAlarmManager.sync(context, systemUi.quests)
        }
    }

    // Bible topic navigation (System → Bible)
    val bibleTopicNavState = remember { mutableStateOf<String?>(null) }
    val bibleVerseNavState = remember { mutableStateOf<BibleVerse?>(null) }
    val bibleVerseNavTopicState = remember { mutableStateOf<String?>(null) }

    // Periodic focus refresh while usage permission is granted
    // Gated on tokenReady so it doesn't fire with an empty token on cold start
    LaunchedEffect(tokenReady) {
        if (!tokenReady) return@LaunchedEffect
        while (true) {
            // Errors are swallowed so one failed refresh does not end the polling loop.
            try {
                if (UsageStatsHelper.hasUsagePermission(context)) {
                    focusViewModel.refresh()
                }
            } catch (e: Exception) {}
            delay(1200000) // 20 mins
        }
    }

    // ── Connect chat + load dashboard ───────────────────
    // Token is already set above in the proactive refresh LaunchedEffect.
    // Gated on tokenReady so the connection uses the refreshed token.
    LaunchedEffect(tokenReady) {
        // Connecting before tokenReady would use the token captured at first composition.
        if (tokenReady) {
            chatViewModel.connect()
            dashboardViewModel.refreshData()
        }
    }

    // Shake-to-log overlay
    var showQuickLog by remember { mutableStateOf(false) }
    val shakeDetector = remember { ShakeDetector({ showQuickLog = true }) }
    // The listener is removed when this composition leaves, so a shake cannot reopen the sheet
    // after the app UI is gone.
    DisposableEffect(Unit) {
        shakeDetector.register(context)
        onDispose { shakeDetector.unregister(context) }
    }

    SageOverlayHost {
        if (showQuickLog) {
            QuickLogSheet(nutritionViewModel = nutritionViewModel, onDismiss = { showQuickLog = false })
        }

        Scaffold(
        bottomBar = { GreatSageAppBottomBar(isKeyboardVisible, voiceViewModel, currentScreenState = currentScreenState, libraryLaunchQuestState = libraryLaunchQuestState, isMenuOpenState = isMenuOpenState) },
        containerColor = SageColors.BgBase,
        contentWindowInsets = WindowInsets(0, 0, 0, 0) // Handle insets inside PaneContainer
    ) { paddingValues ->
        GreatSageAppContent(paddingValues, dashboardViewModel, effectiveProfilePic, settingsViewModel, settings, chatViewModel, voiceViewModel, evolutionViewModel, scheduleViewModel, sleepViewModel, routeViewModel, taskViewModel, integrationViewModel, nutritionViewModel, blackBoxViewModel, curseViewModel, systemViewModel, libraryViewModel, repository, bibleViewModel, expenseViewModel, focusViewModel, contactViewModel, galleryViewModel, libraryLaunchQuestState, bibleTopicNav = bibleTopicNavState, bibleVerseNav = bibleVerseNavState, bibleVerseNavTopic = bibleVerseNavTopicState, isMenuOpenState = isMenuOpenState, currentScreenState = currentScreenState)
    }
    }
}
