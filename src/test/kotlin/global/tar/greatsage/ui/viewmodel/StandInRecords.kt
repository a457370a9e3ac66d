package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A stand-in record (for Store.put) from its fields: a whole number stays a number, anything else goes as text. */
fun item(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to (if (v is Int) JsonPrimitive(v) else JsonPrimitive(v.toString())) })
