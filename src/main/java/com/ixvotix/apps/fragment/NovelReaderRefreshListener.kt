package com.ixvotix.apps.fragment

import android.os.Handler

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixvotix.apps.libraries.connection.NetworkUtils
import com.ixvotix.apps.service.DefaultHttpCache

import timber.log.Timber

class NovelReaderRefreshListener(private val fragment: NovelReaderFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val networkAvailable: Boolean = NetworkUtils.hasNetworkConnection()
        // Online with network refetches without cache. Offline reads the database.
        // Online without network only stops the spinner.
        if (!fragment.isOffline && networkAvailable) {
            //ONLINE MODE
            Timber.d("Fetch Online.")
            //Remove cached novel response
            DefaultHttpCache.removeWhenEndWith("/novel/" + fragment.novelReaderViewModel.storyId)
            //Remove cached chapter response
            DefaultHttpCache.removeWhenContain("/novel/" + fragment.novelReaderViewModel.storyId + "/chapter/" + fragment.novelReaderViewModel.chapterId)
            //Request novel without cache
            fragment.novelReaderViewModel.fetchStory(fragment.novelReaderViewModel.storyId, fragment.httpServiceNoCache)
            //Request chapter content without cache
            fragment.novelReaderViewModel.fetchChapter(fragment.novelReaderViewModel.storyId, fragment.novelReaderViewModel.chapterId, fragment.httpServiceNoCache)
        } else if (fragment.isOffline) {
            //OFFLINE MODE
            Timber.d("Fetch offline.")
            // No network request will end this refresh, so the spinner is cleared after a short
            // delay.
            Handler().postDelayed({
                fragment.mRefresher?.isRefreshing = false
            }, 150)
            //Load Chapter Content Database
            fragment.novelReaderViewModel.fetchChapterFromNovelDB(fragment.novelReaderViewModel.storyId, fragment.novelReaderViewModel.chapterId)
        } else if (!networkAvailable) {
            //ONLINE MODE with Network Unavailable
            Handler().postDelayed({
                fragment.mRefresher?.isRefreshing = false
            }, 200)
        }
    }

}
