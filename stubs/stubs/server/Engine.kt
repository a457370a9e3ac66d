/*
 * Stand-in for the backend's engine report (GET /engine), read by the Engine Room: the time of the
 * reading ("at"), the server's own process ("server": uptimeSec since this stand-in started, rssMB
 * its resident memory) and the machine it runs on ("host": memTotalMB, memFreeMB, load (the load
 * averages), diskFreeGB, dbMB the size of what the store holds, uptimeSec since boot). The
 * deployed commit, the assistant's tools, bugs, the users' devices and versions, the model
 * providers' balances and the change log are the real backend's own records: none is kept here,
 * so they are not sent (the room shows its "none" lines).
 */
package stubs.server

import java.io.File
import java.lang.management.ManagementFactory
import stubs.server.Routes.ok

object Engine {
    private val started = System.currentTimeMillis()

    /** A "kB" figure of /proc/self/status or /proc/meminfo (Linux), in MB. */
    private fun procMB(file: String, key: String): Double? = runCatching {
        File(file).readLines().firstOrNull { it.startsWith("$key:") }
            ?.substringAfter(':')?.trim()?.substringBefore(' ')?.toDouble()?.div(1024)
    }.getOrNull()

    private fun report(): Map<String, Any?> {
        val os = ManagementFactory.getOperatingSystemMXBean()
        val sun = os as? com.sun.management.OperatingSystemMXBean
        val load = runCatching { File("/proc/loadavg").readText().trim().split(' ').take(3).map { it.toDouble() } }
            .getOrNull() ?: os.systemLoadAverage.takeIf { it >= 0 }?.let { listOf(it) }
        return mapOf(
            "at" to Store.now(),
            "server" to mapOf(
                "uptimeSec" to (System.currentTimeMillis() - started) / 1000,
                "rssMB" to (procMB("/proc/self/status", "VmRSS")
                    ?: Runtime.getRuntime().let { (it.totalMemory() - it.freeMemory()) / 1048576.0 }),
            ),
            "host" to mapOf(
                "memTotalMB" to (procMB("/proc/meminfo", "MemTotal") ?: sun?.totalMemorySize?.div(1048576.0)),
                "memFreeMB" to (procMB("/proc/meminfo", "MemAvailable") ?: sun?.freeMemorySize?.div(1048576.0)),
                "load" to load,
                "diskFreeGB" to StubServer.dir.absoluteFile.usableSpace / 1073741824.0,
                "dbMB" to Store.bytes() / 1048576.0,
                "uptimeSec" to runCatching { File("/proc/uptime").readText().substringBefore(' ').toDouble() }.getOrNull(),
            ),
        )
    }

    fun register() {
        Routes.on("GET", "/engine") { _, _ -> ok(report()) }
    }
}
