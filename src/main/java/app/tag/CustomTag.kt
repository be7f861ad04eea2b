/*
 * Tag of type 0 that holds a mutable text string, empty until set.
 */
package app.tag

class CustomTag : Tag(0) {
    var tag: String = ""
}
