/*
 * Shows the signed-in user's coin balance in a header above a tabbed pager of store pages.
 * onCreateView inflates the layout and calls initInstances, which binds the three views, links the
 * pager to the tab strip, applies the stored night-mode setting and then calls fetchMyCoin.
 * fetchMyCoin asks the wallet API for the balance when a user is logged in and shows 0 otherwise.
 * While the fragment is started it listens on the global bus, and a "RELOAD.STORE.COIN" event runs
 * the fetch again.
 */
package com.ixvotix.apps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.ixvotix.DDAL.callbacker.Callbackable
import app.util.JsonWrapper
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.adapter.StoreCoinPagerAdapter
import com.ixvotix.apps.bus.GlobalBus
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.APIWallet
import com.ixvotix.apps.view.StoreCoinHeader
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe

class StoreCoinFragment : BaseFragment(), NightModeAble {

    /**
     * These are assigned in initInstances; because they are lateinit, any use before onCreateView
     * has run throws.
     */
    private lateinit var viewStoreCoinHeader: StoreCoinHeader
    private lateinit var viewPagerStoreCoin: ViewPager
    private lateinit var tabLayoutStoreCoin: TabLayout

    companion object{
        fun newInstance() : StoreCoinFragment {
            val args = Bundle()
            val fragment = StoreCoinFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_store_coin, container, false)
        initInstances(rootView)
        // Sets the title on the host activity's toolbar, not on a view of this fragment; the safe
        // calls skip it when there is no activity or no toolbar with that id.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.title = "เติม coin เข้าระบบ"
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means bus events reach __bus__ only between
        // onStart and onStop.
        GlobalBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        GlobalBus.getInstance().unregister(this)
    }

    private fun initInstances(rootView: View){

        //Set View
        viewStoreCoinHeader = rootView.findViewById(R.id.viewStoreCoinHeader)
        viewPagerStoreCoin = rootView.findViewById(R.id.viewPagerStoreCoin)
        tabLayoutStoreCoin = rootView.findViewById(R.id.tabLayoutStoreCoin)

        //Setup view pager & tab 
        viewPagerStoreCoin.adapter = StoreCoinPagerAdapter(childFragmentManager)
        tabLayoutStoreCoin.setupWithViewPager(viewPagerStoreCoin)
        
        // This must run after the views above are bound, because nightMode restyles the header and
        // the tab layout; a missing config falls back to day mode.
        if (NovelReaderConfig.getInstance() != null) {
            nightMode(NovelReaderConfig.getInstance().nightMode)
        } else {
            nightMode(false)
        }

        //Fetch my coin 
        fetchMyCoin()

    }


    private fun fetchMyCoin(){
        // Logged-out users get 0 at once, with no network call.
        if(DDUser.getInstance().isLogin) {
            factoryAPI (APIWallet::class.java).userInfo(object : Callbackable {
                override fun success(res: String?) {
                    if (res != null && res.isNotEmpty()) {
                        val coin =
                            JsonWrapper(res).get("data").get("coin", Int::class.java, -2)
                        viewStoreCoinHeader.setUserCoin(coin)
                    } else {
                        // A null or empty body is sent to fail, which does nothing, so the header
                        // keeps whatever it showed before.
                        this.fail(0, res)
                    }
                }

                override fun fail(code: Int, res: String?) {}

                override fun noResponse() {}
            })
        }else{
            viewStoreCoinHeader.setUserCoin(0)
        }
    }

    //Mode switcher
    override fun nightMode(isNightMode: Boolean) {
        super.nightMode(isNightMode)
        // Both branches restyle the header and the tab background, so switching modes repeatedly
        // just reapplies the matching colours.
        if(isNightMode){
            onNightNodeEnabled()
        }else{
            onNightNodeDisabled()
        }
    }

    override fun onNightNodeEnabled() {
        viewStoreCoinHeader.onNightNodeEnabled()
        tabLayoutStoreCoin.setBackgroundResource(R.color.NightModeTabDarkGray)
    }

    override fun onNightNodeDisabled() {
        viewStoreCoinHeader.onNightNodeDisabled()
        tabLayoutStoreCoin.setBackgroundResource(R.color.White)
    }

    
    @Subscribe
    fun __bus__(e: EventParams){
        // Any other event name is ignored.
        if (e.isEvent("RELOAD.STORE.COIN")) {
            fetchMyCoin()
        }
    }

}
