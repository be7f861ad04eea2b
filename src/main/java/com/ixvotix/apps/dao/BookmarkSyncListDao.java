package com.ixvotix.apps.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.DebugInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.api3.BookmarkStore;

public class BookmarkSyncListDao implements Parcelable {


    @SerializedName(value = "item_list")
    private List<BookmarkSyncItemDao> itemList;

    @SerializedName(value = "item_total")
    private int itemTotal;

    public static List<BookmarkSyncListDao> arrayBookmarkListDaoFromData(String str) {

        Type listType = new TypeToken<ArrayList<BookmarkSyncListDao>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static BookmarkSyncListDao objectFromData(String str) {

        return new Gson().fromJson(str, BookmarkSyncListDao.class);
    }

    /**
     * Reads the total before the list, mirroring writeToParcel.
     */
    protected BookmarkSyncListDao(Parcel in) {
        itemTotal = in.readInt();
        itemList = in.createTypedArrayList(BookmarkSyncItemDao.CREATOR);
    }

    public static final Creator<BookmarkSyncListDao> CREATOR = new Creator<BookmarkSyncListDao>() {
        @Override
        public BookmarkSyncListDao createFromParcel(Parcel in) {
            return new BookmarkSyncListDao(in);
        }

        @Override
        public BookmarkSyncListDao[] newArray(int size) {
            return new BookmarkSyncListDao[size];
        }
    };

    public List<BookmarkSyncItemDao> getItemList() {
        return itemList;
    }

    /**
     * list ของ @bookmarkSyncItemDao ที่ ไม่ โดน  delete แล้ว
     *
     * @return list ของ @bookmarkSyncItemDao ที่ ไม่ โดน  delete แล้ว
     */
    public List<BookmarkSyncItemDao> getItemListWithRemoveDeleted() {
        // Replaces itemList and itemTotal on this object, so deleted entries are gone from it
        // afterwards, not only from the returned list. A null itemList throws.
        List<BookmarkSyncItemDao> filteredList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            if (!itemList.get(i).isDeleted()) {
                filteredList.add(itemList.get(i));
            }
        }
        this.itemList = filteredList;
        this.itemTotal = filteredList.size();
        return this.itemList;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemList(List<BookmarkSyncItemDao> itemList) {
        this.itemList = itemList;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemTotal);
        dest.writeTypedList(itemList);
    }

    public BookmarkSyncListDao() {
    }

    /**
     * ตรวจสอบ ว่า bookmarkItem ที่ใส่มัน อยู่ใน list ทีป่้อน    ไหม
     *
     * @param bookmarkSyncItemDao ป้อน bookmark
     * @return bookmark ที ว่า ฝั่ง server sync ถึง หรือยัง หรือ isSync ถูก set แล้ว
     */
    public BookmarkSyncItemDao findItem(BookmarkSyncItemDao bookmarkSyncItemDao) {
        // Sets the argument's isSync to true when the list holds an item with the same story and
        // chapter ids, and to false otherwise. The argument itself is always returned, never the
        // matching list item.
        boolean found = false;
        BookmarkSyncItemDao foundItem = new BookmarkSyncItemDao();
        for (int i = 0; i < this.itemList.size(); i++) {
            if (bookmarkSyncItemDao.equals(this.itemList.get(i))) {
                found = true;
                bookmarkSyncItemDao.setSync(true);
                foundItem = bookmarkSyncItemDao;
            }
        }
        if (found) {
            return foundItem;
        } else {
            bookmarkSyncItemDao.setSync(false);
            return  bookmarkSyncItemDao;
        }

    }

    /**
     * ใช้ Bubble Sort เพื่อ sort by date landing -> oldest .
     * - ลองเช้ค array  ที่หน้าหมากับหลัง
     * - ถ้าช่อง หน้า  before ช่อง ถ้าใช่ swap
     * - ทำตามข้อ 1-2 รีพีท ไปเรื่อยๆ
     * - ถ้าไม่  before แล้ว คือ ข้อมูล sort เสร็จแล้ว
     */
    public void sortByDate() {
        DebugInfo.log("debug-bookmark-sync","sortByDate");
        // Bubble sort, newest first: a pair is swapped when the earlier slot is before the later
        // one. For example, [Jan, Mar, Feb] becomes [Mar, Jan, Feb] and then [Mar, Feb, Jan] in
        // one pass. Each pass settles the last unsorted slot, hence size - i. Equal dates are
        // never swapped.
        for (int i = 0; i < itemList.size(); i++) {
            for (int j = 1; j < itemList.size() - i; j++) {
                if (BookmarkSyncItemDao.checkBefore(itemList.get(j - 1), itemList.get(j))) {
                    DebugInfo.log("debug-bookmark-sync","swap i ="+itemList.get(j - 1).getLastUpdate()+" j = "+itemList.get(j).getLastUpdate());
                    BookmarkSyncItemDao temp = itemList.get(j - 1);
                    BookmarkSyncItemDao temp2 = itemList.get(j);
                    this.itemList.set(j - 1 , temp2);
                    this.itemList.set(j , temp );
                }
            }
        }
    }

    public void setNotSync() {
        if(this.itemList == null){
            return;
        }
        for (int i = 0; i < this.itemList.size(); i++) {
            this.itemList.get(i).setSync(false);
        }
        // Persists the whole list after clearing the flags. A null list returns before anything is
        // written.
        BookmarkStore.getInstance().writerListBookmark(this);
    }

    /**
     * Sorts newest first. The left scan skips items after the pivot, and the right scan skips
     * items before it.
     */
    private void quickSort(int lowerIndex, int higherIndex) {

        int i = lowerIndex;
        int j = higherIndex;
        // calculate pivot number, I am taking pivot as middle index number
        BookmarkSyncItemDao pivot = itemList.get((higherIndex - lowerIndex) / 2 + lowerIndex);
        // Divide into two arrays
        while (i <= j) {
            /**
             * In each iteration, we will identify a number from left side which
             * is greater then the pivot value, and also we will identify a number
             * from right side which is less then the pivot value. Once the search
             * is done, then we exchange both numbers.
             */
            while (BookmarkSyncItemDao.checkAfter(itemList.get(i) , pivot)) {
                i++;
            }
            while (BookmarkSyncItemDao.checkBefore(itemList.get(j) , pivot)) {
                j--;
            }
            if (i <= j) {
                BookmarkSyncItemDao temp = itemList.get(i);
                BookmarkSyncItemDao temp2 = itemList.get(j);
                itemList.set(i , temp2);
                itemList.set(j , temp);
                //move index to next position on both sides
                i++;
                j--;
            }
        }
        // call quickSort() method recursively
        if (lowerIndex < j)
            quickSort(lowerIndex, j);
        if (i < higherIndex)
            quickSort(i, higherIndex);
    }

    /**
     * เริ่ม เรียงด้วย quickSort
     */
    public void quickSortByDate(){
        // Needs at least one item. With an empty list, the pivot lookup at index 0 throws.
        quickSort(0,itemList.size()-1);
    }

}
