/*
 * Caches one DataStore per file key behind a mutex. getDataStore creates a store through the
 * session holder on first use and hands back that same instance afterwards. readState and
 * updateState both go through getDataStore, and deleteStore drops the cached entry and deletes the
 * backing file.
 */
package app.diskcache

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps a single DataStore per file key for the whole process, so that all
 * callers read and write through the same instance.
 */
object GlanceStateDataStores : GlanceStateDefinition {

    private val mutex = Mutex()

    /**
     * A plain map, so every access to it has to hold mutex.
     */
    private val dataStoreCache = mutableMapOf<String, DataStore<Any>>()

    @Suppress("UNCHECKED_CAST")
    override suspend fun getDataStore(
        context: Context,
        sessionHolder: SessionHolder,
        fileKey: String,
    ): DataStore<Any> {
        mutex.withLock {
            // Calling getOrPut with the lock held means two concurrent first calls for one key
            // create only one store.
            return dataStoreCache.getOrPut(fileKey) {
                sessionHolder.createStore(context, fileKey)
            }
        }
    }

    override suspend fun deleteStore(
        context: Context,
        arcadeState: ArcadeState,
        fileKey: String,
    ) {
        mutex.withLock {
            // With the lock held, no getDataStore call can pick up the dropped instance, so the
            // next call for this key creates a fresh store.
            dataStoreCache.remove(fileKey)
            arcadeState.fileFor(context, fileKey).delete()
        }
    }

    override suspend fun readState(
        context: Context,
        sessionHolder: SessionHolder,
        fileKey: String
    ): Any? {
        // first() takes only the current value instead of collecting the data flow.
        return getDataStore(context, sessionHolder, fileKey).data.first()
    }

    override suspend fun updateState(
        context: Context,
        stateHolder: GlanceSession,
        fileKey: String,
        updateState: LighthouseScene
    ): Any {
        return getDataStore(context, stateHolder, fileKey).updateData(updateState)
    }

}
