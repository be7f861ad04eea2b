/*
 * Hosts a novel page footer that stacks a chapter paging bar, the comment block and a
 * terms-and-conditions view from one inflated layout. Callers reach the children through
 * pass-through methods. Comment data and click listeners go to ComponentCommentBlockView, the
 * terms link listener goes to the terms view, and getChapterPaging exposes the paging layout
 * directly. Night mode changes fan out to the two child components and recolour the paging bar.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.dao.comment.CommentCollectionDao
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout

class ComponentFooterNovelView : FrameLayout, NightModeAble {

    /**
     * The JvmName keeps this private getter from clashing on the JVM with the public
     * getChapterPaging() below, which would otherwise have the same name and signature.
     */
    @get:JvmName("chapterPagingView")
    private val chapterPaging: EnchantedPagingLayout get() = findViewById(R.id.chapterPaging)
    private val componentCommentBlockView: ComponentCommentBlockView get() = findViewById(R.id.componentCommentBlockView)
    private val componentTermsConditionView: ComponentTermConditionView get() = findViewById(R.id.componentTermsConditionView)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_footer_novel, this, true)
        initInstances()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_footer_novel, this, true)
        initInstances()
    }

    private fun initInstances() {

    }

    /**
     * Delegates straight to setDataComment, so a null collection shows the comment block's single
     * empty-state row.
     */
    fun setCommentData(data: CommentCollectionDao?, writerId: Int, story: Int) {
        componentCommentBlockView.setDataComment(data, writerId, story)
    }

    fun setOnClickListenerWriteComment(listener: View.OnClickListener) {
        componentCommentBlockView.setOnClickListenerLayoutWriteComment(listener)
    }

    fun setOnClickListenerViewAllComment(listener: View.OnClickListener) {
        componentCommentBlockView.setOnClickListenerLayoutViewAllComment(listener)
    }

    fun setOnClickListenerViewAllLastComment(listener: View.OnClickListener) {
        componentCommentBlockView.setOnClickListenerLayoutViewAllLastComment(listener)
    }

    fun setOnClickListenerTermConditionView(listener: View.OnClickListener) {
        // Only the termLink child of the terms view gets the listener, not the whole view.
        componentTermsConditionView.termLink.setOnClickListener(listener)
    }

    fun getChapterPaging(): EnchantedPagingLayout {
        return chapterPaging
    }

    override fun onNightNodeEnabled() {
        componentCommentBlockView.onNightNodeEnabled()
        componentTermsConditionView.setNightMode(true)
        componentTermsConditionView.setBackgroundResource(R.color.NightModeBlack)
        // Only the paging bar's background changes here.
        chapterPaging.setBackgroundResource(R.color.NightModeTabDarkGray)
    }

    override fun onNightNodeDisabled() {
        componentCommentBlockView.onNightNodeDisabled()
        componentTermsConditionView.setNightMode(false)
        componentTermsConditionView.setBackgroundResource(R.color.BackgroundGray)
        chapterPaging.setBackgroundResource(R.color.DekDOrange)
    }
}
