package app.dashboard

import kotlinx.serialization.json.JsonBuilder

/**
 * The Json { ignoreUnknownKeys = true } configuration the dashboard view models parse their
 * responses with (TaskViewModel's task list, SleepViewModel's history): fields the server adds
 * are skipped instead of failing the parse. kind is the lambda index the callers pass; every
 * index configures the same way.
 */
class JsonConfigBlock(kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
