/*
 * Builds the app's root composable. It picks a starting layer from the launch category and hides
 * everything behind an authentication check. Once the user is signed in, it creates one shared
 * repository and the view models the main screen uses. The visible layer lives in one mutable
 * state, currentLayer, which several launched effects write in response to the mode, the meeting
 * tick, atlas and shortcut requests and library requests. A history list and a back handler step
 * it backwards. Before authentication only the welcome or onboarding screen is composed; after it,
 * every remembered object goes to ScreenRoot under a provider that exposes the repository as
 * LocalWakeState.
 */
package app.ui3

import android.app.Application
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.atlas.AtlasScreenKt
import app.auth.AuthStore
import app.dashboard.AssistantViewModel
import app.dashboard.BookReaderViewModel
import app.dashboard.CatalogViewModel
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.HomeViewModel as EventStore
import app.dashboard.ExpenseViewModel
import app.dashboard.FocusViewModel
import app.dashboard.GalleryViewModel
import app.dashboard.IntegrationViewModel
import app.dashboard.LibraryViewModel
import app.dashboard.MealPlanViewModel
import app.dashboard.NutritionViewModel
import app.dashboard.SageChatViewModel
import app.dashboard.SageViewModel
import app.dashboard.SageViewModel2
import app.dashboard.SageViewModel3
import app.dashboard.SleepViewModel
import app.dashboard.SystemViewModel
import app.dashboard.TaskViewModel
import app.dashboard.IntegrationViewModel2 as VoiceViewModel
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import app.reader.LibraryScreenKt.placeholderLocal
import app.meetings.MeetingUiState
import app.navigation.Category
import onboarding.OnboardingScreen
import app.widget.WidgetIntents.emptyState as shortcutRoute
import voice.LocalWakeState
import app.reader.BranchLambda
import welcome.WelcomeScreen
import app.animation.RiteAction

/**
 * App root: auth gate, shared repository and view models, and the main screen.
 */
@Composable
fun GreatSageApp(
    deepLinkRoute: String?,
    initialCategory: String?,
    overlaySessionId: String?,
) {
    // Context of the hosting composition. Long-lived objects below get its applicationContext,
    // while auth checks and preferences use it directly.
    val appContext = LocalContext.current

    // Synchronously check auth state on first composition
    val isAuthenticated = remember {
        // The user counts as authenticated when a device token is stored or the private
        // preferences file has a true "verified" flag. Because of remember, storage is read only
        // on the first composition, so later changes arrive only through writes to this state,
        // such as the welcome screen's onEnter.
        mutableStateOf(
            AuthStore.hasDeviceToken(appContext) ||
                appContext.getSharedPreferences("great_sage_secure", Context.MODE_PRIVATE).getBoolean("verified", false)
        )
    }
    // Set through LoadedStateEffect while unauthenticated; it chooses between the welcome screen
    // and onboarding.
    val showWelcome = remember { mutableStateOf(false) }

    // Maps the launch category to a starting layer. Several strings share System, and null or any
    // unlisted value, for example "music2", falls through to Dashboard.
    val initialLayer = when (initialCategory) {
        "coding"     -> Category.System
        "japanese"   -> Category.System
        "meetings"   -> Category.Meetings
        "music"      -> Category.Music
        "system"     -> Category.System
        else         -> Category.Dashboard
    }
    // initialLayer only seeds this state, so a later change of initialCategory reaches it solely
    // through CategoryStateEffect below.
    val currentLayer = remember { mutableStateOf(initialLayer) }

    // Relaunches on every layer change, cancelling the previous ModeSyncJob run.
    LaunchedEffect(currentLayer.value) {
        runEffect(ModeSyncJob(currentLayer, null))
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time this composable enters composition.
        DioramaUpdateScope(appContext)
    }

    LaunchedEffect(initialCategory) {
        runEffect(CategoryStateEffect(initialCategory, currentLayer, null))
    }

    // Reading intValue here subscribes this composable to the meeting tick, so each tick
    // recomposes it and relaunches MeetingsCountEffect with the new count.
    val meetingClock = MeetingUiState.tickCount.intValue
    LaunchedEffect(meetingClock) {
        runEffect(MeetingsCountEffect(meetingClock, currentLayer, null))
    }

    val showBackPressFeedback = remember { mutableStateOf(false) }
    // SideEffect runs after every successful recomposition, so BackPressFeedbackSync gets the flag
    // state each time rather than once.
    SideEffect {
        BackPressFeedbackSync(showBackPressFeedback)
    }

    // Global flows become Compose state here and in the shortcut block below; each new emitted
    // value relaunches its effect with the same currentLayer.
    val requestedAtlasScene = AtlasScreenKt.nullState.collectAsState()
    LaunchedEffect(requestedAtlasScene.value) {
        runEffect(AtlasStateEffect(requestedAtlasScene as State<String>, currentLayer, null))
    }

    val requestedShortcut = shortcutRoute.collectAsState()
    LaunchedEffect(requestedShortcut.value) {
        runEffect(MatchCategoryEffect(requestedShortcut as State<String>, currentLayer, null))
    }

    // Auth gate. While not authenticated, only the sign-in flow is composed, and the early return
    // skips every remember and effect after it. The repository and view models are therefore
    // created only once authentication is true.
    if (!isAuthenticated.value) {
        // viewModel() scopes this instance to the nearest ViewModelStoreOwner, so it outlives
        // recomposition, unlike the remembered objects further down.
        val authVM: IntegrationViewModel = viewModel()
        val authStateHolder = authVM.uiState.collectAsState()
        val authState by authStateHolder

        // A new deepLinkRoute starts another ConnectionRefreshEffect run with the context and view
        // model.
        LaunchedEffect(deepLinkRoute) {
            runEffect(ConnectionRefreshEffect(appContext, authVM, deepLinkRoute, null))
        }

        // Relaunches when isVerified changes. The effect receives the state holder rather than a
        // snapshot, so it reads the current auth state.
        LaunchedEffect(authState.isVerified) {
            runEffect(LoadedStateEffect(authStateHolder, showWelcome, null))
        }

        // Entering the welcome screen sets isAuthenticated, which recomposes past the gate.
        if (showWelcome.value) {
            WelcomeScreen(
                onEnter = {
                    isAuthenticated.value = true
                },
            )
        } else {
            // Onboarding shows the current error and loading flag, and its sign-in action calls
            // signIn with the context.
            OnboardingScreen(
                authState.errorMessage,
                { authVM.signIn(appContext) },
                authState.isLoading,
            )
        }
        return
    }

    // ================================= AUTH GATE ENDS HERE ================================

    val density = LocalDensity.current
    // Bottom IME inset in pixels. Any positive value means the keyboard is showing, and it reaches
    // ScreenRoot as isChatActive.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    // One repository for the whole authenticated session. The token is set once at creation if
    // present, while the provider lambda reads the store again on each call.
    val sharedRepository = remember {
        SageRepository().apply {
            setBaseUrl("api.service.example", 443, true)
            AuthStore.getDeviceToken(appContext)?.let { setAuthToken(it) }

            setTokenProvider { AuthStore.getDeviceToken(appContext) }

            // Connect the repository to the token refresh function.
            setTokenRefreshFn { LoginCheck(appContext) }
        }
    }

    // Keyed on Unit, so TokenProviderJob starts once per entry into composition.
    LaunchedEffect(Unit) {
        runEffect(TokenProviderJob(appContext, null))
    }

    // View models that receive the auth token.
    val rootViewModels = remember { mutableListOf<Any>() }

    var unusedGuard = Unit
    // Holds the stored user avatar. Both session syncers receive this state, and it is the
    // fallback for avatarSrc.
    val isVerified = remember { mutableStateOf(AuthStore.getUserAvatar(appContext)) }
    val showWelcomePostAuth = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Runs once after the gate with the repository, the registered view model list and the
        // auth and welcome flags.
        SessionSyncer(appContext, sharedRepository, rootViewModels, isAuthenticated, isVerified, showWelcomePostAuth)
    }

    LaunchedEffect(isAuthenticated.value) {
        // Keyed on isAuthenticated, so this syncer restarts whenever that flag changes.
        PeriodicSessionSyncer(appContext, sharedRepository, rootViewModels, isAuthenticated, isVerified)
    }

    // Prefer the avatar from settings; fall back to the stored avatar when it is missing or blank.
    val settingsRepo = remember { SettingsRepository.getInstance(appContext) }
    // Collecting settings recomposes on every settings change and recomputes avatarSrc. Example: a
    // profilePicPath of "  " is blank, so the stored avatar is used; if both are blank or null,
    // the result is null.
    val settingsState = settingsRepo.settings.collectAsState()
    val avatarSrc = settingsState.value.profilePicPath?.takeUnless { it.isBlank() }
        ?: isVerified.value?.takeUnless { it.isBlank() }
    // These three view models share the repository but are never added to rootViewModels.
    val chatViewModel = remember { EventStore(sharedRepository, settingsRepo) }
    val sageChatViewModel = remember { SageChatViewModel(sharedRepository, settingsRepo, appContext.applicationContext) }
    val readerViewModel = remember { BookReaderViewModel(sharedRepository, settingsRepo) }

    LaunchedEffect(currentLayer.value) {
        // Relaunched on each layer change with the reader view model.
        runEffect(BibleTextResetJob(readerViewModel, currentLayer, null))
    }

    val voiceViewModel = remember { VoiceViewModel(sharedRepository, appContext) }

    LaunchedEffect(overlaySessionId) {
        // Runs again for each new overlaySessionId, including null.
        runEffect(PendingOverlayJob(overlaySessionId, voiceViewModel, null))
    }
    // Read once on first composition, with a missing token becoming an empty string. Every view
    // model below that takes an authToken gets this same value.
    val token = remember { AuthStore.getDeviceToken(appContext) ?: "" }

    // Wrap in remember so ViewModels are instantiated and registered once — not on every recomposition.
    val dashboardViewModel = remember {
        // Pattern repeated below: construct, set base address and token, then register in
        // rootViewModels, all inside remember so each instance is added once. CatalogViewModel and
        // GalleryViewModel are not registered, and SageViewModel is registered without an address
        // or token.
        DashboardViewModel2(sharedRepository).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val taskViewModel = remember {
        TaskViewModel(sharedRepository, appContext.applicationContext).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }

    val nutritionViewModel = remember {
        NutritionViewModel(sharedRepository).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val diverViewModel = remember {
        FocusViewModel(sharedRepository, appContext.applicationContext).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val trackerViewModel = remember {
        DashboardViewModel(sharedRepository, appContext.applicationContext).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val sleepViewModel = remember {
        SleepViewModel().apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }

    val catalogViewModel = remember {
        CatalogViewModel(sharedRepository)
    }

    val curseObserverViewModel = remember {
        SageViewModel3().apply {
            baseUrl = "https://api.service.example"
            authToken = token
            // Restore the last cached state, if any.
            if (cachePrefs == null) {
                val cache = appContext.applicationContext.getSharedPreferences("curse_cache", Context.MODE_PRIVATE)
                cachePrefs = cache
                // With no saved "state" string, nothing is restored. A missing "at" timestamp
                // defaults to now, and runCatching absorbs any exception from restoreCachedState
                // so composition continues.
                cache.getString("state", null)?.let { json ->
                    runCatching {
                        restoreCachedState(
                            json,
                            cache.getLong("at", System.currentTimeMillis()),
                            cache.getString("grid", null),
                            cache.getString("triggers", null),
                        )
                    }
                }
            }
            rootViewModels.add(this)
        }
    }
    val tokenTrackerViewModel = remember {
        SystemViewModel().apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val assistantViewModel = remember {
        AssistantViewModel().apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val expenseViewModel = remember {
        ExpenseViewModel(sharedRepository).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val integrationViewModel = remember {
        SageViewModel(sharedRepository).apply { rootViewModels.add(this) }
    }
    val magnateViewModel = remember {
        // An application context on Android is the Application instance, which this cast relies
        // on.
        SageViewModel2(appContext.applicationContext as Application).apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val mealPlanViewModel = remember {
        MealPlanViewModel().apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    val galleryViewModel = remember {
        GalleryViewModel(sharedRepository)
    }
    val libraryViewModel = remember {
        LibraryViewModel().apply {
            baseUrl = "https://api.service.example"; authToken = token
            rootViewModels.add(this)
        }
    }
    // Each new library request value relaunches ClearLibraryJob with the library view model and
    // the current layer.
    val libraryRequest = placeholderLocal.collectAsState()
    LaunchedEffect(libraryRequest.value) {
        runEffect(ClearLibraryJob(libraryViewModel, libraryRequest as State<String>, currentLayer, null))
    }
    // This and the holders below start empty and are passed to ScreenRoot, which shares them with
    // its children.
    val pendingEffect = remember { mutableStateOf<Any?>(null) }

    // This effect and the next two all restart when showWelcomePostAuth changes.
    LaunchedEffect(showWelcomePostAuth.value) {
        runEffect(FlagResetJob(tokenTrackerViewModel, showWelcomePostAuth, null))
    }

    val manualEffect = remember { mutableStateOf<Any?>(null) }
    val healthState = remember { mutableStateOf<Any?>(null) }
    val libraryBookId = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(showWelcomePostAuth.value) {
        PeriodicCacheRefresher(appContext, magnateViewModel, showWelcomePostAuth)
    }

    LaunchedEffect(showWelcomePostAuth.value) {
        runEffect(ConnectJob(sageChatViewModel, trackerViewModel, showWelcomePostAuth, null))
    }

    // Remembered so a single instance exists. DisposableEffect starts it on entering composition
    // and stops it on disposal, pairing each start with a stop.
    val backgroundWake = remember { BranchLambda { appContext.applicationContext } }
    DisposableEffect(Unit) {
        backgroundWake.start(appContext)
        onDispose {
            backgroundWake.stop(appContext)
        }
    }

    // Tracks the stack of visited layers for Back navigation.
    val navHistory = remember { mutableStateListOf<Category>() }
    // HistoryRecordJob and RiteAction both receive isNavigatingInternal along with navHistory and
    // currentLayer, which lets the back action and the recorder coordinate.
    val lastSelectedCategory = remember { mutableStateOf(currentLayer.value) }
    val isNavigatingInternal = remember { mutableStateOf(false) }

    // Records layer changes into the history.
    LaunchedEffect(currentLayer.value) {
        runEffect(HistoryRecordJob(navHistory, currentLayer, lastSelectedCategory, isNavigatingInternal, null))
    }

    // Back is intercepted when feedback is showing or the layer is not Dashboard. On Dashboard
    // with no feedback, Back falls through to the system's default handling.
    val canGoBack = showBackPressFeedback.value || currentLayer.value != Category.Dashboard

    BackHandler(enabled = canGoBack) {
        // A new RiteAction is built for each Back press and invoked at once.
        RiteAction(navHistory, showBackPressFeedback, isNavigatingInternal, currentLayer).invoke()
    }

    // Exposes the shared repository as LocalWakeState to everything under ScreenRoot.
    CompositionLocalProvider(LocalWakeState provides sharedRepository) {
    // Every remembered instance and state holder above is passed in, so ScreenRoot and its
    // children share the same objects.
    ScreenRoot(
        isChatActive = imeVisible,
        readerViewModel = readerViewModel,
        currentLayer = currentLayer,
        pendingEffect = pendingEffect,
        showBackPressFeedback = showBackPressFeedback,
        healthState = healthState,
        settingsState = settingsState,
        appContext = appContext,
        trackerViewModel = trackerViewModel,
        profileImageUrl = avatarSrc,
        chatViewModel = chatViewModel,
        dashboardViewModel = dashboardViewModel,
        nutritionViewModel = nutritionViewModel,
        curseObserverViewModel = curseObserverViewModel,
        tokenTrackerViewModel = tokenTrackerViewModel,
        libraryViewModel = libraryViewModel,
        sharedRepository = sharedRepository,
        assistantViewModel = assistantViewModel,
        expenseViewModel = expenseViewModel,
        integrationViewModel = integrationViewModel,
        sageChatViewModel = sageChatViewModel,
        diverViewModel = diverViewModel,
        sleepViewModel = sleepViewModel,
        magnateViewModel = magnateViewModel,
        voiceViewModel = voiceViewModel,
        taskViewModel = taskViewModel,
        catalogViewModel = catalogViewModel,
        manualEffect = manualEffect,
        libraryBookId = libraryBookId,
        mealPlanViewModel = mealPlanViewModel,
        galleryViewModel = galleryViewModel,
    )
    } // end CompositionLocalProvider
}
