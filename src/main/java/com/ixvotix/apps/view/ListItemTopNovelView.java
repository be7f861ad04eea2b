/*
 * Builds one list row for a ranked novel by inflating a fixed layout into this RelativeLayout and
 * caching its child views, then offers setters that format caller data into those views. Every
 * constructor inflates before looking up children, so the cached fields point at the inflated
 * layout's views. Text setters add fixed prefixes or suffixes, and view counts are digit-grouped.
 * The thumbnail setter passes the shared reader config's current night-mode flag to the image
 * loader. The two NightModeAble callbacks repaint the same set of views with a dark or a light
 * palette.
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

public class ListItemTopNovelView extends RelativeLayout implements NightModeAble {
    private RelativeLayout relaItemTopNovel;
    private LinearLayout linearThumb;
    private TextView tvName;
    TextView novelChapter;
    TextView novelTitle;
    TextView novelOrder;
    TextView novelOwner;
    TextView novelCategory;
    TextView novelView;
    TextView novelComment;
    TextView novelDescription;
    TextView novelUpdate;
    TextView novelID;
    ImageView novelThumb;
    private View lineCut1;
    private TextView tagView;
    private ImageButton novelOption;
    private RelativeLayout relaTextDetail;
    private ImageView ivOfficialBadge;

    public ListItemTopNovelView(Context context) {
        super(context);
        // initInflate must run before initInstances, because findViewById only finds the layout's
        // views once they have been attached under this view.
        initInflate();
        initInstances();
    }

    public ListItemTopNovelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemTopNovelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of this RelativeLayout,
        // which is what lets the findViewById calls in initInstances resolve them.
        inflater.inflate(R.layout.list_item_top_novel, this);
    }

    private void initInstances() {
        // Relative Layout
        relaItemTopNovel = (RelativeLayout) findViewById(R.id.relaItemTopNovel);
        //Find TextView
        novelTitle = (TextView) findViewById(R.id.title);
        // These lookups cast by type, so each id must name a view of the matching class in the
        // layout, or a ClassCastException is thrown during construction.
        novelOwner = (TextView) findViewById(R.id.owner);
        novelCategory = (TextView) findViewById(R.id.category);
        novelView = (TextView) findViewById(R.id.view);
        novelComment = (TextView) findViewById(R.id.comment);
        novelChapter = (TextView) findViewById(R.id.chapter);
        novelOrder = (TextView) findViewById(R.id.order);
        // Find Option ImageButton
        novelOption = (ImageButton) findViewById(R.id.top_item_option_btn);
        // Linear Layout
        linearThumb = (LinearLayout) findViewById(R.id.linearThumb);
        novelThumb = (ImageView) findViewById(R.id.thumbnail);
        lineCut1 = findViewById(R.id.linecut_1);

        // find RelativeLayout
        relaTextDetail = (RelativeLayout) findViewById(R.id.relaTextDetail);
        //Find New TextView
        novelDescription = (TextView) findViewById(R.id.description);
        novelUpdate = (TextView) findViewById(R.id.update);
        novelID = (TextView) findViewById(R.id.story_id);
        tagView = (TextView) findViewById(R.id.tags_list);
        ivOfficialBadge = (ImageView) findViewById(R.id.imageViewBadge);
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    //setName
    public void setNovelTitle(String name) {
        novelTitle.setText(name);
    }

    public void setNovelOwner(String desc) {
        // Puts a fixed label and a space in front of the given name; the label is constant and
        // does not change with the device locale.
        novelOwner.setText("โดย " + desc);
    }

    public void setNovelCategory(String mainCate, String subCate) {
        // Writes a fixed label with no separating space, then the two parts joined by " > ". For
        // example, "Fantasy" and "Magic" give the label followed by "Fantasy > Magic". A null in
        // either argument throws NullPointerException from concat.
        novelCategory.setText("หมวดนิยาย" + mainCate.concat(" > ").concat(subCate));
    }

    //setChapterUpdate
    public void setNovelUpdate(String update) {
        // Adds a fixed label with a colon and a space in front of the update text, which is shown
        // exactly as given.
        novelUpdate.setText("อัปเดตล่าสุด: " + update);
    }
    //setDescription

    public void setNovelDescription(String desc) {
        novelDescription.setText(desc);
    }
    //setThumbnail

    public void setNovelThumb(String url) {
        // The night-mode flag is read from the shared config at the moment of this call. The
        // night-mode callbacks below do not reload the thumbnail, so only a later setNovelThumb
        // call passes a changed flag to the loader.
        ImageLoader.getInstance().loadThumb(url, novelThumb, Boolean.valueOf(NovelReaderConfig.getInstance().getNightMode()));
    }

    //setViewNumber
    public void setNovelView(int viewMonth, int viewAll) {
        // Both counts use US digit grouping whatever the device locale is. For example, 12345 and
        // 1234567 become "12,345 / 1,234,567", after a fixed label and a space.
        novelView.setText("คนอ่าน" + " " + NumberFormat.getNumberInstance(Locale.US).format(viewMonth) + " / "
                + NumberFormat.getNumberInstance(Locale.US).format(viewAll));
    }

    //setChapterNumber
    public void setNovelChapter(String chapter) {
        novelChapter.setText(chapter);
    }

    //setOrderLevel
    public void setNovelOrder(String order) {
        novelOrder.setText(order);
    }

    //setID
    public void setNovelID(String id) {
        novelID.setText(id);
    }

    //getOptionMenuId
    public ImageButton getNovelOption() {
        // Gives callers the same button that setOnClickOptionMenuListener and both night-mode
        // callbacks act on.
        return novelOption;
    }

    //Set OnClick Listener
    public void setOnClickOptionMenuListener(View.OnClickListener onClickOptionMenuListener) {
        // Setting a listener replaces any listener set earlier on the option button.
        novelOption.setOnClickListener(onClickOptionMenuListener);
    }

    public String getShareText(){
        // Returns whatever the title view shows right now: the last setNovelTitle value, or the
        // layout's initial text if it was never called.
        return novelTitle.getText().toString();
    }
    //Set Comment Number
    public void setComment(int comment) {
        // Number formatting is handed to MiscUtils.numberFormat, and a space and a fixed suffix
        // follow it.
        novelComment.setText(MiscUtils.numberFormat(comment) + " ความคิดเห็น");
    }

    // set Official Badge
    public void setOfficialBadge(String role) {
        // Only the exact, case-sensitive value "publisher" shows the badge, and any other value
        // hides it. A null role throws NullPointerException.
        if (role.equals("publisher"))
            ivOfficialBadge.setVisibility(VISIBLE);
        else
            ivOfficialBadge.setVisibility(GONE);
    }

    public void setCustomTags(String[] tags) {
        // no custom tag to show
        if (tags.length == 0) {
            // An empty array hides the tag line but leaves its previous text in place. A null
            // array throws on the length check.
            tagView.setVisibility(GONE);
            return;
        }
        // concat all custom tags in format "#tag1 #tag2 #tag3"
        StringBuilder builder = new StringBuilder();
        // Each tag gets a leading "#" and a trailing space, so {"a", "b"} gives "#a #b " with a
        // space at the end.
        for (String tag : tags) {
            builder.append("#");
            builder.append(tag);
            builder.append(' ');
        }
        tagView.setText(builder.toString());
        // Visibility is set back here because an earlier call with an empty array may have hidden
        // the tag line.
        tagView.setVisibility(VISIBLE);
    }

    //NightMode Implement
    @Override
    public void onNightNodeEnabled() {
        // The dark palette touches exactly the views that onNightNodeDisabled resets. A view added
        // here also needs a light value there, or it keeps the dark look after switching back.
        relaItemTopNovel.setBackgroundResource(R.drawable.container_dropshadow_nightmode);//กรอบ
        novelTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));// ชื่อเรือง
        novelOwner.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// เจ้าของ
        novelCategory.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// หมวดนิยาย
        novelView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// คนอ่าน
        novelComment.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// ความคิดเห็น
        novelChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// chapterUpdate
        tagView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// tags
        novelOption.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_list_pack_bullet_nightmode));// ปุ่มOption
        novelOption.setBackgroundResource(R.color.SemiBlack);// ปุ่มOption

        linearThumb.setBackgroundResource(R.color.NightModeLineDarkGray); // เส้น thumb
        lineCut1.setBackgroundResource(R.color.NightModeLineDarkGray); // เส้นขีด
        relaTextDetail.setBackgroundResource(R.color.NightModeBlackBG);// กรอบ Text view
        novelDescription.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// คำอธิบาย
        novelUpdate.setTextColor(getResources().getColor(R.color.NightModeTextGray));// อัปเดตล่าสุด
    }

    @Override
    public void onNightNodeDisabled() {
        // novelOrder, novelID and the badge are styled by neither callback, so they keep the
        // layout's own colors in both modes.
        relaItemTopNovel.setBackgroundResource(R.drawable.container_dropshadow);//กรอบ
        novelTitle.setTextColor(getResources().getColor(R.color.GreenDark));// ชื่อเรือง
        novelOwner.setTextColor(getResources().getColor(R.color.GreenTextDetail));// เจ้าของ
        novelCategory.setTextColor(getResources().getColor(R.color.GreenTextDetail));// หมวดนิยาย
        novelView.setTextColor(getResources().getColor(R.color.GreenTextDetail));// คนอ่าน
        novelComment.setTextColor(getResources().getColor(R.color.GreenTextDetail));// ความคิดเห็น
        novelChapter.setTextColor(getResources().getColor(R.color.GreenTextDetail));// chapterUpdate
        tagView.setTextColor(getResources().getColor(R.color.GreenTextDetail));// tags
        novelOption.setImageDrawable(getResources().getDrawable(R.drawable.icon_option));// ปุ่มOption
        novelOption.setBackgroundResource(R.color.White);// ปุ่มOption
        linearThumb.setBackgroundResource(R.color.WhiteSmokePrimary); // เส้น thumb
        lineCut1.setBackgroundResource(R.color.GreenLineWriterPage); // เส้นขีด
        relaTextDetail.setBackgroundResource(R.color.GreenWhite);// กรอบ Text view
        novelDescription.setTextColor(getResources().getColor(R.color.GreenTextDetail2));// คำอธิบาย
        novelUpdate.setTextColor(getResources().getColor(R.color.GreenTextDetail3));// อัปเดตล่าสุด
    }
}
