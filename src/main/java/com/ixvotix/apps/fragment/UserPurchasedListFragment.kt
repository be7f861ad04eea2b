/*
 * Shows the signed-in user's purchased packs in a swipe-to-refresh list, loaded from the server
 * when online and from the local database when offline. After the view is inflated, the adapter
 * starts with loading placeholders. Once the activity exists, the fragment gets view models scoped
 * to that activity and either starts a server fetch or asks the user to log in. Observers then
 * turn each server result, loading flag, connection flag and connection event into list items,
 * spinner state and the no-connection component. The isConnectionLost flag makes each change
 * between online and offline trigger one reload instead of one per event.
 */
package com.ixvotix.apps.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.util.JsonWrapper
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.adapter.recycled.UserPurchasedListAdapter
import com.ixvotix.apps.converter.UserPurchasedConverter
import com.ixvotix.apps.dao.purchase.UserPurchasedCollectionDao
import com.ixvotix.apps.db.entity.PackInfoEntity
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.connection.ConnectionModel
import com.ixvotix.apps.model.recycler.BaseUserPurchasedItem
import com.ixvotix.apps.libraries.connection.NetworkUtils
import com.ixvotix.apps.view.ComponentInternetNoConnection
import com.ixvotix.apps.viewmodel.InternetConnectionViewModel
import com.ixvotix.apps.viewmodel.UserPurchasedViewModel
import com.google.gson.Gson

class UserPurchasedListFragment : BaseFragment() {

    private lateinit var userPurchasedViewModel : UserPurchasedViewModel
    private lateinit var internetConnectionViewModel : InternetConnectionViewModel
    private lateinit var recycleViewUserPurchased : RecyclerView
    private lateinit var swipeRefreshUserPurchasedList : SwipeRefreshLayout
    private lateinit var userPurchasedAdapter: UserPurchasedListAdapter
    private lateinit var componentInternetNoConnection : ComponentInternetNoConnection
    /**
     * Set when an offline event has been handled and cleared when the next online event refetches,
     * so repeated events of the same kind start no further reloads.
     */
    private var isConnectionLost : Boolean = false
    /**
     * One Gson instance is reused to parse every server response in
     * subscribeUserPurchasedViewModel.
     */
    private val gson = Gson()

    companion object {
        /**
         * เป็น Method สำหรับสร้าง Instance ของ Function นี้
         */
        fun newInstance() : UserPurchasedListFragment {
            // An empty bundle is attached, so on a fresh start onCreate passes a non-null
            // arguments bundle to onRestoreInstanceState.
            val args = Bundle()

            val fragment = UserPurchasedListFragment()
            fragment.arguments = args
            return fragment
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(savedInstanceState)

        // Saved state wins when the fragment is recreated; otherwise the arguments from
        // newInstance are used.
        when {
            savedInstanceState != null -> onRestoreInstanceState(savedInstanceState)
            else -> onRestoreInstanceState(arguments)

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        val rootView = inflater.inflate(R.layout.fragment_user_purchased_list, container, false)

        // This must run before onActivityCreated, because the observers registered there write to
        // these lateinit views and this adapter.
        initInstances(rootView)

        return rootView
    } //onCreateView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Inside run, this is the activity, so ViewModelProviders.of(this) gives view models
        // scoped to the activity and able to outlive this fragment's view.
        requireActivity().run {
            userPurchasedViewModel = ViewModelProviders.of(this).get(UserPurchasedViewModel::class.java)
            internetConnectionViewModel = ViewModelProviders.of(this).get(InternetConnectionViewModel::class.java)
            val objUser = DDUser.getInstance()
            when (objUser.isLogin) {
                true -> {
                    // A logged-in user with no network gets no fetch here; the offline list comes
                    // from onRefresh or from the connection observer.
                    if (NetworkUtils.hasNetworkConnection()) {
                        userPurchasedViewModel.fetchPackPurchasedList()
                    } // if
                } // true
                else -> {
                        // The activity, not the fragment, is passed because both dialog buttons
                        // finish it.
                        showDialogRequestLogin(this)
                    } // false
            } // when
            // Subscriptions are made whether or not the user is logged in.
            subscribeUserPurchasedViewModel()
            subscribeInternetConnection()
        } // run
    }

    private  fun initInstances(rootView: View) {

        // Falls back to requireContext, which throws if the fragment is not attached.
        val conText : Context = this.context ?: requireContext()

        userPurchasedAdapter = UserPurchasedListAdapter(conText)

        swipeRefreshUserPurchasedList = rootView.findViewById(R.id.swipeRefreshUserPurchasedList)

        componentInternetNoConnection = rootView.findViewById(R.id.componentInternetNoConnection)

        recycleViewUserPurchased = rootView.findViewById<RecyclerView>(R.id.recycleViewUserPurchased).apply {
            layoutManager = LinearLayoutManager(conText)
            adapter = userPurchasedAdapter
        } // recycleViewUserPurchased

        // ใส่สีให้ Swipe Refresh
        when (NovelReaderConfig.getInstance().nightMode) {
            // Only day mode sets the orange spinner colour; night mode keeps the widget's default
            // scheme.
            false -> swipeRefreshUserPurchasedList.setColorSchemeResources(R.color.DekDOrange)
            else -> {}
        } // when

        swipeRefreshUserPurchasedList.setOnRefreshListener {
            onRefresh()
        } // swipeRefreshUserPurchasedList

        // Placeholder rows stay visible until the first server or database result replaces them.
        val objViewLoading : MutableList<BaseUserPurchasedItem> = mutableListOf<BaseUserPurchasedItem>().apply {
            UserPurchasedConverter.createUserPurchasedLoading().also { addAll(it) }
        }

        userPurchasedAdapter.apply {
            userPurchasedList = objViewLoading
            notifyDataSetChanged()
        }

    }

    /**
     * The pull-to-refresh action and the error dialog's retry both choose the server or the local
     * database by current connectivity.
     */
    private fun onRefresh() {
        when (NetworkUtils.hasNetworkConnection()) {
            true -> userPurchasedViewModel.fetchPackPurchasedList()
            else -> {
                        userPurchasedViewModel.fetchPackInfoListFromDatabaseOffline()
                        subscribePackInfoOfflineList()
                    } // else
        } // when

    } // onRefresh

    private fun subscribeUserPurchasedViewModel() {

        // The JsonWrapper result is turned into a string and parsed again by Gson into
        // UserPurchasedCollectionDao.
        userPurchasedViewModel.listPackPurchased.observe(this, Observer<JsonWrapper> {  objMyJSON ->

            val objViewDetail : MutableList<BaseUserPurchasedItem> = mutableListOf()

            // The wrapper is turned back into JSON text so Gson can map it onto
            // UserPurchasedCollectionDao.
            val  objUserPurchasedCollectionDao = gson.fromJson(objMyJSON.toString(), UserPurchasedCollectionDao::class.java)

            // ถ้าสำเร็จ = user ซื้อสินค้า พ่วงข้อมูลของสินค้าที่ซื้อมาเสร็จเรียบร้อยแล้ว
            when (objUserPurchasedCollectionDao.code) {
                200 -> {
                    when (objUserPurchasedCollectionDao.data) {
                        // ไม่มีข้อมูลการซื้อสินค้าของ user
                        null -> {
                                UserPurchasedConverter.createUserPurchasedEmpty().also { objViewDetail.add(it) }
                            }
                        // มีข้อมูลการซื้อสินค้าของ user
                        else -> {
                                objUserPurchasedCollectionDao.data?.run {

                                    // ได้รับข้อมูลไม่ใช่ค่าว่าง
                                    when {
                                            // A non-empty history gives one detail row per
                                            // converter item plus the total; a null or empty
                                            // history, for example data with history = [], gives a
                                            // single empty-state row.
                                            history != null && history?.isNotEmpty()!! ->  {
                                                    UserPurchasedConverter.createUserPurchasedDetail(history!!).also { objViewDetail.addAll(it) }
                                                    userPurchasedViewModel.setTotalPack(total)
                                                }
                                            else -> {
                                                UserPurchasedConverter.createUserPurchasedEmpty().also { objViewDetail.add(it) }

                                            }
                                    }

                                }
                            }
                    }

                } // 200
                else -> {
                    showDialogError(requireActivity())
                }
            } // when

            // ซ่อน Component Internet No Connection
            componentInternetNoConnection.hide()
            // ถ้า recycleViewUserPurchased นั้นเจอว่าซ่อนอยู่ ให้ทำการแสดงข้อมูลออกมา
            if (recycleViewUserPurchased.visibility == View.GONE) {
                recycleViewUserPurchased.visibility = View.VISIBLE
            }
            // The list is swapped without a notify call; rows are redrawn when the pack ID
            // observer runs runLayoutAnimationFadeIn.
            userPurchasedAdapter.userPurchasedList = objViewDetail
            // Each server result is followed by a database lookup of pack IDs, which are handed to
            // the adapter when they arrive.
            userPurchasedViewModel.fetchPackIdListFromDatabaseOffline()
            subscribePackIdOfflineList()
        })

        // Subscribe loading
        userPurchasedViewModel.isLoading.observe(this, Observer {isLoading ->
            when(isLoading) {
                // The spinner mirrors the view model's loading flag in both directions.
                true -> swipeRefreshUserPurchasedList.isRefreshing = true
                else -> swipeRefreshUserPurchasedList.isRefreshing = false
            }
        }) // isLoading.observer

        // Subscribe isConnection
        userPurchasedViewModel.isConnection.observe(this, Observer { isConnection ->

            when (isConnection) {
                false -> {
                    componentInternetNoConnection.show()
                    recycleViewUserPurchased.visibility = View.GONE
                } // false
                else -> {
                } // true

            } // when
        })
    } // subscribeUserPurchasedViewModel

    private fun subscribePackIdOfflineList() {
        userPurchasedViewModel.packIdOfflineList.observe(this, Observer<List<Int>> {  listPackID ->
                    listPackID?.run {
                        when {
                            // A null or empty ID list leaves the adapter's earlier
                            // packIdOfflineList in place.
                            isNotEmpty() -> userPurchasedAdapter.packIdOfflineList = listPackID.toMutableList()
                        } // when

                    } // run

            runLayoutAnimationFadeIn(recycleViewUserPurchased)
        })

    } // subscribePackIdOfflineList

    private fun subscribePackInfoOfflineList() {
        // Database results are applied only while still offline; if the network came back before
        // they arrived, they are ignored.
        userPurchasedViewModel.packInfoOfflineList.observe(this, Observer<List<PackInfoEntity>> { listPackInfoEntity ->

            // ถ้าไม่มีอินเตอร์เน็ต
            when(NetworkUtils.hasNetworkConnection()) {
                false -> {
                        when {
                            // Stored packs become offline detail rows; with no stored packs, the
                            // no-connection component is shown and the list hidden.
                            !listPackInfoEntity.isNullOrEmpty() -> {
                                val  objViewDetail : MutableList<BaseUserPurchasedItem> = mutableListOf<BaseUserPurchasedItem>().apply {
                                    UserPurchasedConverter.createUserPurchasedDetailOffline(listPackInfoEntity).also { addAll(it) }
                                }

                                userPurchasedAdapter.userPurchasedList = objViewDetail
                                runLayoutAnimationFadeIn(recycleViewUserPurchased)
                            } // isNotEmpty
                            else -> {
                                componentInternetNoConnection.show()
                                // ซ่อน Recycle View UserPurchased
                                recycleViewUserPurchased.visibility = View.GONE
                            } // else
                        } // when
                    // Runs in both branches, so the fade-in plays twice when rows were stored.
                    runLayoutAnimationFadeIn(recycleViewUserPurchased)
                } // false
                else -> {}
            } // when
        })

    } // subscribePackInfoOfflineList

    private fun subscribeInternetConnection() {
        // แจ้งไปยัง Activity ถ้า internet มีการเปลี่ยนแปลง
        internetConnectionViewModel.connectionEvent.observe(this, Observer<ConnectionModel> { objConnectionModel ->
            when (objConnectionModel?.isConnected!!) {
                // เชื่อม internet ได้อีกครั้งแล้ว ให้ทำการ Refresh ด้วย list ใหม่
                true -> {
                    // เช็คด้วยว่า อินเตอร์เน็ตนั้นตัด และ กลับมาติดอีกครั้ง ใช่หรือไม่
                    when {
                        // A refetch happens only for the first online event after a handled loss,
                        // not for every online event.
                        isConnectionLost -> {
                            isConnectionLost = false
                            // Refresh
                            userPurchasedViewModel.fetchPackPurchasedList()
                        }
                    } // when
                }

                // ไม่สามารถเชื่อม internet ได้
                false -> {
                    when {
                        // Only the first offline event after being online loads packs from the
                        // database.
                        !isConnectionLost -> {
                            isConnectionLost = true
                            userPurchasedViewModel.fetchPackInfoListFromDatabaseOffline()
                            subscribePackInfoOfflineList()
                        }
                    } // when
                } // false
            }
        }) // connectionEvent.observe
    } // subscribeInternetConnection

    // Method สำหรับแสดง animation
    private fun runLayoutAnimationFadeIn(recyclerView: RecyclerView) {
        // The layout animation must be set before notifyDataSetChanged and scheduleLayoutAnimation
        // so that the rebound rows play it on the next layout pass.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.layout_animation_fade_in
        )

        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    } // runLayoutAnimationFadeIn

    private fun init(savedInstanceState: Bundle?) {
    }

    private fun onRestoreInstanceState(savedInstanceState: Bundle?) {

    }

    /**
     * เป็น Method สำหรับให้ทำการ Login
     */
    private fun showDialogRequestLogin(activityLayout: FragmentActivity) {
        // The dialog cannot be cancelled, so the user must choose between logging in and leaving;
        // both choices finish the host activity.
        val objAlertDialogBuilderRequestLogin = AlertDialog.Builder(requireContext(),
               R.style.DDNormalDialog)
                .setTitle(R.string.text_request_login)

                .setPositiveButton(R.string.text_login) { _, _ ->
                    val objIntentUserLogin =
                        Intent(this.activity, UserLoginActivity::class.java).apply {
                            // CLEAR_TOP finishes activities above an existing login activity
                            // instead of stacking another one.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        } // apply
                    startActivity(objIntentUserLogin)
                    // The host activity is finished after the login activity is started, so going
                    // back does not return to this unauthenticated screen.
                    activityLayout.finish()
                }
                .setNegativeButton(R.string.text_close) { _, _ ->
                    activityLayout.finish()
                }
                .setCancelable(false)

        objAlertDialogBuilderRequestLogin.show()

    }

    private fun showDialogError(activityLayout: FragmentActivity) {

        // Retry calls onRefresh, which picks the server or the database by connectivity at that
        // moment; Close finishes the host activity.
        val objAlertDialogBuilderError = AlertDialog.Builder(requireContext(), R.style.DDNormalDialog)
                .setTitle(R.string.text_error_again_please)
                .setPositiveButton(R.string.text_try_again) { di, _ ->
                    onRefresh()
                    di.dismiss()
                }
                .setNegativeButton(R.string.text_close) { _, _ ->
                    activityLayout.finish()
                }
                .setCancelable(false)

        objAlertDialogBuilderError.show()
    }

} // UserPurchasedListFragment
