/*
 * Shows purchase details for a novel pack by inflating a fixed layout into this RelativeLayout and
 * caching its child views. Setters then fill those views, adding fixed unit words to the caller's
 * strings. The layout holds two buy buttons: callers reach them through getBuyButton and
 * getBuyedButton to attach listeners, and can enable or disable the first. Calling purchased swaps
 * the first button for the second and hides the coin balance. The two NightModeAble callbacks
 * repaint the same views with dark or light resources, and they also show or hide the top divider.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class NovelPackInfo extends RelativeLayout implements NightModeAble {

    TextView myCoin, packTitle, packDesc, price, priced, totalChapter, totalA4, totalDownload, btnText, btnTexted;
    private TextView mPackWriter, tvBy;
    View myCoinBlock, buyPack, buyPacked;
    private View normal, lineBetween;
    private View lineStart;
    private ImageView iconNext, iconShop, iconPageA4, iconChapterList;
    private LinearLayout linearNovelPackInfo, linearHeaderDetail, linearChapterOrder;
    private TextView tvChapterName, tvChapterOrder;

    /**
     * Each constructor does nothing but call initInflate, so the views are looked up before any
     * setter or night-mode callback can run.
     */
    public NovelPackInfo(Context context) {
        super(context);
        initInflate();
    }

    public NovelPackInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
    }

    public NovelPackInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
    }

    /**
     * This four-argument super constructor exists only from Android API level 21, so this overload
     * can only be used on those versions.
     */
    public NovelPackInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
    }

    private void initInflate() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views under this view, so the
        // findViewById calls below can resolve them.
        inflate.inflate(R.layout.fragment_novel_pack_info, this);

        normal = new View(AppContextHolder.getInstance().getContext());


        //find View for NightMode
        lineStart = findViewById(R.id.line2);
        // Most lookups here cast to a concrete widget class, so each id must match that type in
        // the layout, or construction fails with a ClassCastException.
        linearNovelPackInfo = (LinearLayout) findViewById(R.id.linearNovelPackInfo);//กรอบ
        linearHeaderDetail = (LinearLayout) findViewById(R.id.novel_pack_header_wrapper);//กรอบHeader
        packTitle = (TextView) findViewById(R.id.pack_title);
        tvBy = (TextView) findViewById(R.id.tvBy);
        mPackWriter = (TextView) findViewById(R.id.pack_writer);
        iconChapterList = (ImageView) findViewById(R.id.iconListChapter);//icon ตอนนิยาย
        totalChapter = (TextView) findViewById(R.id.total_chapter);
        iconPageA4 = (ImageView) findViewById(R.id.iconPageA4);//icon หน้าA4
        totalA4 = (TextView) findViewById(R.id.total_a4);
        iconShop = (ImageView) findViewById(R.id.iconShop);//icon ดาวโหลด
        totalDownload = (TextView) findViewById(R.id.total_download);
        packDesc = (TextView) findViewById(R.id.pack_desc);
        buyPack = findViewById(R.id.btn_buy_pack);
        btnText = (TextView) findViewById(R.id.novel_pack_buying_btn_text_desc);
        price = (TextView) findViewById(R.id.novel_pack_buying_btn_text_coin);
        buyPacked = findViewById(R.id.btn_buy_pack_ed);
        btnTexted = (TextView) findViewById(R.id.novel_pack_buying_btn_text_desc_ed);
        iconNext = (ImageView) findViewById(R.id.novel_pack_buying_btn_icon_ed);//icon ปุ่มซื้อแล้ว
        myCoinBlock = findViewById(R.id.my_coin_block);
        myCoin = (TextView) findViewById(R.id.my_coin);
        lineBetween = findViewById(R.id.line1);


        // chapter order
        linearChapterOrder = (LinearLayout) findViewById(R.id.linearChapterOrder);
        tvChapterOrder = (TextView) findViewById(R.id.tvChapterOrder);
        tvChapterName = (TextView) findViewById(R.id.tvChapterName);
    }

    public View getBuyButton() {
        // The caller attaches the purchase click handling to this view. setEnableBuyButton and
        // purchased act on the same view.
        return buyPack;
    }

    public View getBuyedButton() {
        // After purchased runs, this second button is the visible one, so any listener the caller
        // needs on it must be set here as well.
        return buyPacked;
    }

    public void setPackTitle(String title) {
        packTitle.setText(title);
    }

    public void setTotalChapter(String total) {
        // The same count goes into two places. For example, "50" gives the stat line "50" plus a
        // unit word, and the buy-button label with 50 placed inside fixed text. The two texts
        // therefore stay in step.
        totalChapter.setText(total + " ตอน");
        btnText.setText("ซื้อนิยาย " + total + " ตอนนี้");
    }

    public void setTotalA4(String total) {
        totalA4.setText(total + " หน้า (A4)");
    }

    public void setTotalDownload(String total) {
        totalDownload.setText(total + " ครั้ง");
    }

    public void setPackDescription(String description) {
        packDesc.setText(description);
    }

    public void setMyCoin(String coin) {
        // Puts a fixed label in front of the balance string, which is shown as given and not
        // reformatted.
        myCoin.setText("Coin ของฉัน: " + coin);
    }

    public void setEnableBuyButton(boolean b) {
        // Only the unpurchased button is enabled or disabled; the purchased button is left as it
        // is.
        buyPack.setEnabled(b);
    }

    public void setPrice(int coin) {
        // Concatenating with "" turns the int into plain decimal text with no digit grouping. For
        // example, 1200 is shown as "1200".
        price.setText("" + coin);
    }

    public void purchased() {
        // No method in this class makes buyPack or myCoinBlock visible again, so once purchased
        // runs, the view stays in the bought state.
        buyPack.setVisibility(GONE);
        buyPacked.setVisibility(VISIBLE);
        myCoinBlock.setVisibility(GONE);
    }

    //setWriterName
    public void setWriterName(String name) {
        mPackWriter.setText(name);
    }

    @Override
    public void onNightNodeEnabled() {
        // Night mode shows the top divider that light mode hides, so this line appears only with
        // the dark palette.
        lineStart.setVisibility(View.VISIBLE);
        lineStart.setBackgroundResource(R.color.NightModeLineDarkGray);// เส้น 2 ทึบข้างบน
        linearNovelPackInfo.setBackgroundResource(R.color.SemiBlack);//กรอบ
        linearHeaderDetail.setBackgroundResource(R.color.SemiBlack);//กรอบHeader

        packTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));//ชื่อนิยาย
        tvBy.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//โดย
        mPackWriter.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));//นามปาก

        iconChapterList.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_chapter_nightmode));//icon ตอนนิยาย
        totalChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//จำนวนตอน(50 ตอน)

        iconPageA4.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_pagenumber_nightmode));//icon หน้าA4
        totalA4.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//100 หน้า (a4)

        iconShop.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_amount_nightmode));//icon ดาวโหลด
        totalDownload.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//จำนวนครั้ง(100 ครั้ง)

        packDesc.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// รายละเอียดจาก styleCss

        //Button
        buyPacked.setBackgroundResource(R.color.NightModeTextReadDarkGray);
        // Converts 15 dp to pixels for the screen's density; at density 2.0 this gives 30. The int
        // cast drops any fraction. Padding is set again here because setting a background can
        // replace a view's padding with the drawable's own.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // Left and right padding are forced to 0, which overrides any horizontal padding the
        // layout gave this button.
        buyPacked.setPadding(0, (int) px, 0, (int) px);
        btnTexted.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//ซื้อคำอธิบาย ปุ่มซื้อแล้ว
        iconNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_chevron_right_b3b3b3));//Icon ลูกศร
        myCoin.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//Coin ของฉัน
        lineBetween.setBackgroundResource(R.color.NightModeLineDarkGray);//เส้น1
        linearChapterOrder.setBackgroundResource(R.color.NightModeBlackBG);//background สีดำ
        tvChapterOrder.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));//ตอนที่ 1
        tvChapterName.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));// ชื่อตอน
    }

    @Override
    public void onNightNodeDisabled() {
        // Only visibility changes here. The divider keeps its night background color, which stays
        // out of sight while it is gone.
        lineStart.setVisibility(View.GONE);
        linearNovelPackInfo.setBackgroundResource(R.color.White);//กรอบ
        linearHeaderDetail.setBackgroundResource(R.color.White);//กรอบHeader
        packTitle.setTextColor(getResources().getColor(R.color.BrownRed));//ชื่อนิยาย
        tvBy.setTextColor(getResources().getColor(R.color.DekDGrey));//โดย
        mPackWriter.setTextColor(getResources().getColor(R.color.DekDDarkBrown));//นามปาก

        iconChapterList.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_chapter));//icon ตอนนิยาย
        totalChapter.setTextColor(getResources().getColor(R.color.GreenTextLight));//จำนวนตอน(50 ตอน)

        iconPageA4.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_pagenumber));//icon หน้าA4
        totalA4.setTextColor(getResources().getColor(R.color.GreenTextLight));//100 หน้า (a4)

        iconShop.setImageDrawable(getResources().getDrawable(R.drawable.icon_purchase_amount));//icon ดาวโหลด
        totalDownload.setTextColor(getResources().getColor(R.color.GreenTextLight1));//จำนวนครั้ง(100 ครั้ง)

        packDesc.setTextColor(getResources().getColor(R.color.GreenTextLight));// รายละเอียดจาก styleCss
        //Button
        buyPacked.setBackgroundResource(R.drawable.orange_btn_bordered);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        buyPacked.setPadding(0, (int) px, 0, (int) px);
        btnTexted.setTextColor(getResources().getColor(R.color.White));//ซื้อคำอธิบาย ปุ่มซื้อแล้ว
        iconNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_actionbar_next));//Icon ลูกศร
        // The coin balance turns red only in light mode; night mode gives it the same gray as the
        // other detail text.
        myCoin.setTextColor(getResources().getColor(R.color.Red));//Coin ของฉัน
        lineBetween.setBackgroundResource(R.color.DekDMoreLightGrey);//เส้น1
        linearChapterOrder.setBackgroundResource(R.color.DekDSemiLight);//background สี SemiLight
        tvChapterOrder.setTextColor(getResources().getColor(R.color.BlackText1));//ตอนที่ 1
        tvChapterName.setTextColor(getResources().getColor(R.color.BlackText1));// ชื่อตอน
    }
}
