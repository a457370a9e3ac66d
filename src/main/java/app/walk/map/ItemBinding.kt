// The walk map's store of its last centre (object app.walk.map.ItemBinding). Its reader is inlined
// into WalkMapInitializer, which reads the "walk" preferences' "last" entry ("latitude,longitude")
// to open the map where it was last left; the writer here keeps that reader's format, and
// the walk map calls it each time the camera follows the walker.
package app.walk.map

import android.content.Context
import java.util.Locale

object ItemBinding {
    /** Stores [latitude], [longitude] as the walk map's last centre, in the form WalkMapInitializer reads. */
    fun saveLast(c: Context, latitude: Double, longitude: Double) {
        c.getSharedPreferences("walk", 0).edit()
            .putString("last", String.format(Locale.US, "%s,%s", latitude, longitude)).apply()
    }
}
