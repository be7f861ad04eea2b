/*
 * Shows one recently updated novel as a card in a list. The constructors inflate
 * list_item_lastest_novel into this RelativeLayout and cache its children. The caller fills the
 * card field by field through the setters, and most of them build a display string from raw
 * values. The story ID is kept only as the text of a TextView and is read back by parsing it. The
 * option button is exposed so the caller can attach its own handling. The two NightModeAble
 * callbacks recolour the same set of views, and each sets every colour or background the other
 * sets.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

import java.text.NumberFormat;
import java.util.Locale;

public class ListItemLastUpdateView extends RelativeLayout implements NightModeAble {
    TextView novelTitle;
    TextView novelOwner;
    TextView novelCategory;
    TextView novelView;
    TextView novelComment;
    TextView novelChapter;
    TextView novelUpdate;
    TextView novelDescription;
    TextView novelID;
    ImageView novelThumb;
    private RelativeLayout relaTextDetail;
    private View lineCut1;
    private ImageButton novelOption;
    private LinearLayout linearThumb;
    private RelativeLayout relaNovelCard;
    private TextView tvName, tagView;
    private ImageView ivOfficialBadge;

    public ListItemLastUpdateView(Context context) {
        super(context);
        // Inflate first, because initInstances looks up the inflated children and finds none
        // before the layout is attached.
        initInflate();
        initInstances();
    }

    public ListItemLastUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemLastUpdateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_lastest_novel, this);
    }

    private void initInstances() {
        relaNovelCard = (RelativeLayout)findViewById(R.id.cardListLast);

        novelTitle = (TextView) findViewById(R.id.title);
        novelOwner = (TextView) findViewById(R.id.owner);
        novelCategory = (TextView) findViewById(R.id.category);
        novelView = (TextView) findViewById(R.id.view);
        novelComment = (TextView) findViewById(R.id.comment);
        novelChapter = (TextView) findViewById(R.id.chapter);
        novelOption = (ImageButton) findViewById(R.id.lastest_item_option_btn);
        // Keeps the option button from taking focus, so focus can stay with the enclosing item
        // instead of landing on the button.
        novelOption.setFocusable(false);
        linearThumb = (LinearLayout)findViewById(R.id.linearThumb);
        novelThumb = (ImageView) findViewById(R.id.thumb);
        lineCut1 = findViewById(R.id.linecut_1);
        relaTextDetail = (RelativeLayout)findViewById(R.id.relaTextDetail);
        novelDescription = (TextView) findViewById(R.id.description);
        novelUpdate = (TextView) findViewById(R.id.update);
        novelID = (TextView) findViewById(R.id.story_id);

        tagView = (TextView) findViewById(R.id.tags_list);
        ivOfficialBadge = (ImageView) findViewById(R.id.iv_official_badge);
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    public void setNovelTitle(String title) {
        novelTitle.setText(title);
    }

    public void setNovelOwner(String owner) {
        novelOwner.setText("โดย " + owner);
    }

    public void setNovelCategory(String mainCate, String subCate) {
        // The main category follows the Thai prefix directly with no space between them, then " >
        // " and the sub-category.
        novelCategory.setText("หมวดนิยาย" + mainCate + " > " + subCate);
    }

    public void setNovelUpdate(String date) {
        novelUpdate.setText("อัปเดตล่าสุด: " + date);
    }

    public void setNovelDescription(String description) {
        novelDescription.setText(description);
    }

    public void setNovelThumb(String url) {
        // The current night-mode flag is read from NovelReaderConfig on every call and handed to
        // loadThumb with the URL and target view.
        ImageLoader.getInstance().loadThumb(url, novelThumb, NovelReaderConfig.getInstance().getNightMode());
    }

    public void setNovelView(int viewMonth, int viewAll) {
        // Both counts use US digit grouping, so 1234 and 56789 appear after the label as "1,234 /
        // 56,789".
        novelView.setText("คนอ่าน " + NumberFormat.getNumberInstance(Locale.US).format(viewMonth) + " / " + NumberFormat.getNumberInstance(Locale.US).format(viewAll));
    }

    public void setNovelChapter(Integer type, Integer chapter, Integer end) {
        String output;
        // Type 1 gives the short-story label and ignores chapter and end. For any other type the
        // text starts with the chapter count. A null end adds nothing, 1 adds the finished suffix,
        // and any other value adds the unfinished one. For example, type 2, chapter 12 and end 0
        // give "12 ตอน (ยังไม่จบ)".
        if (type == 1) {
            output = "เรื่องสั้น";
        } else {
            output = chapter + " ตอน";
            if (end == null) {
                output += "";
            } else if (end == 1) {
                output += " (จบแล้ว)";
            } else {
                output += " (ยังไม่จบ)";
            }
        }
        novelChapter.setText(output);
    }

    public void setNovelChapter(Integer type, Integer chapter, boolean end) {
        // Maps true to 1 and false to 0, so this form always gets a finished or unfinished suffix
        // and never the bare count.
        setNovelChapter(type, chapter, end ? 1 : 0);
    }

    public void setNovelID(String id) {
        novelID.setText(id);
    }

    public int getNovelID() {
        // The ID is parsed from whatever setNovelID last put in the TextView, so this throws
        // NumberFormatException if that text is not a whole number.
        return Integer.parseInt(novelID.getText().toString());
    }

    public ImageButton getOptionButton() {
        return novelOption;
    }

    public void setComment(int comment) {
        novelComment.setText(MiscUtils.numberFormat(comment) + " ความคิดเห็น");
    }

    public void setCustomTags(String[] tags) {
        // An empty array hides the tag line. Otherwise each tag gets a leading "#" and a trailing
        // space, so {"a","b"} shows "#a #b ".
        if (tags.length == 0) {
            tagView.setVisibility(GONE);
        } else {
            StringBuilder builder = new StringBuilder();
            for (String tag : tags) {
                builder.append("#").append(tag).append(' ');
            }
            tagView.setText(builder.toString());
            tagView.setVisibility(VISIBLE);
        }
    }

    public void setOfficialBadge(String role) {
        // Only the exact, case-sensitive role "publisher" shows the badge, and every other role
        // hides it.
        if (role.equals("publisher")) {
            ivOfficialBadge.setVisibility(View.VISIBLE);
        } else {
            ivOfficialBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNightNodeEnabled(){
        relaNovelCard.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        novelTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        novelOwner.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        novelCategory.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        novelView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        novelComment.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        novelChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        tagView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        novelOption.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_list_pack_bullet_nightmode));
        novelOption.setBackgroundResource(R.color.SemiBlack);
        linearThumb.setBackgroundResource(R.color.NightModeLineDarkGray);
        lineCut1.setBackgroundResource(R.color.NightModeLineDarkGray);
        relaTextDetail.setBackgroundResource(R.color.NightModeBlackBG);
        novelDescription.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        novelUpdate.setTextColor(getResources().getColor(R.color.NightModeTextGray));
    }

    @Override
    public void onNightNodeDisabled(){
        relaNovelCard.setBackgroundResource(R.drawable.container_dropshadow);
        novelTitle.setTextColor(getResources().getColor(R.color.GreenDark));
        novelOwner.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        novelCategory.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        novelView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        novelComment.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        novelChapter.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        tagView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        novelOption.setImageDrawable(getResources().getDrawable(R.drawable.icon_option));
        novelOption.setBackgroundResource(R.color.White);
        linearThumb.setBackgroundResource(R.color.WhiteSmokePrimary);
        lineCut1.setBackgroundResource(R.color.GreenLineWriterPage);
        relaTextDetail.setBackgroundResource(R.color.GreenWhite);
        novelDescription.setTextColor(getResources().getColor(R.color.GreenTextDetail2));
        novelUpdate.setTextColor(getResources().getColor(R.color.GreenTextDetail3));
    }
}
