/*
 * Renders comment rows from a JSON list, using a compact sub-comment view for rows with a nonzero
 * secondary index and a full comment view otherwise. getHolder first flattens each row into a
 * JSONHolder, which is cached in mapHolder and then pushed into the view by the static
 * setHolderToItem or setHolderToItemSub binders. When a full comment carries sub-comments, a
 * nested CommentListAdapter is built from their raw JSON, so the same code renders both levels.
 * Any data-set change empties the cache, so holders are rebuilt.
 */
package com.ixvotix.apps.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.Printer;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.NovelComponent.NovelCommentListItem;
import com.ixvotix.apps.view.NovelComponent.NovelSubCommentListItem;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

public class CommentListAdapter extends MyJSONAdapter {

    public static final int CONST_VIEW_TAG_COMMENT_PRIMARY_INDEX = 1;
    /**
     * Number of sub-comments treated as already shown inline; the load-more count is the total
     * minus this.
     */
    public static final int CONST_NUM_SUBCOMMENT_PREVIEW = 2;
    private View.OnClickListener onLoadSubCommentClickedListener;
    boolean forceUsingBigLayout = false;
    boolean showLoadMoreButton = true;
    int itemMargin=0;

    boolean useConfig=false;
    /**
     * Cache of parsed holders; top-level rows are keyed by position, and sub-comment rows by
     * primary index times 10000 plus position.
     */
    HashMap<Integer,JSONHolder> mapHolder = new HashMap<Integer, JSONHolder>();
    public CommentListAdapter(){
        super();
    }

    public CommentListAdapter(JsonWrapper o) {
        super(o);
    }

    public CommentListAdapter(boolean forceUsingBigLayout){
        super();
        this.forceUsingBigLayout=forceUsingBigLayout;
    }

    public CommentListAdapter(boolean forceUsingBigLayout,boolean withLoadMore){
        super();
        this.forceUsingBigLayout=forceUsingBigLayout;
        this.showLoadMoreButton=withLoadMore;
    }

    public void setUseConfig(boolean useConfig){
        this.useConfig=useConfig;
    }

    public View getView(int position, View v, ViewGroup parent) {
        View view = v;
        JsonWrapper row = list.get(position);
        // forceUsingBigLayout makes sub-comment rows use the full comment layout as well.
        if (row.get("secondary_index", Integer.class) != 0 && !forceUsingBigLayout) {
            // For primary index 3 at position 7 the key is 3*10000+7 = 30007.
            JSONHolder _holder= mapHolder.get( list.get(position).get("primary_index", Integer.class)*10000+position );
            // A recycled view of the other row type cannot be reused, so a new one is built.
            if (v == null || ((v instanceof NovelSubCommentListItem) == false)) {
                view = new NovelSubCommentListItem(parent.getContext());
            }
            if(_holder == null){
                _holder=getHolder(list.get(position));
                mapHolder.put(list.get(position).get("primary_index", Integer.class)*10000+position, _holder);
            }
            NovelSubCommentListItem item = (NovelSubCommentListItem) view;
            setHolderToItemSub(item,_holder,useConfig);
            if(itemMargin>0){
                item.setMargin(itemMargin, 10,10,10);
            }
        } else {
            JSONHolder _holder= mapHolder.get(position);
            if (v == null || ((v instanceof NovelCommentListItem) == false)) {
                view = new NovelCommentListItem(parent.getContext());
            }
            if(_holder == null){
                _holder=getHolder(list.get(position));
                mapHolder.put(position, _holder);
            }
            NovelCommentListItem item = (NovelCommentListItem) view;

            setHolderToItem(item,_holder,onLoadSubCommentClickedListener);
            // Overrides the visibility the binder derived from has_more with the adapter-wide
            // setting.
            item.setLoadSubCommentButtonVisibility(showLoadMoreButton);
        }
        return view;
    }



    public static class JSONHolder{
        public String _src;
        public String avatarURL;
        public Integer index;
        public Integer subIndex;
        public String title;
        public Integer chapter;
        public String content;
        public Spanned contentHTML;
        public Integer totalSubComment;
        public String subCommentRaw;
        public JSONHolder[] subComment;
        public Boolean isMoreSubComment;
        public Calendar dateTime;
    }

    public static JSONHolder getHolder(JsonWrapper m){
        return getHolder(m,true);
    }

    /**
     * Copies the fields out of the wrapper once, so later binds need no JSON lookups. With
     * getSubComment true, each entry of "subcomment" goes through the one-argument overload, which
     * recurses into its own sub-comments.
     */
    public static JSONHolder getHolder(JsonWrapper m,boolean getSubComment){
        JSONHolder h = new JSONHolder();
        h._src = m.toString();
        h.avatarURL = m.get("avatar", String.class);
        h.index = m.get("primary_index", Integer.class);
        h.subIndex = m.get("secondary_index", Integer.class);
        h.title = m.get("aliasname", String.class);
        h.chapter = m.get("chapter", Integer.class);
        // contentHTML stays null when there is no message.
        if(m.get("message",String.class)!=null){
            Printer.log("data:",m);
            h.contentHTML = Html.fromHtml(m.get("message", String.class));
        }
        h.totalSubComment = m.get("secondary_last_index", Integer.class);
        h.isMoreSubComment = m.get("has_more", Boolean.class);
        try {
            h.dateTime = DateUtils.toCalendar(m.get("commented_datetime", String.class));
        }catch (ParseException e){
            AppDebug.crashlog(e);
        }

        JsonWrapper subComment = m.get("subcomment");
        if(getSubComment && subComment!=null){
            // The raw JSON is kept so that setHolderToItem can feed it to a nested adapter.
            h.subCommentRaw=subComment.toString();
            int count = subComment.length();
            Printer.log(subComment.length());
            JSONHolder[] subH = new JSONHolder[count];
            for(int i=0;i<count;i++){
                subH[i]=getHolder(subComment.get(i));
            }
            h.subComment=subH;

        }
        return h;
    }

    public void setOnLoadSubCommentClickedListener(View.OnClickListener callback){
        this.onLoadSubCommentClickedListener = callback;
    }

    public static void setHolderToItem(NovelCommentListItem item, JSONHolder holder){
        setHolderToItem(item,holder,null,false);
    }

    public static void setHolderToItem(NovelCommentListItem item, JSONHolder holder,boolean useConfig){
        setHolderToItem(item,holder,null,useConfig);
    }

    /**
     * adapter for comment item layout
     * @param item NovelCommentListItem object
     * @param holder JSONHolder to load data from
     * @param subCommentClick onClick listener for "load more" button
     */
    public static void setHolderToItem(NovelCommentListItem item, JSONHolder holder,View.OnClickListener subCommentClick){
        setHolderToItem(item,holder,subCommentClick,false);
    }

    /**
     * Binds one holder to a full comment view, and does nothing when the view is null.
     */
    public static void setHolderToItem(NovelCommentListItem item, JSONHolder holder,View.OnClickListener subCommentClick,boolean useConfig){
        if(item==null) return;
        // A positive subIndex shows the order as index plus sub-index; a null index is shown as 0.
        if(holder.subIndex!=null && holder.subIndex>0)
            item.setOrder(holder.index==null ? 0 : holder.index,holder.subIndex);
        else
            item.setOrder(holder.index==null ? 0 : holder.index);
        item.setCommentOwnerAvatar(holder.avatarURL);
        item.setCommentOwnerName(holder.title);
        if(holder.dateTime!=null)
            item.setCommentDateTime(holder.dateTime);
        item.setCommentChapter(holder.chapter==null ? 0 : holder.chapter);
        item.setContentTextView(holder.contentHTML);
        item.setLoadSubCommentButtonVisibility(holder.isMoreSubComment!=null && holder.isMoreSubComment);
        // This writes back into the holder. With a total of 5, the button shows 5 - 2 = 3 more; a
        // null total becomes 0.
        if(holder.totalSubComment==null || holder.totalSubComment<CONST_NUM_SUBCOMMENT_PREVIEW){
            holder.totalSubComment = 0;
        }
        item.setLoadMoreSubCommentCount((holder.totalSubComment - CONST_NUM_SUBCOMMENT_PREVIEW));
        if(holder.subCommentRaw!=null){
            // Re-parses the stored sub-comment JSON into a child adapter, then has the helper size
            // the nested list view from its children.
            CommentListAdapter cla = new CommentListAdapter(new JsonWrapper(holder.subCommentRaw));
            if(useConfig){
                cla.setUseConfig(true);
            }
            item.setSubCommentListAdapter(cla);
            MiscUtils.setListViewHeightBasedOnChildren(item.getmSubCommentListView());
        }else{
            item.getSubCommentListView().setVisibility(View.GONE);
        }

        if(subCommentClick!=null){
            // The holder is attached as the button's tag, so the click listener can tell which
            // comment asked for more.
            item.getLoadSubCommentButton().setTag(holder);
            item.getLoadSubCommentButton().setOnClickListener(subCommentClick);
        }
    }

    public static void setHolderToItemSub(NovelSubCommentListItem item, JSONHolder holder){
        setHolderToItemSub(item, holder, false);
    }

    public static void setHolderToItemSub(NovelSubCommentListItem item, JSONHolder holder,boolean useConfig){
        AppDebug.logE("aaa","useConfig : "+useConfig);
        // Unlike setHolderToItem, index, sub-index and date are passed through as they are, even
        // when null.
        item.setOrder(holder.index,holder.subIndex);
        item.setCommentOwnerAvatar(holder.avatarURL);
        item.setCommentOwnerName(holder.title);
        item.setCommentDateTime(holder.dateTime);
        item.setContentTextView(holder.contentHTML);
        // Night mode is applied only when a reader config instance exists.
        if(NovelReaderConfig.getInstance()!=null) {
            item.setNightMode(NovelReaderConfig.getInstance().getNightMode());
        }
    }

    public void setMargin(int m){
        this.itemMargin=m;
    }

    @Override
    public void notifyDataSetChanged() {
        // Clears the cached holders first, since their keys are positions in the old data.
        mapHolder.clear();
        super.notifyDataSetChanged();
    }
}
