@file:Suppress("unused")

package app.tls

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxSize as glanceFillMaxSize
import androidx.glance.layout.fillMaxWidth as glanceFillMaxWidth
import androidx.glance.layout.height as glanceHeight
import androidx.glance.layout.size as glanceSize
import androidx.glance.layout.width as glanceWidth
import app.dashboard.EvolutionAchievement
import cards.CardView
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth

/** Padding helpers of the screens, the widgets' size modifiers, the square around a circle, and SVG path data. */
object UiHelpersKt {

    @JvmStatic fun withPadding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)
    @JvmStatic fun withNavigationPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    // The widgets' Glance modifiers under the names the compiled widget code gives them. What each
    // one is follows from its callers: a 5 dp progress bar and 40/44 dp pills and rows across the
    // full width, vertical spacers between column lines, 15-24 dp icons with a horizontal spacer
    // after them in a row, and the root column or background image filling the widget.

    /** [modifier] [heightDp] high (rows, pills, the progress bar, the spacers of a column). */
    @JvmStatic fun withPadding(modifier: GlanceModifier, heightDp: Float): GlanceModifier = modifier.glanceHeight(heightDp.dp)

    /** [modifier] across the full width. */
    @JvmStatic fun withNavigationPadding(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxWidth()

    /** [modifier] filling the widget. */
    @JvmStatic fun withSystemBarsPadding(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxSize()

    /** A widget icon [sizeDp] square. */
    @JvmStatic fun paddingAll(sizeDp: Int): GlanceModifier = GlanceModifier.glanceSize(sizeDp.dp)

    /** A widget spacer [widthDp] wide (the gap after an icon in a row). */
    @JvmStatic fun paddingOf(widthDp: Int): GlanceModifier = GlanceModifier.glanceWidth(widthDp.dp)

    /** The square bounding a circle of [radius] around [center] (packed Offset). */
    @JvmStatic
    fun squareAround(center: Long, radius: Float): Rect =
        Rect(Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits((center and 0xFFFFFFFFL).toInt())), radius)

    /** The path described by SVG path data ("M0 0L10 10Z"). */
    @JvmStatic fun parseSvgPath(pathData: String): Path = PathParser().parsePathString(pathData).toPath()

    /** The evolution screens' achievement card, as the Java lists call it: the one card of [CardView]. */
    @JvmStatic
    @Composable
    fun CollectibleCard(card: EvolutionAchievement, modifier: Modifier, large: Boolean = false) = CardView(card, modifier, large)

    /**
     * Takes a photo with the camera app, used by the capture button once CAMERA is granted after the chat's
     * camera launch: a new file under the cache's "captures" folder, shared through the app's file provider;
     * its address is put in [photoUri] before [launcher] (the TakePicture contract) starts. A failure is
     * logged, nothing launched.
     */
    @JvmStatic
    fun capturePhoto(context: android.content.Context, launcher: androidx.activity.result.ActivityResultLauncher<android.net.Uri>, photoUri: androidx.compose.runtime.MutableState<android.net.Uri?>) {
        try {
            val dir = java.io.File(context.cacheDir, "captures")
            dir.mkdirs()
            val file = java.io.File(dir, "cap-" + System.currentTimeMillis() + ".jpg")
            val uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            photoUri.value = uri
            launcher.launch(uri)
        } catch (e: Exception) {
            android.util.Log.e("UiHelpers", "camera launch failed: " + e.message)
        }
    }

    /**
     * The walk widget's progress bar (Glance): [progress] (0..1) of the bar in [color] over a track
     * in [backgroundColor].
     */
    @Composable
    @JvmStatic
    fun progressBar(progress: Float, modifier: GlanceModifier, color: androidx.glance.unit.ColorProvider, backgroundColor: androidx.glance.unit.ColorProvider) =
        androidx.glance.appwidget.LinearProgressIndicator(progress, modifier, color, backgroundColor)

    /**
     * A satchel item's card (used by its restart in app.reader.ScreenComposable and from the satchel
     * grid's selection, which stores the tapped item): its glyph on a disc of its hue, its name, its
     * rarity and how many are held of the most it stacks to; a tap hands the item to [onSelect]. An
     * empty slot (quantity 0) is shown faded.
     */
    @JvmStatic
    @Composable
    fun SatchelCard(item: app.animation.Satchel, modifier: Modifier, onSelect: (app.animation.Satchel) -> Unit) {
        androidx.compose.material3.Card(
            onClick = { onSelect(item) },
            modifier = modifier.alpha(if (item.quantity == 0) 0.5f else 1f),
        ) {
            androidx.compose.foundation.layout.Column(
                Modifier.padding(12.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                androidx.compose.foundation.layout.Box(
                    Modifier.size(44.dp).clip(androidx.compose.foundation.shape.CircleShape)
                        .background(androidx.compose.ui.graphics.Color.hsv((item.hue % 360f + 360f) % 360f, 0.45f, 0.85f)),
                    contentAlignment = androidx.compose.ui.Alignment.Center,
                ) {
                    androidx.compose.material3.Text(item.glyph, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                }
                androidx.compose.material3.Text(
                    item.name, maxLines = 1, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 8.dp),
                )
                androidx.compose.material3.Text(item.rarity, style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
                androidx.compose.material3.Text(
                    "${item.quantity} / ${item.maxStack}",
                    style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
                )
            }
        }
    }

    /**
     * A satchel item's art (used by its compiled restart call): its glyph on a round tile in the
     * item's hue.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun SatchelArt(satchel: app.animation.Satchel, modifier: androidx.compose.ui.Modifier) {
        androidx.compose.foundation.layout.Box(
            modifier.clip(androidx.compose.foundation.shape.CircleShape)
                .background(androidx.compose.ui.graphics.Color.hsv(((satchel.hue % 360f) + 360f) % 360f, 0.45f, 0.55f)),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            androidx.compose.material3.Text(satchel.glyph, color = androidx.compose.ui.graphics.Color.White)
        }
    }

    /**
     * A stack of shards of one stat (used by its compiled restart call): the stat, how many of the
     * shards needed are held, and Forge once there are enough.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun ShardRow(stack: global.tar.greatsage.data.ShardStack, onForge: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Text(stack.stat, modifier = androidx.compose.ui.Modifier.weight(1f))
            androidx.compose.material3.Text("${stack.count}/${stack.forgeAt}")
            androidx.compose.material3.TextButton(onClick = onForge, enabled = stack.count >= stack.forgeAt) {
                androidx.compose.material3.Text("Forge")
            }
        }
    }

    /**
     * One row of an info list (used by its restart lambda, ComposeRetryLambda kind 15): the [label] at the start, the [value] at the end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun InfoRow(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween) {
                androidx.compose.material3.Text(label, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
                androidx.compose.material3.Text(value)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
