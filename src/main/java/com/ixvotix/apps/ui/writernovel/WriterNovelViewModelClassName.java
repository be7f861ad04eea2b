/*
 * Returns WriterNovelViewModel's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.writernovel;

public final class WriterNovelViewModelClassName {

    public static String provide() {
        return "com.ixvotix.apps.ui.writernovel.WriterNovelViewModel";
    }

}
