/*
 * Fetches provider configs from four code engines, flattens each provider's models into CodeModel
 * entries, and publishes them with default model choices into the shared _state. Each engine's
 * config is requested on its own and dropped on any error, so one failing engine doesn't stop the
 * others. Engines are read in the order oc, cc, cu, lc, which sets the order of the model list and
 * decides which engine's default wins for a shared key. Errors raised after the fetches go to
 * fail.
 */
package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun SageCode.loadModels() {
    try {
        // Engines whose provider config can't be fetched or read are left out.
        val configs: List<Pair<String, JsonObject>> = listOf("oc", "cc", "cu", "lc").mapNotNull { engine ->
            try {
                val raw = call("GET", "/code/$engine/config/providers")
                raw?.jsonObject
            } catch (e: Throwable) {
                null
            }?.let { config -> engine to config }
        }

        // The oc engine's "default" object; it is null when oc was dropped or has no such object.
        val ocConfig: JsonObject? = configs.firstOrNull { it.first == "oc" }?.second?.get("default") as? JsonObject
        
        val allModels: MutableList<CodeModel> = mutableListOf()
        
        for ((engine, config) in configs) {
            val providers = config["providers"] as? JsonArray ?: continue
            for (rawProvider in providers) {
                val prov = rawProvider as? JsonObject ?: continue
                val provId = prov.str("id")
                val provName = prov.str("name")
                val displayProvName = provName.takeIf { it.isNotBlank() } ?: provId
                val models = prov["models"] as? JsonObject ?: continue
                for ((rawMid, rawMs) in models) {
                    // This is a hard cast, so a model entry that is not an object throws, and the
                    // outer catch ends the whole load.
                    val ms = rawMs as JsonObject
                    val cost: JsonObject? = ms["cost"] as? JsonObject
                    val msId = ms.str("name")
                    val displayName = msId.takeIf { it.isNotBlank() } ?: rawMid
                    val limit = ms["limit"] as? JsonObject
                    val tokens = limit?.long_("context") ?: 0L
                    val msInputCost = cost?.dbl("input") ?: 0.0
                    val msOutputCost = cost?.dbl("output") ?: 0.0
                    val caps = ms["capabilities"] as? JsonObject
                    // A reasoning flag under capabilities is used first; the top-level flag is
                    // read only when that gives null.
                    val isReasoning = caps?.bool("reasoning") ?: ms.bool("reasoning") ?: false
                    val variants = ms["variants"] as? JsonObject
                    val varList = variants?.keys?.toList() ?: emptyList()
                    
                    allModels.add(
                        CodeModel(
                            engine = engine,
                            providerID = provId,
                            providerName = displayProvName,
                            modelID = rawMid,
                            name = displayName,
                            context = tokens,
                            costIn = msInputCost,
                            costOut = msOutputCost,
                            reasoning = isReasoning,
                            variants = varList
                        )
                    )
                }
            }
        }

        // Only the oc engine's default is used, prefixed with the key, e.g. "x" becomes
        // "deepseek/x". str reads a missing key as "", which is no default (the current one stays).
        val defModel = ocConfig?.str("deepseek")?.ifBlank { null }?.let { "deepseek/$it" }
        // toMap keeps the last value for a repeated key, so if oc and lc both set a key, lc's
        // value wins.
        val defaults = configs.flatMap { (_, config) ->
            (config["default"] as? JsonObject)?.map { (engine, v) -> engine to v.jsonPrimitive.content }
                ?: emptyList()
        }.toMap()

        // The model list is replaced outright, while the new defaults are layered over the
        // existing ones, so keys absent from every config are kept.
        _state.update {
            it.copy(
                models = allModels,
                defaultModel = defModel ?: it.defaultModel,
                defaults = it.defaults + defaults
            )
        }
    } catch (e: Exception) {
        // State is written only in the last step, so any failure here leaves it unchanged.
        fail(e)
    }
}
