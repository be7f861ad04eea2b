/*
 * Attaches a click listener by button type: only the recommend see-more type gets one, which calls
 * the handler's seeMoreRecommendItem; other types leave the view untouched.
 */
package app.binding.events

import android.view.View

private fun onSeeMoreClick(eventClickSection: NovelActionHandler, v: View) {
  eventClickSection.seeMoreRecommendItem()

}

fun eventClickSection(
  view: View,
  eventClickSection: NovelActionHandler,
  buttonType: ButtonType
) {
  when (buttonType) {
    ButtonType.BUTTON_RECOMMEND_SEE_MORE -> {
      view.setOnClickListener {
        onSeeMoreClick(eventClickSection, it)
      }
    }
    else -> {}
  }
}
