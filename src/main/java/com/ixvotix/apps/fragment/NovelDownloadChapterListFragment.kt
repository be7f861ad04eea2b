/*
 * Lists one story's downloaded novel chapters for the current user and opens the reader on a
 * tapped chapter. The story id and pack id array come from the creation arguments, or from saved
 * state after recreation, and are written back when state is saved. Once the activity exists, an
 * activity-scoped view model supplies live chapter entities; each change is converted into list
 * items that replace the adapter's data wholesale. The adapter is built in onCreateView, which
 * runs before onActivityCreated starts observing, so it exists whenever data arrives.
 */
package com.ixvotix.apps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelReaderActivity
import com.ixvotix.apps.adapter.recycled.NovelDownloadChapterListAdapter
import com.ixvotix.apps.converter.NovelDownloadChapterListConverter
import com.ixvotix.apps.db.entity.NovelChapterEntity
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.model.recycler.BaseNovelDownloadChapterListItem
import com.ixvotix.apps.model.recycler.NovelDownloadChapterItem
import com.ixvotix.apps.viewmodel.NovelDownloadChapterViewModel
import timber.log.Timber

class NovelDownloadChapterListFragment : BaseFragment(), NovelDownloadChapterListAdapter.OnItemClickListener {

    companion object {

        private const val BUNDLE_STORY_ID = "BUNDLE_STORY_ID"
        private const val BUNDLE_PACK_ID_ARRAY = "BUNDLE_PACK_ID_ARRAY"

        /**
         * A null storyId is stored as 0, and a null packIdList is stored as a null array.
         */
        fun newInstance(storyId: Int?, packIdList: IntArray?): NovelDownloadChapterListFragment {

            val bundle = Bundle()
            bundle.putIntArray(BUNDLE_PACK_ID_ARRAY, packIdList)

            // apply returns the same bundle, so argument and bundle are one object holding both
            // keys.
            val argument = bundle.apply {
                putInt(BUNDLE_STORY_ID, storyId ?: 0)
            }

            return NovelDownloadChapterListFragment().apply {
                arguments = argument
            }
        }

    }

    private lateinit var recycleViewNovelDownloadChapterList: RecyclerView

    /**
     * Passed by value to the adapter when the view is created, so later changes here do not reach
     * an existing adapter.
     */
    private var storyId = 0
    private var packIdArray: IntArray? = null
    private lateinit var novelDownloadChapterListAdapter: NovelDownloadChapterListAdapter
    private lateinit var novelDownloadChapterViewModel: NovelDownloadChapterViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the arguments, so a recreated fragment reads what
        // onSaveInstanceState last wrote.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        } else {
            onRestoreInstanceState(arguments)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_novel_download_chapter_list, container, false)
        initInstances(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else in the same activity that asks for this class.
        novelDownloadChapterViewModel = ViewModelProviders.of(activity ?: requireActivity()).get(NovelDownloadChapterViewModel::class.java)
        getNovelDownloadChapterListInDB()

    }

    private fun getNovelDownloadChapterListInDB() {

        val userId = DDUser.getInstance().userId
        // If this returns null, nothing is observed and the list stays empty.
        val novelChapterListMutableLiveData = novelDownloadChapterViewModel.getNovelDownloadChapterListLiveData(userId, storyId)
        // Tied to the view lifecycle, so updates stop when the view is destroyed and never reach
        // the adapter of a discarded view.
        novelChapterListMutableLiveData?.observe(viewLifecycleOwner,
            object : Observer<List<NovelChapterEntity>?> {
                override fun onChanged(novelChapterList: List<NovelChapterEntity>?) {

                    val novelDownloadChapterList = ArrayList<BaseNovelDownloadChapterListItem>()

                    novelChapterList?.forEach {
                        Timber.tag("CHAPTER_DOWNLOAD").d("StoryId: $storyId  ChapterId : ${it.chapterId}   PackId : ${it.packId}  Title : ${it.title}")
                    }


                    // A null or empty result still reaches the adapter as an empty list, which
                    // clears stale rows instead of keeping them.
                    if (!novelChapterList.isNullOrEmpty()) {
                        novelDownloadChapterList.addAll(NovelDownloadChapterListConverter.createNovelDownloadChapterList(novelChapterList))
                    }

                    novelDownloadChapterListAdapter.novelDownloadChapterList = novelDownloadChapterList
                    // Redraws every row, since the whole list is replaced rather than diffed.
                    novelDownloadChapterListAdapter.notifyDataSetChanged()
                }
            })
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BUNDLE_STORY_ID, storyId)
        outState.putIntArray(BUNDLE_PACK_ID_ARRAY, packIdArray)
    }

    private fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // A missing key or a null bundle both give 0, the same value newInstance uses for a null
        // story id.
        storyId = savedInstanceState?.getInt(BUNDLE_STORY_ID, 0) ?: 0
        packIdArray = savedInstanceState?.getIntArray(BUNDLE_PACK_ID_ARRAY)
    }

    private fun initInstances(rootView: View) {
        recycleViewNovelDownloadChapterList = rootView.findViewById(R.id.recycleViewNovelDownloadChapterList)
        val context = context ?: requireContext()
        novelDownloadChapterListAdapter = NovelDownloadChapterListAdapter(context, storyId)
        recycleViewNovelDownloadChapterList.layoutManager = LinearLayoutManager(context)
        recycleViewNovelDownloadChapterList.adapter = novelDownloadChapterListAdapter
        novelDownloadChapterListAdapter.setOnItemClickListener(this)
    }

    override fun onItemNovelDownloadChapterListener(novelDownloadChapterItem: NovelDownloadChapterItem) {

        // The ids come from the tapped item, not from this fragment's fields.
        val intent = NovelReaderActivity.starterIntent(activity ?: requireActivity(),
            novelDownloadChapterItem.storyId,
            novelDownloadChapterItem.chapterId,
            novelDownloadChapterItem.packId,
            true)

        activity?.startActivity(intent)

        // Called right after startActivity so that it applies to that transition.
        activity?.overridePendingTransition(R.anim.animation_slide_in_right_to_left, R.anim.animation_fade_out)
    }


}
