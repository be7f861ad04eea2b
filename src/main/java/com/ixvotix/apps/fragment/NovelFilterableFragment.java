package com.ixvotix.apps.fragment;

import com.ixvotix.DDAL.libraries.BaseAPI.SortBy;
import com.ixvotix.DDAL.libraries.BaseAPI.Status;
import com.ixvotix.DDAL.libraries.BaseAPI.Type;
import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.core.BaseFragment;

import java.util.ArrayList;

public class NovelFilterableFragment extends BaseFragment {


    ArrayList<Runnable> onFilterChangeListener = new ArrayList<Runnable>();
    protected Status storyStatusVal = null;
    protected Type storyTypeVal = Type.ALL;
    protected SortBy storySortVal = SortBy.AUTO;
    protected boolean hideOrderFunction = false;

    public Status getStoryStatusVal() {
        return storyStatusVal;
    }

    public Type getStoryTypeVal() {
        return storyTypeVal;
    }

    public SortBy getStorySortVal() {
        return storySortVal;
    }

    public void setStoryStatusVal(Status storyStatusVal) {
        this.storyStatusVal = storyStatusVal;
    }

    public void setStoryTypeVal(Type storyTypeVal) {
        this.storyTypeVal = storyTypeVal;
    }

    public void setStorySortVal(SortBy storySortVal) {
        this.storySortVal = storySortVal;
    }

    public Type mappingTextToType(String type){
        if(type == null) return Type.ALL;
        if(type.equals(getResources().getString(R.string.radio_story_type_all)))
            return Type.ALL;
        else if(type.equals(getResources().getString(R.string.radio_story_type_long)))
            return Type.LONG;
        else if(type.equals(getResources().getString(R.string.radio_story_type_short)))
            return Type.SHORT;
        else
            return null;
    }

    public Status mappingTextToStatus(String status){
        if(status == null) return null;
        if(status.equals(getResources().getString(R.string.radio_story_status_end)))
            return Status.COMPLETE;
        else if(status.equals(getResources().getString(R.string.radio_story_status_notend)))
            return Status.ON_GOING;
        else
            return null;
    }

    public SortBy mappingTextToSortBy(String sortBy){
        if(sortBy == null) return SortBy.LASTED;
        if(sortBy.equals(getResources().getString(R.string.radio_story_sort_update)))
            return SortBy.LASTED;
        else if(sortBy.equals(getResources().getString(R.string.radio_story_sort_view)))
            return SortBy.MOST_VIEWED;
        else
            return null;
    }

    public void setOnFilterChangeListener(Runnable event){
        onFilterChangeListener.add(event);
    }

    public String mappingTypeToText(Type type){
        if(type == Type.ALL)
            return getResources().getString(R.string.radio_story_type_all);
        else if(type == Type.LONG)
            return getResources().getString(R.string.radio_story_type_long);
        else if(type == Type.SHORT)
            return getResources().getString(R.string.radio_story_type_short);
        else
            return getResources().getString(R.string.radio_story_type_all);
    }

    public String mappingStatusToText(Status status){
        if(status == Status.COMPLETE)
            return getResources().getString(R.string.radio_story_status_end);
        else if(status == Status.ON_GOING)
            return getResources().getString(R.string.radio_story_status_notend);
        else
            return null;
    }

    public String mappingSortByToText(SortBy sortBy){
        if(sortBy == SortBy.LASTED)
            return getResources().getString(R.string.radio_story_sort_update);
        else if(sortBy == SortBy.MOST_VIEWED)
            return getResources().getString(R.string.radio_story_sort_view);
        else
            return null;
    }

    public int mappingTypeToID(Type type){
        if(type == Type.ALL)
            return R.id.radio_story_type_all;
        else if(type == Type.LONG)
            return R.id.radio_story_type_long;
        else if(type == Type.SHORT)
            return R.id.radio_story_type_short;
        else
            return R.id.radio_story_type_all;
    }

    public int mappingStatusToID(Status status){
        if(status == Status.COMPLETE)
            return R.id.radio_story_status_end;
        else if(status == Status.ON_GOING)
            return R.id.radio_story_status_notend;
        else if(status == null)
            return R.id.radio_story_status_all;
        else
            return -1;
    }

    public int mappingSortByToID(SortBy sortBy){
        if(sortBy == SortBy.LASTED)
            return R.id.radio_story_sort_update;
        else if(sortBy == SortBy.MOST_VIEWED)
            return R.id.radio_story_sort_view;
        else
            return R.id.radio_story_sort_update;
    }

    public boolean isHideOrderFunction() {
        return hideOrderFunction;
    }

    public void setHideOrderFunction(boolean hideOrderFunction) {
        this.hideOrderFunction = hideOrderFunction;
    }

    public ArrayList<Runnable> getOnFilterChangeListener() {
        return onFilterChangeListener;
    }
}
