package unnamed;

import java.lang.reflect.Method;

/** How a platform names a method's parameters and runs the default methods of a proxied interface. */
public interface Invoker {
    String parameterName(Method method, int index);

    boolean isDefault(Method method);

    Object handleInvocation(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable;
}
