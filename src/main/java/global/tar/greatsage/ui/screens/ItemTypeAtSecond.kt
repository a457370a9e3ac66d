package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.SageTask

// The content type is always null; the item is only looked up.
fun itemTypeAtSecond(items: List<SageTask>, index: Int): Any? {
    // The result is discarded, but an out-of-range index still throws here.
    items[index]
    return null
}
