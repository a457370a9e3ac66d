// Copied library internals (kotlinx.coroutines' MutexImpl unlock) of the merged PaletteMapper, kept out of the build, kept here.
package app.reader

import app.semaphore.ContinuationWaiter
import sync.SuspendLock

class PaletteMapperLibraryKinds(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any?
{
  override fun invoke(value: Any?): Any? = when(kind)
  {
    4 ->
    {
      val v = (second as ContinuationWaiter).segment
      (first as SuspendLock).release(v)
      Unit
    }

    else -> null
  }
}
