/*
 * Holds paging state as raw current, min and max page numbers plus a current-page offset. Stepping
 * moves one page and returns false at bounds shifted by the offset, while goPage checks only the
 * raw bounds. The actual methods translate one-based numbers when zero base is off. Bound setters
 * record in boundaryChange whether the value changed, so a subscriber can rebuild its list.
 * Spinner labels come from a {{i}} template and are parsed back through PagingNumberGiver.
 */
package com.ixvotix.apps.libraries.Paging;

import android.util.Log;

import com.ixvotix.apps.helper.AppDebug;

@Deprecated
public class PagingStructure {

    public static final int MAX_BOUNDARY = 498;

    int maxPage,minPage,currentPage;
    boolean isZerobase = true;
    boolean boundLimit = true;

    int currentPageOffset = 0;
    boolean boundaryChange = false;
    String spinnerTemplate="หน้า {{i}}";

    private PagingNumberGiver pagingGiver = new PagingNumberGiver();

    public PagingStructure(){}
    public PagingStructure(int currentPage,int minPage,int maxPage)
    {
        // Sets the current page directly, with no bound check.
        this.currentPage=currentPage;
        setFirstPage(minPage);
        setLastPage(maxPage);
    }
    public PagingStructure(int currentPage,int minPage,int maxPage,boolean isZerobase)
    {
        this.currentPage=currentPage;
        setFirstPage(minPage);
        setLastPage(maxPage);
        // Assigned after the bounds are set; setFirstPage and setLastPage do not read it, so the
        // order has no effect.
        this.isZerobase=isZerobase;
    }
    public void setBoundLimit(boolean v){
        AppDebug.log("mydebug", "setBoundLimit: " + v);
        this.boundLimit = v;
    }
    public boolean getBoundLimit(){
        return this.boundLimit;
    }

    public void setLastPage(int page)
    {
        // Compared before capping: with maxPage at 498 and bound limit on, setLastPage(600) flags
        // a change although 498 stays stored. The flag is assigned, not combined, so this can
        // clear a change flagged by setFirstPage.
        boundaryChange = maxPage != page;

        AppDebug.log("mydebug", "setLastPage: boundLimit " + boundLimit + " " + page + " " + MAX_BOUNDARY);
        if(boundLimit)
            this.maxPage=Math.min(page, MAX_BOUNDARY);
        else
            this.maxPage = page;

    }
    public void setActualLastPage(int page)
    {
        // One-based input: 10 stores 9, and 0 or less stores 0.
        if(!isZerobase ){
            page--;
            page = page <= 0 ? 0 : page;
        }

        boundaryChange = maxPage != page;


        AppDebug.log("mydebug", "setLastPage: boundLimit " + boundLimit + " " + page + " " + MAX_BOUNDARY);
        if(boundLimit)
            this.maxPage=Math.min(page, MAX_BOUNDARY);
        else
            this.maxPage = page;

    }

    public int getCurrentPageOffset() {
        return currentPageOffset;
    }

    public void setCurrentPageOffset(int pageOffset) {
        this.currentPageOffset = pageOffset;
    }

    public void setBoundaryChange(boolean boundaryChange) {
        this.boundaryChange = boundaryChange;
    }

    public void setSpinnerTemplate(String template){
        this.spinnerTemplate = template;
    }
    public void setFirstPage(int page)
    {
        boundaryChange = minPage != page;
        this.minPage=page;
    }

    /**
     * The giver reads the second space-separated token, so a label without a space, or without a
     * number there, throws.
     */
    public int translateSpinnerValue(String value){
        return pagingGiver.decodeTemplate(value);
    }

    public boolean nextPage()
    {
        // The offset shifts the upper bound: with maxPage 9 and offset 2, currentPage can reach
        // 11, and from 11 the check 11 - 2 + 1 = 10 > 9 refuses.
        if(currentPage - currentPageOffset + 1 > maxPage){
            return false;
        }else{
            currentPage=currentPage+1;

            return true;
        }
    }
    public boolean prevPage()
    {
        // Likewise, currentPage cannot go below minPage plus the offset.
        if(currentPage - currentPageOffset - 1 < minPage){
            return false;
        }else{
            currentPage=currentPage-1;
            return true;
        }
    }
    public boolean goPage(int page)
    {
        // Checks the raw bounds, with no offset.
        if(page>maxPage||page<minPage){
            return false;
        }else{
            currentPage=page;
            return true;
        }

    }
    public boolean goActualPage(int page)
    {
        // One-based input: goActualPage(1) goes to page 0.
        if(!isZerobase ){
            page--;
        }
        return goPage(page);
    }
    public boolean isFirstPage()
    {
        Log.i("paging", "isFirstPage: "+ currentPage + " " + currentPageOffset + " " + maxPage);
        return (currentPage - currentPageOffset)==minPage;
    }
    public boolean isLastPage()
    {
        Log.i("paging", "isLastPage: " + currentPage + " " + maxPage);
        // Applies currentPageOffset, like isFirstPage.
        return (currentPage - currentPageOffset) == maxPage;
    }
    public int getActualPage(){
        return isZerobase?currentPage:currentPage+1;
    }
    public int getCurrentPage(){
        return currentPage;
    }
    public boolean isBoundaryChange(){
    return boundaryChange;
    }
    public int countPage(){
    // Difference of the bounds, one less than the inclusive count: bounds 0 and 9 give 9.
    return maxPage-minPage;
    }
    public int getFirstPage(){
        return minPage;
    }
    public int getLastPage(){
        return maxPage;
    }
    public int getActualLastPage(){
        return isZerobase?maxPage:maxPage+1;
    }
    public String getSpinnerTemplate()
    {
        return spinnerTemplate;
    }
    @Override
    public String toString()
    {
        return "::pagingInfo:: currentPage: "+currentPage+
                " firstPage: "+minPage+
                " lastPage: "+maxPage;
    }

    public void setPagingNumberGiver(PagingNumberGiver pagingNumberGiver) {
        this.pagingGiver = pagingNumberGiver;
    }
}
