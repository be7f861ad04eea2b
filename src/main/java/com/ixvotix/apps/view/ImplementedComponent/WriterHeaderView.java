/*
 * Compound header that inflates a fixed layout into itself, caches its avatar, title, link and
 * count views, and fills them through setters. Every constructor inflates before looking the child
 * views up, because the lookups find nothing until the layout is attached.
 */
package com.ixvotix.apps.view.ImplementedComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import com.ixvotix.apps.R;
import app.ui.MiscUtils;

public class WriterHeaderView extends RelativeLayout {
    private ImageView mUserAvatar;
    private TextView mUserTitle;
    private TextView mUserLink;
    private TextView mMetaNovel;
    private TextView mMetaComment;
    private TextView mMetaFan;

    public WriterHeaderView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public WriterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public WriterHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WriterHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of this layout, which
        // initInstances relies on.
        inflater.inflate(R.layout.component_writer_header_layout, this);
    }

    private void initInstances() {
        mUserAvatar = (ImageView) findViewById(R.id.writersnovel_header_user_avatar);
        mUserTitle = (TextView) findViewById(R.id.writersnovel_header_user_title);
        mUserLink = (TextView) findViewById(R.id.writersnovel_header_user_url);
        mMetaNovel = (TextView) findViewById(R.id.writersnovel_header_user_meta_novel);
        mMetaComment = (TextView) findViewById(R.id.writersnovel_header_user_meta_comment);
        mMetaFan = (TextView) findViewById(R.id.writersnovel_header_user_meta_fan);

    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    public void setUserAvatar(String src) {
        // The source string and the avatar view are handed to the shared loader instance; this
        // method sets nothing on the view itself.
        ImageLoader.getInstance().load(src, mUserAvatar);
    }

    public void setUserTitle(String title) {
        mUserTitle.setText(title);
    }

    public void setmUserLink(String url) {
        mUserLink.setText("http://my.novelsite.example/" + url +"/");
    }
    public String getUserLink(){
        // Returns the full displayed URL, so callers get the prefixed form rather than the
        // fragment given to setmUserLink.
        return mUserLink.getText().toString();
    }

    public void setMetaNovel(int count) {
        // The count goes through the shared number formatter before display, as do the comment and
        // fan counts below.
        mMetaNovel.setText(MiscUtils.numberFormat(count));
    }

    public void setMetaComment(int count) {
        mMetaComment.setText(MiscUtils.numberFormat(count));
    }

    public void setMetaFan(int count) {
        mMetaFan.setText(MiscUtils.numberFormat(count));
    }

    public  void setOnUserLinkClickListener(OnClickListener listener){
        // Only the link text view gets this listener; the rest of the header is left without one.
        mUserLink.setOnClickListener(listener);
    }

}
