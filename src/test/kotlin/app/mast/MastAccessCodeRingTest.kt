package app.mast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.MastStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The status sheet's access card (AccessCard) shows a live code with the ring of the seconds it has left
 * (MastParts.CodeRing); the number in the ring is CodeRing content (RingLambda kind 0), in the tabular label style at
 * 13 sp.
 */
@RunWith(RobolectricTestRunner::class)
class MastAccessCodeRingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theCodeRingShowsTheSecondsLeftInTheFirstCommitsLabel() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val access = MastStore.Access(sealed = false, active = true, purpose = null, until = null, waitingFrom = null, hasSecret = true)
        val code = mutableStateOf<MastStore.Code?>(MastStore.Code("482913", 17))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val scope = rememberCoroutineScope()
            Column {
                AccessCard(access, null, scope, context, {}, code, mutableStateOf(access)).invoke(this, currentComposer, 0)
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("17").fetchSemanticsNodes().isNotEmpty() }
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("17").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(13f, layouts.single().layoutInput.style.fontSize.value, 0.01f)
    }
}
