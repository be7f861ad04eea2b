/*
 * A list row for one bookmarked novel, with a checkbox, thumbnail, title, description, date,
 * bookmark icon and sync icon. It is built in code from a Context, inflates its layout into itself
 * and keeps references to the children. Besides showing text and images, it stores ids and the row
 * position for callers to read back, and setPosition also tags the checkbox with that position.
 * The two night-mode methods restyle the row's background, padding, checkbox tint, text colors and
 * icons for dark or light display.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvotix.apps.R;

import app.util.AppContextHolder;

public class ListItemUserBookmarkView extends RelativeLayout {
   
   private RelativeLayout detailLayout;
   private CheckBox bookmarkCheckBox;
   private TextView bookmarkTitle;
   private TextView bookmarkDesc;
   private ImageView bookmarkThumb;
   private ImageView bookmarkIcon;
   private ImageView syncIcon;
   private TextView dateText;
   /**
    * These values are only stored and read back through their getters, except that position also
    * tags the checkbox.
    */
   private int lastChapter;
   private int chapterId;
   private int storyID;
   private int position;
   
   /**
    * Only a Context constructor exists, so the row is created in code rather than declared in XML.
    */
   public ListItemUserBookmarkView(Context context) {
    super(context);
    this.inflateLayout();
    this.bindViews();
   }
   
   private void inflateLayout() {
      // Inflates with this view as the root, so the layout's views become its children and
      // bindViews can find them.
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      inflater.inflate(R.layout.list_item_bookmark, this);
   }
   
   private void bindViews() {
      this.detailLayout = (RelativeLayout) findViewById(R.id.relaBookMarkItemDetail);
      this.bookmarkCheckBox = (CheckBox) findViewById(R.id.bookmark_checkbox);
      this.bookmarkThumb = (ImageView) findViewById(R.id.bookmark_thumb);
      this.bookmarkIcon = (ImageView) findViewById(R.id.image_view_book_mark);
      this.syncIcon = (ImageView) findViewById(R.id.image_view_sync);
      this.bookmarkTitle = (TextView) findViewById(R.id.bookmark_title);
      this.bookmarkDesc = (TextView) findViewById(R.id.bookmark_desc);
      this.dateText = (TextView) findViewById(R.id.tvDate);
   }
   
   public int getChapterID() {
      return chapterId;
   }
   
   public CheckBox getCheckBox() {
      return this.bookmarkCheckBox;
   }
   
   public int getLastChapter() {
      return this.lastChapter;
   }
   
   public int getPosition() {
      return this.position;
   }
   public int getStoryID() {
      return this.storyID;
   }
   
   /**
    * Reads the date back from the TextView rather than from a field, so it returns whatever
    * setTvDate last set.
    */
   public String getTvDate() {
      return this.dateText.getText().toString();
   }
   
   public void onNightNodeDisabled() {
      // Converts 10 dp to pixels for the screen density. At density 2.0 this gives 20 px, and the
      // int casts below drop any fraction.
      float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
      detailLayout.setBackgroundResource(R.drawable.selector_white_gray);
      // Padding is set after the background, because a background drawable with its own padding
      // replaces the view's padding.
      detailLayout.setPadding(0, (int) px, 0, (int) px);
      // ColorStateList uses the first state set that matches, and the empty set matches
      // everything, so it must stay last to act as the unchecked fallback.
      int[][] states = new int[][] {
            new int[] { android.R.attr.state_checked}, // checked
            new int[] {  } // unchecked
      };
      int[] colors = new int[] {
            this.getResources().getColor(R.color.DarkCyan),
            this.getResources().getColor(R.color.NightModeTextVisitedLightGray)
        };
      CompoundButtonCompat.setButtonTintList(this.bookmarkCheckBox, new ColorStateList(states, colors));
      bookmarkThumb.setBackgroundResource(R.color.DekDBrown);
      this.bookmarkTitle.setTextColor(this.getResources().getColor(R.color.DekDBrown));
      this.bookmarkDesc.setTextColor(this.getResources().getColor(R.color.Gray));
      this.dateText.setTextColor(this.getResources().getColor(R.color.Gray));
      this.bookmarkIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.read_action_bookmark));
      this.syncIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_clound_check));
   }
   
   public void onNightNodeEnabled() {
      float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
      detailLayout.setBackgroundResource(R.drawable.selector_listview_high_light_gray_nightmode);
      detailLayout.setPadding(0, (int) px, 0, (int) px);
      int[][] states = new int[][] {
            new int[] { android.R.attr.state_checked}, // checked
            new int[] {  } // unchecked
      };
      // Both entries use the same gray, so in night mode the checkbox tint does not change when
      // checked.
      int[] colors = new int[] {
            this.getResources().getColor(R.color.NightModeTextVisitedLightGray),
            this.getResources().getColor(R.color.NightModeTextVisitedLightGray)
        };
      CompoundButtonCompat.setButtonTintList(this.bookmarkCheckBox, new ColorStateList(states, colors));
      this.bookmarkThumb.setBackgroundResource(R.color.NightModeLineDarkGray);
      this.bookmarkTitle.setTextColor(this.getResources().getColor(R.color.NightModeTextNormalGray));
      this.bookmarkDesc.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
      this.dateText.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
      this.bookmarkIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.read_action_bookmark_nightmode));
      this.syncIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_clound_check_nightmode));
   }
   
   public void setChapterID(int chapterId) {
      this.chapterId = chapterId;
   }

   public void setLastChapter(int lastChapter) {
      this.lastChapter = lastChapter;
   }
   
   public void setNovelDesc(String text) {
      this.bookmarkDesc.setText(text);
   }
   
   /**
    * Glide loads through the context from AppContextHolder, shows the default image while loading,
    * and center-crops the picture to fill the thumbnail.
    */
   public void setNovelIThumb(String url) {
      Glide.with(AppContextHolder.getInstance().getContext())
            .load(url)
            .apply(new RequestOptions()
                  .placeholder(R.drawable.img_writer_default)
                  .centerCrop()
                  )
            .into(this.bookmarkThumb);
   }
   
   public void setNovelTitle(String text) {
      this.bookmarkTitle.setText(text);
   }
   
   public void setPosition(int position) {
      this.position = position;
      // The tag lets a shared checkbox listener find which row was clicked.
      this.bookmarkCheckBox.setTag(position);
   }
   
   public void setStoryID(int id) {
      this.storyID = id;
   }
   
   /**
    * GONE also removes the icon's space from the layout, unlike INVISIBLE.
    */
   public void setSyncBookmark(boolean val) {
      this.syncIcon.setVisibility(val ? View.VISIBLE : View.GONE);
   }
   
   public void setTvDate(String text) {
      this.dateText.setText(text);
   }

}
