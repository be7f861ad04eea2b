/*
 * Fills a recommendation RecyclerView from a list with a start-snapping layout, and does nothing
 * when the list is empty.
 */
package app.novel4

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import app.binding.events.NovelActionHandler
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

fun setRecommendNovel(
  recyclerView: RecyclerView,
  novelRecommendList: List<NovelCollectionDao>,
  eventAction: NovelActionHandler
) {
  if (novelRecommendList.isNotEmpty()) {
    // Any other or missing adapter is replaced; a reused adapter keeps its original listener.
    val recommendAdapter = (recyclerView.adapter as? NovelRecommendAdapter)
      ?: NovelRecommendAdapter(listener = eventAction)
    recommendAdapter.setRecommendNovelItemList(novelRecommendList)
    recyclerView.adapter = recommendAdapter
    // Attaching sets onFlingListener, so repeat calls skip a second attach, which SnapHelper
    // rejects with an exception.
    if (recyclerView.onFlingListener == null) GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView)
  }
}
