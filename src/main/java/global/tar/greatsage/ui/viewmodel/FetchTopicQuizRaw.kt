/*
 * Runs the request blocking on httpLong, and use closes the response after its body is read.
 */
package global.tar.greatsage.ui.viewmodel

import okhttp3.Request

suspend fun fetchTopicQuizRaw(model: SystemViewModel, request: Request): String? =
    model.httpLong.newCall(request).execute().use { r ->
        r.body?.string()
    }
