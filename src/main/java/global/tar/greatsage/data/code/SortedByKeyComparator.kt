package global.tar.greatsage.data.code

/**
 * Orders map entries by their string key.
 */
class SortedByKeyComparator<T : Map.Entry<String, *>> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Plain case-sensitive String order, so "B" sorts before "a".
        return compareValues(a.key, b.key)
    }
}
