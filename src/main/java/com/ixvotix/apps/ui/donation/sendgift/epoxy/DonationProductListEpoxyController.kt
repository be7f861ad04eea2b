/*
 * Builds a donation gift list screen from three lists of gift rows. It always starts with a
 * header, then picks which sections to add from which lists are empty. Fragment manager, lifecycle
 * and span count pass unchanged into every list model. Callers set all data through the
 * constructor, so changing the content means building a new controller.
 */
package com.ixvotix.apps.ui.donation.sendgift.epoxy

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.donation.ui.DonationProductListDefault
import app.donation.ui.DonationProductListHeader
import app.donation.ui.DonationProductListTitle
import app.donation.ui.DonationRecentGiftList
import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao

/**
 * Each list holds rows of gift items. The mutable fields are read on every build, so reassigning
 * them changes only later builds.
 */
class DonationProductListEpoxyController(
    private val recentGiftList : List<List<DonationItemDao>>,
    private val specialGiftList : List<List<DonationItemDao>>,
    private val defaultGiftList : List<List<DonationItemDao>>,
    val context : Context,
    var childFragmentManager: FragmentManager,
    var lifecycle : Lifecycle,
    var tempSpanCount : Int

) : EpoxyController() {

    /**
     * Each model has a fixed id, so each section appears at most once per build.
     */
    override fun buildModels() {
        DonationProductListHeader().id("HEADER").addTo(this)
        // The recent section is shown only when there are no special gifts. For example, with
        // special = [[a]] and recent = [[b]], only the special title and list appear.
        DonationProductListTitle(context.getString(R.string.recent_gift_event))
            .id("RECENT_GIFT_TITLE")
            .addIf(specialGiftList.isEmpty() && recentGiftList.isNotEmpty(), this)
        DonationRecentGiftList(recentGiftList, childFragmentManager, lifecycle, tempSpanCount)
            .id("RECENT_GIFT_LIST")
            .addIf(specialGiftList.isEmpty() && recentGiftList.isNotEmpty(), this)
        // A special title and list are added together, under the same non-empty check.
        DonationProductListTitle(context.getString(R.string.special_event))
            .id("SPECIAL_GIFT_TITLE")
            .addIf(specialGiftList.isNotEmpty(), this)
        DonationProductListDefault(specialGiftList, childFragmentManager, lifecycle, tempSpanCount)
            .id("SPECIAL_GIFT_LIST")
            .addIf(specialGiftList.isNotEmpty(), this)
        // This is the same default list model as the special section, with an extra true flag, and
        // it is added whenever default gifts exist, whatever the other lists hold.
        DonationProductListDefault(defaultGiftList, childFragmentManager, lifecycle, tempSpanCount, true)
            .id("DEFAULT_GIFT_LIST")
            .addIf(defaultGiftList.isNotEmpty(), this)
    }
}
