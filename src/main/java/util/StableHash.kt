package util

/**
 * Used by the library's covers, which size and colour a book by its slug: a 32-bit FNV-1a hash of
 * the text's characters, the same on every device and every run (unlike a hash that may change
 * between runtimes).
 */
fun stableHash(text: String): Int {
    var hash = 0x811C9DC5.toInt()
    for (c in text) {
        hash = (hash xor c.code) * 0x01000193
    }
    return hash
}
