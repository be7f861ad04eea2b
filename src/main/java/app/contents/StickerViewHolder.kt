/*
 * Looks up a sticker row's container and image views by id when the holder is built; only the
 * image can be read from outside.
 */
package app.contents

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var layoutItemSticker: LinearLayout = itemView.findViewById(R.id.layoutItemSticker)
    var imgItemSticker: ImageView = itemView.findViewById(R.id.imgItemSticker)
        private set
}
