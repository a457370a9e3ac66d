// Stands in for Glance's image background (androidx.glance.BackgroundKt, background(imageProvider) with
// its default ContentScale.FillBounds) under the name background.BackgroundModifier.
package background

import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background as glanceBackground

object BackgroundModifier {
    @JvmStatic
    fun background(modifier: GlanceModifier, imageProvider: ImageProvider): GlanceModifier =
        modifier.glanceBackground(imageProvider)
}
