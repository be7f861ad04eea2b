/*
 * Holds a report-reason collection parsed by Gson: the items under item_list and a count under
 * item_total. Nothing ties the stored count to the list's size.
 */
package com.ixvotix.apps.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvotix.apps.data.model.report.ReportReasonItemDao;

public class ReasonReportCollectionDao {

    @Expose
    @SerializedName("item_list")
    private List<ReportReasonItemDao> itemList = null;
    @Expose
    @SerializedName("item_total")
    private Integer itemTotal;

    public List<ReportReasonItemDao> getItemList() {
        return itemList;
    }

    public Integer getItemTotal() {
        return itemTotal;
    }

    public void setItemList(List<ReportReasonItemDao> itemList) {
        this.itemList = itemList;
    }

    public void setItemTotal(Integer itemTotal) {
        this.itemTotal = itemTotal;
    }

}
