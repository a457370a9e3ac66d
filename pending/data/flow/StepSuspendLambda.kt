/*
 * Runs one of several small suspending actions, chosen by the kind given at construction. The two
 * run arguments and the two stored values are cast to whatever that action needs. A wrong type
 * fails with a ClassCastException.
 */
package data.flow

import android.os.Bundle
import events.EventSession
import events.NamedEvent
import events.OptionsEvent
import input.InputTarget
import interaction.StateAction
import kotlinx.coroutines.flow.FlowCollector

class StepSuspendLambda(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(first: Any?, second: Any?): Any? {
        // Kinds 0, 1 and 2 are matched exactly, and any other value runs the state action on the
        // input target's state.
        when (kind) {
            0 -> {
                // Emits the first state that is not ConstraintsMet, or ConstraintsMet when all are.
                val collector = first as FlowCollector<ConstraintsState>
                val states = second as Array<ConstraintsState>
                collector.emit(states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet)
            }
            // Kinds 1 and 2 ignore the first argument and send an event through the session passed
            // as the second.
            1 -> {
                (second as EventSession).send(OptionsEvent(a as Bundle))
            }
            2 -> {
                (second as EventSession).send(NamedEvent(a as String))
            }
            else -> {
                (b as StateAction).invoke((a as InputTarget).state)
            }
        }
        // The result is Unit for every kind.
        return Unit
    }
}
