/*
 * Caches the views of one comment row in public fields. Each is found by its id in the inflated
 * layout when the holder is built, so binding code only reads these fields and a recycled holder
 * never repeats the lookups.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import de.hdodenhof.circleimageview.CircleImageView

class NovelCommentDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each initializer calls findViewById on the given itemView, so a layout missing any of these
     * ids makes construction fail rather than a later bind.
     */
    var layoutCommentDetailItem: View = itemView.findViewById(R.id.layoutCommentDetailItem)
    var layoutMessageComment: RelativeLayout = itemView.findViewById(R.id.layoutMessageComment)
    var layoutSubComment: View = itemView.findViewById(R.id.layoutSubComment)
    var imgUserPrimary: ImageView = itemView.findViewById(R.id.imgUserPrimary)
    /**
     * The second to fourth user images are typed as CircleImageView, so the layout must use that
     * class for these ids or the cast throws.
     */
    var imgUserSecond: CircleImageView = itemView.findViewById(R.id.imgUserSecond)
    var imgUserThird: CircleImageView = itemView.findViewById(R.id.imgUserThird)
    var imgUserFourth: CircleImageView = itemView.findViewById(R.id.imgUserFourth)
    var imgStickerMessageComment: ImageView = itemView.findViewById(R.id.imgStickerMessageComment)
    var tvUserNameUser: TextView = itemView.findViewById(R.id.tvUserNameUser)
    var tvIdComment: TextView = itemView.findViewById(R.id.tvIdComment)
    var tvDateTime: TextView = itemView.findViewById(R.id.tvDateTime)
    var tvFromChapter: TextView = itemView.findViewById(R.id.tvFromChapter)
    var tvMessageComment: TextView = itemView.findViewById(R.id.tvMessageComment)
    var tvWriterNameReply: TextView = itemView.findViewById(R.id.tvWriterNameReply)
    var tvCountReply: TextView = itemView.findViewById(R.id.tvCountReply)

}
