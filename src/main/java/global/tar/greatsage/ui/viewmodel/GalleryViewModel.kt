/*
 * Holds the gallery screen's state in one StateFlow and changes it only through copy-based
 * updates, while each action launches a coroutine on viewModelScope that calls the repository and
 * folds the Result's success or failure back into that state. Listing reads the current filter.
 * Caption editing goes select, then draft, then save. Uploads read a content Uri into memory
 * before sending. The comments panel ties together opening, optimistic adding and polling for a
 * Sage reply, keyed by commentsMediaId.
 */
package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.GalleryComment
import global.tar.greatsage.data.GalleryItem
import global.tar.greatsage.data.SageRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryViewModel(private val repository: SageRepository) : ViewModel() {
    /**
     * The only mutable state; every change goes through update, which applies its lambda
     * atomically against the latest value.
     */
    private val _state = MutableStateFlow(
        GalleryState()
    )
    val state: StateFlow<GalleryState> = _state.asStateFlow()

    fun fileUrl(id: String): String = repository.galleryFileUrl(id)

    init {
        // Starts the first load at construction, so observers first see isLoading true until the
        // repository answers.
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // The filter is read when the coroutine runs, which is why setFilter stores it before
            // calling refresh.
            repository.listGallery(_state.value.filter)
                .onSuccess { items ->
                    _state.update { it.copy(items = items, isLoading = false) }
                }
                .onFailure { e ->
                    _state.update { it.copy(error = e.message, isLoading = false) }
                }
        }
    }

    fun setFilter(filter: String?) {
        _state.update { it.copy(filter = filter) }
        refresh()
    }

    fun selectItem(item: GalleryItem?) {
        // Clearing the selection with null also resets the draft to an empty string.
        _state.update { it.copy(selectedItem = item, captionDraft = item?.caption ?: "") }
    }

    fun setCaptionDraft(text: String) {
        _state.update { it.copy(captionDraft = text) }
    }

    fun saveCaption() {
        val item = _state.value.selectedItem ?: return
        // Trimming happens before launching, so later draft edits do not affect this save.
        val caption = _state.value.captionDraft.trim()
        viewModelScope.launch {
            _state.update { it.copy(isSavingCaption = true) }
            repository.updateGalleryCaption(item.id, caption)
                .onSuccess {
                    // A caption that trims to empty is kept locally as null, e.g. "  " becomes ""
                    // and then null, though "" is what the repository received.
                    val updated = item.copy(caption = caption.takeIf { it.isNotBlank() })
                    // Replacing by id keeps the detail view and the list showing the same caption.
                    _state.update { s ->
                        s.copy(
                            isSavingCaption = false,
                            selectedItem = updated,
                            items = s.items.map { if (it.id == item.id) updated else it }
                        )
                    }
                }
                .onFailure { _state.update { it.copy(isSavingCaption = false) } }
        }
    }

    fun uploadMedia(context: Context, uri: Uri, caption: String? = null) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isUploading = true, uploadProgress = 0f) }

                // With no reported type the file is treated as a JPEG, which also makes it
                // eligible for the EXIF lookup below.
                val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
                // The name falls back to media_ plus the current millis when the query returns
                // null, the cursor is empty or the column is absent.
                val filename = withContext(Dispatchers.IO) { context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex >= 0) cursor.getString(nameIndex) else null
                    } else null
                } ?: "media_${System.currentTimeMillis()}" }

                // Reads the whole file into memory; a null stream throws, and the outer catch
                // turns that into an error state.
                val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
                    ?: throw Exception("Cannot read file")

                // Try to extract EXIF date for image files
                val takenAt: Long? = if (mimeType.startsWith("image")) {
                    try {
                        // A second stream is opened because the first one was consumed by
                        // readBytes.
                        context.contentResolver.openInputStream(uri)?.use { stream ->
                            val exif = ExifInterface(stream)
                            val dateStr = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                                ?: exif.getAttribute(ExifInterface.TAG_DATETIME)
                            dateStr?.let {
                                // The EXIF text layout is parsed in the device's default time
                                // zone; any parse or read failure yields a null takenAt through
                                // the catch.
                                SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
                                    .parse(it)?.time
                            }
                        }
                    } catch (_: Exception) { null }
                } else null

                // Progress takes fixed steps, 0 then 0.5 then 1, not byte counts.
                _state.update { it.copy(uploadProgress = 0.5f) }

                // A blank caption is sent as null.
                repository.uploadGalleryMedia(bytes, mimeType, filename, caption?.takeIf { it.isNotBlank() }, takenAt)
                    .onSuccess { item ->
                        _state.update {
                            // The new item is prepended, so it shows first without a refresh.
                            it.copy(
                                isUploading = false,
                                uploadProgress = 1f,
                                items = listOf(item) + it.items
                            )
                        }
                    }
                    .onFailure { e ->
                        _state.update { it.copy(error = e.message, isUploading = false, uploadProgress = 0f) }
                    }
            } catch (e: Exception) {
                // Covers exceptions thrown outside the Result, such as the unreadable-file case.
                _state.update {
                    it.copy(error = e.message, isUploading = false, uploadProgress = 0f)
                }
            }
        }
    }

    fun deleteItem(id: String) {
        viewModelScope.launch {
            // Failure is ignored and the list stays unchanged.
            repository.deleteGalleryItem(id)
                .onSuccess {
                    _state.update { s ->
                        s.copy(
                            items = s.items.filter { it.id != id },
                            selectedItem = if (s.selectedItem?.id == id) null else s.selectedItem
                        )
                    }
                }
        }
    }

    fun openComments(mediaId: String) {
        // Old comments are cleared first, so the previous item's thread never shows under the new
        // one.
        _state.update { it.copy(commentsOpen = true, commentsMediaId = mediaId, comments = emptyList(), commentsLoading = true) }
        viewModelScope.launch {
            repository.getGalleryComments(mediaId)
                .onSuccess { comments ->
                    _state.update { it.copy(comments = comments, commentsLoading = false) }
                }
                .onFailure { _state.update { it.copy(commentsLoading = false) } }
        }
    }

    fun closeComments() {
        _state.update { it.copy(commentsOpen = false, commentsMediaId = null, comments = emptyList()) }
    }

    fun addComment(content: String) {
        // Does nothing unless a comments panel is open.
        val mediaId = _state.value.commentsMediaId ?: return
        viewModelScope.launch {
            // An optimistic placeholder with id temp_ plus millis and an empty createdAt; success
            // swaps it for the server comment by id, failure removes it.
            val tempComment = GalleryComment(
                id = "temp_${System.currentTimeMillis()}",
                content = content,
                isSage = false,
                createdAt = ""
            )
            _state.update { it.copy(comments = it.comments + tempComment) }

            repository.addGalleryComment(mediaId, content)
                .onSuccess { comment ->
                    _state.update { s ->
                        s.copy(comments = s.comments.map { if (it.id == tempComment.id) comment else it })
                    }
                    // The mention check ignores case, so "@sage hi" also starts polling.
                    if (content.contains("@Sage", ignoreCase = true)) {
                        // Poll for Sage reply
                        val initialCount = _state.value.comments.size
                        _state.update { it.copy(sageIsThinking = true) }
                        // At most 8 polls 2 seconds apart, about 16 seconds in total.
                        for (i in 1..8) {
                            delay(2000)
                            repository.getGalleryComments(mediaId).onSuccess { freshComments ->
                                _state.update { if (it.commentsMediaId == mediaId) it.copy(comments = freshComments) else it }
                            }
                            val current = _state.value.comments
                            // Stops once the list has grown and any comment in it is from Sage.
                            if (current.size > initialCount && current.any { it.isSage }) break
                        }
                        // Cleared whether or not a reply arrived.
                        _state.update { it.copy(sageIsThinking = false) }
                    }
                }
                .onFailure {
                    _state.update { s -> s.copy(comments = s.comments.filter { it.id != tempComment.id }) }
                }
        }
    }
}
