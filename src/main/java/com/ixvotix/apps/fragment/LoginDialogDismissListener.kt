/*
 * Closes the dialog on any button click, ignoring which button it was.
 */
package com.ixvotix.apps.fragment

import android.content.DialogInterface

object LoginDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }

}
