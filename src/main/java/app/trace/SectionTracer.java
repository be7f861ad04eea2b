/*
 * Offers section tracing calls whose bodies do nothing, so callers pay only for evaluating
 * arguments; beginSectionAsync always returns -1 as its cookie.
 */
package app.trace;

public final class SectionTracer {
    public static void beginSection(String tag) {
    }

    public static void endSection() {
    }

    public static int beginSectionAsync(String tag) {
        return -1;
    }

    public static void endSectionAsync(String tag, int cookie) {
    }

    public static void beginSectionFormat(String format, Object arg1, Object arg2) {
    }

    public static void beginSectionFormat(String format, Object arg1, Object arg2, Object arg3) {
    }
}
