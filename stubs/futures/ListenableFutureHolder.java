// Adapter for a ListenableFuture (com.google.common.util.concurrent) as the compiled camera callers hold it: they call
// get() without handling the checked exceptions (the Kotlin source had none), so get() rethrows the future's failure
// undeclared, and addListener hands on to the future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ListenableFutureHolder {
    public final ListenableFuture<?> future;

    public ListenableFutureHolder(ListenableFuture<?> future) {
        this.future = future;
    }

    /** The future's value, waiting for it; its failure (the cause of an ExecutionException) is rethrown as is. */
    public Object get() {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw sneakyThrow(e);
        }
    }

    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
