package app.overlay

import global.tar.greatsage.data.SageRepository

/**
 * Null when the request fails; the error is dropped.
 */
internal suspend fun fetchRevenueCoroutine(repository: SageRepository) = repository.getIcarusRevenue().getOrNull()
