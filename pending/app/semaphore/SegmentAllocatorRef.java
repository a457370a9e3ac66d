/*
 * A shared two-argument function reference that builds a new Q7.k from a numeric id and the
 * previous Q7.k. Its reflective name and signature point at SemaphoreConstants.createSegment.
 */
package app.semaphore;

public final class SegmentAllocatorRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final SegmentAllocatorRef SEGMENT_ALLOCATOR = new SegmentAllocatorRef(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentAllocatorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // Any Number is accepted and narrowed with longValue, so an argument that is not a Number
        // throws ClassCastException.
        long longValue = ((Number) id).longValue();
        Q7.k previousSegment = (Q7.k) previous;
        int maxSpinCycles = SemaphoreConstants.maxSpinCycles;
        return new Q7.k(longValue, previousSegment, 0);
    }
}
