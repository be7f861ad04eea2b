/*
 * Shows a fixed ten ListItemDuplicateUser rows with a single-choice mark: the row at
 * selectPosition shows its selector and every other row hides it. Call setSelectPosition and then
 * redraw to move the mark.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.view.ListItemDuplicateUser;

public class RegisterDuplicateAdapter extends MyJSONAdapter {

    /**
     * -1 means nothing is selected, since no position matches it.
     */
    private int selectPosition = -1;

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final ListItemDuplicateUser v;
        if (convertView != null) {
            v = (ListItemDuplicateUser) convertView;
        } else {
            v = new ListItemDuplicateUser(viewGroup.getContext());
        }

        // Both branches set the selector, so a recycled row never keeps an old mark.
        if (selectPosition == position){
            AppDebug.log("checket","chack = true "+selectPosition+" / "+position);
            v.showSelector(true);
        }else{
            AppDebug.log("checket","chack = false "+selectPosition+" / "+position);
            v.showSelector(false);
        }

        return v;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
