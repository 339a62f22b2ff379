package unnamed;

import java.lang.reflect.Method;

/**
 * 方法调用信息
 */
public class MethodInvocation {
    private final Object receiver;
    private final Object argument;
    private final Method method;
    private final ServiceType serviceType;

    public MethodInvocation(ServiceType serviceType, Object receiver, Object argument, Method method) {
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

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Method getMethod() {
        return method;
    }
}
