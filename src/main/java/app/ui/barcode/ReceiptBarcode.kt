package app.ui.barcode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dashboard.ExpenseItem
import app.ui.screens3.receiptInk

/**
 * Used by the receipt sheet, which draws an expense's barcode on a canvas "from this expense's own
 * data": one bar per character of the expense's id, date and amount, one to three units wide by the
 * character's code, each followed by a one-unit gap, in the receipt ink across the whole canvas.
 */
fun DrawScope.drawBarcode(item: ExpenseItem) {
    val data = "${item.id}|${item.date}|${item.amount}"
    val widths = data.map { it.code % 3 + 1 }
    val unit = size.width / (widths.sum() + widths.size)
    var x = 0f
    for (w in widths) {
        drawRect(receiptInk, topLeft = Offset(x, 0f), size = Size(w * unit, size.height))
        x += (w + 1) * unit
    }
}
