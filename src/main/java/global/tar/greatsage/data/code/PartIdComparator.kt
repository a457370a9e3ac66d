/*
 * Orders code parts by their id, in ascending natural order.
 */
package global.tar.greatsage.data.code

import java.util.Comparator

class PartIdComparator : Comparator<CodePart> {
    override fun compare(a: CodePart, b: CodePart) = compareValues(a.id, b.id)
}
