/*
 * Callbacks a novel list receives for a tap by id and for more options.
 */
package app.binding.events

interface NovelItemClickListener {
    fun onItemNovelClickListener(id: Int)
    fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String
    )
}
