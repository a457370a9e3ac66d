/*
 * Fetches the task at index, then returns key(index, task) as the item key.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.SageTask

fun itemKeyAt(key: (Int, SageTask) -> Any, items: List<SageTask>, index: Int): Any = key(index, items[index])
