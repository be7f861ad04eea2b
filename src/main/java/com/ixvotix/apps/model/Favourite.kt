/*
 * Sends favourite and notification-clearing requests for a story and keeps local state in step.
 * Each public method reads the header's "id" and checks login before it calls the matching
 * APINovel request. If a check fails, the method calls the optional callback's fail and returns
 * false. Once a request is sent, the method returns true and the real outcome arrives later
 * through the callback. On success FavouriteSession is updated, and add and remove also evict
 * cached HTTP entries for that story.
 */
package com.ixvotix.apps.model

import com.ixvotix.DDAL.callbacker.CallbackerJSON
import app.util.JsonWrapper
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.helper.FavouriteSession
import com.ixvotix.apps.service.DefaultHttpCache

/**
 * ใช้จัดการ Favourite
 */

class Favourite{

    companion object {

        /**
         * These codes go to callback.fail: the negative codes cover local checks and generic
         * request failures, and 401 is used only by add for an invalid refresh token.
         */
        val CODE_STORYHEADER_ID_NOTFOUND = -100
        val CODE_AUTHENTICATION_FAIL = -101
        val CODE_AUTHENTICATION_EXPIRED = 401

        val IS_FAVOURITE_CHANGE = "is-fav-change"


        private var inst : Favourite? = null
        @JvmStatic
        fun getInstance() : Favourite {
            if (inst == null) inst = Favourite()
            return inst as Favourite
        }
    }

    /**
     * True means only that the request was sent; a null header returns false without touching the
     * callback.
     */
    @JvmOverloads
    fun add(storyHeader : JsonWrapper?, callback : CallbackerJSON?=null) : Boolean {
        if (storyHeader == null) return false

        val storyID = storyHeader.get("id", Int::class.java)
        if (storyID == null) {
            callback?.fail(CODE_STORYHEADER_ID_NOTFOUND,"ไม่พบนิยายที่ต้องการ Favorite")
            return false
        }

        val ddUser = DDUser.getInstance()
        if (!ddUser.isLogin) {
            callback?.fail(CODE_AUTHENTICATION_FAIL,"ต้องทำการ Login ก่อนใช้ฟังก์ชันนี้นะคะ")
            return false
        }

        val apiNovel = APINovel.getInstance()
        apiNovel.addFavorite(storyID, object : CallbackerJSON() {
            override fun success(o: JsonWrapper) {
                // Session first, then cache eviction, then the caller, so the callback already
                // sees updated local state.
                addDataToSession(storyID,storyHeader)
                // For id 42 the suffix passed is "/novel/42".
                DefaultHttpCache.removeWhenEndWith("/novel/"+storyID.toString())
                callback?.success(o)
            }

            override fun fail(o: JsonWrapper) {
                // With no callback, server errors are dropped silently.
                if (callback==null) return
                // Only an exact "Invalid refresh token" description maps to 401; every other
                // description maps to CODE_AUTHENTICATION_FAIL.
                when (o.get("error_description").toString()) {
                    "Invalid refresh token"-> callback?.fail(CODE_AUTHENTICATION_EXPIRED,"session ของคุณหมดอายุกรุณา login ใหม่")
                    else -> callback?.fail(CODE_AUTHENTICATION_FAIL,"เกิดข้อผิดพลาดในการ Favorite นิยาย")
                }
            }
        })

        return true
    }

    /**
     * Same checks and return meaning as add, but the header must be non-null and every server
     * failure maps to CODE_AUTHENTICATION_FAIL.
     */
    @JvmOverloads
    fun remove(storyHeader : JsonWrapper, callback : CallbackerJSON?=null) : Boolean {
        val storyID = storyHeader.get("id", Int::class.java)
        if (storyID == null) {
            callback?.fail(CODE_STORYHEADER_ID_NOTFOUND,"ไม่พบนิยายที่ต้องการ ยกเลิก Favorite")
            return false
        }

        val ddUser = DDUser.getInstance()
        if (!ddUser.isLogin) {
            callback?.fail(CODE_AUTHENTICATION_FAIL,"ต้องทำการ Login ก่อนใช้ฟังก์ชันนี้นะคะ")
            return false
        }

        val apiNovel = APINovel.getInstance()
        apiNovel.removeFavorite(storyID, object : CallbackerJSON() {
            override fun success(o: JsonWrapper) {
                removeDataFromSession(storyID)
                DefaultHttpCache.removeWhenEndWith("/novel/"+storyID.toString())
                callback?.success(o)
            }

            override fun fail(o: JsonWrapper) {
                if (callback==null) return
                callback?.fail(CODE_AUTHENTICATION_FAIL,"เกิดข้อผิดพลาดในการ ยกเลิก Favorite นิยาย")
            }
        })

        return true
    }

    /**
     * Clears one story's update notification; on success only that id is unmarked in
     * FavouriteSession, and no HTTP cache is evicted.
     */
    @JvmOverloads
    fun setReaded(storyHeader : JsonWrapper, callback : CallbackerJSON?=null) : Boolean {
        val integer = storyHeader.get("id", Int::class.java)
        if (integer == null) {
            callback?.fail(CODE_STORYHEADER_ID_NOTFOUND,"ไม่พบนิยายที่ต้องการลบการแจ้งเตือน")
            return false
        }

        val ddUser = DDUser.getInstance()
        if (!ddUser.isLogin) {
            callback?.fail(CODE_AUTHENTICATION_FAIL,"ต้องทำการ Login ก่อนใช้ฟังก์ชันนี้นะคะ")
            return false
        }

        val apiNovel = APINovel.getInstance()
        apiNovel.clearFavoriteNotify(integer, object : CallbackerJSON() {
            override fun success(o: JsonWrapper) {
                FavouriteSession.getInstance().unUpdate(integer)
                callback?.success(o)
            }

            override fun fail(o: JsonWrapper) {
                if (callback==null) return
                callback?.fail(CODE_AUTHENTICATION_FAIL,"เกิดข้อผิดพลาดในการลบการแจ้งเตือน")
            }
        })

        return true
    }

    /**
     * Clears notifications for all favourites, so only the login check can make it return false.
     */
    fun setReadedAll(callback : CallbackerJSON?) : Boolean {
        // Check Session Login

        val ddUser = DDUser.getInstance()
        if (!ddUser.isLogin) {
            callback?.fail(CODE_AUTHENTICATION_FAIL,"ต้องทำการ Login ก่อนใช้ฟังก์ชันนี้นะคะ")
            return false
        }

        val apiNovel = APINovel.getInstance()
        apiNovel.clearFavoriteNotify(object : CallbackerJSON() {
            override fun success(o: JsonWrapper) {
                // Local update marks are cleared only after the server confirms, so a failed
                // request leaves them in place.
                FavouriteSession.getInstance().unUpdateAll()
                callback?.success(o)
            }

            override fun fail(o: JsonWrapper) {
                if (callback==null) return
                callback?.fail(CODE_AUTHENTICATION_FAIL,"เกิดข้อผิดพลาดในการลบการแจ้งเตือน")
            }
        })

        return true
    }

    /**
     * Only the header reaches addListed; storyID is not read.
     */
    private fun addDataToSession(storyID : Int?, storyHeader : JsonWrapper?) {
        FavouriteSession.getInstance().addListed(storyHeader)
    }

    /**
     * The id passed from remove is already non-null, so the !! below does not throw on that path.
     */
    private fun removeDataFromSession(storyID : Int?) {
        // ตรวจเช็คก่อนว่า มีนิยายเรื่องนี้ใน updates ไหม
        val fuRemoved = FavouriteSession.getInstance().removeUpdate(storyID!!)
        // A null result means the story had no pending update, so it is dropped from the listed
        // set instead; otherwise removeListed is skipped here.
        if (fuRemoved==null) {
            // ไม่อยู่ใน Updates
            FavouriteSession.getInstance().removeListed(storyID)
        }
    }
}
