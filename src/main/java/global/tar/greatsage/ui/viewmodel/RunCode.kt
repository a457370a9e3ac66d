/*
 * Runs a code snippet on the server and reports the outcome through a callback. The request from
 * runCodeRaw runs on the IO dispatcher, and its JSON reply becomes a CodeRunResult; each failure
 * passes null and a message instead.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun SystemViewModel.runCode(
    onResult: (SystemViewModel.CodeRunResult?, String?) -> Unit,
    code: String, language: String = "python", expectedOutput: String? = ""
) {
    viewModelScope.launch {
        try {
            val (txt, err) = withContext(Dispatchers.IO) { runCodeRaw(code, language, expectedOutput) }
            // A null body means runCodeRaw failed, so its message is forwarded, or a fallback if
            // it gave none.
            if (txt == null) { onResult(null, err ?: "No response"); return@launch }
            val o        = json.parseToJsonElement(txt).jsonObject
            // Missing fields default to empty output and false flags, while error may stay null.
            val output   = o["output"]?.jsonPrimitive?.contentOrNull ?: ""
            val error    = o["error"]?.jsonPrimitive?.contentOrNull
            val passed   = o["passed"]?.jsonPrimitive?.booleanOrNull ?: false
            val timedOut = o["timedOut"]?.jsonPrimitive?.booleanOrNull ?: false
            onResult(SystemViewModel.CodeRunResult(output, error, passed, timedOut), null)
        } catch (e: Exception) {
            // Malformed JSON, a non-object reply or a network exception all end here.
            onResult(null, e.message ?: "Network error")
        }
    }
}
