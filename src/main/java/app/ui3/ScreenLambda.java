/*
 * Builds the app's outer composable tree in two layers, chosen by $variant. Any nonzero variant
 * builds a new variant-0 ScreenLambda with the same captured values and hands it to
 * DictateScreenKt.overlayHost. Variant 0 lays out ScaffoldLayout with the active scheme's
 * background, zero window insets, a ComposeLambda built as variant 1 and an AppScaffoldLambda.
 * Apart from $variant, the captured values are only handed on to those lambdas.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
import app.dashboard.AssistantViewModel;

import app.music.ComposeLambda;

import app.theme.ThemeColors;

import app.ui.components.DictateScreenKt;

import app.ui5.ScaffoldLayout;

import global.tar.greatsage.data.SageRepository;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    /**
     * 0 selects the scaffold layer. Any other value takes the default branch, which builds the
     * overlay around a new variant-0 instance.
     */
    public final int $variant;
    public final boolean $isCache;
    public final MealPlanViewModel $uiModel;
    public final MutableState $screenState;
    public final MutableState $wallpaperState;
    public final MutableState $menuState;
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
    public final FocusViewModel $focusRepo;
    public final SleepViewModel $sleepRepo;
    public final SageViewModel2 $contactsRepo;
    public final IntegrationViewModel2 $wellbeingRepo;
    public final TaskViewModel $galleryRepo;
    public final CatalogViewModel $voiceRepo;
    public final MutableState $headerState;
    public final MutableState $dialogState;
    public final SageChatViewModel $sageChatModel;
    public final GalleryViewModel $musicPlayer;

    /**
     * The MutableState arguments arrive as screen, wallpaper, menu, bible, then header and dialog.
     * The default branch passes them back in that same order; they all share one type, so a swap
     * would still compile.
     */
    public ScreenLambda(boolean z, MealPlanViewModel mealPlanViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, State state, Context context, DashboardViewModel dashboardViewModel, String str, HomeViewModel homeViewModel, DashboardViewModel2 dashboardViewModel2, NutritionViewModel nutritionViewModel, SageViewModel3 sageViewModel3, SystemViewModel systemViewModel, LibraryViewModel libraryViewModel, SageRepository sageRepository, ExpenseViewModel expenseViewModel, AssistantViewModel assistantViewModel, SageViewModel sageViewModel, BookReaderViewModel bookReaderViewModel, FocusViewModel focusViewModel, SleepViewModel sleepViewModel, SageViewModel2 sageViewModel2, IntegrationViewModel2 integrationViewModel2, TaskViewModel taskViewModel, CatalogViewModel catalogViewModel, MutableState mutableState5, MutableState mutableState6, SageChatViewModel sageChatViewModel, GalleryViewModel galleryViewModel, int i) {
        this.$variant = i;
        this.$isCache = z;
        this.$uiModel = mealPlanViewModel;
        this.$screenState = mutableState;
        this.$wallpaperState = mutableState2;
        this.$menuState = mutableState3;
        this.$bibleState = mutableState4;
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
        this.$focusRepo = focusViewModel;
        this.$sleepRepo = sleepViewModel;
        this.$contactsRepo = sageViewModel2;
        this.$wellbeingRepo = integrationViewModel2;
        this.$galleryRepo = taskViewModel;
        this.$voiceRepo = catalogViewModel;
        this.$headerState = mutableState5;
        this.$dialogState = mutableState6;
        this.$sageChatModel = sageChatViewModel;
        this.$musicPlayer = galleryViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        int i2 = $variant;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0:
                // (i & 3) == 2 allows a skip only when bit 1 is set and bit 0 is clear: i = 2
                // skips if the composer allows it, while 0, 1 or 3 run the body.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This trace key equals the key used when the default branch remembers its
                    // variant-0 instance.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1047537865, i, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous> (GreatSageApp.kt:446)");
                    }
                    ThemeColors themeColors = ThemeColors.INSTANCE;
                    themeColors.getClass();
                    // Read before ScaffoldLayout composes its content, so the background comes
                    // from whatever scheme activeScheme holds now. AppScaffoldLambda assigns
                    // activeScheme later, while that content composes.
                    long j = ThemeColors.activeScheme.background;
                    // Zero insets on every edge; the status-bar inset is added to the top padding
                    // inside AppScaffoldLambda instead.
                    WindowInsets winInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                    // Built as ComposeLambda variant 1 from the calendar view model, the screen,
                    // wallpaper and menu states and $isCache. $isCache reaches only this lambda.
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(188501906, true, new ComposeLambda(1, this.$calendarRepo, this.$screenState, this.$wallpaperState, this.$menuState, this.$isCache), composer, 54);
                    // The key 1737522440 is the same one AppScaffoldLambda's trace event uses. Its
                    // constructor takes the MutableState values as screen, bible, then wallpaper,
                    // header, dialog and finally menu, which is not this class's order.
                    ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(1737522440, true, new AppScaffoldLambda(this.$screenState, this.$bibleState, this.$settingsState, this.$appContext, this.$drawerState, this.$title, this.$timerRepo, this.$chatRepo, this.$notesRepo, this.$tasksRepo, this.$habitsRepo, this.$journalRepo, this.$sageRepository, this.$moodRepo, this.$goalsRepo, this.$budgetRepo, this.$calendarRepo, this.$uiModel, this.$focusRepo, this.$sleepRepo, this.$contactsRepo, this.$wellbeingRepo, this.$galleryRepo, this.$voiceRepo, this.$wallpaperState, this.$headerState, this.$dialogState, this.$sageChatModel, this.$musicPlayer, this.$menuState), composer, 54);
                    // ScaffoldLayout receives the ComposeLambda, the background colour j, the zero
                    // insets and the AppScaffoldLambda; the remaining arguments are null or zero.
                    ScaffoldLayout.show(null, null, rememberComposableLambda, null, null, 0, j, 0L, winInsets, rememberComposableLambda2, composer, 805306752);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                // Same skip rule as variant 0: i = 2 with skipping allowed keeps the earlier
                // output.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-129637802, i, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous> (GreatSageApp.kt:445)");
                    }
                    // The inner lambda is remembered under the same key the variant-0 branch
                    // traces with. It gets every captured value plus a variant of 0, so the
                    // nesting stops after one level.
                    ComposableLambda rememberComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(-1047537865, true, new ScreenLambda(this.$isCache, this.$uiModel, this.$screenState, this.$wallpaperState, this.$menuState, this.$bibleState, this.$settingsState, this.$appContext, this.$drawerState, this.$title, this.$timerRepo, this.$chatRepo, this.$notesRepo, this.$tasksRepo, this.$habitsRepo, this.$journalRepo, this.$sageRepository, this.$moodRepo, this.$goalsRepo, this.$budgetRepo, this.$calendarRepo, this.$focusRepo, this.$sleepRepo, this.$contactsRepo, this.$wellbeingRepo, this.$galleryRepo, this.$voiceRepo, this.$headerState, this.$dialogState, this.$sageChatModel, this.$musicPlayer, 0), composer, 54);
                    // The scaffold layer is handed to DictateScreenKt.overlayHost as its only
                    // composable argument.
                    DictateScreenKt.overlayHost(rememberComposableLambda3, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
