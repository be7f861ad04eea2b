/*
 * A mutable progress record where storyId defaults to -1 and the other fields start at zero.
 */
package app.story

class ReadingProgress {

    var uid: Int = 0
    var chapterId: Int = 0

    var progress: Float = 0f
    var storyId: Int = -1

}
