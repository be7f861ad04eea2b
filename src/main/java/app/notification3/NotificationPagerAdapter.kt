/*
 * Supplies the ViewPager2 pages of the notification screen, one fragment per NotificationCategory.
 * The page count is fixed when the adapter is built, so the recommend page at position 2 can be
 * reached only if the recommend count was positive at that moment.
 */
package app.notification3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notification.di.NovelRecommendNotificationFragment
import app.notification.ui.NotificationUpdateFragment
import com.ixvotix.apps.ui.notification.marketing.NotificationMarketingFragment2

class NotificationPagerAdapter(recommendItemCount : Int,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // The recommend tab is only shown when there are recommend items
    private var itemCount = when (recommendItemCount > 0) {
        // With three categories this gives 3 pages, or 2 when the count is 0 or negative.
        true -> NotificationCategory.values().size
        false -> NotificationCategory.values().size - 1
    }
    /**
     * Positions follow the category order: 0 update, 1 marketing, 2 recommend.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> NotificationUpdateFragment.newInstance()
        1 -> NotificationMarketingFragment2.newInstance()
        2 -> NovelRecommendNotificationFragment.newInstance()
        else -> NotificationUpdateFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return itemCount
    }


}
