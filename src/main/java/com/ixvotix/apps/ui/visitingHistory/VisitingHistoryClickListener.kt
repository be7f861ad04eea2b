/*
 * Single-method callback contract that receives a novel id and a chapter id.
 */
package com.ixvotix.apps.ui.visitingHistory

open interface VisitingHistoryClickListener {
    fun onClickVisitingHistoryListener(novelId: Int, chapterId: Int)
}
