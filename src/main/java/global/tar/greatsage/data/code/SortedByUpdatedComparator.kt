/*
 * Sorts code sessions newest first by passing the updated values to compareValues in reverse
 * order.
 */
package global.tar.greatsage.data.code

class SortedByUpdatedComparator : Comparator<CodeSession> {

    override fun compare(left: CodeSession, right: CodeSession): Int {
        return compareValues(right.updated, left.updated)
    }
}
