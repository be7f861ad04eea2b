/*
 * Converts purchase data into rows for a purchase-history list, using either online history
 * records or stored pack info entities. The online path reverses the history and copies pack and
 * selling details into UserPurchasedItem. The offline path parses each entity's JSON into
 * UserPurchasedOfflineItem, which has no purchase time. Separate helpers supply a loading
 * placeholder list and an empty-state item for the caller to show in place of real rows.
 */
package com.ixvotix.apps.converter

import app.util.JsonWrapper
import com.ixvotix.apps.dao.purchase.History
import com.ixvotix.apps.db.entity.PackInfoEntity
import com.ixvotix.apps.model.recycler.BaseUserPurchasedItem
import com.ixvotix.apps.model.recycler.UserPurchasedEmptyItem
import com.ixvotix.apps.model.recycler.UserPurchasedItem
import com.ixvotix.apps.model.recycler.UserPurchasedLoadingItem
import com.ixvotix.apps.model.recycler.UserPurchasedOfflineItem

class UserPurchasedConverter {
    companion object {
        fun createUserPurchasedDetail(listHistory: List<History>?): List<BaseUserPurchasedItem> {
            val list: MutableList<BaseUserPurchasedItem> = mutableListOf()
            // Null or empty history gives an empty list. Otherwise rows appear in the reverse of
            // the input order, with the last record first.
            if(!listHistory.isNullOrEmpty()) list.addAll(getUserPurchasedDetailList(listHistory.reversed()))
            return list
        }

        fun createUserPurchasedDetailOffline(listPackInfo: List<PackInfoEntity>?): List<BaseUserPurchasedItem> {
            val list: MutableList<BaseUserPurchasedItem> = mutableListOf()
            // Unlike the online path, the offline list keeps the input order.
            if(!listPackInfo.isNullOrEmpty()) list.addAll(getUserPurchasedDetailOfflineList(listPackInfo))
            return list
        }

        fun createUserPurchasedLoading(): List<BaseUserPurchasedItem> {
            val items : MutableList<BaseUserPurchasedItem> = mutableListOf()
            // The range 0..4 is inclusive, so exactly five placeholder rows are produced.
            for (index in 0..4) { items.add(UserPurchasedLoadingItem()) }
            return items
        }

        fun createUserPurchasedEmpty(): UserPurchasedEmptyItem = UserPurchasedEmptyItem()

        private fun getUserPurchasedDetailList(listHistory: List<History>): MutableList<BaseUserPurchasedItem> {
            val list: MutableList<BaseUserPurchasedItem> = mutableListOf()
            if(listHistory.isNotEmpty()) {
                for (history in listHistory) {
                    val storyId = history.packDetail.storyId
                    val packId = history.packDetail.packId
                    val price = history.packDetail.price
                    val packTitle = history.packDetail.name
                    val dateTimeBuy = history.sellingDetail.buyDateTime
                    list.add(createUserDetail(storyId, packId, price, packTitle, dateTimeBuy))
                }
            }
            return list
        }

        private fun getUserPurchasedDetailOfflineList(listPackInfo: List<PackInfoEntity>): MutableList<BaseUserPurchasedItem> {
            val list: MutableList<BaseUserPurchasedItem> = mutableListOf()
            if(listPackInfo.isNotEmpty()) {
                for (packinfoEntity in listPackInfo) {
                    val packId = packinfoEntity.packId
                    // Fields are read from the pack object inside the data object of the stored
                    // JSON text. packId comes from the entity column, not from the JSON.
                    val jsonData = JsonWrapper(packinfoEntity.packInfo).get("data").get("pack")
                    val storyId = jsonData.get("story_id").toString().toInt()
                    // The string forms of story_id and price must parse as Int; otherwise toInt
                    // throws NumberFormatException and no list is returned.
                    val price = jsonData.get("price").toString().toInt()
                    val packTitle = jsonData.get("name").toString()
                    list.add(createUserOfflineDetail(storyId, packId, price, packTitle))
                }
            }
            return list
        }

        /**
         * dateTimeBuy is kept as the raw string from the selling detail, with no parsing or
         * formatting here.
         */
        private fun createUserDetail(storyId: Int, packId: Int, price: Int, packTitle: String, dateTimeBuy: String): UserPurchasedItem {
            val userPurchasedItem = UserPurchasedItem()
            userPurchasedItem.storyId = storyId
            userPurchasedItem.packId = packId
            userPurchasedItem.price = price
            userPurchasedItem.packTitle = packTitle
            userPurchasedItem.dateTimeBuy = dateTimeBuy
            return userPurchasedItem
        }

        private fun createUserOfflineDetail(storyId: Int, packId: Int, price: Int, packTitle: String): UserPurchasedOfflineItem {
            val userPurchasedOfflineItem = UserPurchasedOfflineItem()
            userPurchasedOfflineItem.storyId = storyId
            userPurchasedOfflineItem.packId  = packId
            userPurchasedOfflineItem.price = price
            userPurchasedOfflineItem.packTitle = packTitle
            return userPurchasedOfflineItem
        }
    }
}
