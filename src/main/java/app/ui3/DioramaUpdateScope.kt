package app.ui3

import android.content.Context
import global.tar.greatsage.ui.components.SageFeedbackBus

/**
 * The root's one-time hookup of the app-level feedback bus: GreatSageApp runs it once
 * (LaunchedEffect(Unit)) with the app context, before the sign-in gate, and it hands
 * SageFeedbackBus that context, so the view models that fire feedback (ChatViewModel,
 * EvolutionViewModel ...) are heard; until then their calls are silent.
 *
 * Used by its caller and SageFeedbackBus, whose attach has no other caller.
 */
fun DioramaUpdateScope(context: Context) {
    SageFeedbackBus.attach(context)
}
