/*
 * Shows a story's chapters one page of CHAPTER_DISPLAY_LIMIT at a time, with a preface row before
 * the first page, or just a preface row and a content row for a short story. Chapters grouped into
 * a purchasable pack fold into one pack row: setPackInfo fills packMap, getCount shrinks each
 * page's row count for those packs, and initOffset fills offsetIndex so getView skips the chapters
 * hidden behind a pack row. setOwner and setPurchasedChapter take effect on packs only if called
 * before setPackInfo, which needs the list already set.
 */
package com.ixvotix.apps.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.dao.discount.CampaignItemDao;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.Printer;
import app.ui.MiscUtils;
import com.ixvotix.apps.model.VisitedChapterDBHelper;
import com.ixvotix.apps.view.ListItemNovelChapterCover;
import com.ixvotix.apps.view.ListItemNovelChapterPack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ChapterListAdapter extends MyJSONAdapter {

	private Context context;
	private JsonWrapper preface;
	private VisitedChapterDBHelper mVisitedDBHelper;
	private SparseBooleanArray mVisitedChapter = new SparseBooleanArray();
	private int storyId;
	private boolean shortStory = false;
	private List<Integer> purchasedChapter;
	public static final int CHAPTER_DISPLAY_LIMIT = 20;
	/**
	 * Row count per page, stored only while packMap is non-empty and cleared by setList and
	 * notifyDataSetChanged.
	 */
	HashMap<Integer, Integer> itemCountPage = new HashMap<>();
	/**
	 * Row data keyed by list index after offset, with -1 for the preface; only setList replaces
	 * it.
	 */
	HashMap<Integer, DataHolder> currentViewHolder = new HashMap<>();
	/**
	 * Maps a chapter number to its pack, under the pack's first chapter and under any page-start
	 * chapter that falls inside the pack.
	 */
	HashMap<Integer, Pack> packMap = new HashMap<>();
	/**
	 * For each row slot of the current page, how many list entries to skip so rows after a pack
	 * row continue past its hidden chapters.
	 */
	int offsetIndex[] = new int[CHAPTER_DISPLAY_LIMIT]; // chapter offset
	boolean isOwner = false;
	int ownerID = 0;
	private int currentPage = 0;
	private boolean isNightMode;
	public ChapterListAdapter() {
	}

	public ChapterListAdapter(JsonWrapper m) {
		super(m);
	}

	public void setPreface(JsonWrapper o) {
		preface = o;
	}

	@Override
	public void setList(JsonWrapper m) {
		itemCountPage.clear();
		currentViewHolder = new HashMap<>();
		createDBHelper();
		// Visited marks are read for whatever storyId is set at this moment.
		mVisitedChapter = mVisitedDBHelper.getVisitedChapterByStory(storyId);
		super.setList(m);
	}

	public void setOwner(int ownerID)
	{
		// When logged out, isOwner and ownerID keep their previous values.
		if (DDUser.getInstance().isLogin()) {
			isOwner = DDUser.getInstance().getUserId()==ownerID;
			this.ownerID = ownerID;
		}
	}

	public void setPurchasedChapter(Integer[] purchasedChapter)
	{
		// Ignored when logged out, leaving any earlier list in place; Arrays.asList wraps the
		// array without copying it.
		if (!DDUser.getInstance().isLogin()) return;
		this.purchasedChapter = Arrays.asList(purchasedChapter);
	}

	public void setStoryId(int storyId) {
		this.storyId = storyId;
		createDBHelper();
	}

	private void createDBHelper()
	{
		if (mVisitedDBHelper == null)
			mVisitedDBHelper = new VisitedChapterDBHelper(
					AppContextHolder.getInstance().getContext()
			);
	}

	public void setContext(Context c) {
		context = c;
	}

	/**
	 * Builds the pack map from "pack_set", skipping packs whose first chapter was already purchased.
	 */
	public void setPackInfo(JsonWrapper packInfo)
	{
		// A null argument returns before old packs are cleared; for the owner packMap stays empty,
		// so no pack rows appear.
		if (packInfo == null) return;
		clearPack();
		if (isOwner) return;
		JsonWrapper packSet = packInfo.get("pack_set");
		int chapterInThisPack, lastChapterInThisPack;
		int firstChapterInThisPack;
		Pack p;
		int len = packSet.length();
		for (int i=0; i<len; i++)
		{
			JsonWrapper packJson = packSet.get(i);
			p = new Pack();
			try {
				int[] chapters = packJson.get("chapter_list", int[].class);
				if (purchasedChapter == null || !purchasedChapter.contains(chapters[0])) {
					p.id = packJson.get("pack_id", int.class);
					p.chapters = chapters;
					p.name = packJson.get("name", String.class);
					p.chapterCount = p.chapters.length;
					p.price = packJson.get("price", int.class);
					p.sell = packJson.get("sell_count", int.class);
					p.priceOriginal = packJson.get("price_original", int.class, 0);
					// Integer.valueOf throws for a page_a4 that is not a number, and the catch
					// then logs and skips this pack.
					p.totalPage = Integer.valueOf(packJson.get("page_a4", String.class));
					p.campaignItemDao = packJson.get("campaigns", CampaignItemDao[].class);
				} else
				{
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppDebug.crashlog(e);
				continue;
			}

			packMap.put(p.chapters[0], p);

			int totalPage = getTotalPage();

			firstChapterInThisPack =	p.chapters[0];
			lastChapterInThisPack = p.chapters[p.chapters.length-1];

			// Also keys the pack under each page's first chapter lying inside it, so a page that
			// starts mid-pack still shows the pack row; e.g. pack 15..24 and a page starting at
			// chapter 21 add key 21.
			for (int pIdx=0; pIdx<totalPage; pIdx++)
			{
				//หาว่า page นี้ มี chapter นี้ อยุ่่ไหม
				chapterInThisPack = list.get((pIdx*CHAPTER_DISPLAY_LIMIT)).get("chapter", Integer.class);
				if (chapterInThisPack > lastChapterInThisPack || chapterInThisPack < firstChapterInThisPack) continue;
				packMap.put(chapterInThisPack, p);
			}

		}
	}

	private void clearPack()
	{
		packMap.clear();
	}

	@Override
	public int getCount() {
		int itemCount = 0;
		if (list == null)
			return 0;

		// ตอนสั้น
		if (shortStory) {
			return 2; // อ่านต้นเรื่อง , อ่านเนื้อหา
		}

		if (itemCountPage.containsKey(currentPage)) {
			return itemCountPage.get(currentPage);
		} else {
			// One extra row on page 0 for the preface. list.length() / CHAPTER_DISPLAY_LIMIT is
			// integer division: with 45 chapters it is 2, so page 0 gets 21 rows, page 1 gets 20
			// and page 2 gets 45 % 20 = 5.
			itemCount = (currentPage == 0 ? 1 : 0);
			if (currentPage + 1 > Math.ceil(list.length() / CHAPTER_DISPLAY_LIMIT)) {
				itemCount += (list.length() % CHAPTER_DISPLAY_LIMIT);
			} else {
				itemCount += CHAPTER_DISPLAY_LIMIT;
			}

			itemCount = indeterminateItemCount(itemCount);
		}
		return itemCount;

	}

	/**
	 * For each row whose chapter is a pack key, removes the pack's other chapters and adds back
	 * those lying outside this page. With page chapters 21..40: pack 25..30 gives 20 - 5 = 15
	 * rows; pack 35..44 gives 20 - 9 + (44 - 40) = 15; pack 15..24 keyed at 21 gives 20 - 9 + (21
	 * - 15) = 17.
	 */
	private int indeterminateItemCount(int itemCount)
	{
		if (packMap != null && packMap.size() != 0) {
			int usedChapterIndex;
			int cStart;
			int cEnd;
			int p;
			int lastChapterInPage;
			Pack pack;
			// On page 0 cStart is 0, so the first position looked up is -1, the preface slot.
			cStart = (currentPage * CHAPTER_DISPLAY_LIMIT) + 1 - (currentPage == 0 ? 1 : 0);
			cEnd = cStart + itemCount - 1;
			for (int i = cStart; i <= cEnd; i++) {
				usedChapterIndex = getChapterFromPosition(i - 1);
				if (packMap.containsKey(usedChapterIndex))
				{
					pack = packMap.get(usedChapterIndex);
					itemCount -= (pack.chapterCount - 1);
					// the page starts inside the pack: add back the pack chapters before it
					if (usedChapterIndex > pack.chapters[0])
						itemCount += usedChapterIndex - pack.chapters[0];
					p = pack.chapters[pack.chapterCount - 1];
					lastChapterInPage = getChapterFromPosition(cEnd - 1);
					if (p > lastChapterInPage) {
						itemCount += (p - lastChapterInPage);
					}
				}
			}
			itemCountPage.put(currentPage, itemCount);
		}
		return itemCount;
	}



	/**
	 * Adds offset to this position and all following ones, unless the position already has its own offset.
	 */
	private void offsetAdd(int postiion, int offset) {
		// E.g. offsetAdd(5, 5) on zeroed slots sets slots 5..19 to 5; a later call at slot 5 is
		// then ignored, while one at slot 8 adds to slots 8..19.
		if (postiion < 0 || postiion >= CHAPTER_DISPLAY_LIMIT)
			return;

		if (postiion != 0) {
			if (offsetIndex[postiion] - offsetIndex[postiion - 1] != 0)
				return;
		}

		for (int i = postiion; i < CHAPTER_DISPLAY_LIMIT; i++) {
			offsetIndex[i] += offset;
		}
	}

	private void resetOffset() {
		int numOffset = offsetIndex.length;
		for (int i = 0; i < numOffset; i++) {
			offsetIndex[i] = 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemNovelChapterCover item;
		int index;
		if (shortStory)
			index = position - 1;
		else {
			// Page 0 shifts back by one for the preface, giving -1 at position 0; the result is
			// clamped to the last list entry.
			index = Math.min(
					position + (currentPage * CHAPTER_DISPLAY_LIMIT) + (currentPage == 0 ? -1 : 0),
					list.length() - 1
			);
		}

		// E.g. page 1 with pack 25..30 at slot 4 turns row 5 from index 25 into 30, past the five
		// folded chapters.
		if (index >= 0) {
			index += offsetIndex[index % CHAPTER_DISPLAY_LIMIT];
		}

		if (convertView == null || !(convertView instanceof ListItemNovelChapterCover))
			item = new ListItemNovelChapterCover(parent.getContext());
		else
			item = (ListItemNovelChapterCover) convertView;

		// A cached holder whose chapter has since become a pack key is drawn as a pack row.
		DataHolder itemData = currentViewHolder.get(index);

		if (itemData != null) {
			if (packMap.containsKey(itemData.chapterOrder))
				return getViewPack(itemData.chapterOrder, convertView, parent, index);
			else
				setViewToItem(item, itemData, index);
		} else {
			// preface item
			if (index < 0) {
				// The preface row uses chapter order 0 and the visited mark stored under chapter
				// 0.
				itemData = new DataHolder(0, "ข้อมูลเบื้องต้น", DateHelper.formating(preface != null ? preface.get("last_update", String.class, "") : "", "%d %*_m %*_y / %_h:%i น."));
				itemData.isVisited = mVisitedChapter != null ? mVisitedChapter.get(0, false) : false;
				currentViewHolder.put(index, itemData);
				setViewToItem(item, itemData, index);
			} else {
				JsonWrapper d = list.get(index);
				if (shortStory) {
					itemData = new DataHolder(1, "อ่านเนื้อหา", DateHelper.formating(preface != null ? preface.get("last_update", String.class, "") : "", "%d %*_m %*_y / %_h:%i น."));
					currentViewHolder.put(index, itemData);
					setViewToItem(item, itemData, index);
				} else {
					Integer chapter = d.get("chapter", Integer.class);

					// chapter belongs to a pack
					if (packMap.containsKey(chapter)) {
						return getViewPack(chapter, convertView, parent, index);
					}
					itemData = new DataHolder(
							d.get("chapter", Integer.class, 0),
							d.get("title", String.class, ""),
							DateHelper.formating(d.get("last_update", String.class), "อัปเดตล่าสุด %d %*_m %*_y")
					);
					itemData.isBan = d.get("isban", boolean.class, false);
					itemData.isClose = d.get("isclose", boolean.class, false);
					itemData.isVisited = mVisitedChapter != null ? mVisitedChapter.get(chapter, false) : false;
					JsonWrapper selling = d.get("selling");
					// packID and accessibility stay null unless the chapter has a selling object.
					if (selling != null) {
						itemData.packID = selling.get("pack_id", Integer.class);
						itemData.accessibility = selling.get("accessibility", boolean.class);
					}
					currentViewHolder.put(index, itemData);
					setViewToItem(item, itemData, index);
				}
			}
		}

		return item;
	}

	/**
	 * ไม่ได้ตรวจสอบ index ว่า เป็น pack หรือไม่
	 */
	private View getViewPack(int itemData, View convertView, ViewGroup parentview, int index) {
		ListItemNovelChapterPack item;

		if (null == convertView || !(convertView instanceof ListItemNovelChapterPack)) {
			item = new ListItemNovelChapterPack(parentview.getContext());
		} else {
			item = (ListItemNovelChapterPack) convertView;
		}

		Pack p = packMap.get(itemData);
		item.setPackID(p.id);
		item.setChapterCount(p.chapterCount);
		item.setPageA4Count(p.totalPage);
		item.setChapterRange(p.chapters[0], p.chapters[p.chapters.length - 1]);
		item.setCoinPrice(p.price);
		item.setPackName(p.name);
		item.setSellCount(p.sell);
		// A discount comes only from the first campaign, and only when its price and original
		// price both differ from -1.
		if(p.campaignItemDao!=null) {
			if(p.campaignItemDao.length > 0){
				Timber.d("Campaigns not null length : %d", p.campaignItemDao.length);
				if(p.campaignItemDao[0].getPrice() != -1 && p.campaignItemDao[0].getPriceOriginal() != -1) {
					Timber.d("Campaigns set price");
					item.setDiscountPrice(p.campaignItemDao[0].getPrice(), p.campaignItemDao[0].getPriceOriginal());
				}
			}
		}
		if (isNightMode) {
			item.onNightNodeEnabled();
		} else {
			item.onNightNodeDisabled();
		}

		return item;
	}

	private void setViewToItem(ListItemNovelChapterCover item, DataHolder itemDataHolder, int index)
	{
		item.setPositionInList(index);
		item.setChapterOrder(MiscUtils.numberFormat(itemDataHolder.chapterOrder));
		item.setChapterText(itemDataHolder.title);
		item.setChapterUpdate(itemDataHolder.update);
		item.setIsBan(itemDataHolder.isBan);
		item.setIsClose(itemDataHolder.isClose);

		// on chapter selling data include
		if (itemDataHolder.packID != null && isOwner) {
			item.statusOwner();
		} else if (itemDataHolder.packID != null && itemDataHolder.accessibility && !isOwner)
		{
			item.statusPurchased();
		} else {
			item.statusNormal();
		}

		if (isNightMode) {
			item.setNightMode(true);
			item.setVisitedColorNightMode(itemDataHolder.isVisited);
		} else {
			item.setNightMode(false);
			item.setVisitedColorNormalMode(itemDataHolder.isVisited);
		}
	}

	/**
	 * Sets whether the story is a short story.
	 */
	public void setShortStory(boolean isShortStory) {
		shortStory = isShortStory;
	}


	public int getTotalPage() {
		// Floating-point division rounds a partial page up, e.g. 45 chapters give 3 pages.
		return (int) Math.ceil((double) list.length() * 1 / CHAPTER_DISPLAY_LIMIT);
	}

	public int getTotalChapter(){
		return list.length();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Only stores the page; offsets and cached counts follow it after notifyDataSetChanged.
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * Returns -1 when the list is missing, the position is past the end, or reading the chapter
	 * throws.
	 */
	public int getChapterFromPosition(int position) {
		try {
			if (list == null || list.length() <= position) {
				return -1;
			}
			return list.get(position).get("chapter", int.class);
		} catch (Exception e) {
			Printer.log("error: ", position, "list:", list);
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public void notifyDataSetChanged() {
		initOffset();
		itemCountPage.clear();
		super.notifyDataSetChanged();
	}

	/**
	 * For each list slot of the current page whose chapter is a pack key, makes later rows skip
	 * the pack's remaining chapters; a page starting mid-pack skips only those after its first
	 * chapter, e.g. pack 15..24 keyed at 21 skips 9 - 6 = 3.
	 */
	public void initOffset() {
		resetOffset();
		int chapter;
		Pack p;
		int offset;
		for (int i = 0; i < CHAPTER_DISPLAY_LIMIT; i++) {
			chapter = getChapterFromPosition(i + (currentPage * CHAPTER_DISPLAY_LIMIT));
			if (packMap.containsKey(chapter)) {
				p = packMap.get(chapter);
				offset = 0;
				// กำหมด offset ไป ลดอีกเพราะ chpter ตรงนั้น ไม่ได้อยู่ในช่วง pack
				if (p.chapters[0] < chapter)
					offset = chapter - p.chapters[0];
				offsetAdd(i + 1 - offsetIndex[i], (p.chapterCount - 1) - offset);
			}
		}
	}

	public boolean isNightMode() {
		return isNightMode;
	}

	public void setNightMode(boolean isNightMode) {
		this.isNightMode = isNightMode;
	}

	class DataHolder {
		DataHolder(int chapterOrder, String title, String update) {
			this.chapterOrder = chapterOrder;
			this.title = title;
			this.update = update;
		}

		public String title;
		public String update;
		public int chapterOrder;
		public boolean isBan;
		public boolean isClose;
		public boolean isVisited;
		public Integer packID;
		public Boolean accessibility;
	}

	/**
	 * chapters[0] and the last entry of chapters are taken as the pack's first and last chapter.
	 */
	class Pack {
		int chapterCount;
		int id;
		int[] chapters;
		int price;
		int priceOriginal;
		int sell;
		int totalPage;
		String name;
		CampaignItemDao campaignItemDao[];
	}

}
