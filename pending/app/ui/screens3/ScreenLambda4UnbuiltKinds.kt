package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import compat.compose.kt.ComposableLambdaKt.rememberComposableLambda
import compat.compose.kt.ComposablesKt.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Kept outside the build (this file stays in pending/). These are ScreenLambda4's kinds 2 (the chat's tool status
 * indicator), 15 (the quiz badge), 18 (the system layer), 19 (the system page's history sheet) and 28 (the forge
 * item), which nothing in the tree constructs (no ScreenLambda4 construction with these kinds, Java or Kotlin, in
 * src/main/java or pending/, and no composable lambda under their trace keys) and whose types cannot be worked out
 * from any caller. They are kept here, under the same kind numbers, and go back into its `when` once a caller
 * builds them.
 */
class ScreenLambda4UnbuiltKinds(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    private fun quizBadge(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(877837606, changed, -1,
                    "example.assistant.ui.screens.QuizRound.<anonymous> (JapaneseTopicQuiz.kt:902)")
            }
            val base = androidx.compose.ui.Modifier
            val boxModifier = androidx.compose.foundation.layout.c_2.o(base, 38f)
            val boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Center, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            QuizTheme
            val tint = G0.v_2.d
            val iconModifier = androidx.compose.foundation.layout.c_2.o(base, 16f)
            val description = secondary as String?
            compat.compose.kt.k1_2.b(primary as androidx.compose.ui.graphics.vector.ImageVector, description, iconModifier, tint, composer, 384, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun systemLayer(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-471746147, changed, -1,
                    "example.assistant.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:725)")
            }
            val layerState = secondary as model.SystemLayerState
            val title = layerState.title
            val body = layerState.body
            // Each action lives in its own replace group, so each has its own remembered slot.
            // Both are rebuilt when the layer state is a different instance.
            composer.startReplaceGroup(325167689)
            val changedInstance = composer.changedInstance(layerState)
            var firstAction = composer.rememberedValue()
            if (changedInstance || firstAction === Composer.Empty) {
                firstAction = SystemActions(layerState, 8)
                composer.updateRememberedValue(firstAction)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(325169450)
            val changedInstanceAgain = composer.changedInstance(layerState)
            var secondAction = composer.rememberedValue()
            if (changedInstanceAgain || secondAction === Composer.Empty) {
                secondAction = SystemActions(layerState, 9)
                composer.updateRememberedValue(secondAction)
            }
            composer.endReplaceGroup()
            forge.LayerParts.layerCard(primary as forge.SystemLayer, title, body, firstAction as () -> Unit,
                secondAction as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun forgeItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-98786986, changed, -1,
                    "example.assistant.ui.screens.forge.ForgeRoom.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ForgeRoom.kt:223)")
            }
            // Each handler has its own replace group and is rebuilt only when the view model
            // instance changes.
            composer.startReplaceGroup(1151110312)
            val viewModel = secondary as forge.ForgeViewModel
            val changedInstance = composer.changedInstance(viewModel)
            var onEdit = composer.rememberedValue()
            if (changedInstance || onEdit === Composer.Empty) {
                onEdit = ForgeCallbacks(viewModel, 6)
                composer.updateRememberedValue(onEdit)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1151111729)
            val changedInstanceAgain = composer.changedInstance(viewModel)
            var onAction = composer.rememberedValue()
            if (changedInstanceAgain || onAction === Composer.Empty) {
                onAction = handlers.ModelActions(viewModel, 13)
                composer.updateRememberedValue(onAction)
            }
            composer.endReplaceGroup()
            Q3.a_2.e(primary as forge.ForgeItem, onEdit as Function2<Any?, Any?, Any?>, onAction as () -> Unit,
                composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(621177928, changed, -1,
                            "example.assistant.ui.screens.ToolStatusIndicator.<anonymous> (ChatScreen.kt:1609)")
                    }
                    val rowModifier = androidx.compose.foundation.layout.c_2.j(34f, 0.0f, 2, androidx.compose.ui.Modifier)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val arrangement = e0.m_2.h(8f)
                    val face = secondary as components.SageFace
                    val rowPolicy = e0.p0_2.b(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = X0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-1710647475)
                    // The face appears only when primary is null. Its replace group keeps the
                    // following text's slots stable when that flips.
                    if ((primary as String?) == null) {
                        S3.r_2.u(face, null, 28, false, 0.0f, null, null, composer, 384, 122)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1489596233)
                    androidx.glance.appwidget.protobuf.a0_2.M("Thinking", E.n_2.W(15), composer, 54)
                    composer.endReplaceGroup()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            19 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(1656332767, changed, -1,
                        "example.assistant.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:498)")
                }
                composer.startReplaceGroup(1861157740)
                // Remembered with no inputs, so the close handler keeps the state it captured on
                // the first pass.
                var onClose = composer.rememberedValue()
                if (onClose === Composer.Empty) {
                    onClose = MutableStateActions(primary as MutableState<*>, 20)
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                // The history content is remembered under a fixed key and reads the state passed
                // in secondary.
                z7.a_2.L("HISTORY", onClose as () -> Unit,
                    rememberComposableLambda(-1457997837, true, ScreenContentItemLambda(secondary as State<*>, 9),
                        composer, 54), composer, 438)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            15 -> return quizBadge(p1, p2, p3)
            18 -> return systemLayer(p1, p2, p3)
            28 -> return forgeItem(p1, p2, p3)
        }
        return Unit
    }
}
