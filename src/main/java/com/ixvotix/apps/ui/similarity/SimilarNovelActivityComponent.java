/*
 * Injection method the generated activity component implements for SimilarNovelActivity.
 */
package com.ixvotix.apps.ui.similarity;

public interface SimilarNovelActivityComponent {

    void injectSimilarNovelActivity(SimilarNovelActivity similarNovelActivity);

}
