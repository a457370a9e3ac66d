// Stands in for androidx.compose.ui.geometry.Size's members (width, height, minDimension) under the
// invented name app.geometry.Size2 (geom.Size2, units.Size2, geometry.Size and compose.geometry.Size are
// pointed here).
// Java passes a Size as its packed long; the value is read back through the real Size.
package app.geometry

import androidx.compose.ui.geometry.Size

object Size2 {
    private fun size(packed: Long): Size =
        Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    @JvmStatic fun width(size: Long): Float = size(size).width
    @JvmStatic fun getWidth(size: Long): Float = size(size).width
    @JvmStatic fun widthOf(size: Long): Float = size(size).width

    @JvmStatic fun height(size: Long): Float = size(size).height
    @JvmStatic fun getHeight(size: Long): Float = size(size).height
    @JvmStatic fun heightOf(size: Long): Float = size(size).height

    @JvmStatic fun minDimension(size: Long): Float = size(size).minDimension
    @JvmStatic fun getMinDimension(size: Long): Float = size(size).minDimension
    @JvmStatic fun minSide(size: Long): Float = size(size).minDimension

    @JvmStatic fun getMaxDimension(size: Long): Float = size(size).maxDimension
}
