/*
 * Orders sessions newest first by swapping the updated comparison's operands.
 */
package global.tar.greatsage.data.code

import java.util.Comparator

class UpdatedDescendingComparator : Comparator<CodeSession> {
    override fun compare(a: CodeSession, b: CodeSession) = compareValues(b.updated, a.updated)
}
