/*
 * Shows the user's downloaded packs grouped by story in a list, with an edit mode for choosing
 * stories whose packs are deleted by a background worker. Pack entities come from the shared
 * NovelDownloadViewModel into createDataNovelDownloadList, which parses each pack's JSON header,
 * merges packs that share a story id, stores the merged list back in the view model and gives
 * converted rows to the adapter. Edit mode is driven by view model flags: switching it on creates
 * listItemDelete, adapter callbacks toggle items in it, and the delete flag enqueues their pack
 * ids and then switches edit mode off. initInstances runs in onCreateView, before
 * onActivityCreated registers the observers that use the adapter.
 */
package com.ixvotix.apps.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelDownloadChapterListActivity
import com.ixvotix.apps.adapter.recycled.NovelDownloadListAdapter
import com.ixvotix.apps.converter.NovelDownloadListConverter
import com.ixvotix.apps.dao.NovelDownloadItemDao
import com.ixvotix.apps.dao.NovelHeaderItemDao
import com.ixvotix.apps.db.entity.PackInfoEntity
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.model.recycler.BaseNovelDownloadListItem
import com.ixvotix.apps.model.recycler.NovelDownloadItem
import com.ixvotix.apps.service.pack.DeletePackWorker
import com.ixvotix.apps.viewmodel.NovelDownloadViewModel
import com.google.gson.Gson
import timber.log.Timber

/**
 * Acts as the adapter's click and long-click listener, so row taps, selection toggles and
 * selection queries all come back to this fragment.
 */
class NovelDownloadListFragment : BaseFragment(),
    NovelDownloadListAdapter.OnItemClickListener,
    NovelDownloadListAdapter.OnItemLongClickListener {

    //region PROPERTIES
    private lateinit var novelDownloadViewModel: NovelDownloadViewModel
    /**
     * Created in initInstances and used by the view model observers, so it must exist before
     * onActivityCreated.
     */
    private lateinit var novelDownloadListAdapter: NovelDownloadListAdapter
    /**
     * Null outside edit mode, so the add and remove calls in onItemNovelDownloadRemoveListener
     * have no effect then and the reported count is 0.
     */
    private var listItemDelete: MutableList<NovelDownloadItem>? = null

    //Widget
    private lateinit var recycleViewNovelDownloadList: RecyclerView

    //endregion

    //region CONSTRUCTOR
    companion object {
        /**
         * Arguments are set to an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): NovelDownloadListFragment {
            val bundle = Bundle()
            val fragment = NovelDownloadListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    //endregion

    //region LIFECYCLE ACTIVITY
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_novel_download_list, container, false)
        initInstances(rootView)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so other components that request this view model from the same
        // activity share its state and flags.
        novelDownloadViewModel = ViewModelProviders
            .of(requireActivity())
            .get(NovelDownloadViewModel::class.java)

        // Bound to viewLifecycleOwner so the observers are removed when the view is destroyed and
        // never touch a dead adapter.
        novelDownloadViewModel.novelDownloadList.observe(viewLifecycleOwner, Observer {
            createDataNovelDownloadList(it)
        })

        // Leaving edit mode drops the selection and resets the delete count to 0; entering it
        // starts an empty selection.
        novelDownloadViewModel.isEditDownloadList.observe(viewLifecycleOwner, Observer {
            novelDownloadListAdapter.isEditDownload = it ?: false
            novelDownloadListAdapter.notifyDataSetChanged()
            if (it) listItemDelete = mutableListOf()
            else {
                listItemDelete = null
                novelDownloadViewModel.setCountNovelDownloadListDelete(0)
            }

        })

        novelDownloadViewModel.isDeleteDownloadList.observe(viewLifecycleOwner, Observer {
            Timber.d("Delete ----- ")
            if (it == true) {
                Timber.d("Delete ----- ")
                val listPackId = mutableListOf<Int>()

                // Flattens the pack ids of the selected stories, e.g. stories with packs [3, 5]
                // and [7] give [3, 5, 7].
                listItemDelete?.forEach { novelDownloadItem ->
                    novelDownloadItem.listPackId?.forEach { id ->
                        Timber.d("Pack id : $id")
                        listPackId.add(id)
                    }
                }

                // The current user id and the flat pack id array are passed to the worker as its
                // input data.
                val data = Data.Builder()
                val userInfo = DDUser.getInstance()
                data.putInt("DATA_USER_ID", userInfo.userId)
                data.putIntArray("DATA_LIST_PACK_ID", listPackId.toIntArray())

                val deletePackWorkerRequest = OneTimeWorkRequest.Builder(DeletePackWorker::class.java)
                    .setInputData(data.build())
                    .build()

                // With a unique name and APPEND, a new delete request is queued after any pending
                // one of the same name instead of replacing it.
                WorkManager.getInstance()
                    .beginUniqueWork(
                        "delete-pack-worker",
                        ExistingWorkPolicy.APPEND,
                        deletePackWorkerRequest
                    )
                    .enqueue()

                // Switching edit mode off also fires the isEditDownloadList observer, which clears
                // listItemDelete and the delete count.
                novelDownloadViewModel.setEditDownloadList(false)
            }
        })

    }

    //endregion

    //region METHOD
    private fun createDataNovelDownloadList(listPack: List<PackInfoEntity?>?) {
        val listObject = mutableListOf<BaseNovelDownloadListItem>()
        // A null list and an empty list both take the else branch and show the empty placeholder.
        when (!listPack.isNullOrEmpty()) {
            true -> {
                val gson = Gson()
                val map = mutableMapOf<Int, NovelDownloadItemDao>()

                // Groups packs by story id, e.g. packs 10 and 11 for story 4 and pack 12 for story
                // 9 give story 4 with [10, 11] and story 9 with [12]; a missing pack id is stored
                // as 0.
                listPack!!.forEach {
                    val headerInfo =
                        gson.fromJson(it?.packHeaderInfo, NovelHeaderItemDao::class.java)
                    when (map.containsKey(headerInfo.storyId)) {
                        true -> {
                            run {
                                // The map holds the same object that was mutated, so writing it
                                // back stores the same reference again.
                                val novelDownloadItemDao = map[headerInfo.storyId]
                                novelDownloadItemDao?.listPackId?.add(it?.packId ?: 0)
                                if (novelDownloadItemDao != null) {
                                    map[headerInfo.storyId] = novelDownloadItemDao
                                }
                            }
                        }
                        else -> {
                            // The first pack seen for a story supplies the title, writer,
                            // thumbnail and expire date for the whole group.
                            val novelDownloadItemDao = NovelDownloadItemDao(
                                headerInfo.storyId,
                                mutableListOf(it?.packId ?: 0),
                                headerInfo.title,
                                headerInfo.writer,
                                headerInfo.thumbFull,
                                it?.expireDate
                            )
                            map[headerInfo.storyId] = novelDownloadItemDao
                        }
                    }
                }

                val listNovelDownloadItem = mutableListOf<NovelDownloadItemDao>()

                // mutableMapOf keeps insertion order, so stories appear in the order their first
                // pack appears in the input.
                map.entries.iterator().forEach {
                    Timber.tag("LIST_PACK").i("Story id : ${it.key}    Value : {${it.value}}")
                    listNovelDownloadItem.add(it.value)
                }

                // The converter reads the grouped list from the view model, so it is stored there
                // first.
                novelDownloadViewModel.listNovelDownloadItem = listNovelDownloadItem.toList()
                novelDownloadViewModel.setCountNovelDownloadList(listNovelDownloadItem.size)
                listObject.addAll(
                    NovelDownloadListConverter.createNovelDownloadList(
                        novelDownloadViewModel.listNovelDownloadItem
                    )
                )
            }
            else -> {
                // A single placeholder row stands in for the list, with count 0 and no stored
                // items.
                listObject.add(NovelDownloadListConverter.createNovelDownloadListEmpty())
                novelDownloadViewModel.setCountNovelDownloadList(0)
                novelDownloadViewModel.listNovelDownloadItem = null
            }
        }

        // The adapter's whole list is replaced and redrawn on every emission.
        novelDownloadListAdapter.novelDownloadList = listObject
        novelDownloadListAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the app's badge preferences file through the application context held by
     * AppContextHolder.
     */
    private fun getPreference(): SharedPreferences =
        AppContextHolder.getInstance().context.getSharedPreferences("com.ixvotix.apps.badge", Context.MODE_PRIVATE)

    private fun getEditor(): SharedPreferences.Editor = getPreference().edit()
    //endregion

    //region WIDGET
    private fun initInstances(rootView: View) {
        // context is non-null while the view is being created, so the fallback only guards the
        // nullable type.
        novelDownloadListAdapter = NovelDownloadListAdapter(context ?: requireContext())
        recycleViewNovelDownloadList = rootView.findViewById(R.id.recycleViewNovelDownloadList)

        recycleViewNovelDownloadList.layoutManager = LinearLayoutManager(context)
        recycleViewNovelDownloadList.adapter = novelDownloadListAdapter

        novelDownloadListAdapter.setOnItemClickListener(this)
        novelDownloadListAdapter.setOnItemLongClickListener(this)

        // Opening this screen clears the new-download flag in the badge preferences.
        val editor = getEditor()
        editor.putBoolean("PREF_NEW_ITEM_DOWNLOAD", false)
        editor.apply()
    }

    //endregion

    //region CALLBACK
    override fun onEditDownloadListener() {
        // Toggles edit mode from the view model's current isEditDownload value; the observer then
        // updates the adapter.
        when (novelDownloadViewModel.isEditDownload) {
            true -> {
                novelDownloadViewModel.setEditDownloadList(false)
            }
            else -> {
                novelDownloadViewModel.setEditDownloadList(true)
            }
        }
    }

    /**
     * Both buttons only dismiss; the dialog only informs the user that a download has expired.
     */
    override fun onItemNovelDownloadExpiredDateClickListener() {
        AlertDialog.Builder(requireContext(), R.style.DDNormalDialog)
            .setTitle(getString(R.string.text_title_novel_download_expire))
            .setMessage(getString(R.string.text_description_novel_download_expire))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Opens the chapter list for the tapped story, passing its id, title and all pack ids grouped
     * under it.
     */
    override fun onItemNovelDownloadClickListener(novelDownloadItem: NovelDownloadItem) {
        val intent = Intent(activity, NovelDownloadChapterListActivity::class.java)
        intent.putExtra("EXTRA_NOVEL_ID", novelDownloadItem.novelId)
        intent.putExtra(
            "EXTRA_LIST_PACK_ID",
            novelDownloadItem.listPackId
        )
        intent.putExtra(
            "EXTRA_TITLE_NOVEL",
            novelDownloadItem.titleNovel
        )
        startActivity(intent)
    }

    override fun onItemNovelDownloadRemoveListener(novelDownloadItem: NovelDownloadItem) {
        // Tapping a selected item deselects it and tapping an unselected one selects it, and the
        // new count goes to the view model.
        if (listItemDelete?.contains(novelDownloadItem) == true) {
            listItemDelete?.remove(novelDownloadItem)
            Timber.d("Remove item : ${novelDownloadItem.titleNovel}")
        } else {
            Timber.d("Add item : ${novelDownloadItem.titleNovel}")
            listItemDelete?.add(novelDownloadItem)
        }
        novelDownloadViewModel.setCountNovelDownloadListDelete(listItemDelete?.size ?: 0)
    }

    /**
     * The adapter uses this to draw selection state, and it is false whenever edit mode is off.
     */
    override fun isNovelDownloadSelected(novelDownloadItem: NovelDownloadItem): Boolean =
        listItemDelete?.contains(novelDownloadItem) == true
    //endregion

}
