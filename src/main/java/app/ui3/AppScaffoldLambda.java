/*
 * Composes the scaffold body for the current screen. From the scaffold's inner padding it picks
 * the padding handed to the screen content, decides between the default colour scheme and the
 * fallback, and adds the status-bar inset to the top padding. Each choice rests on three captured
 * states: the selected Category, the selected BibleVerse, and the SageSettings chat world and
 * wallpaper path. The chosen scheme is written to the static ThemeColors.activeScheme. The
 * combined padding is published through SceneHost.localInsets around a GreatSageAppContent lambda
 * that receives every captured value.
 */
package app.ui3;

import app.chart.forms.SceneHost;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import app.dashboard.BookReaderViewModel;
import app.dashboard.CatalogViewModel;
import app.dashboard.DashboardViewModel;
import app.dashboard.DashboardViewModel2;
import app.dashboard.ExpenseViewModel;
import app.dashboard.FocusViewModel;
import app.dashboard.GalleryViewModel;
import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.LibraryViewModel;
import app.dashboard.MealPlanViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.SageViewModel;
import app.dashboard.SageViewModel2;
import app.dashboard.SageViewModel3;
import app.dashboard.SleepViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.TaskViewModel;

import app.theme.ThemeColorScheme;
import app.theme.ThemeColors;

import app.navigation.Category;


import androidx.compose.foundation.layout.PaddingValues;
import app.layout.WindowInsets2;
import androidx.compose.foundation.layout.WindowInsetsKt;

import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SageSettings;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only $screenState, $bibleState and $settingsState are read here; every other captured field goes
 * unchanged to GreatSageAppContent. Because these reads happen during composition, a change to any
 * of those three states recomposes this body.
 */
public final class AppScaffoldLambda implements Function3 {
    public final MutableState $screenState;
    public final MutableState $bibleState;
    public final State $settingsState;
    public final Context $appContext;
    public final DashboardViewModel $drawerState;
    public final String $title;
    public final HomeViewModel $timerRepo;
    public final DashboardViewModel2 $chatRepo;
    public final NutritionViewModel $notesRepo;
    public final SageViewModel3 $tasksRepo;
    public final SystemViewModel $habitsRepo;
    public final LibraryViewModel $journalRepo;
    public final SageRepository $sageRepository;
    public final ExpenseViewModel $moodRepo;
    public final AssistantViewModel $goalsRepo;
    public final SageViewModel $budgetRepo;
    public final BookReaderViewModel $calendarRepo;
    public final MealPlanViewModel $uiModel;
    public final FocusViewModel $focusRepo;
    public final SleepViewModel $sleepRepo;
    public final SageViewModel2 $contactsRepo;
    public final IntegrationViewModel2 $wellbeingRepo;
    public final TaskViewModel $galleryRepo;
    public final CatalogViewModel $voiceRepo;
    public final MutableState $wallpaperState;
    public final MutableState $headerState;
    public final MutableState $dialogState;
    public final SageChatViewModel $sageChatModel;
    public final GalleryViewModel $musicPlayer;
    public final MutableState $menuState;

    /**
     * Stores each argument in the field of the same position. The GreatSageAppContent call lists
     * these fields in a different order, and the six MutableState parameters share one type, so a
     * swap among them still compiles; check each position against that constructor's parameter
     * list.
     */
    public AppScaffoldLambda(MutableState mutableState, MutableState mutableState2, State state, Context context, DashboardViewModel dashboardViewModel, String str, HomeViewModel homeViewModel, DashboardViewModel2 dashboardViewModel2, NutritionViewModel nutritionViewModel, SageViewModel3 sageViewModel3, SystemViewModel systemViewModel, LibraryViewModel libraryViewModel, SageRepository sageRepository, ExpenseViewModel expenseViewModel, AssistantViewModel assistantViewModel, SageViewModel sageViewModel, BookReaderViewModel bookReaderViewModel, MealPlanViewModel mealPlanViewModel, FocusViewModel focusViewModel, SleepViewModel sleepViewModel, SageViewModel2 sageViewModel2, IntegrationViewModel2 integrationViewModel2, TaskViewModel taskViewModel, CatalogViewModel catalogViewModel, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, SageChatViewModel sageChatViewModel, GalleryViewModel galleryViewModel, MutableState mutableState6) {
        this.$screenState = mutableState;
        this.$bibleState = mutableState2;
        this.$settingsState = state;
        this.$appContext = context;
        this.$drawerState = dashboardViewModel;
        this.$title = str;
        this.$timerRepo = homeViewModel;
        this.$chatRepo = dashboardViewModel2;
        this.$notesRepo = nutritionViewModel;
        this.$tasksRepo = sageViewModel3;
        this.$habitsRepo = systemViewModel;
        this.$journalRepo = libraryViewModel;
        this.$sageRepository = sageRepository;
        this.$moodRepo = expenseViewModel;
        this.$goalsRepo = assistantViewModel;
        this.$budgetRepo = sageViewModel;
        this.$calendarRepo = bookReaderViewModel;
        this.$uiModel = mealPlanViewModel;
        this.$focusRepo = focusViewModel;
        this.$sleepRepo = sleepViewModel;
        this.$contactsRepo = sageViewModel2;
        this.$wellbeingRepo = integrationViewModel2;
        this.$galleryRepo = taskViewModel;
        this.$voiceRepo = catalogViewModel;
        this.$wallpaperState = mutableState3;
        this.$headerState = mutableState4;
        this.$dialogState = mutableState5;
        this.$sageChatModel = sageChatViewModel;
        this.$musicPlayer = galleryViewModel;
        this.$menuState = mutableState6;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues padding = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int i = ((Number) p3).intValue();
        boolean z;

        Intrinsics.checkNotNullParameter(padding, "innerPadding");
        // Bits 1 and 2 hold the padding's change state. When the caller left them zero,
        // composer.changed decides: 4 if the padding differs from the last composition, 2 if it is
        // the same.
        if ((i & 6) == 0) {
            i |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when i & 19 equals 18 and the composer allows skipping. That
        // needs bit 1 (padding unchanged) and bit 4 set, with bit 0 clear. When composer.changed
        // returns true, bit 2 is added instead; bit 1 stays clear, so i & 19 cannot be 18 and the
        // body runs.
        if ((i & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are emitted only while a composition trace is recording. This
                // traceEventStart pairs with the traceEventEnd at the end of this branch.
                ComposerKt.traceEventStart(1737522440, i, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:485)");
            }
            // These screens replace the scaffold's inner padding with a_2.a(3, 0f).
            PaddingValues paddingValues = padding;
            // Each comparison rereads $screenState. BibleStudy qualifies only while no verse is
            // selected, and Chat only when the settings hold a chat world or a wallpaper path; any
            // category not listed keeps the scaffold's padding.
            if (((Category) this.$screenState.getValue()) == Category.Library || ((Category) this.$screenState.getValue()) == Category.Music || ((Category) this.$screenState.getValue()) == Category.Gallery || ((Category) this.$screenState.getValue()) == Category.Snowball || ((Category) this.$screenState.getValue()) == Category.Tithes || ((Category) this.$screenState.getValue()) == Category.GreySparrow || ((Category) this.$screenState.getValue()) == Category.CoolStuff || ((Category) this.$screenState.getValue()) == Category.System || ((Category) this.$screenState.getValue()) == Category.Evolution || ((Category) this.$screenState.getValue()) == Category.Expenses || ((Category) this.$screenState.getValue()) == Category.Nutrition || ((Category) this.$screenState.getValue()) == Category.Curse || ((Category) this.$screenState.getValue()) == Category.Revenue || ((Category) this.$screenState.getValue()) == Category.Dashboard || ((Category) this.$screenState.getValue()) == Category.Mast || ((Category) this.$screenState.getValue()) == Category.Voice || ((Category) this.$screenState.getValue()) == Category.Sleep || ((Category) this.$screenState.getValue()) == Category.Focus || ((Category) this.$screenState.getValue()) == Category.Wellbeing || ((Category) this.$screenState.getValue()) == Category.Tasks || ((Category) this.$screenState.getValue()) == Category.Schedule || ((Category) this.$screenState.getValue()) == Category.BlackBox || ((Category) this.$screenState.getValue()) == Category.Kugiri || ((Category) this.$screenState.getValue()) == Category.Meetings || ((Category) this.$screenState.getValue()) == Category.Dictate || ((Category) this.$screenState.getValue()) == Category.Engine || ((Category) this.$screenState.getValue()) == Category.Activity || ((Category) this.$screenState.getValue()) == Category.Atlas || ((Category) this.$screenState.getValue()) == Category.Permissive || ((Category) this.$screenState.getValue()) == Category.Contacts || ((Category) this.$screenState.getValue()) == Category.Settings || (((Category) this.$screenState.getValue()) == Category.BibleStudy && ((BibleVerse) this.$bibleState.getValue()) == null) || (((Category) this.$screenState.getValue()) == Category.Chat && (((SageSettings) this.$settingsState.getValue()).getChatWorld() != null || ((SageSettings) this.$settingsState.getValue()).getChatWallpaperPath() != null))) {
                paddingValues = androidx.compose.foundation.layout.a_2.a(3, 0.0f);
            }
            boolean z2 = false;
            // z is true only for Chat with a chat world or wallpaper path set, the same condition
            // as the Chat case above. It is also passed to GreatSageAppContent.
            if (((Category) this.$screenState.getValue()) != Category.Chat || (((SageSettings) this.$settingsState.getValue()).getChatWorld() == null && ((SageSettings) this.$settingsState.getValue()).getChatWallpaperPath() == null)) {
                z = false;
            } else {
                z = true;
            }
            ThemeColors themeColors = ThemeColors.INSTANCE;
            // z2 selects the default scheme. Its list matches the padding list except that
            // Snowball, Tithes, GreySparrow and CoolStuff are absent, so those four screens lose
            // the scaffold padding but get the fallback scheme.
            if (z || ((Category) this.$screenState.getValue()) == Category.System || ((Category) this.$screenState.getValue()) == Category.Mast || ((Category) this.$screenState.getValue()) == Category.Revenue || ((Category) this.$screenState.getValue()) == Category.Expenses || ((Category) this.$screenState.getValue()) == Category.Nutrition || ((Category) this.$screenState.getValue()) == Category.Curse || ((Category) this.$screenState.getValue()) == Category.Evolution || ((Category) this.$screenState.getValue()) == Category.Dashboard || ((Category) this.$screenState.getValue()) == Category.Voice || ((Category) this.$screenState.getValue()) == Category.Sleep || ((Category) this.$screenState.getValue()) == Category.Focus || ((Category) this.$screenState.getValue()) == Category.Wellbeing || ((Category) this.$screenState.getValue()) == Category.Tasks || ((Category) this.$screenState.getValue()) == Category.Schedule || ((Category) this.$screenState.getValue()) == Category.BlackBox || ((Category) this.$screenState.getValue()) == Category.Kugiri || ((Category) this.$screenState.getValue()) == Category.Meetings || ((Category) this.$screenState.getValue()) == Category.Dictate || ((Category) this.$screenState.getValue()) == Category.Engine || ((Category) this.$screenState.getValue()) == Category.Activity || ((Category) this.$screenState.getValue()) == Category.Atlas || ((Category) this.$screenState.getValue()) == Category.Permissive || ((Category) this.$screenState.getValue()) == Category.Contacts || ((Category) this.$screenState.getValue()) == Category.Settings || ((Category) this.$screenState.getValue()) == Category.Library || ((Category) this.$screenState.getValue()) == Category.Music || ((Category) this.$screenState.getValue()) == Category.Gallery || (((Category) this.$screenState.getValue()) == Category.BibleStudy && ((BibleVerse) this.$bibleState.getValue()) == null)) {
                z2 = true;
            }
            themeColors.getClass();
            // activeScheme is static and shared with other composables. ScreenLambda reads its
            // background before the scaffold content composes, so that read sees the value left by
            // an earlier assignment, not the one made here in the same pass.
            ThemeColors.activeScheme = z2 ? (ThemeColorScheme) ThemeColors.defaultScheme.getValue() : ThemeColors.fallbackScheme;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            WeakHashMap views = WindowInsets2.viewMap;
            // Resolves the insets holder for the current composition; only its statusBars insets
            // are used below.
            WindowInsets2 insetsHolder = WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The status-bar insets are turned into PaddingValues and only the top edge is kept,
            // so statusBarsTop is the status bar's top inset.
            float statusBarsTop = compat.compose.DrawScopes.paddingTop(WindowInsetsKt.asPaddingValues(insetsHolder.statusBars, composer, 0));
            // The top becomes the scaffold's top padding plus the status-bar inset, and the bottom
            // copies the scaffold's bottom padding; a top of 64 and an inset of 24 give 88.
            PaddingValues safeTop = androidx.compose.foundation.layout.a_2.c(0.0f, compat.compose.DrawScopes.paddingTop(padding) + statusBarsTop, 0.0f, compat.compose.DrawScopes.paddingBottom(padding), 5);
            // Bound to SceneHost.localInsets for the content below, so descendants reading that
            // local get this combined padding, separate from the paddingValues argument.
            ProvidedValue provides = SceneHost.localInsets.provides(safeTop);
            // GreatSageAppContent receives z and both paddings: the chosen paddingValues and the
            // original padding. The lambda is remembered under a fixed integer key, so
            // recompositions update one remembered lambda rather than building a new one.
            compat.compose.kt.CompositionLocals.CompositionLocalProvider(provides, ComposableLambdaKt.rememberComposableLambda(-1750265400, true, new GreatSageAppContent(paddingValues, this.$appContext, this.$screenState, this.$drawerState, this.$title, this.$timerRepo, this.$settingsState, z, this.$chatRepo, this.$notesRepo, this.$tasksRepo, this.$habitsRepo, this.$journalRepo, this.$sageRepository, this.$goalsRepo, this.$moodRepo, this.$budgetRepo, padding, this.$sageChatModel, this.$calendarRepo, this.$focusRepo, this.$sleepRepo, this.$contactsRepo, this.$wellbeingRepo, this.$galleryRepo, this.$voiceRepo, this.$wallpaperState, this.$bibleState, this.$headerState, this.$dialogState, this.$uiModel, this.$musicPlayer, this.$menuState), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the earlier output of this group is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
