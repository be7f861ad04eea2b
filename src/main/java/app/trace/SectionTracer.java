package app.trace;

/**
 * Every method here does nothing, and beginSectionAsync always returns -1 as its cookie.
 */
public final class SectionTracer {
    public static void beginSection(String str) {
    }

    public static void endSection() {
    }

    public static int beginSectionAsync(String str) {
        return -1;
    }

    public static void endSectionAsync(String str, int i) {
    }

    public static void beginSectionFormat(String str, Object arg0, Object arg1) {
    }

    public static void beginSectionFormat(String str, Object arg0, Object arg1, Object arg2) {
    }
}
