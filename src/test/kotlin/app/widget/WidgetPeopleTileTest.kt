package app.widget

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.widget.PeopleWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's contacts as ContactsLoader asks for them: one person, not starred. */
class OnePersonContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("display_name", "data1", "photo_uri", "starred")).apply { addRow(arrayOf<Any?>("Ana Lee", "+1 555 123 4567", null, 0)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * A person's tile on the People widget is (ComposeContentLambda kind 3): the initials of the first two names on the
 * avatar background, then the first name.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetPeopleTileTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @OptIn(ExperimentalGlanceApi::class)
    @Test(timeout = 120_000)
    fun aPersonsTileShowsTheInitialsOfTheFirstTwoNames() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(OnePersonContacts::class.java, ContactsContract.AUTHORITY)
        context.getSharedPreferences("sage_widgets", 0).edit().putString("rooms", "[]").commit()
        val views = runBlocking { PeopleWidgetReceiver().b().compose(context, size = DpSize(300.dp, 150.dp)) }
            .apply(context, FrameLayout(context))
        val shown = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) shown += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(views)
        assertEquals(listOf("PEOPLE", "AL", "Ana"), shown)
    }
}
