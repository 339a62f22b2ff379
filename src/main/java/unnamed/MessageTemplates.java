package unnamed;

import com.google.common.base.Strings;

/** Fills the "%s" slots of a message template, as Guava's checks do. */
public final class MessageTemplates {

    private MessageTemplates() {
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
