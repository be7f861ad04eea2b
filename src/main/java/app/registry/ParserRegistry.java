/*
 * Collects image header parsers in the order they were added.
 */
package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/** Maintains a registry of {@link ImageHeaderParser}s. */
public final class ParserRegistry {

    public synchronized void add(ImageHeaderParser parser) {
        parsers.add(parser);
    }

    public synchronized List<ImageHeaderParser> getParsers() {
        // Returns the list itself rather than a copy, so parsers added later show up through it.
        return parsers;
    }

    private final List<ImageHeaderParser> parsers = new ArrayList<>();
}
