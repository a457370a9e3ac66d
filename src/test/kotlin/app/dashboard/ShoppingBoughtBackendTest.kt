package app.dashboard

import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.DispatchLambda
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The shopping tab's bought sheet (DispatchLambda 4, what the sheet's "Bought" hands the price paid to) on an item
 * the tasks room loaded (ItemsLoader): that item alone is marked bought, at the backend too, and what was paid is
 * logged in the expenses.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingBoughtBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private val TaskViewModel.ui get() = stateFlow.value as TaskUiState

    private fun boughtAt(o: JsonObject) = (Store.get("/shopping", o["id"].toString())?.get("boughtAt") as? JsonPrimitive)?.content

    @Test
    fun aBoughtItemIsMarkedAtTheBackendAndItsPriceLogged() {
        fun thing(title: String, price: Double) = Store.create("/shopping", JsonObject(mapOf("title" to JsonPrimitive(title),
            "price" to JsonPrimitive(price), "currency" to JsonPrimitive("USD"), "status" to JsonPrimitive("open"))))
        val paper = thing("Printer paper", 12.5)
        val stamps = thing("Stamps", 3.0)
        val vm = TaskViewModel(SageRepository(), ApplicationProvider.getApplicationContext())
        vm.authToken = "h.p.s"
        vm.refresh()
        awaitIdle { vm.ui.shopping.size == 2 }
        val item = vm.ui.shopping.map { it as ShoppingItem }.single { it.title == "Printer paper" }

        DispatchLambda(vm, 4).invoke(item, 11.0)
        // The stand-in marks the item bought, then logs its price: the wait is for both.
        awaitIdle { Store.get("/shopping", paper["id"].toString())?.get("status")?.let { (it as JsonPrimitive).content } == "bought" &&
            Store.list("/expenses").isNotEmpty() }
        assertEquals("bought", (Store.get("/shopping", paper["id"].toString())!!["status"] as JsonPrimitive).content)
        assertEquals("open", (Store.get("/shopping", stamps["id"].toString())!!["status"] as JsonPrimitive).content)
        val expense = Store.list("/expenses").single()
        assertEquals(listOf("11.0", "Printer paper"), listOf("amount", "description").map { (expense[it] as JsonPrimitive).content })

        // The room tells what was logged and reloads the list: only that item is bought, the other still to buy.
        awaitIdle { vm.ui.notice != null && vm.ui.shopping.map { it as ShoppingItem }.any { it.boughtAt == boughtAt(paper) } }
        assertTrue(vm.ui.notice!!.startsWith("Bought. Logged"))
        assertEquals(listOf("Stamps"), vm.ui.shopping.map { it as ShoppingItem }.filter { it.status != "bought" }.map { it.title })
    }
}
