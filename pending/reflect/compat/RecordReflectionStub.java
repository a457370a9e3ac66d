/*
 * Stands in for record reflection where records are unavailable: x0 reports false for every class,
 * while the three lookup methods always throw UnsupportedOperationException, so callers need x0 to
 * be true before asking for accessors, constructors or component names.
 */
package reflect.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecordReflectionStub extends Q3.a_2 {
	@Override
	public final Method o0(Class cls, Field field) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final Constructor q0(Class cls) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final String[] s0(Class cls) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final boolean x0(Class cls) {
		return false;
	}
}
