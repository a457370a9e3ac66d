package app.gallery

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import app.dashboard.GalleryState
import app.dashboard.GalleryViewModel
import app.dashboard.MediaUploader
import app.dashboard.copy
import global.tar.greatsage.data.GalleryHall
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The museum wall's sheet openers (used by ScreenLambda3's header and corridor items): [kind] 0 hands
 * [onSheet] the sheet of the hall shown (HallSheet), 1 the sheet that moves it (MoveHallSheet). At the
 * entrance there is no hall to act on, and nothing opens.
 */
class WallAction(private val onSheet: (MuseumSheet) -> Unit, private val viewModel: GalleryViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val hall: GalleryHall = viewModel.state.value.findHall() ?: return
        onSheet(if (kind == 0) HallSheet(hall) else MoveHallSheet(hall))
    }
}

/**
 * The corridor's upload (used by ScreenLambda3's corridor item): the picked files go into the hall shown,
 * counted in the state's uploading / uploadTotal while MediaUploader sends them one by one.
 */
class GalleryImportHandler(private val context: Context, private val viewModel: GalleryViewModel) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        if (uris.isEmpty()) return
        viewModel.state.update { it.copy(uploading = it.uploading + uris.size, uploadTotal = it.uploadTotal + uris.size) }
        val hallId = viewModel.state.value.hallId
        viewModel.viewModelScope.launch { MediaUploader(uris, viewModel, context, hallId ?: "").upload() }
    }
}

/** Header and Corridor as their compiled Kotlin caller (ScreenLambda3) calls them: with the composer and the change flags. */
object MuseumCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "FunctionName")
    fun Header(state: GalleryState, viewModel: GalleryViewModel, onHallMenu: () -> Unit, onAdd: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.gallery.Header(state, viewModel, onHallMenu, onAdd) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "FunctionName")
    fun Corridor(halls: List<*>, viewModel: GalleryViewModel, onImport: (List<Uri>) -> Unit, onHallMenu: (GalleryHall) -> Unit,
                 onMoveHall: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.gallery.Corridor(halls, viewModel, onImport, onHallMenu, onMoveHall) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
