package app.dashboard

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Saves an edited contact: PUTs its [fields] (the edit form's values under the keys the contact API
 * takes) as a JSON body to the view model's baseUrl + "/contacts/" + [id], with its bearer token, off
 * the main thread; then hands [onDone] whether the save went through, and on success reloads the
 * contact list. Lost from the first commit, written from its caller (the contact edit form's save,
 * ActionLambda kind 5, launched in the view model's scope; [onDone] closes the form).
 */
class SyncSettingsJob(
    private val viewModel: MealPlanViewModel,
    private val onDone: Function1<Boolean, Any?>,
    private val fields: Map<String, String>,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        save.startCoroutineUninterceptedOrReturn(scope, completion)

    private val save: suspend CoroutineScope.() -> Unit = {
        val ok = withContext(Dispatchers.IO) {
            val pairs = fields.entries.map { kotlin.Pair(it.key, it.value) }.toTypedArray()
            val body = MealPlanViewModel.buildQuery(viewModel, *pairs)
            val request = Request.Builder()
                .url(viewModel.baseUrl + "/contacts/" + id)
                .header("Authorization", "Bearer " + viewModel.authToken)
                .put(body.toRequestBody("application/json".toMediaType()))
                .build()
            runCatching { client.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
        }
        onDone.invoke(ok)
        if (ok) viewModel.refresh()
    }

    private companion object {
        val client = OkHttpClient()
    }
}
