package app.atlas

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Atlas screen's shared pieces. So far: the pending Atlas request. An island action sets it
 * (only when none is pending); the app root collects it, switches to the Atlas layer for any
 * non-null value and clears it again. Null when nothing is asked.
 */
object AtlasScreenKt {
    @JvmField
    val nullState: MutableStateFlow<String?> = MutableStateFlow(null)
}
