// Stand-in for the R8 member names that Kotlin files call on the real OkHttp builders:
// OkHttpClient.Builder.b = connectTimeout, Request.Builder.f = header (the same names Y7.r_2 / Y7.u_2 hand on).
package okhttp.r8

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** connectTimeout under its short name. */
fun OkHttpClient.Builder.b(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = connectTimeout(timeout, unit)

/** header under its short name. */
fun Request.Builder.f(name: String, value: String): Request.Builder = header(name, value)
