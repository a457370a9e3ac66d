// Stands in for: the edge-effect helper object the compiled files call as common.EdgeEffects.INSTANCE
// (create an EdgeEffect for a context, read its pull distance); hands on to androidx.core's
// EdgeEffectCompat, which does both on every API level.
package common

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

object EdgeEffects {
    fun create(context: Context, attrs: AttributeSet?): EdgeEffect = EdgeEffectCompat.create(context, attrs)

    fun getDistance(edgeEffect: EdgeEffect): Float = EdgeEffectCompat.getDistance(edgeEffect)
}
