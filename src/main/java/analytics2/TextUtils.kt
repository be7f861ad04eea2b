/*
 * Turns owner lists, numbers, date strings, URIs and deeplinks into display text, hex hashes and
 * enum values through stateless extension functions. Comment trimming is a chain:
 * recalculateCommentSize calls divideTextIntoListByLine to count 50-character display lines per
 * source line, then resizeText cuts the text to a line and character cap. createLink and
 * addEndText build styled spannable text from a color resource. The as* functions map a raw string
 * to an enum constant and fall back to a fixed default.
 */
package analytics2

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvotix.apps.util.TimeUtils
import app.common.OpenMode
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.section.addQueryToString
import com.ixvotix.apps.helper.DateHelper
import app.ui.DateUtils
import campaign.RatingType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.OwnerItemDao
import com.ixvotix.apps.ui.donation.DonationTypes
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesListType
import com.ixvotix.apps.ui.similarity.CollectionType
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import report.block.ReportType
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

fun List<OwnerItemDao>.toThumbnailString(): String = toMutableList().joinToString(", ") { it.thumbnail }

/**
 * Reads only the first owner, so the list must not be empty.
 */
fun List<OwnerItemDao>.toUserNameString(): String = this[0].username

fun List<OwnerItemDao>.toUserId(): Int = toMutableList().joinToString(", ") { it.id.toString() }.toInt()

fun List<OwnerItemDao>.toAliasString(): String = toMutableList().joinToString(", ") { it.alias }

fun List<OwnerItemDao>.toRoleString(): String = toMutableList().joinToString(", ") { it.role }

/**
 * Below 9999 this gives plain grouped digits. Otherwise i is floor(log base 1000 of the value) and
 * picks the suffix "KMBTPE"[i-1]. For example, 12345 gives i=1 and 12.345, which is rounded up to
 * "12.35K". The value 9999 itself takes this path and becomes "10K".
 */
fun Int.toStringCoinNumberFormatWithSuffix(): String =
    if (this < 9999) this.toStringNumberFormat() else {
        val k = 1000.0
        val value: Double = this.toDouble()
        val i = (ln(value) / ln(k)).toInt()
        val decimalFormat = DecimalFormat("0.##").apply {
            // CEILING always rounds up, so 1001 shows as "1.01K" and not "1K".
            roundingMode = RoundingMode.CEILING
        }
        String.format("%s%c", decimalFormat.format(value / k.pow(i.toDouble())), "KMBTPE"[i - 1])
    }

/**
 * Locale.US fixes comma grouping whatever the device locale is, so 12345 becomes "12,345".
 */
fun Int.toStringNumberFormat(): String = NumberFormat.getNumberInstance(Locale.US).format(toLong())!!

/**
 * Numbers below point.value keep plain digits. Above it, one decimal uses DecimalFormat's default
 * half-even rounding, so 1250000 gives i=2 and 1.25, shown as "1.2M".
 */
fun Int.toStringNumberFormatWithSuffix(point: DecimalScale = DecimalScale.TEN_THOUSANDTHS): String =
    if (this < point.value) this.toStringNumberFormat() else {
        val k = 1000.0
        val value: Double = this.toDouble()
        val i = (ln(value) / ln(k)).toInt()
        val decimalFormat = DecimalFormat("0.#")
        String.format("%s%c", decimalFormat.format(value / k.pow(i.toDouble())), "KMBTPE"[i - 1])
    }

fun String?.toDateFormat() = this?.let { TimeUtils.dateString(it) } ?: ""

/**
 * Null gives "", and zero gives a fixed label instead of a number.
 */
fun Int?.toPriceCoinStringNumberFormat() = this?.let { if (this == 0) "ฟรี" else this.toStringNumberFormat() } ?: ""

fun String?.toDateString(): String =
    if (this.isNullOrEmpty()) "" else DateHelper.formating(DateUtils.toCalendar(this), "%d %*_m %*_y")

fun String?.toTimeString(): String =
    if (this.isNullOrEmpty()) "" else DateHelper.formating(DateUtils.toCalendar(this), "/ %_h:%i น.")

/**
 * Only ParseException is caught here; null or empty input returns "" before any parsing happens.
 */
fun String?.toDateTimeString(): String = try {
    if (this.isNullOrEmpty()) "" else DateHelper.formating(DateUtils.toCalendar(this), "%d %*_m %*_y / %_h:%i น.")
} catch (e: ParseException) {
    e.printStackTrace()
    ""
}

fun String?.toDateTimeStringWithLatestSuffix(): String = "อัปเดตล่าสุด ${this.toDateTimeString()}"

fun Uri?.toRedeemCodeString() = this?.getQueryParameter("code")

fun Double.toStringTwoDecimals(): String = String.format("%.2f", this)

/**
 * Maps the app_open query digits 0 to 3 onto OpenMode. A missing or unknown value gives null.
 */
fun Uri.checkAppOpenQueryParameter(): OpenMode? =
    when (this.getQueryParameter("app_open")) {
        "0" -> OpenMode.RELOAD
        "1" -> OpenMode.IN_APP_WEB_VIEW
        "2" -> OpenMode.INTERNAL_APP_BROWSER
        "3" -> OpenMode.EXTERNAL_APP_BROWSER
        else -> null
    }

/**
 * With a sticker the caps are 2 display lines and 100 characters, otherwise 5 and 180. An empty
 * result means the text already fits and needs no trimming.
 */
fun String?.recalculateCommentSize(hasSticker: Boolean): String =
    if (this == null) "" else {
        // 50 characters count as one display line.
        val separateTextByLineList = divideTextIntoListByLine(50.0)
        if (hasSticker) {
            if (separateTextByLineList.second > 2 || this.length > 100) resizeText(separateTextByLineList, 2, 100)
            else ""
        } else {
            if (separateTextByLineList.second > 5 || this.length > 180) resizeText(separateTextByLineList, 5, 180)
            else ""
        }
    }

// Cuts the lines down to the given number of display lines and characters.
fun resizeText(
    separateTextByLineList: Pair<ArrayList<Pair<String, Int>>, Int>, maxLineLength: Int, maxTotalLength: Int
): String {
    var output = ""
    var count = 0
    // Walks at most maxLineLength source lines. count adds up their display lines. With caps 2/100
    // and lines "a","b","c", the second line brings count to 2, so "b" is appended and the loop
    // stops, giving "a\nb".
    for (i in 0 until if (separateTextByLineList.first.size > maxLineLength) maxLineLength
    else separateTextByLineList.first.size) {
        count += separateTextByLineList.first[i].second
        if (count >= maxLineLength) {
            output += separateTextByLineList.first[i].first.truncateText(maxTotalLength - output.length) + "\n"
            break
        }
        if (output.length > maxTotalLength) {
            output = output.truncateText(maxTotalLength) + "\n"
            break
        }
        // If the next line would reach the character cap, it is cut to the characters still left.
        if (output.length + separateTextByLineList.first[i].first.length >= maxTotalLength) {
            output += separateTextByLineList.first[i].first.truncateText(maxTotalLength - output.length) + "\n"
            break
        }
        output += separateTextByLineList.first[i].first + "\n"
    }
    // Each appended line ends with "\n", so the last one is dropped.
    return output.dropLast(1)
}

fun String.toMD5() = hexDigest("MD5")

fun String.toSHA256() = hexDigest("SHA-256")

fun String.toSHA384() = hexDigest("SHA-384")

fun String.toSHA512() = hexDigest("SHA-512")

/**
 * Each digest byte becomes two lowercase hex digits. The input is encoded with Kotlin's default
 * UTF-8.
 */
private fun String.hexDigest(algorithm: String) =
    "" + MessageDigest.getInstance(algorithm).digest(this.toByteArray()).joinToString("") { "%02x".format(it) }


/**
 * Returns milliseconds from now until the given end time, negative once it has passed, and 0 on a
 * ParseException.
 */
fun String?.toTimeLeftDiscountCampaign(): Long = try {
    val currentDate = DateUtils.toCalendar(DateUtils.now()).timeInMillis
    val endDate = DateUtils.toCalendar(this).timeInMillis
    endDate - currentDate
} catch (e: ParseException) {
    e.printStackTrace()
    0L
}

/**
 * Uses the system zone's offset at the current instant, not the offset in force at the parsed
 * time.
 */
fun String.toOffsetDateTime(): OffsetDateTime =
Instant.ofEpochMilli(DateUtils.toCalendar(this).timeInMillis).atOffset(ZoneId.systemDefault().rules.getOffset(Instant.now()))

/**
 * Any value other than the sample type counts as RELEASE.
 */
fun String.toEbookType(): EbookType = if (this == EbookType.SAMPLE.type) EbookType.SAMPLE else EbookType.RELEASE

// Returns the part after scheme://host[/path]/, with a trailing slash when it has no query.
fun String.getPathFromDeeplink(scheme: String, host: String, path: String): String {
    val regex = if (path.isEmpty()) {
        Regex("$scheme://$host/([A-Za-z0-9/_.\\-?=&#\\[\\]]+)")
    } else {
        Regex("$scheme://$host/$path/([A-Za-z0-9/_.\\-?=&#\\[\\]]+)")
    }

    val matchResult = regex.matchEntire(this)
    val matchedPath = matchResult?.groups?.get(1)?.value ?: ""
    return if (!matchedPath.contains("?") && matchedPath.isNotEmpty())
        "$matchedPath/"
    else matchedPath
}

/**
 * Removes one leading slash before any query is added.
 */
fun String.getFullPath(query: String?) =
    if (query.isNullOrEmpty()) this.checkSlashInPath() else this.checkSlashInPath().addQueryToString(
        query
    )

fun String?.toEbookExtension() = when (this) {
    EbookExtension.PDF.value -> EbookExtension.PDF
    EbookExtension.EPUB.value -> EbookExtension.EPUB
    else -> null
}

/**
 * Strips every bracket, so "[1,2]" becomes "1,2".
 */
fun String?.toGroupList() = this?.replace("[", "")?.replace("]", "")

/**
 * The clickable span covers the first occurrence of subString, so subString must be present in the
 * text. It is drawn in the orange color with no underline.
 */
fun String.createLink(context: Context, subString: String, onClick: () -> Unit): SpannableString {
    val spannable = SpannableString(this)
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.orange_tangerine)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            onClick()
        }
    }
    val range = findSubstringRange(this, subString)
    spannable.setSpan(clickableSpan, range.first, range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * Each source line counts ceil(length / lengthCount) display lines, and an empty line counts as 1.
 * A 120-character line at 50 counts as 3. Returns the per-line pairs and their total.
 */
fun String.divideTextIntoListByLine(lengthCount: Double): Pair<ArrayList<Pair<String, Int>>, Int> {
    val splitTextList = this.lines()
    var totalLineCount = 0
    val separateTextByLineList = ArrayList<Pair<String, Int>>()
    splitTextList.forEach {
        separateTextByLineList.add(
            Pair(
                it, if (it.isEmpty()) 1 else Math.ceil(it.length / lengthCount).toInt()
            )
        )
        totalLineCount += if (it.isEmpty()) 1 else Math.ceil(it.length / lengthCount).toInt()
    }
    return Pair(separateTextByLineList, totalLineCount)
}

/**
 * Trims first, then keeps at most length characters of the trimmed text.
 */
private fun String.truncateText(length: Int): String =
    if (this.trim().length > length) this.trim().substring(0, length) else this.trim()

/**
 * Drops only a single leading slash, so "//a" becomes "/a".
 */
fun String.checkSlashInPath() = if (this.startsWith("/")) this.substring(1, this.length) else this

// Start and end index of the substring, or (-1, -1) when it is not found.
private fun findSubstringRange(mainString: String, substring: String): Pair<Int, Int> {
    val startIndex = mainString.indexOf(substring)
    return if (startIndex != -1) {
        val endIndex = startIndex + substring.length
        Pair(startIndex, endIndex)
    } else {
        Pair(-1, -1)
    }
}

/**
 * Null falls back to ("20", "00"). Otherwise the text must contain a colon: "14:30" gives ("14",
 * "30").
 */
fun splitTimeFormat(time: String?): Pair<String, String> {
    val output = time?.split(":") ?: listOf("20", "00")
    return Pair(output[0], output[1])
}

fun String.addEndText(addingText: String, context: Context, colorCode: Int): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(SpannableString(this))
    val colorText = SpannableString(addingText)
    // colorCode is a color resource id resolved through the context, and the color covers only the
    // appended text.
    colorText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorCode)), 0, colorText.length, 0)
    spannableStringBuilder.append(colorText)
    return spannableStringBuilder
}

/**
 * Only the exact string "0" becomes a dash; null stays null.
 */
fun String?.toDash() = if (this == "0") "-" else this

fun String.toRatingText() = when (this) {
    RatingType.PG.type -> "ทั่วไป"
    RatingType.NC.type -> "18+"
    else -> ""
}

fun String.toAnonymous() = "@${this.firstOrNull()}xxxxx"

/**
 * The return inside let leaves the whole function, so a match is returned directly. Null or an
 * unmatched value falls back to NOVEL.
 */
fun String?.asSimilarType(): CollectionType = this?.let {
    return CollectionType.values().firstOrNull { type -> type.value == it } ?: CollectionType.NOVEL
} ?: CollectionType.NOVEL

fun String?.asDonationSupporterCardType(): DonationTypes.SupporterCardType = this?.let {
    return DonationTypes.SupporterCardType.values().firstOrNull { type -> type.value == it }
        ?: DonationTypes.SupporterCardType.TOP_SUPPORTER
} ?: DonationTypes.SupporterCardType.TOP_SUPPORTER

/**
 * This matches on the type field rather than value, and falls back to UNKNOWN.
 */
fun String?.asReportTypeExtension(): ReportType = this?.let {
    return ReportType.values().firstOrNull { type -> type.type == it } ?: ReportType.UNKNOWN
} ?: ReportType.UNKNOWN

fun String?.asSeeAllType(): EbookSeriesListType = this?.let {
    return EbookSeriesListType.values().firstOrNull { type -> type.value == it }
        ?: EbookSeriesListType.EBOOK_SERIES_LIST
} ?: EbookSeriesListType.EBOOK_SERIES_LIST
