/*
 * Fetches the task at index, then returns key(index, task), just as itemKeyAt does.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.SageTask

fun itemKeyAtSecond(key: (Int, SageTask) -> Any, items: List<SageTask>, index: Int): Any = key(index, items[index])
