/*
 * Keeps a ComponentPagingBar in step with a PagingStructure. On each event it hides or shows the
 * bar, rebuilds the page list when a bound changed, then moves to the current page and hides next
 * or previous at the ends. The publisher argument is ignored, and both bar and structure must be
 * set before receive runs.
 */
package com.ixvotix.apps.libraries.Paging;

import android.view.View;

import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.libraries.Observer.Publisher;
import com.ixvotix.apps.libraries.Observer.Subscriber;
import com.ixvotix.apps.view.ComponentPagingBar;

import java.util.ArrayList;
import java.util.List;

public class SimplePagingSubscriber implements Subscriber {
    private ComponentPagingBar pagingBar;
    private PagingStructure pagingInfo;

    public SimplePagingSubscriber(){}

    public SimplePagingSubscriber(ComponentPagingBar pagingBar, PagingStructure pagingInfo) {
        this.pagingBar = pagingBar;
        this.pagingInfo = pagingInfo;
    }

    public void setPagingBar(ComponentPagingBar paging) {
        this.pagingBar = paging;
    }

    public void setPagingInto(PagingStructure pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    /*
        we listen on pagingInfo
    * */
    @Override
    public void receive(Publisher p){
        AppDebug.log("mydebug", "paging publish event: firstpage:" + pagingInfo.getFirstPage()
        + " lastpage:" + pagingInfo.getLastPage() + " offset:" + pagingInfo.getCurrentPageOffset() +
                " current:" + pagingInfo.getCurrentPage());


        // Example: zero base with maxPage 1 and offset 0 gives 1 - 0 == 1, so the bar is hidden
        // and nothing else is updated.
        if(pagingBar.isAutoHide() && pagingInfo.getActualLastPage() - pagingInfo.getCurrentPageOffset() == 1){
            pagingBar.setBarVisibility(View.GONE);
            return;
        }else
            pagingBar.setBarVisibility(View.VISIBLE);

        if(pagingInfo.isBoundaryChange()){
            List<String> strings = new ArrayList<>();
            // Labels are numbered i + 1 whatever the zero base: bounds 0 to 2 with offset 0 give
            // 1, 2 and 3.
            for(int i = pagingInfo.getFirstPage(); i <= pagingInfo.getLastPage() - pagingInfo.getCurrentPageOffset(); i++) {
                String template = pagingInfo.getSpinnerTemplate();
                strings.add(template.replace("{{i}}", String.valueOf(i+1)));
            }

            pagingBar.refreshPaging(strings, pagingInfo.getCurrentPage());
            // Cleared so later events reuse the list until a bound changes again.
            pagingInfo.setBoundaryChange(false);
        }

        pagingBar.pageChange(pagingInfo.getCurrentPage());
        pagingBar.hideNext(pagingInfo.isLastPage());
        pagingBar.hidePrev(pagingInfo.isFirstPage());

        // the jumper keeps the current page as its tag
        pagingBar.getJumper().setTag(R.id.pos, pagingInfo.getCurrentPage());
    }
}
