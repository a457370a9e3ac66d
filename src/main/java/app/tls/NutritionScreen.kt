package app.tls

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.dashboard.MealEntry
import app.dashboard.MealPlanItem
import app.dashboard.NutritionViewModel
import app.dashboard.ScanResult
import app.ui.screens3.ActionCallback3
import app.ui.screens3.ActionHandler
import app.ui.screens3.MealPlanScreen
import app.ui.screens3.MediaActionHandler
import screens.NutritionSceneContent
import app.ui.screens3.NutritionSheetLambda
import app.ui.screens3.StatsRefreshEffect
import app.ui.screens3.RefreshStatsCoroutine
import app.ui.screens3.ConditionalFlagSetter
import app.scene2.SceneRenderer8
import app.chart.SceneHost
import kotlinx.coroutines.CoroutineScope

/**
 * The nutrition screen, used by the root's screen switch and the compiled restart, both handing it the nutrition view model and
 * its content: it starts StatsRefreshEffect once and hosts the scene content over the plate scene (SceneRenderer8):
 * NutritionSceneContent, a dim that deepens as the body scrolls and the body, NutritionContent, in a BoxWithConstraints (the gap
 * above the plate hero is 60% of the height less 96 dp and the top inset, at most 180 dp). The body's states: the summary range
 * its range chips set (7 days until one is picked), the meals logged (the plate hero's pulse), the log bar's busy flag and
 * message, the camera's busy flag and the picked meal plan item. The lens (once CAMERA is granted) is the camera launch
 * (MediaActionHandler mode 0: a file in the cache's captures folder through the app's file provider, its address kept in
 * photoUri) into the camera app (TakePicture); the photo goes to ActionCallback3 kind 0 (decode, shrink, the camera's busy flag,
 * AnalyzePhotoCoroutine posting it to /health/meal-scan, ActionHandlerLambda mode 1 putting the result or the error in place),
 * and a result opens the scan sheet (NutritionSheetLambda in a see-through sheet: log it, or retake, which clears it and opens the
 * camera again). A picked plan item (DispatchLambda kind 8, which loads its recipe) opens its recipe sheet
 * (MealPlanScreen.MealSheet), whose log button is ActionHandler kind 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NutritionScreen(viewModel: NutritionViewModel) {
    val state = viewModel.uiState.collectAsState()
    val insights = viewModel.summaryData.collectAsState()
    val recipe = viewModel.historyState.collectAsState()
    val range = remember { mutableIntStateOf(7) }
    val logged = remember { mutableIntStateOf(0) }
    val logging = remember { mutableStateOf(false) }
    val hint = remember { mutableStateOf<String?>(null) }
    val cameraBusy = remember { mutableStateOf(false) }
    val planItem = remember { mutableStateOf<MealPlanItem?>(null) }
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val photo = remember { mutableStateOf<ImageBitmap?>(null) }
    val photoBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val scan = remember { mutableStateOf<ScanResult?>(null) }
    // The scan sheet's log keeps each photo under the logged meal's text; nothing in the build reads them yet.
    val photos = remember { mutableStateMapOf<String, Bitmap>() }
    val scroll = rememberScrollState()
    val context = LocalContext.current
    val onPhoto = remember(viewModel, context) { ActionCallback3(viewModel, photoUri, context, photo, photoBitmap, cameraBusy, hint, scan) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> onPhoto.invoke(taken) }
    val capture = remember(context, camera) { MediaActionHandler(context, camera, photoUri, 0) }
    // The manifest asks for CAMERA, so the camera app opens only once it is granted (as the chat's capture button).
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) capture.invoke() }
    val onCamera: () -> Unit = remember(context, capture, cameraPermission) {
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) capture.invoke()
            else cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }
    // Start: the day's board, the weight history (TranscriptFetchJob), the range's summary.
    LaunchedEffect(viewModel, block = StatsRefreshEffect(viewModel, range, null) as suspend CoroutineScope.() -> Unit)
    // The plate scene behind the body (NutritionScreen.kt:155 is the scene host's content): SceneRenderer8,
    // its levels, meal types and workouts set from each new state by RefreshStatsCoroutine, and its burst
    // started by ConditionalFlagSetter once a meal is logged here.
    val plate = remember { SceneRenderer8() }
    LaunchedEffect(state.value, block = RefreshStatsCoroutine(plate, state.value.summary.goal, state, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(logged.intValue, block = ConditionalFlagSetter(plate, logged, null) as suspend CoroutineScope.() -> Unit)
    SceneHost(plate) {
        NutritionSceneContent(
            scroll, state.value.summary.goal, viewModel, onCamera, state, range,
            logged, logging, hint, cameraBusy, planItem, insights, 1,
        ).invoke(this, currentComposer, 0)
    }
    val result = scan.value
    if (result != null) {
        ModalBottomSheet(
            onDismissRequest = { scan.value = null },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.Transparent,
        ) {
            NutritionSheetLambda(result, viewModel, onCamera, photo, scan, photoBitmap, photos, logging, hint, logged, 1)
                .invoke(this, currentComposer, 0)
        }
    }
    val item = planItem.value
    if (item != null) {
        // Marked as the plan's cards are: once a meal of the item's type was logged today.
        val done = state.value.summary.meals.filterIsInstance<MealEntry>().any { it.mealType.equals(item.mealType, ignoreCase = true) }
        @Suppress("UNCHECKED_CAST")
        val onLog = remember(item, viewModel) { ActionHandler(item, viewModel, logging, hint, logged) as () -> Unit }
        MealPlanScreen.MealSheet(item, recipe.value, logging.value, done, onLog) { planItem.value = null }
    }
}
