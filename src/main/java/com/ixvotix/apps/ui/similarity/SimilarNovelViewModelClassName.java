/*
 * Returns SimilarNovelViewModel's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.similarity;

public final class SimilarNovelViewModelClassName {

    public static String provide() {
        return "com.ixvotix.apps.ui.similarity.SimilarNovelViewModel";
    }

}
