/*
 * Listens for taps in a pointer-input block and passes each tap position, with the proof list and
 * its state, to onProofTap.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import app.gestures.detectTaps
import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

suspend fun DragLayout.proofListObserver(
    proofs: List<ProofImage>,
    proofsState: MutableState<List<ProofImage>>
) {
    detectTaps { position ->
        onProofTap(proofs, this, proofsState, position)
    }
}
