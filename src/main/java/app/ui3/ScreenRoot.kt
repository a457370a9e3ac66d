package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.dashboard.AssistantViewModel
import app.dashboard.BookReaderViewModel
import app.dashboard.CatalogViewModel
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.ExpenseViewModel
import app.dashboard.FocusViewModel
import app.dashboard.GalleryViewModel
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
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
import global.tar.greatsage.data.SageRepository

/**
 * The app root's screen (GreatSageApp, signed in) under the names the root passes: the compiled
 * root body ScreenLambda, built with its captures in its own constructor order and composed as the
 * root's content lambda (key -129637802, the trace key of its outer branch; a variant other than 0
 * is that outer branch, which hosts the scaffold variant 0 under the dictation overlay).
 */
@Composable
fun ScreenRoot(
    isChatActive: Boolean,
    readerViewModel: BookReaderViewModel,
    currentLayer: MutableState<*>,
    pendingEffect: MutableState<*>,
    showBackPressFeedback: MutableState<*>,
    healthState: MutableState<*>,
    settingsState: State<*>,
    appContext: Context,
    trackerViewModel: DashboardViewModel,
    profileImageUrl: String?,
    chatViewModel: HomeViewModel,
    dashboardViewModel: DashboardViewModel2,
    nutritionViewModel: NutritionViewModel,
    curseObserverViewModel: SageViewModel3,
    tokenTrackerViewModel: SystemViewModel,
    libraryViewModel: LibraryViewModel,
    sharedRepository: SageRepository,
    assistantViewModel: AssistantViewModel,
    expenseViewModel: ExpenseViewModel,
    integrationViewModel: SageViewModel,
    sageChatViewModel: SageChatViewModel,
    diverViewModel: FocusViewModel,
    sleepViewModel: SleepViewModel,
    magnateViewModel: SageViewModel2,
    voiceViewModel: IntegrationViewModel2,
    taskViewModel: TaskViewModel,
    catalogViewModel: CatalogViewModel,
    manualEffect: MutableState<*>,
    libraryBookId: MutableState<*>,
    mealPlanViewModel: MealPlanViewModel,
    galleryViewModel: GalleryViewModel,
) {
    rememberComposableLambda(
        -129637802, true,
        ScreenLambda(
            isChatActive, mealPlanViewModel, currentLayer, pendingEffect, showBackPressFeedback, healthState,
            settingsState, appContext, trackerViewModel, profileImageUrl, chatViewModel, dashboardViewModel,
            nutritionViewModel, curseObserverViewModel, tokenTrackerViewModel, libraryViewModel, sharedRepository,
            expenseViewModel, assistantViewModel, integrationViewModel, readerViewModel, diverViewModel,
            sleepViewModel, magnateViewModel, voiceViewModel, taskViewModel, catalogViewModel, manualEffect,
            libraryBookId, sageChatViewModel, galleryViewModel, 1,
        ),
    ).invoke(currentComposer, 0)
}
