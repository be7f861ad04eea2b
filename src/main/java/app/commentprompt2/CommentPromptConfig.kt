/*
 * Holds four settings keyed for Gson by SerializedName; each falls back to zero or false when the
 * constructor is called without it, and toString prints all four values.
 */
package app.commentprompt2

import com.google.gson.annotations.SerializedName

data class CommentPromptConfig(
    @SerializedName("chapterCount") val chapterCount: Int = 0,
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("enableRepeat") val enableRepeat: Boolean = false,
    @SerializedName("percent") val percent: Int = 0
) {

    override fun toString(): String {
        return "CommentPromptConfigItemDao(chapterCount=$chapterCount, enable=$enable, enableRepeat=$enableRepeat, percent=$percent)"
    }
}
