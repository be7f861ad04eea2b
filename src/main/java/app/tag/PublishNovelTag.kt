/*
 * Tag of type 1 pairing the publish-novel title string with its icon.
 */
package app.tag

import com.ixvotix.apps.R

class PublishNovelTag : Tag(1) {
    val tagStringResourceId = R.string.title_publish_novel
    val tagIconResourceId = R.drawable.ic_publish_novel
}
