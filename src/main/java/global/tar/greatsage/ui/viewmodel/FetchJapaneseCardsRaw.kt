/*
 * Returns whatever httpGet yields for the given path, unparsed.
 */
package global.tar.greatsage.ui.viewmodel

internal suspend fun SystemViewModel.fetchJapaneseCardsRaw(path: String): String? = httpGet(path)
