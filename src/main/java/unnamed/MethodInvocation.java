/*
 * Holds one reflective call as four final fields: the Guava EventBus it belongs to, the receiver,
 * the argument and the Method. The constructor passes each value through Checks.checkNotNull, and
 * the getters return the stored values as they are.
 */
package unnamed;

import com.google.common.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * 方法调用信息
 */
public class MethodInvocation {
    private final Object receiver;
    private final Object argument;
    private final Method method;
    private final EventBus serviceType;

    public MethodInvocation(EventBus serviceType, Object receiver, Object argument, Method method) {
        this.serviceType = Checks.checkNotNull(serviceType);
        this.receiver = Checks.checkNotNull(receiver);
        this.argument = Checks.checkNotNull(argument);
        this.method = Checks.checkNotNull(method);
    }

    public Object getArgument() {
        return argument;
    }

    public Object getReceiver() {
        return receiver;
    }

    public EventBus getServiceType() {
        return serviceType;
    }

    public Method getMethod() {
        return method;
    }
}
