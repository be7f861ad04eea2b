package app.commentprompt2

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field has a default, so missing JSON keys leave the prompt disabled with zero counts.
 */
data class CommentPromptConfig(
    @JsonField("chapterCount") val chapterCount: Int = 0,
    @JsonField("enable") val enable: Boolean = false,
    @JsonField("enableRepeat") val enableRepeat: Boolean = false,
    @JsonField("percent") val percent: Int = 0
) {

    override fun toString(): String {
        return "CommentPromptConfigItemDao(chapterCount=$chapterCount, enable=$enable, enableRepeat=$enableRepeat, percent=$percent)"
    }
}
