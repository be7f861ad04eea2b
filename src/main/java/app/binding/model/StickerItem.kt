/*
 * Sticker data that extends TypedItem with 0; name, tag and url are lateinit.
 */
package app.binding.model

class StickerItem : TypedItem(0) {
    var packageStickerId: Int = 0
    var id: Int = 0
    lateinit var name: String
    lateinit var tag: String
    lateinit var url: String
}
