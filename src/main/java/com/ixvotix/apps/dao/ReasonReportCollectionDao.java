package com.ixvotix.apps.dao;

import java.util.List;

import json.Exposed;
import json.JsonField;

/**
 * Both fields stay null until set. Integer rather than int lets a missing total be told apart from
 * zero.
 */
public class ReasonReportCollectionDao {

    @Exposed
    @JsonField("item_list")
    private List<ReasonReportItemDao> itemList = null;
    @Exposed
    @JsonField("item_total")
    private Integer itemTotal;

    public List<ReasonReportItemDao> getItemList() {
        return itemList;
    }

    public Integer getItemTotal() {
        return itemTotal;
    }

    public void setItemList(List<ReasonReportItemDao> itemList) {
        this.itemList = itemList;
    }

    public void setItemTotal(Integer itemTotal) {
        this.itemTotal = itemTotal;
    }

}
