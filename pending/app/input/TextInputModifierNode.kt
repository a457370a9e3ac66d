/*
 * Compose modifier node that links itself to a TextInputAdapter and keeps the latest coordinates
 * passed to r0 in observable state. P0 claims the adapter's slot and throws if another node
 * already holds it. Q0 asks the adapter to unregister this node.
 */
package app.input

import X0.d0_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.ui4.b0_2

import app.state3.J_2

class TextInputModifierNode(
    @JvmField var textInputModifierNode: TextInputAdapter,
    @JvmField var state: b0_2,
    @JvmField var layoutCoordinates: J_2
) : androidx.compose.ui.Modifier.Node(), X0.l_2, X0.p_2, X0.m_2 {

    /**
     * Null until the first r0 call; readers observe later writes through Compose state.
     */
    @JvmField
    val _rect: MutableState<d0_2?> = mutableStateOf(null)

    override fun P0() {
        val adapter = this.textInputModifierNode
        if (adapter.textInputModifierNode != null) {
            throw IllegalStateException("Expected textInputModifierNode to be null")
        }
        adapter.textInputModifierNode = this
    }

    override fun Q0() {
        textInputModifierNode.unregister(this)
    }

    override fun r0(coordinates: d0_2) {
        this._rect.value = coordinates
    }
}
