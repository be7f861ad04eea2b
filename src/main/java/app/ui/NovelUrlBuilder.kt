/*
 * Builds a writer page URL from the story id, type, writer name and chapter. Short stories, or any
 * call with chapterId 0, use view.php?id=. Otherwise viewlongc.php adds the chapter: id 5, chapter
 * 2 gives ".../viewlongc.php?id=5&chapter=2". A null writerName is concatenated as the text
 * "null".
 */
package app.ui

object NovelUrlBuilder {
    fun getNovelURL(id: Int, type: String?, writerName: String?, chapterId: Int = 0): String {

        //ดูว่าเป็น ตอนที่เท่าไร && เป็น ยาว หรือ สั้น (ยาว = มีตอน ,สั้น = ไม่มี ตอน)
        val baseURL = if (type == "short_story" || chapterId == 0){
            val url = "http://writer.example/"
            url
        }
        else{
            val url = "http://writer.example/"
            url
        }

        //ประกอบ url
        if (type == "short_story" || chapterId == 0){
            return baseURL + writerName + "/writer/view.php?id=" + id.toString()
        }
        else{
            return baseURL + writerName + "/writer/viewlongc.php?id=" + id.toString()+
                    "&chapter=" + chapterId.toString()
        }
    }
}
