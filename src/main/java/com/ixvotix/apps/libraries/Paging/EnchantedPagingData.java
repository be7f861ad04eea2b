/*
 * Tracks a paging position as zero-based indexes for the current, first and last page. When zero
 * base is off, callers read and write one-based numbers instead: each setter subtracts one, each
 * plain getter adds it back, and the getIndex methods return the raw indexes. The last index is
 * clamped at zero and capped. Any real change to it raises a boundary flag, which notifyChange
 * passes to every registered PagingLayout and then clears. setCurrentPage adds a front margin, so
 * nextPage and prevPage subtract it before stepping.
 */
package com.ixvotix.apps.libraries.Paging;

import com.ixvotix.apps.ability.PagingLayout;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;

import java.util.ArrayList;

public class EnchantedPagingData {
    /**
     * Highest stored last index while bound limit is on; a one-based setLastPage(600) stores 499
     * and getLastPage returns 500.
     */
    public final static int MAX_BOUNDARY = 499;

    /**
     * Read only inside setLastPage, so changing it later does not re-cap a last index already
     * stored.
     */
    private boolean mIsBoundLimit = true;
    /**
     * All three are zero-based indexes, whatever isZeroBase says.
     */
    private int currentPage, lastPage, firstPage;
    private int pageMarginFront = 0;

    private int pageMarginBack = 0;
    /**
     * Starts true, so the first notifyChange reports a boundary change.
     */
    private boolean isBoundaryChange = true;
    private boolean isZeroBase = false;

    private ArrayList<PagingLayout> pagingLayouts = new ArrayList<>();

    public void setIsBoundLimit(boolean v){
        mIsBoundLimit = v;
    }
    public boolean isBoundLimit(){
        return mIsBoundLimit;
    }

    /**
     *  By Default, we start with zero base. If you want to use 1,2,3... base,
     *  use this one at the first*/
    public EnchantedPagingData(){
        isZeroBase = true;
        setCurrentPage(0);
        setFirstPage(0);
        setLastPage(1);
    }
    /**
     * Leaves isZeroBase false, so all three arguments are read as one-based numbers.
     */
    public EnchantedPagingData(int currentPage,int firstPage,int lastPage) {
        setFirstPage(firstPage);
        setLastPage(lastPage);

        /*the order need to be before currentPage*/
        setCurrentPage(currentPage);
    }
    public EnchantedPagingData(int currentPage,int firstPage,int lastPage,boolean isZeroBase) {
        this.isZeroBase = isZeroBase;
        setFirstPage(firstPage);
        setLastPage(lastPage);

        /*the order need to be before currentPage*/
        setCurrentPage(currentPage);
    }

    /**
     * For General, zero Base should be enabled
     */
    public EnchantedPagingData(int maxPage,boolean isZeroBase){
        this.isZeroBase = isZeroBase;
        // With one base, 0 becomes index -1 and is clamped to 0; this runs before setLastPage,
        // while lastPage is still 0.
        setCurrentPage(0);
        setFirstPage(0);
        setLastPage(maxPage);
    }

    /**
     * We use the latest currentPage zeroBase to calculate it ourself*/
    public int getCurrentPage(){
        return !isZeroBase ? currentPage + 1 : currentPage;
    }
    public int getIndexCurrentPage(){
        return currentPage;
    }
    /**
     * Adds the front margin, converts to an index and clamps it to 0..lastPage; the first page is
     * not used as a lower bound. Example: one base, margin 0, last index 9: setCurrentPage(3)
     * stores 2 and setCurrentPage(20) stores 9. Always returns true.
     */
    public boolean setCurrentPage(int currentPage) {
        currentPage += getPageMarginFront();
        if(!isZeroBase)
            currentPage--;

        AppDebug.log("mydebug", "setCurrentChapter(" + currentPage + "); isZeroBase: " + isZeroBase);

        if(currentPage < 0)
            currentPage = 0;

        this.currentPage = currentPage > lastPage ? lastPage : currentPage;
        return true;
    }

    public int getPageMarginBack() {
        return pageMarginBack;
    }

    public void setPageMarginBack(int pageMarginChapter) {
        this.pageMarginBack = pageMarginChapter;
    }
    /**
     * Get last Page base on class configuration */
    public int getLastPage() {
        return !isZeroBase ? lastPage + 1 : lastPage;
    }
    public int getIndexLastPage() {
        return lastPage;
    }

    /**
     * Converts to an index, clamps negatives to 0 and caps at MAX_BOUNDARY when bound limit is on.
     * It returns early when the result equals the stored value, so the boundary flag is raised
     * only on a real change. A current index past the new end is pulled back to it.
     */
    public void setLastPage(int lastPage) {
        if(!isZeroBase)
            lastPage--;

        /* for safe bounding */
        if(lastPage < 0)
            lastPage = 0;

        Printer.log("paging :: last page", this.lastPage, lastPage);
        if(mIsBoundLimit)
            lastPage = Math.min(lastPage, MAX_BOUNDARY);
        if(this.lastPage == lastPage)
            return;

        isBoundaryChange = true;
        this.lastPage = lastPage;
        if(currentPage > lastPage)
            currentPage = lastPage;
    }
    /**
     * Get first Page base on class configuration */
    public int getFirstPage() {
        return !isZeroBase ? firstPage + 1 : firstPage;
    }
    public int getIndexFirstPage() {
        return firstPage;
    }

    /**
     * A value that converts below 0 is ignored and the previous first index is kept; unlike
     * setLastPage, this never raises the boundary flag.
     */
    public void setFirstPage(int firstPage) {
        if(!isZeroBase)
            firstPage--;
        if(firstPage < 0)
            return;
        this.firstPage = firstPage;
    }

    public int getPageMarginFront() {
        return pageMarginFront;
    }

    public void setPageMarginFront(int pageMarginFront) {
        this.pageMarginFront = pageMarginFront;
    }

    public boolean isBoundaryChange() {
        return isBoundaryChange;
    }

    public void setBoundaryChange(boolean boundaryChange) {
        isBoundaryChange = boundaryChange;
    }

    public boolean isZeroBase() {
        return isZeroBase;
    }

    public void usingZeroBase(boolean isZeroBase) {
        this.isZeroBase = isZeroBase;
    }

    /*
      When we setCurrentChapter, we will check it through System Itself,
      but each time we prev/next, we will flexible
      So, We move back to class context not to System Context*/
    public boolean nextPage(){
        // Example, zero base with margin 2 at index 5: 5 - 2 + 1 = 4, and setCurrentPage adds the
        // margin back to give 6. At the last index the clamp leaves it unchanged, and true is
        // still returned.
        return setCurrentPage(getCurrentPage() - getPageMarginFront() + 1);
    }
    public boolean prevPage(){
        // At index 0 the clamp in setCurrentPage keeps it at 0.
        return setCurrentPage(getCurrentPage() - getPageMarginFront() - 1);
    }
    public boolean isLastPage(){

        // Compares raw indexes, with the front margin added to the last index.
        return getIndexCurrentPage() == getIndexLastPage() + getPageMarginFront();
    }
    public boolean isFirstPage(){
        Printer.log("paging :: isFirstPage", getIndexCurrentPage(), getIndexFirstPage());
        // Compares raw indexes, with no margin applied.
        return getIndexCurrentPage() == getIndexFirstPage();
    }

    public void registerPagingLayout(EnchantedPagingLayout pagingLayout){
        this.pagingLayouts.add(pagingLayout);
    }

    public void notifyChange(){
        // Copies the flag first. If a layout's callback clears it, it is set back to true before
        // the next layout runs, so each layout sees the same boundary state. With no layouts it is
        // simply cleared.
        boolean aboundary = isBoundaryChange;
        for(PagingLayout pagingLayout: pagingLayouts){
            pagingLayout.onActionActivated();
            if(aboundary)
                isBoundaryChange = true;
        }
        isBoundaryChange = false;

    }

    @Override
    public String toString() {
        return "Paging Meta:: currentPage: " + currentPage + " ," +
                "lastPage: " + lastPage + " ," +
                "firstPage: " + firstPage + " ," +
                "isZeroBase: " + isZeroBase + " ";
    }
}
