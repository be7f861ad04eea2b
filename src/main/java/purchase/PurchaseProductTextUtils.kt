/*
 * Sets the confirmation text by checking which id is positive: chapter first, then ebook, then
 * package.
 */
package purchase

import android.widget.TextView
import app.ui.MiscUtils
import com.ixvotix.apps.R

fun setPurchaseProductReadFirstDialog(
        textView: TextView,
        chapterId: Int,
        ebookId: Int,
        priceCoin: Int,
        packageId: Int
) {

    // For chapterId 12 and priceCoin 30, both numbers are formatted into the message. If no id is
    // positive, the text is left as it was.
    if (chapterId > 0){
        textView.text = textView.resources.getString(R.string.description_purchase_read_first_dialog, MiscUtils.numberFormat(chapterId), MiscUtils.numberFormat(priceCoin))

    }else if (ebookId > 0){
        textView.text = textView.resources.getString(R.string.confirm_purchase_novel)

    }else if (packageId > 0){
        textView.text = textView.resources.getString(R.string.confirm_purchase_novel_package)

    }

}
