package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Static utility methods pertaining to instances of {@link Throwable}.
 */
@GwtCompatible(emulated = true)
public final class Throwables {
    /**
     * The class is loaded by name, so on a JDK that lacks it the lookups below return null instead
     * of failing class loading.
     */
    @GwtIncompatible
    private static final String JAVA_LANG_ACCESS_CLASS_NAME = "sun.misc.JavaLangAccess";

    /**
     * The name of the {@code sun.misc.SharedSecrets} class.
     */
    @GwtIncompatible
    @VisibleForTesting
    public static final String SHARED_SECRETS_CLASS_NAME = "sun.misc.SharedSecrets";

    /**
     * Static fields initialize in text order, so this must stay above the two Method fields. They
     * test it for null, and moving it below would make them always null.
     */
    @GwtIncompatible
    private static final Object JAVA_LANG_ACCESS = lookupJavaLangAccess();

    /**
     * Methods to get the stack trace elements and depth of {@link Throwable} instances (if the JDK supports it).
     */
    @GwtIncompatible
    private static final Method GET_STACK_TRACE_ELEMENT_METHOD = JAVA_LANG_ACCESS == null ? null : lookupGetStackTraceElementMethod();

    @GwtIncompatible
    private static final Method GET_STACK_TRACE_DEPTH_METHOD = JAVA_LANG_ACCESS == null ? null : lookupGetStackTraceDepthMethod();

    private Throwables() {
    }

    /**
     * Invokes the specified {@code method} on a specified {@code target} with given {@code arguments}.
     * Unchecked exceptions thrown by the method are rethrown; checked ones are wrapped in a {@link RuntimeException}.
     */
    @SuppressWarnings("unchecked")
    private static Object invoke(Method method, Object target, Object... arguments) {
        // Reflection failures are converted to unchecked exceptions so the stack-trace list views
        // can call this without declaring checked exceptions.
        try {
            return method.invoke(target, arguments);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // The exception is unwrapped so that callers see the invoked method's own exception.
            // Unchecked causes are rethrown as they are, and checked ones are wrapped.
            throw Throwables.propagate(e.getCause());
        }
    }

    /**
     * Returns the JDK-private {@code sun.misc.JavaLangAccess}, if it exists.
     */
    @GwtIncompatible
    private static Object lookupJavaLangAccess() {
        Object o  = null;
        try {
            // A null loader means the bootstrap loader, and false skips running the class's static
            // initializer.
            Class<?> sharedSecretsClass = Class.forName(SHARED_SECRETS_CLASS_NAME, false, null);
            Method   getJlaMethod       = sharedSecretsClass.getMethod("getJavaLangAccess");
            o = getJlaMethod.invoke(null);
        } catch (ThreadDeath death) {
            // ThreadDeath is rethrown so that stopping the thread is not swallowed by the
            // catch-all below, which treats any other failure as "not available".
            throw death;
        } catch (Throwable t) {
            /*说明找不到方法(返回null)*/
        }
        return o;
    }

    @GwtIncompatible
    private static Method getJdkMethod(String methodName, Class<?>... arguments) throws ThreadDeath {
        /*1.@JdkAPI：sun.misc.JavaLangAccess*/
        try {
            Class<?> jlaClass = Class.forName(JAVA_LANG_ACCESS_CLASS_NAME, false, null);
            return jlaClass.getMethod(methodName, arguments);
        } catch (ThreadDeath death) {/*2.出现这个Exception理应throw*/
            throw death;
        } catch (Throwable t) {
            /*
             * Either the JavaLangAccess class itself or the method is not present. This is something we might expect to
             * happen, so don't bother warning.
             */
            return null;
        }
    }

    /**
     * The implementation of {@link #getStackTraceElementMethod}.
     */
    @GwtIncompatible
    private static Method lookupGetStackTraceElementMethod() {
        return getJdkMethod("getStackTraceElement", Throwable.class, int.class);
    }

    /**
     * Returns the {@code sun.misc.JavaLangAccess.getStackTraceElement(Throwable, int)} method if it is available,
     *  {@code null} otherwise.
     */
    public static Method getStackTraceElementMethod() {
        return GET_STACK_TRACE_ELEMENT_METHOD;
    }

    @GwtIncompatible
    private static Method lookupGetStackTraceDepthMethod() {
        try {
            Method getStackTraceDepth = getJdkMethod("getStackTraceDepth", Throwable.class);
            if (getStackTraceDepth == null) {
                return null;
            }
            // This probe call on a fresh Throwable makes sure the depth method actually works. Any
            // failure, whether direct or wrapped in InvocationTargetException, yields null, so the
            // method is only exposed when it runs.
            getStackTraceDepth.invoke(lookupJavaLangAccess(), new Throwable());

            return getStackTraceDepth;
        } catch (UnsupportedOperationException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Returns the {@code sun.misc.JavaLangAccess.getStackTraceDepth(Throwable)} method if it is available and works as expected, {@code null} otherwise.
     */
    public static Method getStackTraceDepthMethod() {
        return GET_STACK_TRACE_DEPTH_METHOD;
    }

    /**
     * A null throwable is ignored, unchecked ones are rethrown, and checked ones return normally.
     */
    @Deprecated
    @GwtIncompatible
    public static void propagateIfPossible(Throwable throwable) {
        if (throwable != null) {
            throwIfUnchecked(throwable);
        }
    }

    @Deprecated
    @GwtIncompatible
    @CanIgnoreReturnValue
    public static RuntimeException propagate(Throwable throwable) {
        // This never returns normally. The declared return type only lets callers write "throw
        // propagate(t)".
        throwIfUnchecked(throwable);
        throw new RuntimeException(throwable);
    }

    /**
     * Converts a {@code Throwable} to a {@code String} that contains the result of {@link Throwable#printStackTrace} via a {@link PrintWriter}.
     */
    @GwtIncompatible
    public static String getStackTraceAsString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    /**
     * Returns a {@link List} containing all the elements in the stack trace of {@code t}.
     * <p>If the JDK methods are not available, an unmodifiable copy of {@code t.getStackTrace()} is returned.</p>
     *
     * @param t a throwable with a stack trace.
     * @return a {@code List} containing all the elements in the stack trace of {@code t}.
     */
    @Beta
    @GwtIncompatible
    public static List<StackTraceElement> getStackTrace(Throwable t) {
        // Both JDK methods must be present to use the lazy view. Otherwise the full trace array is
        // taken up front and wrapped read-only.
        return jdkStackTracesSupported() ? jdkGetStackTrace(t) : Collections.unmodifiableList(Arrays.asList(t.getStackTrace()));
    }

    @GwtIncompatible
    private static List<StackTraceElement> jdkGetStackTrace(final Throwable t) {

        Checks.checkNotNull(t);
        // This is a lazy view: each get and size call goes back to the JDK, so the trace is never
        // materialized as a whole, and size is recomputed on every call.
        return new AbstractList<StackTraceElement>() {
            @Override
            public StackTraceElement get(int n) {
                return (StackTraceElement) invoke(getStackTraceElementMethod(), getJavaLangAccess(), t, n);
            }

            @Override
            public int size() {
                // Reflection boxes the int result, so the cast to Integer unboxes it.
                return (Integer) invoke(getStackTraceDepthMethod(), getJavaLangAccess(), t);
            }
        };
    }

    /**
     * Returns the {@code sun.misc.JavaLangAccess} instance, or {@code null} if it is not available.
     */
    public static Object getJavaLangAccess() {
        return JAVA_LANG_ACCESS;
    }


    /**
     * Returns {@code true} if both methods needed to {@linkplain #getStackTrace list stack traces} are available.
     */
    @Beta
    @GwtIncompatible
    public static boolean jdkStackTracesSupported() {
        return GET_STACK_TRACE_ELEMENT_METHOD != null && GET_STACK_TRACE_DEPTH_METHOD != null;
    }

    /**
     * Throws {@code throwable} if it is a {@link RuntimeException}
     * or {@link Error}. Does nothing otherwise.
     */
    public static void throwIfUnchecked(Throwable throwable) {
        Checks.checkNotNull(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }

    /**
     * If {@code throwable} is an instance of the same type as {@code declaredType}, throw it.
     * Otherwise, do nothing.  Can be used as a less syntactically awkward substitute for:
     *
     * <p>{@code if(throwable instanceof DeclaredType) throw (DeclaredType) throwable;}</p>
     *
     * @param throwable    is the object to test and possibly throw.
     * @param declaredType is a subclass of {@link Throwable} that {@code throwable}
     *                     is possibly an instance of.
     */
    @GwtIncompatible
    public static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> declaredType) throws X {
        Checks.checkNotNull(throwable);
        // The throwable is checked first. A null declaredType then fails at isInstance.
        if (declaredType.isInstance(throwable)) {
            throw declaredType.cast(throwable);
        }
    }

    /**
     * Throws {@code throwable} if it is an instance of {@code declaredType}, a {@link RuntimeException}
     * or an {@link Error}. Does nothing if {@code throwable} is {@code null}.
     *
     * @param throwable    is the object to test and possibly throw.
     * @param declaredType is a subclass of {@link Throwable} that {@code throwable}
     *                     is possibly an instance of.
     */
    @GwtIncompatible
    public static <X extends Throwable> void propagateIfInstanceOf(Throwable throwable, Class<X> declaredType) throws X {
        // The declared type is checked before the unchecked kinds, and both calls tolerate null,
        // so a null throwable does nothing.
        propagateIfInstanceOfOrNull(throwable, declaredType);
        propagateIfPossible(throwable);
    }

    /**
     * If {@code throwable} is non-null and an instance of {@code declareType}, throw it. Otherwise, do nothing.
     *
     * @param throwable   is the object to test and possibly throw.
     * @param declareType is a subclass of {@link Throwable} that {@code throwable} is possibly an instance of.
     */
    @Deprecated
    @GwtIncompatible
    public static <X extends Throwable> void propagateIfInstanceOfOrNull(Throwable throwable, Class<X> declareType) throws X {
        if (throwable != null) {
            throwIfInstanceOf(throwable, declareType);
        }
    }

    /**
     * Throws {@code throwable} if it is an instance of {@code type1} or {@code type2}, a {@link RuntimeException}
     * or an {@link Error}. Does nothing if {@code throwable} is {@code null}.
     *
     * @param throwable is the object to test and possibly throw.
     * @param type1     is a subclass of {@link Throwable} that {@code throwable} is possibly an instance of.
     * @param type2     is a subclass of {@link Throwable} that {@code throwable} is possibly an instance of.
     */
    @GwtIncompatible
    public static <X1 extends Throwable, X2 extends Throwable> void propagateIfInstanceOf2(Throwable throwable, Class<X1> type1, Class<X2> type2) throws X1, X2 {
        // The null check comes first so that a null type2 fails even when throwable would already
        // be thrown as a type1.
        Checks.checkNotNull(type2);
        propagateIfInstanceOfOrNull(throwable, type1);
        propagateIfInstanceOf(throwable, type2);
    }

    /**
     * Returns the cause of {@code throwable} as an instance of the provided {@code type}.
     * If the cause is not of that type, the {@link ClassCastException} is thrown with {@code throwable} as its cause.
     *
     * @param throwable the non-null {@code Throwable} whose cause may be of type {@code Type}
     * @param expectedCauseType the expected type of the {@code throwable}'s cause
     */
    @Beta
    @GwtIncompatible
    public static <X extends Throwable> X getCauseAs(Throwable throwable, Class<X> expectedCauseType) {
        try {
            // Class.cast accepts null, so a throwable without a cause returns null rather than
            // throwing.
            return expectedCauseType.cast(throwable.getCause());
        } catch (ClassCastException e) {
            // Throwable is attached as the cause so that the ClassCastException shows which
            // exception was being unwrapped.
            e.initCause(throwable);
            throw e;
        }
    }

    /**
     * Returns the innermost cause of {@code throwable}.
     *
     * @param throwable the non-null {@code Throwable} to extract a root cause from
     * @return the non-null {@code Throwable} that is the root cause of a {@code throwable}.
     * @throws IllegalArgumentException if there is a loop in the causal chain
     */
    public static Throwable getRootCause(Throwable throwable) {
        /*
         * Keep a slow pointer that advances every other step, so that a loop in the cause chain
         * is detected when the fast pointer meets it.
         */
        Throwable slowPointer = throwable;
        // The slow pointer moves every second iteration, at half the speed of throwable. In a loop
        // the fast one catches up with it. Example chain A to B to A: the first pass compares B
        // with A, and the second compares A with A and throws.
        boolean advanceSlowPointer = false;

        while (true) {
            Throwable cause = throwable.getCause();
            // A throwable with no cause is its own root.
            if (cause == null) { /*到达根元素*/
                return throwable;
            }
            if (cause == slowPointer) {/*有点像判断输入小数还是循环小数,检查之前是否出现过相同的*/
                throw new IllegalArgumentException("Loop in causal chain detected.", cause);
            }
            if (advanceSlowPointer) {
                slowPointer = slowPointer.getCause();
            }
            advanceSlowPointer = !advanceSlowPointer; /*快指针每次循环都walk,*//*慢指针隔次循环walk*/
            throwable = cause;
        }
    }

    /**
     * Gets a {@code Throwable} cause chain as a list. The first entry in the list will be {@code throwable} followed by its cause hierarchy. Note that because no synchronization or
     * isolation is provided, this method may return an incomplete chain if the cause chain is
     * modified concurrently by another thread.
     *
     * @param throwable the non-null {@code Throwable} to extract causes from
     * @return an unmodifiable list containing the cause chain starting with {@code throwable}
     * @throws IllegalArgumentException if there is a loop in the causal chain
     */
    @Beta
    public static List<Throwable> getCausalChain(Throwable throwable) {
        Checks.checkNotNull(throwable);
        // The capacity of 4 is only an initial size. The list grows for longer chains.
        List<Throwable> causes = new ArrayList<>(4);
        causes.add(throwable);
        Throwable slowPointer = throwable;/*慢指针,用于检测循环*/
        boolean            advanceSlowPointer = false;
        while (true) {
            throwable = throwable.getCause();
            if (throwable == null) {
                break;
            }
            // The repeated element is added before the loop check, but the list is discarded when
            // the exception is thrown.
            causes.add(throwable);
            /*慢指针与快指针相等表示存在循环*/
            if (throwable == slowPointer) {
                throw new IllegalArgumentException("Loop in causal chain detected.", throwable);
            }

            if (advanceSlowPointer) {
                /*相当于快指针每次走两步,慢指针每次走一步*/
                slowPointer = slowPointer.getCause();
            }
            advanceSlowPointer = !advanceSlowPointer;
        }
        // The list is returned read-only and is never kept elsewhere.
        return Collections.unmodifiableList(causes);
    }
}
