/*
 * Shows a fixed version label in the app-version row each time the row is bound.
 */
package aboutme.ui

import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemAppVersionBinding

class AppVersionItem : ViewBindingModel<ItemAppVersionBinding>(R.layout.item_app_version) {
    override fun ItemAppVersionBinding.bind() {
        tvVersion.text = "3.4.4 (330)"
    }
}
