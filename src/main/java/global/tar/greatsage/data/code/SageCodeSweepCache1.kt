package global.tar.greatsage.data.code

/** Deletes cache files older than seven days. */
fun SageCode.sweepCache() {
    // 604800000 ms is 7 × 24 × 3600 × 1000. A missing directory or a failed listing does nothing.
    cacheDir()?.listFiles()?.forEach { if (System.currentTimeMillis() - it.lastModified() > 604800000L) it.delete() }
}
