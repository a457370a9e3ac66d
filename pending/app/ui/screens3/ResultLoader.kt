/*
 * Loads the result through ResultSource and writes the payload or the failure's message into the
 * two states; a failure leaves any earlier result in place.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun ResultLoader(context: Context, result: MutableState<ResultPayload?>, errorMessage: MutableState<String?>) {
    val resultroute = ResultSource.load(context);
    if (resultroute.isSuccess) {
        result.value = resultroute.getOrNull();
        errorMessage.value = null;
    }
    val it = resultroute.exceptionOrNull();
    if (it != null) {
        errorMessage.value = it.message;
    }
}
