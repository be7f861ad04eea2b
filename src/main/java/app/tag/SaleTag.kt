/*
 * Tag of type 2 pairing the sale title string with the flash icon.
 */
package app.tag

import com.ixvotix.apps.R

class SaleTag: Tag(2) {
    val tagStringResourceId = R.string.sale
    val tagIconResourceId = R.drawable.ic_flash
}
