/*
 * Called with the target, the reflected Method and its arguments; returns the result or throws.
 */
package unnamed;

import java.lang.reflect.Method;

public interface MethodInvocationHandler extends BaseInvocationHandler {
    Object invoke(Object target, Method m, Object[] args) throws Throwable;
}
