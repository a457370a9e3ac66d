package global.tar.greatsage.data

import androidx.core.content.FileProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Self‑hosted app updates — ask the relay what the newest release is, and if it's
 * ahead of what's installed, pull the APK (or a patch against the installed one),
 * verify it, fire the system package installer.
 *
 * The current step is published through [state]:
 *  - [State.Idle] — nothing going on.
 *  - [State.Checking] — asking the relay.
 *  - [State.Available] — a newer release exists.
 *  - [State.UpToDate] — nothing newer than what's installed.
 *  - [State.Downloading] — download in flight, with a 0..1 fraction.
 *  - [State.Applying] — a downloaded patch is being applied.
 *  - [State.ReadyToInstall] — a verified APK is waiting for the installer.
 *  - [State.Failed] — the check, download or verification failed.
 */
object AppUpdater {

    /** What the relay returned for the latest release. */
    data class Release(
        val versionCode: Int,
        val versionName: String,
        val url: String,
        val sizeBytes: Long,
        val notes: List<String>,
        /** Hex sha256 of the APK — verified after download. Null when the relay
         *  doesn't provide a valid one, which leaves only the size + versionCode checks. */
        val sha256: String? = null,
        /**
         * Patches keyed by FROM-versionCode. A missing key means no patch is published
         * for that jump and the client does a full download instead.
         */
        val patches: Map<Long, Patch> = emptyMap(),
    ) {
        /** The patch for [installedVersionCode], or null when there is none or the
         *  release carries no APK hash to verify the patched result against. */
        fun patchFor(installedVersionCode: Long): Patch? =
            if (sha256 != null) patches[installedVersionCode] else null
    }

    /**
     * A bsdiff patch turning exactly one specific installed APK into the corresponding
     * new APK. The client checks both [sha256]s (the patch and the rebuilt APK) before
     * handing anything to the installer.
     */
    data class Patch(
        val url: String,
        val sizeBytes: Long,
        /** Hex sha256 of the PATCH file. */
        val sha256: String,
    )

    /** Update state machine, published through [state]. */
    sealed interface State {
        /** No state to show. */
        data object Idle : State
        /** Hitting the relay's `/app/version`. */
        data object Checking : State
        /** No newer version than what's installed. */
        data object UpToDate : State
        /** A NEWER version exists but no download has been started yet. [patch]
         *  non-null means a delta download is available for the installed version. */
        data class Available(val release: Release, val patch: Patch?) : State
        /** Download in flight; [viaPatch] tells whether it is the patch or the full APK. */
        data class Downloading(
            val fraction: Float,
            val release: Release,
            val viaPatch: Boolean,
        ) : State
        /** Patch path only — bsdiff apply + sha256 verification of the result. */
        data class Applying(val release: Release) : State
        /** APK downloaded + verified, ready for [install]. */
        data class ReadyToInstall(
            val file: File,
            val release: Release,
            val viaPatch: Boolean,
        ) : State
        /** Download or verify failed. [message] is a short reason. */
        data class Failed(val message: String) : State
    }

    private const val TAG = "AppUpdater"
    /**
     * The read timeout applies to each socket read, not to the whole transfer.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
    private val json = Json { ignoreUnknownKeys = true }

    /** Current update state. */
    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state.asStateFlow()

    /** Scope for the check and download/apply jobs. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** The one download/apply job. [startDownload] is a no-op while a job is active. */
    private var job: Job? = null
    /** The transfer [fetch] is running, so [cancel] can abort its blocking read. */
    @Volatile private var call: Call? = null

    /**
     * Resolve the newest release from the relay. Caller provides the base URL (HTTP(S)).
     */
    suspend fun check(baseHttpUrl: String): Result<Release> = withContext(Dispatchers.IO) {
        try {
            val req = Request.Builder().url("$baseHttpUrl/app/version").get().build()
            client.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) throw Exception("HTTP ${resp.code}")
                // A missing body parses as an empty object and then fails on the absent url.
                val body = resp.body?.string() ?: "{}"
                val j = json.parseToJsonElement(body).jsonObject
                // Patches: `{ "<fromVersionCode>": { "url", "sizeBytes", "sha256" } }`.
                // Tolerant parsing: a malformed `patches` object degrades to "no
                // patches" (full download) — it must never fail a visible update check.
                val patches = try {
                    j["patches"]?.jsonObject?.mapNotNull { (fromKey, v) ->
                        val p = v.jsonObject
                        // Non-numeric keys are skipped rather than failing the map.
                        val from = fromKey.toLongOrNull() ?: return@mapNotNull null
                        val url = p["url"]?.jsonPrimitive?.content
                            ?: return@mapNotNull null
                        val sha = p["sha256"]?.jsonPrimitive?.content
                            ?: return@mapNotNull null
                        // A missing or non-numeric size becomes 0, which turns off the patch
                        // length check.
                        val size = p["sizeBytes"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
                        from to Patch(url, size, sha)
                    }?.toMap().orEmpty()
                } catch (_: Exception) {
                    // For example, when "patches" is not an object, jsonObject throws, and the
                    // release is kept with no patches.
                    emptyMap()
                }
                Result.success(
                    Release(
                        versionCode = j["versionCode"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                        versionName = j["versionName"]?.jsonPrimitive?.content ?: "?",
                        url = j["url"]?.jsonPrimitive?.content ?: throw Exception("no url"),
                        sizeBytes = j["sizeBytes"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0,
                        notes = j["notes"]?.jsonArray?.mapNotNull { it.jsonPrimitive.content } ?: emptyList(),
                        // A malformed sha256 is ignored rather than failing the check.
                        sha256 = j["sha256"]?.jsonPrimitive?.content?.takeIf { it.length == 64 },
                        patches = patches,
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Check the relay in the background and publish the outcome to [state]:
     * [State.Available] or [State.UpToDate] on success, [State.Idle] on failure.
     */
    fun checkNow(baseHttpUrl: String, installedCode: Long) {
        // Don't disturb an in-flight download/apply with a recheck.
        if (_state.value is State.Downloading || _state.value is State.Applying) return
        // Published before launching so observers see Checking immediately.
        _state.value = State.Checking
        scope.launch {
            check(baseHttpUrl).onSuccess { rel ->
                _state.value = if (rel.versionCode > installedCode)
                    // The patch is picked by the same installed code that decided the release is
                    // newer.
                    State.Available(rel, patch = rel.patchFor(installedCode))
                else State.UpToDate
            }.onFailure { _state.value = State.Idle }
        }
    }

    /** This installed build's `versionCode` (-1 if the package can't be resolved). */
    fun installedVersionCode(context: Context): Long = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (_: Exception) { -1L }

    /** Human-readable installed `versionName` for the settings row. */
    fun installedVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "?"
    } catch (_: Exception) { "?" }

    /** Whether this app may request package installs. */
    fun canInstall(context: Context): Boolean = context.packageManager.canRequestPackageInstalls()

    /** Where downloaded APKs and patches live, under `cacheDir`. */
    private fun updatesDir(context: Context): File = File(context.cacheDir, "updates").apply { mkdirs() }

    /** Start a download + verify pass for [release]. The path is picked automatically off
     *  the currently-installed code: a patch (when one was published for exactly this
     *  from-version) lands the new APK via on-device bsdiff synthesis — intermediate
     *  states [State.Downloading] (patch) → [State.Applying] → [State.ReadyToInstall];
     *  otherwise the full APK downloads+verifies ([State.Downloading] → [State.ReadyToInstall]).
     *  Idempotent across double-taps: the first caller wins the [job] race, later ones
     *  no-op. The job always ends in [State.ReadyToInstall] or [State.Failed].
     *
     *  The result is verified against the release's `versionCode`, this app's package
     *  name and the installed app's signing certificate on the APK archive itself before
     *  it is offered for install; a mismatching file is deleted. */
    fun startDownload(context: Context, release: Release) {
        // A job that is still running makes repeat taps a no-op.
        if (job?.isActive == true) return
        // The job can outlive the caller, so only the application context is kept.
        val ctx = context.applicationContext
        val installed = installedVersionCode(ctx)
        // Null when the release has no hash or no patch was published for this installed code.
        val patch = release.patchFor(installed)
        val previous = job
        job = scope.launch {
            // A cancelled job may still be unwinding; wait so two jobs never share the files.
            previous?.join()
            // A chosen patch is tried FIRST; any failure on the patch path downgrades to
            // the full download.
            val result: Result<Pair<File, Boolean>> = if (patch != null) {
                _state.value = State.Downloading(0f, release, viaPatch = true)
                // The fallback runs inside recoverCatching, so a failed full download is thrown by
                // getOrThrow and becomes the job's failure. A failure during Applying also lands
                // here and resets the state to Downloading.
                applyPatch(ctx, release, patch).map { it to true }.recoverCatching { e ->
                    ensureActive()
                    Log.w(TAG, "patch path failed (${e.message}); " +
                        "falling back to full download")
                    _state.value = State.Downloading(0f, release, viaPatch = false)
                    downloadFull(ctx, release) { f ->
                        _state.value = State.Downloading(f, release, viaPatch = false)
                    }.getOrThrow() to false
                }
            } else {
                _state.value = State.Downloading(0f, release, viaPatch = false)
                downloadFull(ctx, release) { f ->
                    _state.value = State.Downloading(f, release, viaPatch = false)
                }.map { it to false }
            }
            // Both paths meet here, so a reused cached file, a patched APK and a fresh download
            // all pass the same archive and signature checks.
            result.mapCatching { (file, viaPatch) ->
                val archiveCode = archiveVersionCode(ctx, file)
                if (archiveCode != release.versionCode.toLong()) {
                    // Deleting the file keeps downloadFull's size-match shortcut from offering the
                    // same rejected file again.
                    file.delete()
                    throw IllegalStateException("stale download (got $archiveCode) — tap check")
                }
                if (!signedLikeInstalled(ctx, file)) {
                    file.delete()
                    throw IllegalStateException("download not signed like the installed app")
                }
                file to viaPatch
            }.onSuccess { (file, viaPatch) ->
                if (isActive) _state.value = State.ReadyToInstall(file, release, viaPatch)
            }.onFailure {
                if (isActive) _state.value = State.Failed(it.message ?: "download failed")
            }
        }
    }

    /**
     * Download the full APK. [onProgress] receives a live 0..1 fraction for the
     * progress bar. Any other file in the updates dir is cleared first; an
     * already-complete file is treated as a no-op success.
     */
    private suspend fun downloadFull(
        context: Context,
        rel: Release,
        onProgress: (Float) -> Unit,
    ): Result<File> = withContext(Dispatchers.IO) {
        try {
            val dir = updatesDir(context)
            // Idempotency: clear any other version's APK or leftover file before downloading.
            dir.listFiles()?.forEach { f ->
                val keepApk = f.name == "sage-${rel.versionCode}.apk"
                // Only the exact target APK survives; leftover .patch and .part files are removed
                // too.
                if (!keepApk) f.delete()
            }
            val apk = File(dir, "sage-${rel.versionCode}.apk")

            // Already fully downloaded AND size-matches → skip the network.
            if (apk.exists() && apk.length() == rel.sizeBytes && rel.sizeBytes > 0) {
                onProgress(1f); return@withContext Result.success(apk)
            }

            fetch(rel.url, apk, rel.sizeBytes, onProgress)

            // Verify size, then sha256 when the relay provided one.
            if (rel.sizeBytes > 0 && apk.length() != rel.sizeBytes) {
                // Deleted so a short file is not later mistaken for a complete one.
                apk.delete()
                throw Exception("download incomplete")
            }
            // With no published hash, the size check is the only integrity check at this stage.
            if (rel.sha256 != null && BsPatch.INSTANCE.sha256(apk) != rel.sha256) {
                apk.delete()
                throw Exception("download corrupt")
            }
            Result.success(apk)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Download a bsdiff patch and synthesize the new APK against the INSTALLED one.
     * The synthesized APK is verified twice — size + sha256 against the FULL-APK values
     * in [rel] — before landing in the same cache slot the full download writes.
     *
     * The new APK is written to a `.part` and renamed only after verification, so a bad
     * patch never leaves a half-applied APK in the install slot.
     */
    private suspend fun applyPatch(
        context: Context,
        rel: Release,
        patch: Patch,
    ): Result<File> = withContext(Dispatchers.IO) { runCatching {
        // Split installs (base + config APKs) have no single "installed APK" to diff against.
        val appInfo = context.applicationInfo
        // With split installs, sourceDir holds only the base APK, so a diff against it cannot
        // rebuild the full app.
        if (!appInfo.splitSourceDirs.isNullOrEmpty()) error("split apk")
        val old = File(appInfo.sourceDir)
        if (!old.canRead()) error("cannot read installed apk")

        val dir = updatesDir(context)
        // Keeps this version's .apk, .patch and .apk.part; files for every other version are
        // removed.
        dir.listFiles()?.forEach { f ->
            if (!f.name.startsWith("sage-${rel.versionCode}")) f.delete()
        }
        val apk = File(dir, "sage-${rel.versionCode}.apk")
        // Idempotency: a previous attempt already landed + verified this version's APK.
        if (apk.exists() && apk.length() == rel.sizeBytes
            && BsPatch.INSTANCE.sha256(apk) == rel.sha256) return@runCatching apk

        val patchFile = File(dir, "sage-${rel.versionCode}.patch")
        fetch(patch.url, patchFile, patch.sizeBytes) { f ->
            _state.value = State.Downloading(f, rel, viaPatch = true)
        }
        // A missing patch size parses as 0 and skips this length check, leaving only the hash
        // check.
        if (patch.sizeBytes > 0 && patchFile.length() != patch.sizeBytes) error("patch truncated")
        // The patch is verified before bsdiff reads it, so a corrupt patch never produces a
        // candidate APK.
        if (BsPatch.INSTANCE.sha256(patchFile) != patch.sha256) error("patch hash mismatch")

        ensureActive()
        _state.value = State.Applying(rel)
        val part = File(dir, "sage-${rel.versionCode}.apk.part")
        // Clears a .part left by an interrupted attempt before the patch is applied.
        part.delete()
        BsPatch.INSTANCE.apply(old, patchFile, part)
        // End-to-end: the synthesized APK must match the full APK's size and sha256.
        if (rel.sizeBytes > 0 && part.length() != rel.sizeBytes) {
            part.delete(); error("patched size wrong")
        }
        // The rebuilt APK must hash to the full APK's published sha256, not the patch's.
        if (BsPatch.INSTANCE.sha256(part) != rel.sha256) {
            part.delete(); error("patched hash mismatch")
        }
        // renameTo is not guaranteed to replace an existing target, so the old slot is cleared
        // first.
        apk.delete()
        if (!part.renameTo(apk)) error("rename failed")
        // The patch is removed only after the APK has landed; a failed attempt leaves it in place
        // until the next cleanup.
        patchFile.delete()
        Log.i(TAG, "patched ${installedVersionName(context)} -> ${rel.versionName} " +
            "from ${patch.sizeBytes / 1024}KB")
        apk
    } }

    /** Download [url] → [out]. The shared stream engine for both full APKs and patches.
     *  [expectedSize] is the size the caller already knows (`sizeBytes`); when it isn't
     *  positive the body's content length is used for progress instead. Progress is
     *  clamped to 0..1. Throws on any HTTP/IO failure. */
    @Throws(IOException::class)
    private fun fetch(
        url: String,
        out: File,
        expectedSize: Long,
        onProgress: (Float) -> Unit,
    ) {
        val req = Request.Builder().url(url).get().build()
        val c = client.newCall(req).also { call = it }
        c.execute().use { resp ->
            if (!resp.isSuccessful) {
                throw IllegalStateException("HTTP ${resp.code}")
            }
            val body = resp.body ?: throw IllegalStateException("empty body")
            // contentLength is -1 when the server sends none, which leaves total ≤ 0 and
            // suppresses progress.
            val total = if (expectedSize > 0) expectedSize else body.contentLength()

            body.source().inputStream().use { input ->
                FileOutputStream(out).use { sink ->
                    val buf = ByteArray(65_536)
                    var written = 0L
                    while (true) {
                        // read returns -1 at end of stream; a 0 also stops the loop.
                        val n = input.read(buf).takeIf { it > 0 } ?: break
                        if (c.isCanceled()) throw IOException("Canceled")
                        sink.write(buf, 0, n)
                        written += n
                        if (total > 0) {
                            // For example, 32,768 bytes of a 131,072 byte total gives 0.25. The
                            // clamp caps it at 1 when the body runs longer than the expected size.
                            onProgress((written.toFloat() / total).coerceIn(0f, 1f))
                        }
                    }
                }
            }
        }
    }

    /** Best-effort `versionCode` of an APK file (-1 if unparseable) — used to confirm the
     *  downloaded file really is the release it claims to be before we install it. */
    fun archiveVersionCode(context: Context, apk: File): Long = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageArchiveInfo(apk.absolutePath, 0)?.longVersionCode ?: -1L
    } catch (_: Exception) { -1L }

    /** Whether [apk] is this app's package, signed by the installed app's certificate(s). */
    private fun signedLikeInstalled(context: Context, apk: File): Boolean = try {
        val pm = context.packageManager
        val flags = PackageManager.GET_SIGNING_CERTIFICATES
        @Suppress("DEPRECATION")
        val archive = pm.getPackageArchiveInfo(apk.absolutePath, flags)
        @Suppress("DEPRECATION")
        val installed = pm.getPackageInfo(context.packageName, flags).signingInfo
        val archiveInfo = archive?.signingInfo
        // A different package name fails even when the certificates match.
        if (archive == null || archive.packageName != context.packageName ||
            archiveInfo == null || installed == null) {
            false
        } else {
            // With several signers the current set is compared; with one signer the rotation
            // history is used, so an APK signed with a rotated key still contains the installed
            // app's older certificate.
            val archiveCerts = (if (archiveInfo.hasMultipleSigners()) archiveInfo.apkContentsSigners
                else archiveInfo.signingCertificateHistory)?.toList().orEmpty()
            val installedCerts = installed.apkContentsSigners?.toList().orEmpty()
            // Every installed signer must appear in the archive's list; an empty installed list is
            // a failure rather than a vacuous match.
            installedCerts.isNotEmpty() && installedCerts.all { it in archiveCerts }
        }
    } catch (_: Exception) { false }

    /** Hand [apk] to the system package installer via a FileProvider URI + ACTION_VIEW.
     *  The user still has to confirm the install itself. */
    fun install(context: Context, apk: File): Result<Unit> = try {
        val authority = "${context.packageName}.fileprovider"
        // Throws when the file is outside the provider's configured paths; the error is returned
        // as a failure.
        val uri: Uri = FileProvider.getUriForFile(context, authority, apk)
        val i = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // Lets the installer read the content URI, which it could not open otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Needed because the context may be the application context rather than an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(i)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Re-verify a download before handing it to the installer. If the file is gone or its
     * versionCode no longer matches [ready], drop the file, reset to [State.Idle], and
     * re-check against the relay so the next tap starts a fresh download+verify.
     */
    fun installChecked(context: Context, ready: State.ReadyToInstall, baseHttpUrl: String): Result<Unit> {
        val code = archiveVersionCode(context, ready.file)
        // archiveVersionCode returns -1 for a missing file, so this check also fails when the file
        // is gone.
        if (!ready.file.exists() || code != ready.release.versionCode.toLong() ||
            !signedLikeInstalled(context, ready.file)) {
            ready.file.delete()
            // Reset before rechecking, so the recheck publishes a fresh result instead of the
            // stale ReadyToInstall.
            _state.value = State.Idle
            checkNow(baseHttpUrl, installedVersionCode(context))
            return Result.failure(IllegalStateException("stale download"))
        }
        return install(context, ready.file)
    }

    /** Open the system screen where the user grants "Install unknown apps" for this app. */
    fun openInstallPermissionSettings(context: Context) {
        // The package: URI opens the toggle for this app rather than the general list.
        val i = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:${context.packageName}"),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(i)
    }

    /** Abort an in-flight download and go back to [State.Idle]. */
    fun cancel() {
        job?.cancel()
        call?.cancel()
        // A cancelled job is no longer active, so the next startDownload launches at once and
        // waits for it to finish.
        _state.value = State.Idle
    }
}
