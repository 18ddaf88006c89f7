package messages;

/** Builds exception messages. */
public final class Messages {
    /** The prefix followed by the number, e.g. ("Unknown DateFormat style: ", 7) gives "Unknown DateFormat style: 7". */
    public static String withNumber(String prefix, int number) {
        return prefix + number;
    }
}
