package app.pledge

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The pledge room's calls as its sheets make them (PledgeApi.recordIncome, PledgeApi.give), each answer read as the
 * room reads it (Pledge.fromJson): an income owes the tithe and the Grey Sparrow Foundation their shares at the
 * covenant's ratios, and a gift toward the Foundation's obligation settles it; the Foundation's bucket is read under
 * the ledger's name ("grey_sparrow"), which its room's scene follows.
 */
@RunWith(RobolectricTestRunner::class)
class PledgeRoomBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun signIn() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun signOut() {
        AuthStore.writeToken(context, null)
    }

    @Test
    fun anIncomeOwesBothBucketsAndAGiftSettlesTheFoundationsShare() {
        val owed = Pledge.fromJson(runBlocking { PledgeApi.recordIncome(context, 1000.0, "salary") }.getOrThrow())
        // 10% to the tithe, 5% to the Foundation (the seeded covenant).
        assertEquals(PledgeBucket(100.0, 0.0, 100.0), owed.tithe)
        assertEquals(PledgeBucket(50.0, 0.0, 50.0), owed.sparrow)
        val share = owed.obligationsFor("grey_sparrow").single()
        assertEquals(listOf(1000.0, 50.0), listOf(share.basis, share.outstanding))

        val given = Pledge.fromJson(runBlocking { PledgeApi.give(context, share.id, 50.0, "0xabc", "") }.getOrThrow())
        assertEquals(PledgeBucket(50.0, 50.0, 0.0), given.sparrow)
        assertTrue(given.obligationsFor("grey_sparrow").isEmpty())
        assertEquals(listOf(50.0), given.giftsFor("grey_sparrow").map { it.amount })
        assertEquals(50.0, given.fulfilledMonth, 0.0)
        assertEquals(1, given.obligationsFor("tithe").size)
    }
}
