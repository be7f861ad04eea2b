/*
 * Applies each emitted comment Resource to the view model: only Loading results for the LATEST or
 * TOP sort store the page's comments and rebuild that sort's section, and every result, whatever
 * its state, triggers a story fetch while no recommended items exist.
 */
package com.ixvotix.apps.ui.cover

import app.comment2.CommentSort
import app.result.Resource
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao

class CommentResultCollector(
    private val sort: CommentSort,
    private val model: NovelCoverContentViewModel
) {
    fun collect(result: Resource<Pair<Boolean, PageInfoCollectionItemDao<Comment>>>) {
        when (result) {
            is Resource.Loading -> {
                when (sort) {
                    CommentSort.LATEST, CommentSort.TOP -> {
                        // A missing page is stored as an empty list, but buildCommentSection gets
                        // the null list as is.
                        model.commentsByType[sort] = result.data?.second?.list ?: emptyList()
                        model.buildCommentSection(result.data?.second?.list, sort)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        // Load the story once no recommended items are present yet
        if (model.recommendItems.isEmpty()) {
            model.fetchStoryWithFavorite(model.storyId)
        }
    }
}
