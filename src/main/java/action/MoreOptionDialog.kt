/*
 * Builds and runs a bottom-sheet action menu for a novel, an ebook or an ebook card, chosen by the
 * item type passed in through arguments. MoreOptionBuilder gathers the inputs, and
 * Factory.newInstance writes them into the argument Bundle. onCreate reads them back from the
 * arguments, or from the saved state after recreation, and onCreateView picks one of three Epoxy
 * controllers for the list. Every menu click goes through handleMenuAction, which starts an
 * activity, calls a shared view model, opens a share sheet or notifies the parent fragment or
 * activity, and usually dismisses the sheet. Favourite state reaches the novel menu only through
 * the LiveData observed in onCreate.
 */
package action

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.animationSlide
import analytics2.hide
import analytics2.show
import analytics3.AnalyticsLogger
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.content.ContentType
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.session.UserManager
import app.share.ShareBottomSheet
import app.ui.DeeplinkParser
import app.ui.NovelUrlBuilder
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentAppMoreOptionDialogBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.EbookLoadingPageActivity
import com.ixvotix.apps.ui.ebook.EbookViewModel
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.moreoption.epoxy.MoreOptionMenuEBookCardEpoxyController
import com.ixvotix.apps.ui.moreoption.epoxy.MoreOptionMenuEBookEpoxyController
import com.ixvotix.apps.ui.moreoption.epoxy.MoreOptionMenuEpoxyController
import com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import timber.log.Timber

/**
 * The fields below are set by restoreArguments before any view exists, so menu setup and click
 * handlers can read them directly. They must stay in step with the keys used by newInstance and
 * onSaveInstanceState.
 */
class MoreOptionDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentAppMoreOptionDialogBinding
    /**
     * Only the controller that matches moreOptionType is ever created, so the other two stay
     * uninitialized for the life of the fragment.
     */
    private lateinit var novelController: MoreOptionMenuEpoxyController
    private lateinit var eBookController: MoreOptionMenuEBookEpoxyController
    private lateinit var eBookCardController: MoreOptionMenuEBookCardEpoxyController
    /**
     * activityViewModels scopes both view models to the host activity, so favourite and ebook
     * changes made here are visible to the activity and its other fragments.
     */
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()
    private val ebookViewModel by activityViewModels<EbookViewModel>()
    lateinit var novelRecommendNotificationViewModel: NovelRecommendNotificationViewModel
    /**
     * Defaults apply only until restoreArguments runs in onCreate.
     */
    private var moreOptionType: ItemType = ItemType.NOVEL_TYPE
    private var storyId = 0
    private var storyTitle = ""
    private var storyType = ""
    private var writerName = ""
    private var showDelete = false
    private var isPdf = false
    private var isEpub = false
    private var isDownloaded = false
    private var ebookState = ""
    private var ebookType: EbookType = EbookType.UNKNOWN
    private var isEbookSampleType = false
    /**
     * Starts as an empty instance so ebook handlers never see null when the arguments hold no
     * ebook item.
     */
    private var ebookItem = EbookLoadingItemDao()

    /**
     * Implemented by the parent fragment or the host activity, which getListener finds at click
     * time. It is not registered anywhere.
     */
    interface MoreOptionListener {
        fun onDestroyReaderByEbookSimilarListener(novelId: Int, title: String)
        fun onDestroyDialogAfterShareClickListener(ebookId: Int, title: String)
    }

    /**
     * Each setter returns the same builder so calls can be chained before build. Nothing is
     * validated here: values are copied into the Bundle as given.
     */
    class MoreOptionBuilder {
        /**
         * Stored as the enum name so it can go into a Bundle as a string; restoreArguments turns
         * it back with EbookType.valueOf.
         */
        var ebookType = EbookType.UNKNOWN.name
            private set
        var moreOptionType = ""
            private set
        var storyId = 0
            private set
        var storyTitle = ""
            private set
        var storyType = ""
            private set
        var writerName = ""
            private set
        var showDelete = false
            private set
        var ebookItem = EbookLoadingItemDao()
            private set
        var isPdf = false
            private set
        var isEpub = false
            private set
        var isDownloaded = false
            private set
        var isEbookSampleType = false
            private set
        var state = ""
            private set

        fun setIsPdf(isPdf: Boolean): MoreOptionBuilder {
            this.isPdf = isPdf
            return this
        }

        fun setIsEpub(isEpub: Boolean): MoreOptionBuilder {
            this.isEpub = isEpub
            return this
        }

        fun setIsDownloaded(isDownloaded: Boolean): MoreOptionBuilder {
            this.isDownloaded = isDownloaded
            return this
        }


        fun setIsEbookSampleType(isSampleType: Boolean): MoreOptionBuilder {
            this.isEbookSampleType = isSampleType
            return this
        }

        /**
         * The string must be the name of an ItemType constant, because restoreArguments passes it
         * straight to ItemType.valueOf, which throws on any other name.
         */
        fun setMoreOptionType(type: String): MoreOptionBuilder {
            this.moreOptionType = type
            return this
        }

        fun setEbookItem(ebookItem: EbookLoadingItemDao): MoreOptionBuilder {
            this.ebookItem = ebookItem
            return this
        }

        fun setStoryId(storyId: Int): MoreOptionBuilder {
            this.storyId = storyId
            return this
        }

        fun setStoryTitle(title: String): MoreOptionBuilder {
            this.storyTitle = title
            return this
        }

        fun setStoryType(type: String): MoreOptionBuilder {
            this.storyType = type
            return this
        }

        fun setShowDelete(showDelete: Boolean): MoreOptionBuilder {
            this.showDelete = showDelete
            return this
        }

        fun setWriterName(name: String): MoreOptionBuilder {
            this.writerName = name
            return this
        }

        fun setState(state: String): MoreOptionBuilder {
            this.state = state
            return this
        }

        fun setEbookType(type: EbookType): MoreOptionBuilder {
            this.ebookType = type.name
            return this
        }

        fun build(): MoreOptionDialog {
            return newInstance(this)
        }
    }

    companion object Factory {
        /**
         * The keys written here are the same ones restoreArguments reads and onSaveInstanceState
         * writes; renaming one means changing all three places.
         */
        fun newInstance(builder: MoreOptionBuilder): MoreOptionDialog {
            val fragment = MoreOptionDialog()
            val args = Bundle()
            args.putString("MORE_OPTION_MORE_OPTION_TYPE", builder.moreOptionType)
            args.putInt("MORE_OPTION_STORY_ID", builder.storyId)
            args.putString("MORE_OPTION_STORY_TITLE", builder.storyTitle)
            args.putString("MORE_OPTION_STORY_TYPE", builder.storyType)
            args.putString("MORE_OPTION_WRITER_NAME", builder.writerName)
            args.putBoolean("MORE_OPTION_SHOW_DELETE", builder.showDelete)
            args.putParcelable("MORE_OPTION_MORE_EBOOK_ITEM", builder.ebookItem)
            args.putBoolean("MORE_OPTION_MORE_IS_PDF", builder.isPdf)
            args.putBoolean("MORE_OPTION_MORE_IS_EPUB", builder.isEpub)
            args.putBoolean("MORE_OPTION_EBOOK_IS_DOWNLOADED", builder.isDownloaded)
            args.putBoolean("MORE_OPTION_MORE_IS_EBOOK_SAMPLE_TYPE", builder.isEbookSampleType)
            // Builder.state is stored under the key that restoreArguments reads into ebookState.
            args.putString("MORE_OPTION_MORE_STATE", builder.state)
            args.putString("MORE_OPTION_EBOOK_TYPE", builder.ebookType)
            fragment.arguments = args
            return fragment
        }
    }

    // Shows the sheet on the given manager; failures are logged instead of thrown
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e1: Exception) {
            Timber.e(e1)
        }
    }

    /**
     * On a first creation the values come from the arguments. After recreation they come from the
     * Bundle written by onSaveInstanceState, which holds the same keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            restoreArguments(requireArguments())
        } else {
            restoreArguments(savedInstanceState)
        }
        // Registered here with the fragment as owner, before onCreateView has built any
        // controller, so the observer has to check that the controller exists.
        observeFavorite()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppMoreOptionDialogBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because every setup method writes to
        // binding.epoxyRecyclerView.
        initInstances()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // Saves the enum name so that restoreArguments can rebuild it with valueOf.
            putString("MORE_OPTION_MORE_OPTION_TYPE", moreOptionType.name)
            putInt("MORE_OPTION_STORY_ID", storyId)
            putString("MORE_OPTION_STORY_TITLE", storyTitle)
            putString("MORE_OPTION_STORY_TYPE", storyType)
            putString("MORE_OPTION_WRITER_NAME", writerName)
            putBoolean("MORE_OPTION_SHOW_DELETE", showDelete)
            // ebookItem may have had its type and extension changed by openEbookLoading, and those
            // changes are saved too because it is the same object.
            putParcelable("MORE_OPTION_MORE_EBOOK_ITEM", ebookItem)
            putBoolean("MORE_OPTION_MORE_IS_PDF", isPdf)
            putBoolean("MORE_OPTION_MORE_IS_EPUB", isEpub)
            putBoolean("MORE_OPTION_EBOOK_IS_DOWNLOADED", isDownloaded)
            putBoolean("MORE_OPTION_MORE_IS_EBOOK_SAMPLE_TYPE", isEbookSampleType)
            putString("MORE_OPTION_MORE_STATE", ebookState)
            putString("MORE_OPTION_EBOOK_TYPE", ebookType.name)
        }
    }

    private fun restoreArguments(args: Bundle) {
        // The default is used only when the key is missing or its value is null. Any string that
        // names no ItemType constant makes valueOf throw.
        moreOptionType = ItemType.valueOf(args.getString("MORE_OPTION_MORE_OPTION_TYPE", ItemType.NOVEL_TYPE.name))
        storyId = args.getInt("MORE_OPTION_STORY_ID", 0)
        storyTitle = args.getString("MORE_OPTION_STORY_TITLE", "")
        storyType = args.getString("MORE_OPTION_STORY_TYPE", "")
        writerName= args.getString("MORE_OPTION_WRITER_NAME", "")
        showDelete = args.getBoolean("MORE_OPTION_SHOW_DELETE", false)
        // Falls back to a fresh empty item when nothing was stored.
        ebookItem = args.getParcelable("MORE_OPTION_MORE_EBOOK_ITEM") ?: EbookLoadingItemDao()
        isPdf = args.getBoolean("MORE_OPTION_MORE_IS_PDF", false)
        isEpub = args.getBoolean("MORE_OPTION_MORE_IS_EPUB", false)
        isDownloaded = args.getBoolean("MORE_OPTION_EBOOK_IS_DOWNLOADED", false)
        isEbookSampleType = args.getBoolean("MORE_OPTION_MORE_IS_EBOOK_SAMPLE_TYPE", false)
        ebookState = args.getString("MORE_OPTION_MORE_STATE", "")
        ebookType = EbookType.valueOf(args.getString("MORE_OPTION_EBOOK_TYPE", EbookType.UNKNOWN.name))
    }

    /**
     * Clears the loading flag together with the favourite flag, then asks for a rebuild so the
     * menu row switches between favourite and unfavourite.
     */
    private fun setNotFavorite() {
        novelController.isFavorite = false
        novelController.isLoadingFavorite = false
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Logged-out users never count as owners. When logged in, ownership is a plain string match
     * between the current username and writerName.
     */
    private fun isOwnNovel(): Boolean {
        return if (UserManager.getInstance().isLogin()) {
            (UserManager.getInstance().getUsername() == writerName)
        }else{
            false
        }
    }

    private fun setFavorite() {
        novelController.isFavorite = true
        novelController.isLoadingFavorite = false
        binding.epoxyRecyclerView.requestModelBuild()
    }

    private fun setupNovelMenu() {
        // Set before the menu exists so that callApiUpdateFavorite, reached from toggleFavorite,
        // works on this story.
        favoriteViewModel.novelId = storyId
        val context = requireContext()
        // Login and ownership are read once at build time, so a login made while the sheet is open
        // does not change these rows.
        novelController =
            MoreOptionMenuEpoxyController(
                context,
                storyTitle,
                false,
                UserManager.getInstance().isLogin(),
                isOwnNovel(),
                showDelete,
                moreOptionType
            ) { view ->
                handleMenuAction(view)
            }
        binding.epoxyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setControllerAndBuildModels(novelController)
        }
        // The novel and ebook-card menus show the close group. The plain ebook menu hides it.
        binding.groupViewClose.show()
    }

    private fun setupEbookMenu() {
        val context = requireContext()
        eBookController =
            MoreOptionMenuEBookEpoxyController(
                context,
                ebookState,
                isPdf,
                isEpub,
                isDownloaded,
                isEbookSampleType
            ) { view ->
                handleMenuAction(view)
            }
        binding.epoxyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setControllerAndBuildModels(eBookController)
        }
        binding.groupViewClose.hide()
    }

    private fun setupEbookCardMenu() {
        val context = requireContext()
        // The card menu takes its title from ebookItem, not from storyTitle.
        eBookCardController =
            MoreOptionMenuEBookCardEpoxyController(
                context,
                ebookItem.ebookTitle,
                ebookState
            ) { view ->
                handleMenuAction(view)
            }
        binding.epoxyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setControllerAndBuildModels(eBookCardController)
        }
        binding.groupViewClose.show()
    }

    /**
     * This is the single click path for all three controllers. Most branches dismiss the sheet
     * themselves. The ebook share and ebook info branches dismiss later, or do it inside the
     * helper they call.
     */
    private fun handleMenuAction(menuId: ItemAction){
        when (menuId) {
            // FAVORITE and UNFAVORITE reach the same call, so the view model decides which way to
            // toggle.
            ItemAction.FAVORITE -> {
                toggleFavorite()
            }
            ItemAction.UNFAVORITE -> {
                toggleFavorite()
            }
            ItemAction.NOVEL_DETAIL -> {
                openNovelDetail()
            }
            ItemAction.SHARE -> {
                shareNovel()
            }
            ItemAction.EBOOK_SHARE -> {
                shareEbookAction()
            }
            ItemAction.EBOOK_INFO -> {
                openEbookInfo()
            }
            ItemAction.SIMILAR_NOVEL -> {
                openNovelSimilar()
            }
            ItemAction.EBOOK_SIMILAR -> {
                openEbookSimilar()
            }
            ItemAction.ADD_TO_COLLECTION -> {
                addToCollection()
            }
            ItemAction.DELETE_RECOMMEND_NOTI -> {
                deleteRecommendNotification2()
            }
            ItemAction.IS_PDF -> {
                selectPdf()
            }
            ItemAction.IS_EPUB -> {
                selectEpub()
            }
            ItemAction.DELETE_EBOOK -> {
                deleteEbookFile()
            }
            ItemAction.DELETE_SAMPLE_EBOOK -> {
                deleteSampleEbook()
            }
            ItemAction.EBOOK_SERIES_SHARE -> {
                notifyEbookSeriesShare()
            }
            ItemAction.EBOOK_SERIES_SIMILAR -> {
                notifyEbookSeriesSimilar()
            }
            else -> {

            }
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * NOVEL_TYPE and FAVORITE_TYPE share the novel menu. Any other type leaves the list empty, but
     * the close button is still wired up.
     */
    private fun initInstances() = with(binding) {
        when (moreOptionType){
            ItemType.NOVEL_TYPE -> {
                setupNovelMenu()
            }
            ItemType.FAVORITE_TYPE -> {
                setupNovelMenu()
            }
            ItemType.EBOOK_TYPE -> {
                setupEbookMenu()
            }
            ItemType.EBOOK_CARD_TYPE -> {
                setupEbookCardMenu()
            }
            else -> {

            }
        }
        viewClose.setOnClickListener {
            dismissOnClick(it)
        }
    }

    /**
     * The listener receives the ebook id and title from ebookItem. It is called before dismiss,
     * while the fragment is still attached.
     */
    private fun notifyEbookSeriesSimilar() {
        getListener()
                ?.onDestroyReaderByEbookSimilarListener(
                        novelId = ebookItem.ebookId,
                        title = ebookItem.ebookTitle
                )
        dismiss()
    }

    /**
     * Here the order is reversed: dismiss comes first, and the listener lookup and call follow.
     */
    private fun notifyEbookSeriesShare() {
        dismiss()
        getListener()?.onDestroyDialogAfterShareClickListener(ebookItem.ebookId, ebookItem.ebookTitle)
    }

    private fun deleteEbookFile() {
        ebookViewModel.deleteEbook(ebookItem.ebookId, ebookType)
        dismiss()
    }

    private fun deleteSampleEbook() {
        // Differs from deleteEbookFile only by the extra false argument passed to the view model.
        ebookViewModel.deleteEbook(ebookItem.ebookId, ebookType,false)
        dismiss()
    }

    /**
     * The chosen format is recorded in the view model before the loading page opens, and the same
     * extension is written onto ebookItem.
     */
    private fun selectEpub() {
        ebookViewModel.setSelectFileTypes(ebookItem.ebookId, EbookExtension.EPUB)
        openEbookLoading(ebookItem, EbookExtension.EPUB)
    }

    private fun selectPdf() {
        ebookViewModel.setSelectFileTypes(ebookItem.ebookId, EbookExtension.PDF)
        openEbookLoading(ebookItem, EbookExtension.PDF)
    }

    private fun openLogin() {
        // Started through the host activity, so the login result is delivered to the activity
        // under ACTIVITY_RESULT_LOGIN, not to this fragment.
        val intent = Intent(requireActivity(), UserLoginActivity::class.java)
        activity?.startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_LOGIN)
    }

    /**
     * When logged out, the sheet stays open and only the login screen is started. When logged in,
     * the update is requested and the sheet closes without waiting for the result.
     */
    private fun toggleFavorite() {
        if (UserManager.getInstance().isLogin()) {
            favoriteViewModel.callApiUpdateFavorite()
            dismiss()
        } else {
            openLogin()
        }
    }

    private fun addToCollection() {
        // Dismisses first whether or not the user is logged in. The collection sheet is then
        // opened by the listener, if one is found, using the story id as a string.
        dismiss()
        if (UserManager.getInstance().isLogin()) {
            getCollectionListener()?.onOpenCollectionBottomSheetDialog(storyId.toString())
        } else {
            openLogin()
        }
    }

    /**
     * Logs the share event and then sends the same text, built from storyTitle and the story URL,
     * as both subject and body through the system chooser.
     */
    private fun shareNovel() {
        AnalyticsLogger.instance
            .sendEventShare(ContentType.NOVEL.type, storyId.toString())
        val url = NovelUrlBuilder.getNovelURL(storyId, storyType, writerName)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "อ่าน \"$storyTitle\" ในนิยาย ReadNest หรือยัง \n\n$url"
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "อ่าน \"$storyTitle\" ในนิยาย ReadNest หรือยัง \n\n$url"
        )
        startActivity(
            Intent.createChooser(
                intent,
                "Share นิยายเรื่องนี้"
            )
        )
        dismiss()
    }



    private fun shareEbookAction() {
        shareEbook(ebookItem.ebookId, ebookItem.ebookTitle)
    }

    /**
     * The share sheet is shown through childFragmentManager with a back-stack entry, so this menu
     * stays open under it. show(transaction, tag) commits the transaction.
     */
    private fun shareEbook(ebookId: Int, ebookTitle: String) {
        AnalyticsLogger.instance.sendEventShare(
                ContentType.EBOOK.type,
                ebookItem.ebookId.toString()
        )
        val shareEBookBottomSheet = ShareBottomSheet.ShareContentBuilder()
                .setUrlShare(DeeplinkParser.getEbookUrl(ebookId))
                .setQuoteShare(getString(R.string.title_share_ebook_dialog, ebookTitle))
                .build()
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("share_dialog")
        shareEBookBottomSheet.show(transaction, "share_dialog")
    }

    private fun openNovelDetail() {
        val context = requireContext()
        val intent = NovelCoverContentActivity.starterIntent(context, storyId)
        requireContext().startActivity(intent)
        dismiss()
    }

    private fun openEbookInfo() {
        // Passes ebookItem.storyId as the novel id, which openEbookCover accepts as nullable.
        openEbookCover(ebookItem.storyId, ebookItem.ebookId, ebookItem.ebookTitle)
    }

    private fun openNovelSimilar() {
        openNovelSimilarActivity(storyTitle, storyId)
        dismiss()
    }

    private fun openEbookSimilar() {
        openEbookSimilarActivity(storyTitle, ebookItem.ebookId)
        dismiss()
    }

    // The parent fragment if present, otherwise the host activity; null when it does not implement the listener
    private fun getListener(): MoreOptionListener? {
        return try {
            (parentFragment ?: activity) as MoreOptionListener?
        } catch (e: ClassCastException) {
            null
        }
    }


    /**
     * Uses the same parent-then-activity lookup as getListener, but for the collection listener
     * interface. It returns null when that interface is not implemented.
     */
    private fun getCollectionListener(): CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener? {
        return try {
            (parentFragment ?: activity) as CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun observeFavorite() {
        // For ebook menus the novel controller is never created, so favourite changes are ignored
        // there. For novel menus, updates that arrive before onCreateView are also dropped.
        favoriteViewModel.isFavorite.observe(this) {
            if (::novelController.isInitialized) { if (it) setFavorite() else setNotFavorite() }
        }
    }

    /**
     * A storyId of 0 means no story was supplied. In that case nothing is deleted and the sheet
     * stays open.
     */
    private fun deleteRecommendNotification2 (){
        if (storyId != 0) {
            novelRecommendNotificationViewModel.deleteRecommendNotification(storyId)
            dismiss()
        }
    }


    private fun openEbookCover(novelId: Int?, ebookId: Int, ebookTitle: String) {
        // Dismisses before building the intent. startActivity is still called on this fragment
        // afterwards.
        dismiss()
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
        startActivity(intent)
    }

    /**
     * Changes the passed item in place. Because callers pass the ebookItem field, that field also
     * keeps the new type and extension.
     */
    private fun openEbookLoading(ebookItem: EbookLoadingItemDao, ebookExtension: EbookExtension) {
        ebookItem.ebookType = ebookType
        ebookItem.ebookExtension = ebookExtension
        startActivity(EbookLoadingPageActivity.starterIntent(requireActivity(), ebookItem))
        // The slide transition is applied to the host activity right after the new activity is
        // started.
        requireActivity().animationSlide()
        dismiss()
    }

    private fun openEbookSimilarActivity(ebookTitle: String, ebookId: Int) {
        val intent = Intent(requireActivity(), SimilarNovelActivity::class.java)
        // The title and id both come from ebookItem, and the card type is tagged EBOOK so the
        // similar screen knows which kind of item it was given.
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", ebookItem.ebookTitle)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookItem.ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.EBOOK.value)
        startActivity(intent)
    }

    private fun openNovelSimilarActivity(novelTitle: String, novelId: Int) {
        val intent = Intent(requireActivity(), SimilarNovelActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", novelTitle)
        // The id comes from the storyId field. The card type is tagged NOVEL so the similar screen
        // treats it as a novel.
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
        intent.putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
        startActivity(intent)
    }
}
