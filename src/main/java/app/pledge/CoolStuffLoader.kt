package app.pledge

import android.content.Context
import org.json.JSONObject

/**
 * Loads the wish list for the cool stuff screen: GET `/cool` through PledgeApi, as loadCoolAction
 * does; a failed request throws its error, which the screen shows. Used by its caller and
 * loadCoolAction.
 */
object CoolStuffLoader {
    suspend fun load(context: Context): JSONObject =
        PledgeApi.request(context, "GET", "/cool", null).getOrThrow()
}
