// Adapter for ListenableFuture.get (com.google.common.util.concurrent) as the compiled camera callers call it: the
// Kotlin source had no checked exceptions, so getUnchecked waits for the value and rethrows the future's failure (the
// cause of an ExecutionException) undeclared, as Kotlin's get() does.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ListenableFutures {
    private ListenableFutures() {
    }

    public static Object getUnchecked(Future<?> future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
