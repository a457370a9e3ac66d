package global.tar.greatsage.ui.screens.call

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.TelecomManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.call.RequestCallPermissions
import app.call.loadCallLists
import app.call.Person2
import app.call.RecentCall
import app.call.RoomContent
import kotlinx.coroutines.CoroutineScope

/**
 * The phone room, the dialer's screen (DialerActivityContent kind 0 calls it with the activity's finish as [onBack] and the intent's tel:
 * number as [initialQuery]; its body is RoomContent, classId 0). It holds the room's state and hands it to that body: whether this app is the phone
 * app (asked again when the role request comes back), the request launcher, the selected tab (Keypad when the room opens on a number, else
 * [initialTab]), the contacts and the recent calls (loaded off the main thread, again once the permission prompt is answered), the People search
 * text and the People notice (the missing contacts permission). The body draws inside a full-size box (the scene of the room is not restored).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PhoneRoom(onBack: () -> Unit, initialQuery: String?, modifier: Modifier = Modifier, initialTab: Int = 0) {
    val context = LocalContext.current
    val isDefault = remember { mutableStateOf(isDefaultDialer(context)) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        isDefault.value = isDefaultDialer(context)
    }
    val selectedTab = remember { mutableIntStateOf(if (initialQuery.isNullOrBlank()) initialTab else 2) }
    val people = remember { mutableStateOf<List<Person2>>(emptyList()) }
    val recents = remember { mutableStateOf<List<RecentCall>>(emptyList()) }
    val search = remember { mutableStateOf("") }
    val answered = remember { mutableIntStateOf(0) }
    val notice = remember {
        derivedStateOf {
            answered.intValue
            if (people.value.isEmpty() &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            ) "Allow contacts access to see your people here" else ""
        }
    }
    // Permission prompt on entering (RequestCallPermissions: contacts, calling, call log and microphone at
    // once, unless calling is already allowed); the lists load again once it is answered.
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        answered.intValue++
    }
    LaunchedEffect(Unit, block = RequestCallPermissions(
        ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED,
        null,
        permissions,
        null,
    ) as suspend CoroutineScope.() -> Unit)
    // The contacts and the recent calls, read off the main thread by the loader (loadCallLists: ContactsLoader,
    // then CallLogLoader with its 60 most recent calls); nothing is cached between openings.
    LaunchedEffect(context, answered.intValue) {
        loadCallLists(null, false, context, people as MutableState<List<Any?>>, recents as MutableState<List<Any?>>)
    }
    val body = remember(context, initialQuery, onBack, launcher) {
        RoomContent(context, initialQuery, onBack, isDefault, launcher, selectedTab, people, notice, search, recents)
    } as @Composable BoxScope.() -> Unit
    Box(modifier.fillMaxSize()) { body() }
}

/** Whether this app holds the phone-app role (the default dialer before Android 10). */
private fun isDefaultDialer(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.getSystemService(RoleManager::class.java)?.isRoleHeld(RoleManager.ROLE_DIALER) == true
    } else {
        context.getSystemService(TelecomManager::class.java)?.defaultDialerPackage == context.packageName
    }
