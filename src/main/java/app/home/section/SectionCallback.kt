/*
 * Lets a section report see-all taps and turn view pager scrolling on or off.
 */
package app.home.section

import com.ixvotix.apps.core.model.section.SectionItemDao

interface SectionCallback {
    fun onClickSeeAll(sectionInfo: SectionItemDao)
    fun onEnableViewPagerScrolling(isEnable: Boolean)
}
