package app.ui.screens3

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.MealPlanViewModel
import app.island.ScreenLambda
import app.navigation.Category
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Contacts layer as the router shows it (GreatSageScreenContent case 17 -> ScreenLambda kind 25 -> ContactsScreen,
 * with the view model the session hands the token): the list loads the stand-in's contacts (LoadContactsJob,
 * SearchContacts), a dictated search reloads it with ?search= and shows only the match, and a row's edit sheet
 * (ContactFormSheet) saves a new bond through the contact save.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ContactsScreenBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test(timeout = 300_000)
    fun theListSearchesAndSavesAnEdit() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        for ((name, bond) in listOf("Alice Moreau" to "friend", "Bruno Sato" to "colleague", "Carla Diaz" to "family")) {
            Store.create("/contacts", buildJsonObject {
                put("name", JsonPrimitive(name)); put("relationship", JsonPrimitive(bond))
            })
        }
        val vm = MealPlanViewModel()
        vm.authToken = "h.p.s"
        val layer = mutableStateOf<Any>(Category.Contacts)
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val body = remember { ScreenLambda(25, vm, layer) }
            body.invoke(currentComposer, 0)
        }
        compose.settle("the list loads") { shows("Alice Moreau") && shows("Bruno Sato") && shows("Carla Diaz") }
        assertTrue(shows("Colleague"))

        // A dictated search becomes the list's search: the reload asks the stand-in for the match only.
        compose.onNodeWithContentDescription("Dictate").performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("sato")))
        compose.settle("the search leaves only the match") { !shows("Alice Moreau") && !shows("Carla Diaz") }
        assertTrue(shows("Bruno Sato"))

        // The row opens its edit sheet; a new bond is saved and the reloaded row shows it.
        compose.onNodeWithText("Bruno Sato").performClick()
        compose.settle("the edit sheet opens") { shows("Edit contact") }
        compose.onNodeWithText("Friend").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.settle("the edit is saved") {
            Store.list("/contacts").single { it.str("name") == "Bruno Sato" }.str("relationship") == "friend"
        }
        compose.settle("the row shows the new bond") { !shows("Edit contact") && shows("Friend") && !shows("Colleague") }
    }
}
