/*
 * Builds the reader site's story URLs from one of three inputs: a JsonWrapper header, a Story
 * object, or raw id, type and writer values. Every builder chooses between the single-page
 * view.php path and the per-chapter viewlongc.php path. The chapter page is used only when the
 * story is not of the short type and a nonzero chapter is given. The JsonWrapper overloads return
 * an empty string for a null header.
 */
package com.ixvotix.apps.helper

import app.util.JsonWrapper
import com.ixvotix.apps.dao.Story

object Novel {

    fun getNovelURL(storyHeader: JsonWrapper?): String {
        if(storyHeader == null) return ""
        return "http://writer.novels.example/" + storyHeader["username", String::class.java] + "/writer/view.php?id=" + storyHeader["id", Int::class.java].toString()
    }

    fun getNovelURL(storyHeader: JsonWrapper?, chapterID : Int): String {
        if(storyHeader == null) return ""
        // Here the chapter parameter is appended even on the view.php path, e.g. chapter 0 for id
        // 7 gives view.php?id=7&chapter=0.
        if("story_short" == storyHeader["type", String::class.java] || chapterID == 0)
            return "http://writer.novels.example/" + storyHeader["username", String::class.java] + "/writer/view.php?id=" + storyHeader["id", Int::class.java].toString() + "&chapter=" + chapterID
        else
            return "http://writer.novels.example/" + storyHeader["username", String::class.java] + "/writer/viewlongc.php?id=" + storyHeader["id", Int::class.java].toString() + "&chapter=" + chapterID
    }

    fun isShortStory(storyHeader: JsonWrapper): Boolean{
        // With the literal on the left, a missing type compares false instead of throwing.
        if("story_short".equals(storyHeader["type", String::class.java])){
            return true;
        } else {
            return false;
        }
    }

    fun getNovelURL(story: Story, chapterId: Int): String? {
        story.header?.apply {
            // Elvis binds tighter than ==, so a null type counts as short; the return inside the
            // inline apply leaves the whole function.
            return if (type ?: "short_story" == "short_story" || chapterId == 0) {
                "http://writer.novels.example/$writerUsername/writer/view.php?id=$id"
            } else {
                "http://writer.novels.example/$writerUsername/writer/viewlongc.php?id=$id&chapter=$chapterId"
            }
        }
        // Unlike the JsonWrapper overloads, a missing header yields null here.
        return null
    }

    /**
     * With chapterId left at its default of 0, a long story still gets view.php; a null writerName
     * is templated as the text null.
     */
    fun getNovelURL(id : Int, type : String?, writerName : String?, chapterId: Int =0): String{
       return if (type == "short_story" || chapterId == 0) {
           "http://writer.novels.example/$writerName/writer/view.php?id=$id"
        } else {
           "http://writer.novels.example/$writerName/writer/viewlongc.php?id=$id&chapter=$chapterId"
        }
    }

}
