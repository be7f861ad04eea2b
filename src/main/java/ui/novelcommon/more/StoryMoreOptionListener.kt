/*
 * Callback that carries a story's id, title, writer name and a type string.
 */
package ui.novelcommon.more

interface StoryMoreOptionListener {
    fun onItemMoreOptionClickListener(storyId: Int, title: String, writerName: String, type: String)
}
