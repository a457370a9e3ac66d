/*
 * Holds one message in a thread: its role, text and timestamp, optional tags, and attached steps
 * (JSON objects), images and files.
 */
package global.tar.greatsage.data

import kotlinx.serialization.json.JsonObject as c_2

/**
 * Only role, text and ts are required; the tags default to null and the lists to empty.
 */
data class ThreadMessage(
    val role: String,
    val text: String,
    val ts: Long,
    val mood: String? = null,
    val source: String? = null,
    val via: String? = null,
    val kind: String? = null,
    val steps: List<c_2> = emptyList(),
    val images: List<ImageResult> = emptyList(),
    val files: List<FileResult> = emptyList(),
)
