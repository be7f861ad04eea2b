/*
 * Shows a comment block inside a novel reader: a list of comment rows, the signed-in user's
 * avatar, and the write and view-all entry points. Construction inflates the layout. initInstances
 * then attaches the adapter, fills it with three loading placeholders, loads the avatar and
 * applies the current reader theme. setDataComment later replaces those placeholders with
 * converted comments or one empty-state row. Click listeners are handed in from outside, and the
 * NightModeAble callbacks recolour the child views and rebind the list.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.adapter.recycled.NovelCommentAdapter
import com.ixvotix.apps.converter.NovelCommentConverter
import com.ixvotix.apps.dao.comment.CommentCollectionDao
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.BaseNovelCommentItem

class ComponentCommentBlockView : FrameLayout, NightModeAble {

    /**
     * Each of these getters calls findViewById on every access rather than caching the view, so
     * they only resolve after the layout has been inflated in a constructor.
     */
    private val imgUserCommentBlock: ImageView get() = findViewById(R.id.imgUserCommentBlock)
    private val layoutViewAllComment: RelativeLayout get() = findViewById(R.id.layoutViewAllComment)
    private val layoutViewAllLastComment: RelativeLayout get() = findViewById(R.id.layoutViewAllLastComment)
    private val layoutWriteCommentCommentBlock: RelativeLayout get() = findViewById(R.id.layoutWriteCommentCommentBlock)
    private val recycleViewCommentBlock: RecyclerView get() = findViewById(R.id.recycleViewCommentBlock)
    private val tvTitleLastComment: TextView get() = findViewById(R.id.tvTitleLastComment)
    private val tvViewAllComment: TextView get() = findViewById(R.id.tvViewAllComment)
    private val tvViewAllLastComment: TextView get() = findViewById(R.id.tvViewAllLastComment)
    private val tvWriteComment: TextView get() = findViewById(R.id.tvWriteComment)
    private val viewLineDetailCommentBlock: View get() = findViewById(R.id.viewLineDetailCommentBlock)
    private val viewLineMoreComment: View get() = findViewById(R.id.viewLineMoreComment)
    private val viewLineTitle: View get() = findViewById(R.id.viewLineTitle)
    private val viewLineTopCommentBlock: View get() = findViewById(R.id.viewLineTopCommentBlock)
    private val viewMarginComponentTop: View get() = findViewById(R.id.viewMarginComponentTop)
    private val viewSelectorAllComment: View get() = findViewById(R.id.viewSelectorAllComment)
    private val viewSelectorViewLastComment: View get() = findViewById(R.id.viewSelectorViewLastComment)
    private val viewSelectorWriteComment: View get() = findViewById(R.id.viewSelectorWriteComment)

    /**
     * This is created during field initialisation, before either constructor body runs, so
     * initInstances can attach it. Its item list is replaced wholesale by setLoadingComment and
     * setDataComment.
     */
    private val novelCommentAdapter = NovelCommentAdapter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Inflation must come first: the child views used in initInstances are looked up
        // inside this inflated layout.
        inflater.inflate(R.layout.component_comment_block, this, true)
        initInstances()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // This follows the same inflate-then-initialise sequence as the first constructor, for
        // callers that also pass a default style resource.
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_comment_block, this, true)
        initInstances()
    }

    private fun initInstances() {
        recycleViewCommentBlock.layoutManager = LinearLayoutManager(context)
        recycleViewCommentBlock.adapter = novelCommentAdapter

        // Turning nested scrolling off stops the vertically laid-out list from taking part in
        // nested scrolling with an enclosing scrolling parent.
        recycleViewCommentBlock.isNestedScrollingEnabled = false

        // loading
        setLoadingComment()

        // image user
        val user = DDUser.getInstance()
        // Only a signed-in user's thumbnail is requested; otherwise the image keeps whatever the
        // inflated layout provides.
        if (user.isLogin) {
            loadImageUser(user.thumb, imgUserCommentBlock)
        }

        // mode
        val config = NovelReaderConfig.getInstance()!!
        if (config.nightMode) {
            onNightNodeEnabled()
        } else {
            onNightNodeDisabled()
        }
    }

    /**
     * Replaces the current list with exactly three loading placeholder rows and notifies the
     * adapter, so they show before real data arrives.
     */
    private fun setLoadingComment() {
        // loading
        val commentItemList = ArrayList<BaseNovelCommentItem>()
        commentItemList.add(NovelCommentConverter.createCommentLoading())
        commentItemList.add(NovelCommentConverter.createCommentLoading())
        commentItemList.add(NovelCommentConverter.createCommentLoading())

        // set
        novelCommentAdapter.commentItemList = commentItemList
        novelCommentAdapter.notifyDataSetChanged()
    }

    /**
     * Always ends with at least one row. A null collection, a collection whose data is null, or
     * data that converts to no comments each yields a single empty-state row. For example, data
     * holding zero comments converts to an empty list, which then becomes one empty row. writerId
     * and storyId are only passed through to the converter. The new list replaces the loading
     * placeholders.
     */
    fun setDataComment(commentCollectionDao: CommentCollectionDao?, writerId: Int, storyId: Int) {
        // process
        val commentItemList = ArrayList<BaseNovelCommentItem>()
        if (commentCollectionDao == null) {
            // empty
            commentItemList.add(NovelCommentConverter.createCommentEmpty())
        } else if (commentCollectionDao.data != null) {
            // true data
            commentItemList.addAll(NovelCommentConverter.createCommentDetail(commentCollectionDao.data.commentList, writerId, storyId))

            // not found any comment
            if (commentItemList.isEmpty()) {
                commentItemList.add(NovelCommentConverter.createCommentEmpty())
            }
        } else {
            // no data
            commentItemList.add(NovelCommentConverter.createCommentEmpty())
        }

        // set
        novelCommentAdapter.commentItemList = commentItemList
        // notifyDataSetChanged is needed because the adapter's list is swapped rather than edited
        // item by item.
        novelCommentAdapter.notifyDataSetChanged()
    }

    // image user
    private fun loadImageUser(url: String, imageView: ImageView) {
        // Glide scopes the request to the context returned by AppContextHolder, not to this view's
        // context.
        val context = AppContextHolder.getInstance()

        Glide.with(context.context)
                .load(url)
                .apply(RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_snowman)
                    .error(R.drawable.ic_profile_snowman))
                .into(imageView)
    }

    /**
     * The three listener setters attach to the whole row layouts, not to the text views inside
     * them.
     */
    fun setOnClickListenerLayoutWriteComment(listener: View.OnClickListener) {
        layoutWriteCommentCommentBlock.setOnClickListener(listener)
    }

    fun setOnClickListenerLayoutViewAllComment(listener: View.OnClickListener) {
        layoutViewAllComment.setOnClickListener(listener)
    }

    fun setOnClickListenerLayoutViewAllLastComment(listener: View.OnClickListener) {
        layoutViewAllLastComment.setOnClickListener(listener)
    }

    /**
     * Applies the dark palette: dark backgrounds for the title row, the list and the action rows,
     * grey text, dark divider lines and grey pressed-state selectors.
     */
    override fun onNightNodeEnabled() {
        // top
        layoutViewAllLastComment.setBackgroundResource(R.color.SemiBlack)
        tvTitleLastComment.setTextColor(ContextCompat.getColor(context, R.color.NightModeEditText))
        viewMarginComponentTop.setBackgroundResource(R.color.NightModeBlack)

        // layout component
        recycleViewCommentBlock.setBackgroundResource(R.color.SemiBlack)
        layoutWriteCommentCommentBlock.setBackgroundResource(R.color.SemiBlack)
        layoutViewAllComment.setBackgroundResource(R.color.NightModeTabDarkGray)
        tvViewAllLastComment.setTextColor(ContextCompat.getColor(context, R.color.NightModeTextNormalGray))
        tvWriteComment.setTextColor(ContextCompat.getColor(context, R.color.NightModeTextNormalGray))
        tvViewAllComment.setTextColor(ContextCompat.getColor(context, R.color.NightModeTextNormalGray))

        // line
        viewLineTopCommentBlock.setBackgroundResource(R.color.NightModeLineDarkGray)
        viewLineTitle.setBackgroundResource(R.color.NightModeLineDarkGray)
        viewLineDetailCommentBlock.setBackgroundResource(R.color.NightModeLineDarkGray)
        viewLineMoreComment.setBackgroundResource(R.color.NightModeLineDarkGray)

        // adapter
        novelCommentAdapter.notifyDataSetChanged()

        // color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvViewAllComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_paging_next_nightmode, 0)
            tvViewAllLastComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_paging_next_nightmode, 0)
        }

        // drawable
        viewSelectorViewLastComment.setBackgroundResource(R.drawable.selector_square_gray_transparent)
        viewSelectorWriteComment.setBackgroundResource(R.drawable.selector_square_gray_transparent)
        viewSelectorAllComment.setBackgroundResource(R.drawable.selector_square_gray_transparent)
    }

    /**
     * Restores the light palette and resets each view that onNightNodeEnabled changes.
     */
    override fun onNightNodeDisabled() {
        // top
        layoutViewAllLastComment.setBackgroundResource(R.color.White)
        tvTitleLastComment.setTextColor(ContextCompat.getColor(context, R.color.Sandstone))
        viewMarginComponentTop.setBackgroundResource(R.color.BackgroundGray)

        // layout component
        recycleViewCommentBlock.setBackgroundResource(R.color.White)
        layoutWriteCommentCommentBlock.setBackgroundResource(R.color.White)
        layoutViewAllComment.setBackgroundResource(R.color.White)
        tvWriteComment.setTextColor(ContextCompat.getColor(context, R.color.EditTextHint))
        tvViewAllComment.setTextColor(ContextCompat.getColor(context, R.color.NightModeTextVisitedLightGray))
        tvViewAllLastComment.setTextColor(ContextCompat.getColor(context, R.color.Sandstone))

        // line
        viewLineTopCommentBlock.setBackgroundResource(R.color.WhiteSmokePrimary)
        viewLineTitle.setBackgroundResource(R.color.WhiteSmokePrimary)
        viewLineDetailCommentBlock.setBackgroundResource(R.color.WhiteSmokePrimary)
        viewLineMoreComment.setBackgroundResource(R.color.WhiteSmokePrimary)

        // adapter
        novelCommentAdapter.notifyDataSetChanged()

        // color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvViewAllComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_paging_next_nightmode, 0)
            tvViewAllLastComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_paging_next_nightmode, 0)
        }

        // drawable
        viewSelectorViewLastComment.setBackgroundResource(R.drawable.selector_square_black_transparent)
        viewSelectorWriteComment.setBackgroundResource(R.drawable.selector_square_black_transparent)
        viewSelectorAllComment.setBackgroundResource(R.drawable.selector_square_black_transparent)
    }
}
