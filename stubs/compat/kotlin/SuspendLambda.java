// Facade for kotlin.coroutines.jvm.internal.SuspendLambda (same simple name, stubs package). The real class
// implements FunctionBase<Object>, so Java cannot declare `extends SuspendLambda implements Function2` with a
// raw Function2. This generic subclass is extended raw by those files, which erases its supertypes and lets
// the declaration compile; at run time the object is the real SuspendLambda.
package compat.kotlin;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }
}
