package app.ui.screens3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body of the settings page's ACCOUNT section (used by ScreenLambda3's settings page, kind 4): the signed-in
 * session's [user] (the account's e-mail, shown only while a session user exists), when the sign-in stored one,
 * the account's [role], and the red "Sign Out" (TaskItemLambdas.itemTitle, drawn in this section): it empties the
 * two stores the root's gate reads (PreferencesCleaner) and starts the activity again, so the gate shows.
 */
class AccountSectionContent(
    @JvmField val context: Context,
    @JvmField val user: String,
    @JvmField val role: String?,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        Column(Modifier.padding(vertical = 4.dp)) {
            Text("Signed in as", style = MaterialTheme.typography.labelSmall)
            Text(user, style = MaterialTheme.typography.bodyLarge)
            if (!role.isNullOrBlank()) {
                Text("Role: $role", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 4.dp))
            }
            TextButton({
                app.dashboard.PreferencesCleaner.clearPreferences(context)
                (context as? android.app.Activity)?.recreate()
            }) { TaskItemLambdas.itemTitle.invoke(currentComposer, 0) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
