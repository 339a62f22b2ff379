package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.VerifyException;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * 判断
 */
@GwtCompatible
public final class Checks2 {
    private Checks2() {
    }

    public static void checkCharChar(boolean expression, String errorMessageTemplate, char p1, char p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkIntInt(boolean expression, String errorMessageTemplate, int p1, int p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkObjectLong(boolean expression, String errorMessageTemplate, Object p1, long p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkIntObject(boolean expression, String errorMessageTemplate, int p1, Object p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkObjectInt(boolean expression, String errorMessageTemplate, Object p1, int p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference) {
        return checkNotNullWithMessage(reference, "expected a non-null reference");
    }

    public static void checkObject(boolean expression, String errorMessageTemplate, Object p1) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1));
        }
    }

    /**
     * Ensures that {@code expression} is true, throwing a {@code VerifyException} otherwise.
     *
     * @throws VerifyException if {@code expression} is false
     */
    public static void checkPlain(boolean expression) {
        if (!expression) {
            throw new VerifyException();
        }
    }

    /**
     * Ensures that {@code expression} is true, throwing a {@code VerifyException} otherwise,
     * with the exception message formed from {@code errorMessageTemplate} and the long.
     *
     * @throws VerifyException if {@code expression} is false
     */
    public static void checkLong(boolean expression, String errorMessageTemplate, long p1) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1));
        }
    }

    /**
     * Ensures that {@code expression} is true, throwing a {@code VerifyException} otherwise,
     * with the exception message formed from {@code errorMessageTemplate} and the long and int.
     *
     * @throws VerifyException if {@code expression} is false
     */
    public static void checkLongInt(boolean expression, String errorMessageTemplate, long p1, int p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkLongChar(boolean expression, String errorMessageTemplate, long p1, char p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkLongLong(boolean expression, String errorMessageTemplate, long p1, long p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkObjectObject(boolean expression, String errorMessageTemplate, Object p1, Object p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures that {@code expression} is true, throwing a {@code VerifyException} otherwise, with
     * a message formed from {@code errorMessageTemplate} and {@code errorMessageArgs}.
     *
     * @throws VerifyException if {@code expression} is false
     */
    public static void checkVarargs(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static void checkCharObject(boolean expression, String errorMessageTemplate, char p1, Object p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkInt(boolean expression, String errorMessageTemplate, int p1) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1));
        }
    }

    public static void checkIntLong(boolean expression, String errorMessageTemplate, int p1, long p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkCharLong(boolean expression, String errorMessageTemplate, char p1, long p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkObjectChar(boolean expression, String errorMessageTemplate, Object p1, char p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkLongObject(boolean expression, String errorMessageTemplate, long p1, Object p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkFourObjects(boolean expression, String errorMessageTemplate, Object p1, Object p2, Object p3, Object p4) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2, p3, p4));
        }
    }

    public static void checkThreeObjects(boolean expression, String errorMessageTemplate, Object p1, Object p2, Object p3) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2, p3));
        }
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNullWithMessage(
            T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        checkVarargs(reference != null, errorMessageTemplate, errorMessageArgs);
        return reference;
    }

    public static void checkIntChar(boolean expression, String errorMessageTemplate, int p1, char p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

    public static void checkChar(boolean expression, String errorMessageTemplate, char p1) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1));
        }
    }

    public static void checkCharInt(boolean expression, String errorMessageTemplate, char p1, int p2) {
        if (!expression) {
            throw new VerifyException(MessageTemplates.format(errorMessageTemplate, p1, p2));
        }
    }

}
