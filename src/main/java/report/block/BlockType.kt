/*
 * Kinds of block, each paired with an identical private name string.
 */
package report.block

enum class BlockType(private val typeName: String) {
    BLOCK_COMMENT("BLOCK_COMMENT"),
    BLOCK_USER("BLOCK_USER"),
    UNKNOWN("UNKNOWN")
}
