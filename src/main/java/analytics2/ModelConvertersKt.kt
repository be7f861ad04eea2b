/*
 * Converts server models and primitives into what the UI and HTTP layer need: banner URLs, pixel
 * sizes, link types, tags, multipart bodies, error text and user ids. Each function is stateless
 * and reads only its receiver, system resources or the UserManager singleton.
 */
package analytics2

import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import app.http.body.toTextRequestBody
import app.launchsource.LaunchSource
import app.session.UserManager
import app.tag.CustomTag
import app.tag.PublishNovelTag
import app.tag.SaleTag
import app.tag.Tag
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.banner.BannerPromoteImageItemDao
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.dao.DDResponseError
import com.ixvotix.apps.dao.getErrorMessages
import com.ixvotix.apps.ui.comment.CommentMode
import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

fun <T> Any.deepCopy(): T? {
    val gson = Gson()
    // Round-trips the object through JSON using its runtime class to build a separate object; the
    // cast to T is unchecked, so a wrong T fails only where the result is used.
    @Suppress("UNCHECKED_CAST")
    return gson.fromJson(gson.toJson(this), this.javaClass) as T?
}

fun BannerPromoteImageItemDao?.getBannerImage(resources: Resources): String {
    // Picks the device type first from the is_phone resource, then the orientation; any
    // orientation other than landscape uses portrait, and a null receiver or missing side gives an
    // empty string.
    val deviceTypeObj = if (resources.getBoolean(R.bool.is_phone)) {
        this?.mobile
    } else {
        this?.tablet
    }
    return when (resources.configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> {
            deviceTypeObj?.landscape ?: ""
        }
        else -> {
            deviceTypeObj?.portrait ?: ""
        }
    }
}

fun Int.getDp(): Int {
    // Uses the system display density and truncates the result, so 100 px at density 2.75 gives
    // 36.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.getPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Uri.getLinkType(): Pair<LaunchSource, Uri> {
    // The scheme must match exactly, including case; a Uri with no scheme falls to UNKNOWN.
    val type = when (this.scheme) {
        "http", "https" -> LaunchSource.HTTP
        "dekd", "dekd.novel" -> LaunchSource.DEEPLINK
        else -> LaunchSource.UNKNOWN
    }
    return Pair(type, this)
}

fun Boolean.toCommentCredentialRequestBody(): RequestBody {
    return if (this) {
        CommentMode.MEMBER.mode.toTextRequestBody()
    } else {
        CommentMode.GUEST.mode.toTextRequestBody()
    }
}

fun List<String>.toListTag(isPublished: Boolean, isDiscountCampaign: Boolean): List<Tag> {
    // The order is publish tag, then sale tag, then one CustomTag per name in input order;
    // duplicate names are kept.
    return mutableListOf<Tag>().apply {
        if (isPublished) {
            add(PublishNovelTag())
        }
        if (isDiscountCampaign) {
            add(SaleTag())
        }
        for (tagName in this@toListTag) {
            add(CustomTag().apply { tag = tagName })
        }
    }
}

fun StickerItemDao?.toMapRequestBody(): Map<String, RequestBody> {
    // A null receiver gives an empty map instead of throwing.
    this?.let {
        return mutableMapOf<String, RequestBody>().apply {
            put("packageId", it.packageId.toTextRequestBody())
            put("stickerId", it.stickerId.toTextRequestBody())
        }
    } ?: return emptyMap()
}

fun ResponseBody?.toMessageError(): String {
    // ResponseBody.string() consumes the body, so the body can be read only once here.
    val errorMsg = this?.string()
    try {
        if (!errorMsg.isNullOrEmpty()) {
            val errorMessage = Gson().fromJson(errorMsg, DDResponseError::class.java)
            // Fields are tried in order: msg, description, errorMessage, then the errors list,
            // with a generic message carrying the response code as the last resort; parse failures
            // are logged and return an empty string.
            if (!errorMessage.errorData.msg.isNullOrEmpty()) {
                return errorMessage.errorData.msg
            } else if (!errorMessage.errorData.description.isNullOrEmpty()) {
                return errorMessage.errorData.description
            } else if (!errorMessage.errorData.errorMessage.isNullOrEmpty()) {
                return errorMessage.errorData.errorMessage
            } else if (errorMessage.errorData.errors.isNotEmpty()) {
                return errorMessage.errorData.errors.getErrorMessages()
            } else {
                return "เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง (DD${errorMessage.code})"
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return ""
}

fun Boolean.toUserId(): Int {
    return if (this) {
        // Passing false gives 0 in place of a user id.
        UserManager.getInstance().userId
    } else 0
}
