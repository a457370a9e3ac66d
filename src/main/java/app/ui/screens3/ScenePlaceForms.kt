package app.ui.screens3

import androidx.compose.ui.graphics.Color
import app.overlay.ScenePlace

/*
 * A wallpaper place (ScenePlace) under the names the dashboard and the voice page read from it. Used
 * by those callers (DashboardScreenKt, VoiceComposables2).
 */

/** The place's key ("sky", "pond" ...): its name. */
val ScenePlace.id: String get() = name

/** The place's per-hour value for its scene, as the wallpaper engine asks it (onSelect); null when it has none. */
@Suppress("UNCHECKED_CAST")
fun ScenePlace.dimForHour(hour: Double): Double? = (onSelect as ((Double) -> Any?)?)?.invoke(hour) as Double?

/** The place's render size (its limit), which the places' compiled callers hand on as the scene's config. */
val ScenePlace.style: Int get() = limit

/** The tint over the place's scene: places carry no colour in this tree, so none. */
val ScenePlace.tint: Color? get() = null
