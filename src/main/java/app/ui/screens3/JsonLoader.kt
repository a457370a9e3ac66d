/*
 * Holds one shared s_2 client, built once when the object is first used from an r_2 builder with
 * 15 and 20 second values. It also loads data off the main thread by running ExpenseLinksLoader on
 * Dispatchers.IO.
 */
package app.ui.screens3

import android.content.Context
import com.google.mediapipe.tasks.components.containers.a_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import Y7.r_2
import Y7.s_2

object JsonLoader {
    @JvmField
    val client: s_2 = run {
        val builder = r_2()
        builder.b(15L, TimeUnit.SECONDS)
        a_2.e(builder, 20L, TimeUnit.SECONDS, builder)
    }

    @JvmName("loadData")
    suspend fun loadData(context: Context) = withContext(Dispatchers.IO) {
        ExpenseLinksLoader(context, null).invokeSuspend(Unit) as Result<CompanyBoard>
    }

    fun jsonToMap(obj: JSONObject?): Map<String, Double> {
        if (obj == null) return emptyMap()

        val keys = obj.keys()
        if (keys == null) return emptyMap()

        val map = LinkedHashMap<String, Double>()
        for (key in keys.asSequence()) {
            // Keys keep their insertion order, and a value that is missing or not numeric becomes
            // 0.0, so {"a":"x"} gives a=0.0.
            map[key] = obj.optDouble(key, 0.0)
        }
        return map
    }
}
