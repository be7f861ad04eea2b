/*
 * Shows one sample comment under a header, or an empty placeholder when there is none, plus a
 * more-comments button whose click handler the caller supplies. setCommentInfo chooses between the
 * two states and binds the comment through CommentListAdapter's holder helpers, the same path a
 * list row takes. A new block starts in the empty state. The night-mode methods recolor each part
 * and pass the mode on to the sample comment view.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.JsonWrapper;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.adapter.CommentListAdapter;
import com.ixvotix.apps.view.NovelComponent.NovelCommentListItem;

public class ComponentCommentBlock extends RelativeLayout implements NightModeAble {
    private View mRoot;
    private TextView mHeaderTextView;
    private View mHeaderLine;
    private NovelCommentListItem mCommentBlock;
    private View mEmptyView;
    private View mCommentSampleBox;
    private View mMoreCommentButton;
    private TextView mCommentMoreText;
    private ImageView mCommentMoreIcon;

    public ComponentCommentBlock(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ComponentCommentBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);

    }

    public ComponentCommentBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(21)
    public ComponentCommentBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_block_layout, this);
    }

    /**
     * Looks up children of the inflated layout, so it must run after initInflate; the closing
     * setEmpty makes a new block show the placeholder until data arrives.
     */
    private void initInstances() {
        mRoot = findViewById(R.id.root_element);
        mHeaderTextView = (TextView) findViewById(R.id.comment_text_header);
        mHeaderLine = findViewById(R.id.comment_line_header);
        mCommentBlock = (NovelCommentListItem) findViewById(R.id.comment_sample);
        mEmptyView = findViewById(R.id.comment_empty);
        mMoreCommentButton = findViewById(R.id.comment_more_comment_container);
        mCommentSampleBox = findViewById(R.id.comment_samplebox);
        mCommentMoreText = (TextView) findViewById(R.id.comment_more_comment_text);
        mCommentMoreIcon = (ImageView) findViewById(R.id.comment_more_comment_icon);

        setEmpty();
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setHeaderText(String headerText) {
        mHeaderTextView.setText(headerText);
    }

    /**
     * commentJSON must not be null, since isEmpty is called on it. Example: an empty wrapper keeps
     * the placeholder, while a comment object hides it and is turned into a holder that is bound
     * to the sample item.
     */
    public void setCommentInfo(JsonWrapper commentJSON) {
        if (commentJSON.isEmpty()) {
            setEmpty();
        } else {
            setNotEmpty();
            LatestComment latestStructure = new LatestComment();
            latestStructure.latestData = commentJSON;
            CommentListAdapter.JSONHolder holder = CommentListAdapter.getHolder(latestStructure.latestData);
            CommentListAdapter.setHolderToItem(mCommentBlock, holder, true);
        }
    }

    /**
     * setEmpty and setNotEmpty mirror each other: after either one, exactly one of the placeholder
     * and the sample comment is visible.
     */
    public void setEmpty() {
        mEmptyView.setVisibility(VISIBLE);
        mCommentBlock.setVisibility(GONE);
    }

    public void setNotEmpty() {
        mEmptyView.setVisibility(GONE);
        mCommentBlock.setVisibility(VISIBLE);
    }

    /**
     * Sets the caller's listener on the whole more-comments container, replacing any listener set
     * earlier.
     */
    public void onClickMoreComment(OnClickListener listener) {
        mMoreCommentButton.setOnClickListener(listener);
    }


    /**
     * Switches to the night palette: the header line becomes transparent and the more button takes
     * the bar color. The more icon is the same drawable in both modes.
     */
    @Override
    public void onNightNodeEnabled() {
        mRoot.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
        mHeaderTextView.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
        mHeaderTextView.setTextColor(getResources().getColor(R.color.NightModeTextBlack1));
        mHeaderLine.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mMoreCommentButton.setBackgroundColor(getResources().getColor(R.color.NightModeBarBackground));
        mCommentMoreText.setTextColor(getResources().getColor(R.color.NightModeTextBlack6));
        mCommentMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_button_more));
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));


        // The sample comment view handles its own colors, so it is told the mode separately.
        mCommentBlock.setNightMode(true);
    }

    /**
     * Restores the day palette: white backgrounds, dark grey header text, a light grey header
     * line, an orange more button with white text.
     */
    @Override
    public void onNightNodeDisabled() {
        mRoot.setBackgroundColor(getResources().getColor(R.color.White));
        mHeaderTextView.setBackgroundColor(getResources().getColor(R.color.White));
        mHeaderTextView.setTextColor(getResources().getColor(R.color.DekDMoreDarkGrey));
        mHeaderLine.setBackgroundColor(getResources().getColor(R.color.DekDLightGrey));
        mMoreCommentButton.setBackgroundColor(getResources().getColor(R.color.DekDOrange));
        mCommentMoreText.setTextColor(getResources().getColor(R.color.White));
        mCommentMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_button_more));
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.White));
        mCommentBlock.setNightMode(false);
    }


    /**
     * Holds the comment JSON on its way to CommentListAdapter; it has no other members.
     */
    private class LatestComment {
        public JsonWrapper latestData;
    }
}
