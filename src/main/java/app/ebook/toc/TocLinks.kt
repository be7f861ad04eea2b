/*
 * Expands a table-of-contents link tree into a flat list of level-tagged links for the list
 * screen.
 */
package app.ebook.toc

import org.readium.r2.shared.publication.Link

// Flattens all descendants depth-first, each paired with its nesting level.
fun childrenOf(parent: Pair<Int, Link>): List<Pair<Int, Link>> {
  val currentLevel = parent.first + 1
  val newChildren = arrayListOf<Pair<Int, Link>>()
  // Each child comes before its own descendants, so parent (0, A) with children B, which holds C,
  // and D yields (1, B), (2, C), (1, D). A leaf returns an empty list.
  parent.second.children.forEach { child ->
    newChildren.addAll(
      listOf(
        Pair<Int, Link>(currentLevel, child), *childrenOf(
          Pair<Int, Link>(
            currentLevel, child
          )
        ).toTypedArray()
      )
    )
  }

  return newChildren
}
