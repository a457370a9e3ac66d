/*
 * Composes the body of one animated navigation destination: the caller supplies the
 * AnimatedContent scope, the Category being shown, the Composer and its change flags. The
 * constructor only stores view models, snapshot states, a Context, a repository, padding, a title
 * and a visibility flag. The switch on the category's ordinal then picks one screen, each inside
 * its own replace group, and either calls that screen directly or wraps it in
 * GreatSageTheme.SceneInk. Callbacks for the screens are cached in the composer's slot table, so
 * most of them are built once and reused across recompositions. The MutableState fields, above all
 * screenVersion, are shared by many branches, so a write from one screen's callback can change
 * what a later composition shows.
 */
package app.ui3;

import app.island.ScreenLambda;
import app.island.ScreenLambda2;

import app.ui.screens3.ScreenLambdaDispatch;
import app.ui.screens3.SystemUiResetAction;
import app.ui.screens3.QuestClickHandler;
import app.ui.screens3.ExpenseScreens;
import app.ui.screens3.ComposeBlocks;
import app.ui.screens3.SettingsComposable2;
import app.ui.screens3.DashboardScreenKt;
import app.ui.screens3.VerseStudyScreenKt;
import app.ui.screens3.ResetStateAction2;
import app.ui.screens3.DispatchLambda;

import app.reader.PaletteMapper;
import app.reader.LibraryScreenKt;

import app.mast.MastActionRunner;
import app.mast.MastScreenKt;

import app.coach.ScreenStateAction;
import app.actions.ComposeLambda;
import app.ui.PartnerPanelContent;
import app.ui2.SnowballScreenKt;
import app.overlay.OverlayUtilsKt;
import app.overlay.ContextLambda;
import app.tls.UiHelpersKt;
import app.math.UiUtilsKt;
import app.theme.GreatSageTheme;
import androidx.compose.foundation.layout.PaddingValues;
import app.navigation.Category;
import modifiers.ModifierExt;
import app.system.ListUtils;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.SageViewModel;
import app.dashboard.ExpenseViewModel;
import app.dashboard.FocusViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.LibraryViewModel;
import app.dashboard.HomeViewModel;
import app.dashboard.SageViewModel2;
import app.dashboard.MealPlanViewModel;
import app.dashboard.SleepViewModel;
import app.dashboard.GalleryViewModel;
import app.dashboard.TaskViewModel;
import app.dashboard.AssistantViewModel;
import app.dashboard.DashboardViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.SageViewModel3;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.CatalogViewModel;
import app.dashboard.DashboardViewModel2;
import app.dashboard.BookReaderViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.BibleVerse;

import global.tar.greatsage.data.ItemDrop;
import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SystemNotice;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the four-argument Kotlin function type, so it can be handed straight to
 * AnimatedContent as its content lambda; invoke below is its only behaviour.
 */
public final class GreatSageScreenContent implements Function4 {
    /**
     * Read as SageSettings in the first dashboard branch; the casts there throw if the state holds
     * another type.
     */
    public final State settingsState;
    public final String title;
    public final HomeViewModel settingsHandler;
    /**
     * Holds the SystemQuest chosen on the quest screen; case 20 reads it on every composition, and
     * a null value leaves every derived reader argument null.
     */
    public final MutableState selectedQuest;
    public final SystemViewModel questViewModel;
    public final Context appContext;
    public final DashboardViewModel mainController;
    /**
     * Text for the assistant branch (case 13); it is consulted only while selectedItem is null.
     */
    public final MutableState pendingMessage;
    public final MutableState draftText;
    public final SageRepository repository;
    public final AssistantViewModel noticeHandler;
    /**
     * A non-null BibleVerse here wins over pendingMessage in case 13 and opens the verse study
     * screen.
     */
    public final MutableState selectedItem;
    /**
     * Only the ordinal 1 branch passes this flag to SceneInk; every other SceneInk call passes
     * true.
     */
    public final boolean visible;
    /**
     * Shared by most callbacks and lambdas in invoke, so one MutableState reaches many
     * destinations. Each cached callback keeps the reference it was built with, which means
     * replacing this field's object needs a new instance of this class.
     */
    public final MutableState screenVersion;
    public final LibraryViewModel questActions;

    /**
     * Padding forwarded only to the ordinal 1 content lambda, despite its name.
     */
    public final PaddingValues catalogState;

    public final MealPlanViewModel skillState;

    public final GalleryViewModel treeState;

    public final SleepViewModel battleState;

    public final SageViewModel2 itemState;

    public final IntegrationViewModel2 shopState;

    public final TaskViewModel craftState;

    public final NutritionViewModel statsState;

    public final CatalogViewModel guildState;

    public final SageViewModel3 journalState;

    public final SageChatViewModel profileState;

    public final BookReaderViewModel mapState;

    public final FocusViewModel bookState;

    public final ExpenseViewModel alertState;

    public final SageViewModel menuState;

    public final DashboardViewModel2 panelState;

    /**
     * Stores each argument once; nothing is copied, checked or derived. The parameter order
     * differs from the field order, so mapping an argument to its field must go by the assignments
     * below, not by position.
     */
    public GreatSageScreenContent(
            DashboardViewModel dashboardViewModel,
            String title,
            HomeViewModel homeViewModel,
            State settingsState,
            boolean visible,
            DashboardViewModel2 dashboardViewModel2,
            NutritionViewModel nutritionViewModel,
            SageViewModel3 sageViewModel3,
            SystemViewModel systemViewModel,
            Context appContext,
            LibraryViewModel dashboardViewModel4,
            SageRepository sageRepository,
            AssistantViewModel aiViewModel,
            ExpenseViewModel expenseViewModel,
            SageViewModel sageViewModel,
            MutableState mutableState,
            PaddingValues catalogState,
            SageChatViewModel sageChatViewModel,
            BookReaderViewModel bookReaderViewModel,
            FocusViewModel focusViewModel,
            SleepViewModel sleepViewModel,
            SageViewModel2 sageViewModel2,
            IntegrationViewModel2 integrationViewModel2,
            TaskViewModel taskViewModel,
            CatalogViewModel catalogViewModel,
            MutableState mutableState2,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5,
            MealPlanViewModel mealPlanViewModel,
            GalleryViewModel galleryViewModel) {
        this.mainController = dashboardViewModel;
        this.title = title;
        this.settingsHandler = homeViewModel;
        this.settingsState = settingsState;
        this.visible = visible;
        this.panelState = dashboardViewModel2;
        this.statsState = nutritionViewModel;
        this.journalState = sageViewModel3;
        this.questViewModel = systemViewModel;
        this.appContext = appContext;
        this.questActions = dashboardViewModel4;
        this.repository = sageRepository;
        this.noticeHandler = aiViewModel;
        this.alertState = expenseViewModel;
        this.menuState = sageViewModel;
        this.screenVersion = mutableState;
        this.catalogState = catalogState;
        this.profileState = sageChatViewModel;
        this.mapState = bookReaderViewModel;
        this.bookState = focusViewModel;
        this.battleState = sleepViewModel;
        this.itemState = sageViewModel2;
        this.shopState = integrationViewModel2;
        this.craftState = taskViewModel;
        this.guildState = catalogViewModel;
        this.selectedQuest = mutableState2;
        this.selectedItem = mutableState3;
        this.pendingMessage = mutableState4;
        this.draftText = mutableState5;
        this.skillState = mealPlanViewModel;
        this.treeState = galleryViewModel;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object screen, Object composer, Object intValue) {
        AnimatedContentScope animatedVisibilityScope2 = (AnimatedContentScope) animatedVisibilityScope;
        Category category = (Category) screen;
        Composer composer2 = (Composer) composer;
        // Change flags from the enclosing composable; here they are only handed to the trace call.
        int i = ((Number) intValue).intValue();
        // Kotlin's null checks throw a NullPointerException naming the parameter, so a null scope
        // or category stops composition at once.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope2, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(category, "screen");
        // The trace start and the matching end after the switch are both guarded by the same
        // check, so tracing stays balanced whenever a branch finishes normally.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1566294239, i, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:519)");
        }
        // Branches go by the enum's ordinal, not by its constant names. Reordering or inserting
        // Category constants therefore sends screens to the wrong branch; a new constant past 33
        // reaches the default and throws.
        switch (category.ordinal()) {
            case 0: {
                // Every branch opens its own replace group and closes it before break, so
                // switching categories replaces the previous screen's slots instead of reusing
                // them.
                composer2.startReplaceGroup(730751466);
                // All three settings values come from one snapshot read per getter. Reading
                // settingsState here subscribes this composition to it, so a settings change
                // recomposes the dashboard.
                String homeWorld = ((SageSettings) this.settingsState.getValue()).getHomeWorld();
                String homeWorldLight = ((SageSettings) this.settingsState.getValue()).getHomeWorldLight();
                String themeMode = ((SageSettings) this.settingsState.getValue()).getThemeMode();
                composer2.startReplaceGroup(162128071);
                // The bitwise OR (not ||) makes the composer record both checks in order. Either a
                // new HomeViewModel instance or a changed settingsState forces a new callback.
                boolean changed = composer2.changedInstance(this.settingsHandler) | composer2.changed(this.settingsState);
                Object objRememberedValue = composer2.rememberedValue();
                // A cached callback is reused unless a dependency changed or the slot is still
                // empty, as on first composition.
                if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new MastActionRunner(23, this.settingsHandler, this.settingsState);
                    composer2.updateRememberedValue(objRememberedValue);
                }
                // The cast relies on the runner implementing Function0; DashboardScreen takes it
                // as its first callback.
                Function0 function0 = (Function0) objRememberedValue;
                // each helper call closes the previous replace group and opens the next one
                Object nextRemembered = q0.i_2.n(composer2, 162132890);
                // These eight callbacks differ only in the integer passed with screenVersion. They
                // are built only while the slot is empty and never rebuilt, because screenVersion
                // is fixed for this instance.
                if (nextRemembered == Composer.Companion.getEmpty()) {
                    nextRemembered = new ScreenStateAction(this.screenVersion, 12);
                    composer2.updateRememberedValue(nextRemembered);
                }
                Function0 function02 = (Function0) nextRemembered;
                Object nextRemembered2 = q0.i_2.n(composer2, 162135223);
                if (nextRemembered2 == Composer.Companion.getEmpty()) {
                    nextRemembered2 = new ScreenStateAction(this.screenVersion, 14);
                    composer2.updateRememberedValue(nextRemembered2);
                }
                Function0 function03 = (Function0) nextRemembered2;
                Object nextRemembered3 = q0.i_2.n(composer2, 162137595);
                if (nextRemembered3 == Composer.Companion.getEmpty()) {
                    nextRemembered3 = new ScreenStateAction(this.screenVersion, 15);
                    composer2.updateRememberedValue(nextRemembered3);
                }
                Function0 function04 = (Function0) nextRemembered3;
                Object nextRemembered4 = q0.i_2.n(composer2, 162139963);
                if (nextRemembered4 == Composer.Companion.getEmpty()) {
                    nextRemembered4 = new ScreenStateAction(this.screenVersion, 16);
                    composer2.updateRememberedValue(nextRemembered4);
                }
                Function0 function05 = (Function0) nextRemembered4;
                Object nextRemembered5 = q0.i_2.n(composer2, 162142393);
                if (nextRemembered5 == Composer.Companion.getEmpty()) {
                    nextRemembered5 = new ScreenStateAction(this.screenVersion, 17);
                    composer2.updateRememberedValue(nextRemembered5);
                }
                Function0 function06 = (Function0) nextRemembered5;
                Object nextRemembered6 = q0.i_2.n(composer2, 162144794);
                if (nextRemembered6 == Composer.Companion.getEmpty()) {
                    nextRemembered6 = new ScreenStateAction(this.screenVersion, 18);
                    composer2.updateRememberedValue(nextRemembered6);
                }
                Function0 function07 = (Function0) nextRemembered6;
                Object nextRemembered7 = q0.i_2.n(composer2, 162147160);
                if (nextRemembered7 == Composer.Companion.getEmpty()) {
                    nextRemembered7 = new ScreenStateAction(this.screenVersion, 19);
                    composer2.updateRememberedValue(nextRemembered7);
                }
                Function0 function08 = (Function0) nextRemembered7;
                Object nextRemembered8 = q0.i_2.n(composer2, 162149398);
                if (nextRemembered8 == Composer.Companion.getEmpty()) {
                    nextRemembered8 = new ScreenStateAction(this.screenVersion, 20);
                    composer2.updateRememberedValue(nextRemembered8);
                }
                Function0 function09 = (Function0) nextRemembered8;
                // Closes the group opened by the last helper call; the next end closes the branch
                // group, so two ends are needed here.
                composer2.endReplaceGroup();
                // The null argument fills one callback slot of DashboardScreen that this branch
                // does not supply. The two trailing integers are passed through unchanged.
                DashboardScreenKt.DashboardScreen(this.mainController, this.title, themeMode, function0, function02, function03, function04, null, function05, function06, function07, function08, function09, homeWorld, homeWorldLight, composer2, 907763712, 438);
                composer2.endReplaceGroup();
                break;
            }
            case 1:
                composer2.startReplaceGroup(162153522);
                // Content lambdas are remembered under fixed keys, so recomposing this branch
                // reuses the lambda object while its captured values still come from this
                // instance's fields.
                GreatSageTheme.SceneInk(this.visible, ComposableLambdaKt.rememberComposableLambda(-1320396600, true, new ScreenLambda2(this.catalogState, this.profileState, this.title, this.settingsState, 10), composer2, 54), composer2, 48);
                composer2.endReplaceGroup();
                break;
            case 2:
                composer2.startReplaceGroup(162178890);
                // Same pattern as ordinal 1 but always visible, with the reader view model, title,
                // HomeViewModel and settings captured.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1462676441, true, new ScreenLambda2(this.mapState, this.title, this.settingsHandler, this.settingsState, 11), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 3:
                composer2.startReplaceGroup(162199618);
                // The dashboard route gets only its view model and composes without a SceneInk
                // wrapper.
                final DashboardViewModel2 statusController = this.panelState;
                ModifierExt.DashboardRoute(statusController, composer2, 0);
                composer2.endReplaceGroup();
                break;
            case 4:
                composer2.startReplaceGroup(162239539);
                // The integer given with each view model to ComposeLambda selects its behaviour;
                // ordinals 4, 10 and 18 use 18, 19 and 20.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1484041353, true, new ComposeLambda(this.bookState, 18), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 5:
            // Ordinals 5, 16 and 21 share this group key and content, so moving between them keeps
            // the same remembered state.
            case 16:
            case 21:
                composer2.startReplaceGroup(162247331);
                // The false and 18 arguments are fixed for every category that lands here.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1626321194, true, new ComposeBlocks(18, this.battleState, this.itemState, this.screenVersion, false), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 6:
                composer2.startReplaceGroup(162255988);
                final IntegrationViewModel2 shopController = this.shopState;
                // The local copy only names the view model; the lambda captures the same shop view
                // model object as the field.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1768601035, true, new ScreenLambda(23, shopController, this.screenVersion), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 7:
                composer2.startReplaceGroup(162263081);
                final TaskViewModel craftController = this.craftState;
                // Matches the ordinal 6 branch with the task view model and selector 24.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1910880876, true, new ScreenLambda(24, craftController, this.screenVersion), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 8:
                composer2.startReplaceGroup(162268898);
                final NutritionViewModel nutritionController = this.statsState;
                // Composed directly with no theme wrapper or cached callbacks.
                app.tls.NutritionScreenKt.NutritionScreen(nutritionController, composer2, 0);
                composer2.endReplaceGroup();
                break;
            case 9:
                composer2.startReplaceGroup(162437092);
                // Reuses the shop view model together with the HomeViewModel rather than the
                // settings state.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1430897221, true, new ScreenLambda(26, this.settingsHandler, this.shopState), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 10:
                composer2.startReplaceGroup(162272467);
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(2099526738, true, new ComposeLambda(this.guildState, 19), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 11:
                composer2.startReplaceGroup(162275482);
                final SageViewModel3 focusController = this.journalState;
                // Composed directly; no callbacks are remembered for this screen.
                app.ui.CurseScreenKt.curseScreen(focusController, composer2, 0);
                composer2.endReplaceGroup();
                break;
            case 12: {
                composer2.startReplaceGroup(162278548);
                composer2.startReplaceGroup(162281418);
                // Each of the three keyed callbacks below is rebuilt when questViewModel changes
                // instance, so they never hold a stale view model.
                boolean changedInstance = composer2.changedInstance(this.questViewModel);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (changedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new PaletteMapper(19, this.questViewModel, this.screenVersion);
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                // The group is ended right after each cache lookup, so every callback owns its own
                // slot.
                Function1 function1 = (Function1) objRememberedValue2;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(162288646);
                boolean changedInstance2 = composer2.changedInstance(this.questViewModel);
                Object objRememberedValue3 = composer2.rememberedValue();
                if (changedInstance2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    // Besides the view model and screenVersion, this handler also receives
                    // selectedQuest, which case 20 later reads.
                    objRememberedValue3 = new QuestClickHandler(this.questViewModel, this.selectedQuest, this.screenVersion, 3);
                    composer2.updateRememberedValue(objRememberedValue3);
                }
                Function1 function12 = (Function1) objRememberedValue3;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(162296576);
                boolean changedInstance3 = composer2.changedInstance(this.appContext);
                Object objRememberedValue4 = composer2.rememberedValue();
                if (changedInstance3 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    // Rebuilt when the Context instance changes, so the callback always uses the
                    // current context.
                    objRememberedValue4 = new ContextLambda(this.appContext, 2);
                    composer2.updateRememberedValue(objRememberedValue4);
                }
                Function2 function2 = (Function2) objRememberedValue4;
                // This helper ends the context callback group and opens the next one; the
                // endReplaceGroup below closes it.
                Object nextRemembered9 = q0.i_2.n(composer2, 162302395);
                if (nextRemembered9 == Composer.Companion.getEmpty()) {
                    nextRemembered9 = new ScreenStateAction(this.screenVersion, 21);
                    composer2.updateRememberedValue(nextRemembered9);
                }
                Function0 function01 = (Function0) nextRemembered9;
                composer2.endReplaceGroup();
                // The four callbacks arrive in order: the palette mapper, the quest click handler,
                // the context callback and the screenVersion action.
                ListUtils.SystemScreen(this.questViewModel, function1, function12, function2, function01, composer2, 24576);
                composer2.endReplaceGroup();
                break;
            }
            case 13: {
                composer2.startReplaceGroup(738222001);
                // Both states are read before branching, so a change to either one recomposes this
                // destination.
                BibleVerse bibleVerse = (BibleVerse) this.selectedItem.getValue();
                String pendingText = (String) this.pendingMessage.getValue();
                // The verse study screen wins; pendingText is used only when no verse is selected.
                if (bibleVerse != null) {
                    composer2.startReplaceGroup(738309793);
                    String draft = (String) this.draftText.getValue();
                    // No key is checked, so this reset callback is created once and keeps the
                    // selectedItem and draftText states given to this instance.
                    composer2.startReplaceGroup(162371001);
                    Object objRememberedValue5 = composer2.rememberedValue();
                    if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                        objRememberedValue5 = new ResetStateAction2(this.selectedItem, this.draftText, 12);
                        composer2.updateRememberedValue(objRememberedValue5);
                    }
                    Function0 function04 = (Function0) objRememberedValue5;
                    composer2.endReplaceGroup();
                    // Receives the verse, the current draft text, the assistant view model, the
                    // reset callback and the repository.
                    VerseStudyScreenKt.verseStudyScreen(bibleVerse, draft, this.noticeHandler, function04, this.repository, composer2, 3072);
                    composer2.endReplaceGroup();
                } else {
                    // With pending text, its content lambda captures the text and all three
                    // states; with none, a separate lambda gets the same states.
                    if (pendingText != null) {
                        composer2.startReplaceGroup(738701788);
                        GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1011335692, true, new SettingsComposable2(pendingText, this.noticeHandler, this.pendingMessage, this.draftText, this.selectedItem), composer2, 54), composer2, 54);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(739106710);
                        // Each of the three outcomes has its own group key, so moving between them
                        // discards the other outcome's remembered slots.
                        GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-849470764, true, new ScreenLambda2(this.noticeHandler, this.pendingMessage, this.draftText, this.selectedItem, 12), composer2, 54), composer2, 54);
                        composer2.endReplaceGroup();
                    }
                }
                composer2.endReplaceGroup();
                break;
            }
            case 14: {
                // The two endReplaceGroup calls below close the groups this helper is given keys
                // for; removing either would unbalance the composer's groups.
                Object nextRemembered10 = OverlayUtilsKt.rememberedValueInGroups(162402781, 162405435, composer2);
                if (nextRemembered10 == Composer.Companion.getEmpty()) {
                    nextRemembered10 = new ScreenStateAction(this.screenVersion, 11);
                    composer2.updateRememberedValue(nextRemembered10);
                }
                Function0 function05 = (Function0) nextRemembered10;
                // The callback group ends before the screen call so the screen's own slots sit
                // outside it.
                composer2.endReplaceGroup();
                final ExpenseViewModel financeController = this.alertState;
                // The expense screen takes only its view model and the screenVersion callback.
                app.ui.screens3.ExpenseScreenRouteKt.ExpenseScreen(financeController, function05, composer2, 48);
                composer2.endReplaceGroup();
                break;
            }
            case 15:
                composer2.startReplaceGroup(162408158);
                final SageViewModel cmsController = this.menuState;
                UiUtilsKt.RevenueScreen(cmsController, composer2, 0);
                composer2.endReplaceGroup();
                break;
            case 17:
                composer2.startReplaceGroup(162411697);
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-2026588651, true, new ScreenLambda(25, this.skillState, this.screenVersion), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 18:
                composer2.startReplaceGroup(162418713);
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(2126098804, true, new ComposeLambda(this.treeState, 20), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 19:
                composer2.startReplaceGroup(162354422);
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-1457469287, true, new ComposeBlocks(this.questViewModel, this.repository, this.title, 19), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 20: {
                composer2.startReplaceGroup(736546234);
                // Collecting the view model's ui state subscribes this branch, so every emitted
                // SystemUiState recomposes the reader arguments below.
                State systemUiState = SnapshotStateKt.collectAsState(this.questViewModel.uiState, null, composer2, 0, 1);
                SystemQuest selected = (SystemQuest) this.selectedQuest.getValue();
                // selectedQuest is read again for each field. A null quest yields null id, slug,
                // page count, topic, title and angle.
                Long id = selected != null ? selected.getId() : null;
                SystemQuest systemQuest = (SystemQuest) this.selectedQuest.getValue();
                String bookSlug = systemQuest != null ? systemQuest.getBookSlug() : null;
                SystemQuest systemQuest2 = (SystemQuest) this.selectedQuest.getValue();
                // Only positive page counts are passed: pages 0 or -3 give null, pages 12 gives
                // 12.
                Integer pageCount = (systemQuest2 == null || systemQuest2.getPages() <= 0) ? null : Integer.valueOf(systemQuest2.getPages());
                SystemQuest systemQuest3 = (SystemQuest) this.selectedQuest.getValue();
                String topicId = systemQuest3 != null ? systemQuest3.getTopicId() : null;
                SystemQuest bookQuest = (SystemQuest) this.selectedQuest.getValue();
                String bookTitle = bookQuest != null ? bookQuest.getBookTitle() : null;
                // The book title falls back to the quest title; for example a null book title and
                // title "Psalms" yields "Psalms". Both null leaves null.
                if (bookTitle == null) {
                    SystemQuest systemQuest4 = (SystemQuest) this.selectedQuest.getValue();
                    String title = systemQuest4 != null ? systemQuest4.getTitle() : null;
                    bookTitle = title;
                }
                SystemQuest systemQuest5 = (SystemQuest) this.selectedQuest.getValue();
                String topicAngle = systemQuest5 != null ? systemQuest5.getTopicAngle() : null;
                // The proof error, pending notice and pending drops come from the same collected
                // state as the quest list below.
                String proofError = ((SystemUiState) systemUiState.getValue()).getProofError();
                SystemNotice pendingNotice = ((SystemUiState) systemUiState.getValue()).getPendingNotice();
                List<ItemDrop> pendingDrops = ((SystemUiState) systemUiState.getValue()).getPendingDrops();
                // the selected quest counts as finished once its entry is marked "done" or "completed"
                boolean questDone = false;
                // With no selected id the loop is skipped and questDone stays false.
                if (id != null) {
                    List<SystemQuest> quests = ((SystemUiState) systemUiState.getValue()).getQuests();
                    for (SystemQuest quest : quests) {
                        // The first quest whose id matches and whose status is exactly "done" or
                        // "completed" ends the search. A match with any other status keeps
                        // searching; duplicates with the same id are all checked.
                        if (quest.getId() == id.longValue() && (Intrinsics.areEqual(quest.getStatus(), "done") || Intrinsics.areEqual(quest.getStatus(), "completed"))) {
                            questDone = true;
                            break;
                        }
                    }
                }
                composer2.startReplaceGroup(162340474);
                // Cached without a key, so this reset callback keeps the original selectedQuest
                // and screenVersion references.
                Object objRememberedValue6 = composer2.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (objRememberedValue6 == companion.getEmpty()) {
                    objRememberedValue6 = new ResetStateAction2(this.selectedQuest, this.screenVersion, 11);
                    composer2.updateRememberedValue(objRememberedValue6);
                }
                Function0 function06 = (Function0) objRememberedValue6;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(162347843);
                // The next four callbacks are rebuilt together whenever questViewModel changes
                // instance.
                boolean changedInstance4 = composer2.changedInstance(this.questViewModel);
                Object objRememberedValue7 = composer2.rememberedValue();
                if (changedInstance4 || objRememberedValue7 == companion.getEmpty()) {
                    objRememberedValue7 = new DispatchLambda(this.questViewModel, 9);
                    composer2.updateRememberedValue(objRememberedValue7);
                }
                Function2 function22 = (Function2) objRememberedValue7;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(162334036);
                boolean changedInstance5 = composer2.changedInstance(this.questViewModel);
                Object objRememberedValue8 = composer2.rememberedValue();
                if (changedInstance5 || objRememberedValue8 == companion.getEmpty()) {
                    // The three reset actions differ only by selector, 11, 12 and 13, and go to
                    // the last three callback slots of LibraryScreen.
                    objRememberedValue8 = new SystemUiResetAction(this.questViewModel, 11);
                    composer2.updateRememberedValue(objRememberedValue8);
                }
                Function0 function07 = (Function0) objRememberedValue8;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(162336090);
                boolean changedInstance6 = composer2.changedInstance(this.questViewModel);
                Object objRememberedValue9 = composer2.rememberedValue();
                if (changedInstance6 || objRememberedValue9 == companion.getEmpty()) {
                    objRememberedValue9 = new SystemUiResetAction(this.questViewModel, 12);
                    composer2.updateRememberedValue(objRememberedValue9);
                }
                Function0 function08 = (Function0) objRememberedValue9;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(162338328);
                boolean changedInstance7 = composer2.changedInstance(this.questViewModel);
                Object objRememberedValue10 = composer2.rememberedValue();
                if (changedInstance7 || objRememberedValue10 == companion.getEmpty()) {
                    objRememberedValue10 = new SystemUiResetAction(this.questViewModel, 13);
                    composer2.updateRememberedValue(objRememberedValue10);
                }
                Function0 function09 = (Function0) objRememberedValue10;
                composer2.endReplaceGroup();
                // The id goes in as a Long and may be null; questDone is worked out from the
                // latest collected quest list, not from the selected quest's own status.
                app.reader.LibraryQuestScreenKt.LibraryScreen(this.questActions, this.repository, bookSlug, id, pageCount, topicId, bookTitle, topicAngle, function06, function22, proofError, pendingNotice, pendingDrops, questDone, function07, function08, function09, composer2, 100663296, 0);
                composer2.endReplaceGroup();
                break;
            }
            case 22:
                composer2.startReplaceGroup(162433845);
                // Static content from the singleton holder, so no state of this instance reaches
                // it.
                GreatSageTheme.SceneInk(true, ComposableSingletons.dictateContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 23: {
                // Same pattern as ordinal 14: the helper takes two keys and the branch ends two
                // groups.
                Object nextRemembered11 = OverlayUtilsKt.rememberedValueInGroups(162424081, 162424731, composer2);
                if (nextRemembered11 == Composer.Companion.getEmpty()) {
                    nextRemembered11 = new ScreenStateAction(this.screenVersion, 13);
                    composer2.updateRememberedValue(nextRemembered11);
                }
                Function0 function010 = (Function0) nextRemembered11;
                composer2.endReplaceGroup();
                // The null argument leaves the screen's second parameter unset; only the
                // screenVersion callback is supplied.
                MastScreenKt.mastScreen(function010, null, composer2, 6);
                composer2.endReplaceGroup();
                break;
            }
            case 24:
                composer2.startReplaceGroup(162428106);
                // Only screenVersion is captured, with selector 4.
                GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(1841539122, true, new ScreenLambdaDispatch(this.screenVersion, 4), composer2, 54), composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 25:
                composer2.startReplaceGroup(162203131);
                // Ordinals 22, 25, 26 and 28 through 32 each show one fixed singleton composable
                // inside SceneInk and read no fields.
                GreatSageTheme.SceneInk(true, ComposableSingletons.kugiriContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 26:
                composer2.startReplaceGroup(162218969);
                GreatSageTheme.SceneInk(true, ComposableSingletons.atlasContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 27:
                composer2.startReplaceGroup(162223555);
                // Composed directly without a wrapper or any captured state.
                SnowballScreenKt.snowballScreen(composer2, 0);
                composer2.endReplaceGroup();
                break;
            case 28:
                composer2.startReplaceGroup(162207487);
                GreatSageTheme.SceneInk(true, ComposableSingletons.meetingsContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 29:
                composer2.startReplaceGroup(162226107);
                GreatSageTheme.SceneInk(true, ComposableSingletons.tithesContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 30:
                composer2.startReplaceGroup(162230560);
                GreatSageTheme.SceneInk(true, ComposableSingletons.greySparrowContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 31:
                composer2.startReplaceGroup(162235102);
                GreatSageTheme.SceneInk(true, ComposableSingletons.coolStuffContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 32:
                composer2.startReplaceGroup(162211865);
                GreatSageTheme.SceneInk(true, ComposableSingletons.musicContent, composer2, 54);
                composer2.endReplaceGroup();
                break;
            case 33:
                // This category composes nothing: the group is opened and closed empty, so the
                // destination shows a blank area.
                composer2.startReplaceGroup(733698605);
                composer2.endReplaceGroup();
                break;
            default:
                // Any ordinal not listed, including ones added to Category later, throws the
                // exception built from the composer and this key instead of composing.
                throw OverlayUtilsKt.createFalseState(composer2, 162127505);
        }
        // Skipped when a branch throws, so tracing ends only after a normal branch.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The function type needs a return value; Unit marks that the call only composes.
        return Unit.INSTANCE;
    }
}
