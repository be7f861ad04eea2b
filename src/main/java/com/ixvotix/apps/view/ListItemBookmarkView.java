/*
 * A bookmark list row: every constructor inflates the book-cover layout into this RelativeLayout
 * and then caches its child views, so the setters can be called right after construction. Callers
 * fill the row through the setters: cover image through the shared ImageLoader, title, chapter
 * line, tag and highlight background. They reach the option button directly or attach a menu
 * listener to it. One text view also holds an integer, which setNovelIsLatestRead writes as text
 * and getNovelIsLatestRead parses back.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import com.ixvotix.apps.R;

public class ListItemBookmarkView extends RelativeLayout {
    private ImageView novelImage;
    private TextView novelTitle;
    private TextView novelChapter;
    private ImageButton novelOption;
    private TextView novelTag;
    private RelativeLayout novelContainer;
    private TextView novelIsLatestRead;

    public ListItemBookmarkView(Context context) {
        super(context);
        // Inflation has to come before initInstances, because findViewById only finds the children
        // once the layout has been attached to this view.
        initInflate();
        initInstances();
    }

    public ListItemBookmarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemBookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public ListItemBookmarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views as children of this row rather than
        // returning a detached tree.
        inflater.inflate(R.layout.list_item_book_cover, this);
    }

    private void initInstances() {
        novelImage = (ImageView) findViewById(R.id.favourite_booklitem_image);
        novelTitle = (TextView) findViewById(R.id.favourite_booklitem_title);
        novelChapter = (TextView) findViewById(R.id.favourite_booklitem_chapter);
        novelOption = (ImageButton) findViewById(R.id.favourite_booklitem_menu_btn);
        novelTag = (TextView) findViewById(R.id.favourite_booklitem_tag);
        novelContainer = (RelativeLayout) findViewById(R.id.favourite_booklitem_container);
        novelIsLatestRead = (TextView) findViewById(R.id.is_latest_read);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setNovelImage(String novelImageUrl) {
        // Loading is delegated to the shared ImageLoader instance, which targets the cover
        // ImageView cached at construction.
        ImageLoader.getInstance().loadFit(novelImageUrl, novelImage);
    }

    public void setNovelTitle(String novelTitleStr) {
        novelTitle.setText(novelTitleStr);
    }

    /**
     * Every {{i}} placeholder in the chapter_template string is replaced by the number, since
     * String.replace replaces all occurrences. For example, 12 turns "Chapter {{i}}" into "Chapter
     * 12". A template without the placeholder is shown unchanged.
     */
    public void setNovelChapter(int novelChapterStr) {
        String chapterTemplate = getResources().getString(R.string.chapter_template);
        novelChapter.setText(chapterTemplate.replace("{{i}}", String.valueOf(novelChapterStr)));
    }

    /**
     * This writes the same view as setNovelChapter, so whichever of the two is called last wins.
     */
    public void setNovelChapterText(String chapter_title) {
        novelChapter.setText(chapter_title);
    }

    public ImageButton getNovelOption() {
        return novelOption;
    }

    public void setNovelTag(Boolean isShowTag) {
        // isShowTag is unboxed here, so a null Boolean throws NullPointerException. GONE also
        // frees the tag's layout space, unlike INVISIBLE.
        if(isShowTag) {
            novelTag.setVisibility(VISIBLE);
            novelTag.setText(getResources().getText(R.string.latest_read));
        } else {
            novelTag.setVisibility(GONE);
        }
    }

    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN)
    public void setNovelHilight(boolean isHilight) {
        // View.setBackground only exists from API 16, so below that the highlight is skipped. The
        // TargetApi annotation only silences the lint check and does not guard the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if(isHilight) {
                novelContainer.setBackground(getResources().getDrawable(R.drawable.container_dropshadow_hilight));
            } else {
                novelContainer.setBackground(getResources().getDrawable(R.drawable.container_dropshadow));
            }
        }
    }
    public void setNovelIsLatestRead(int val) {
        // The value is stored as decimal text so that getNovelIsLatestRead can parse it back.
        novelIsLatestRead.setText(String.valueOf(val));
    }

    public int getNovelIsLatestRead() {
        // Precondition: the view's text must be a decimal integer, as written by
        // setNovelIsLatestRead. Otherwise Integer.parseInt throws NumberFormatException.
        return Integer.parseInt((String) novelIsLatestRead.getText());
    }

    public void setOnClickOptionMenuListener(OnClickListener onClickOptionMenuListener) {
        // The listener goes on the option button only, not on the whole row.
        novelOption.setOnClickListener(onClickOptionMenuListener);
    }
}
