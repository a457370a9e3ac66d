package app.dashboard

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.GalleryItem
import global.tar.greatsage.data.SageRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The museum: halls nested in halls, each holding gallery items, backed by [repository]. [state]
 * holds the hall shown (hallId, null for the entrance), its child halls and items; the jobs of
 * this package (MuseumLoadJob, CreateHallJob, HallMover, GalleryMoveJob, CaptionUpdater ...) call
 * the repository and hand their result to [onResult]. uiState is the same state as the
 * StateFlowImpl the compiled screens read.
 */
class GalleryViewModel(@JvmField val repository: SageRepository) : ViewModel() {

    @JvmField
    val state = MutableStateFlow(GalleryState(emptyList<Any?>(), null, emptyList<Any?>(), true, null, 0, 0, null))

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val uiState = L7.U_2(state as MutableStateFlow<Any?>)

    init {
        // The entrance hall is loaded as soon as the museum is created.
        setSource(null)
    }

    /**
     * Shows the hall with this id (null: the entrance) and loads it. The hall id is set before the
     * load, so a load that returns after the visitor moved on is dropped by MuseumLoadJob.
     */
    fun setSource(hallId: String?) {
        state.update { it.copy(hallId = hallId, isLoading = true, error = null) }
        viewModelScope.launch { MuseumLoadJob(this@GalleryViewModel, hallId).run() }
    }

    /**
     * The end of every change the jobs make: a success shows [message] (when there is one) and
     * reloads the hall shown, a failure shows the error.
     */
    fun onResult(result: Result<*>, message: String?) {
        result.onSuccess {
            if (message != null) state.update { it.copy(notice = message) }
            setSource(state.value.hallId)
        }.onFailure { e ->
            state.update { it.copy(error = e.message ?: "Could not reach the museum") }
        }
    }

    fun renameHall(hallId: String, name: String) {
        viewModelScope.launch(block = HallRenamer(this, hallId, name))
    }

    fun updateCaption(itemId: String, caption: String) {
        viewModelScope.launch(block = CaptionUpdater(this, itemId, caption))
    }

    /**
     * Reads a picked file for upload: its bytes, its type (JPEG when the resolver reports none),
     * its display name (a timestamped name when it has none) and, for an image, the time its EXIF
     * says it was taken, read in the device's time zone. A file that cannot be opened throws.
     */
    fun readPieceFile(context: Context, uri: Uri): PieceFile {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri) ?: "image/jpeg"
        val name = resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) cursor.getString(index) else null
            } else null
        } ?: "media_${System.currentTimeMillis()}"
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw Exception("Cannot read file")
        val takenAt = if (mime.startsWith("image")) {
            try {
                resolver.openInputStream(uri)?.use { stream ->
                    val exif = ExifInterface(stream)
                    (exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: exif.getAttribute(ExifInterface.TAG_DATETIME))
                        ?.let { SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(it)?.time }
                }
            } catch (_: Exception) {
                null
            }
        } else null
        return PieceFile(bytes, mime, name, takenAt)
    }

    fun fileUrl(id: String): String = repository.galleryFileUrl(id)

    fun thumbUrl(id: String): String = repository.galleryThumbUrl(id)

    fun stripUrl(id: String): String = repository.galleryStripUrl(id)

    /** Opens the item's file in the app the system picks for its type. */
    fun openItem(context: Context, item: GalleryItem) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(fileUrl(item.id)), if (item.isVideo) "video/*" else "image/*")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, item.filename).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Saves the item's file under Downloads with its own file name; the system shows the progress. */
    fun downloadItem(context: Context, item: GalleryItem) {
        val request = DownloadManager.Request(Uri.parse(fileUrl(item.id)))
            .setTitle(item.filename)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, item.filename)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}

/** A file read for upload into a hall: its bytes, type, display name and capture time (epoch ms) when known. */
class PieceFile(val bytes: ByteArray, val mime: String, val name: String, val takenAt: Long?)
