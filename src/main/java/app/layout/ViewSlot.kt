/*
 * Holds a view's id, width and height, generic over a ViewMetadata type.
 */
package app.layout

class ViewSlot<U : ViewMetadata>(
    private val viewId: Int,
    private val width: Int,
    private val height: Int,
    metadata: U
)
