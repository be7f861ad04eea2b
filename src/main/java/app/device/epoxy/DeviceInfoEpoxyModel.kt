/*
 * Epoxy model that fills a device row from a DeviceListItemDao. It chooses an icon and OS text
 * from the OS and device type, and builds a label from the app namespace and versions. For
 * inactive devices it shows the last login time and a logout button. Clicks on that button are
 * mapped to a pair of device id and namespace and pushed into the relay the screen supplies.
 */
package app.device.epoxy

import analytics2.hide
import analytics2.show
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.device.DeviceListItemDao
import com.ixvotix.apps.databinding.ItemDeviceInfoBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.util.TimeUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber
import android.content.Context

@EpoxyModelClass
abstract class DeviceInfoEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemDeviceInfoBinding>() {

    @EpoxyAttribute
    lateinit var deviceListItem: DeviceListItemDao

    @EpoxyAttribute
    lateinit var deactivateDeviceRelay: Relay<Pair<String, String>>

    /**
     * Known namespaces map to fixed labels, two of them with version and build appended; any other
     * value, including null, gets a fallback label.
     */
    private fun getNamespaceLabel(deviceInfo: DeviceListItemDao): String {
        return when (deviceInfo.namespace) {
            "novel-app" -> "แอปนิยาย Acme ${deviceInfo.appVersion} (${deviceInfo.appBuildVersion})"
            "web" -> "เว็บไซต์ Acme"
            "writer-app" -> "แอปนักเขียน Acme ${deviceInfo.appVersion} (${deviceInfo.appBuildVersion})"
            else -> "ไม่พบข้อมูล"
        }
    }

    override fun ItemDeviceInfoBinding.bind(context: Context) {
        when (deviceListItem.os) {
            "android" -> {
                deviceTypeIcon.setImageResource(R.drawable.ic_mobile)
                osTypeText.text = "${deviceListItem.os} (${deviceListItem.osVersion})"
            }
            "ios" -> {
                // Only the exact string "Iphone" gets the phone icon; every other iOS device type
                // shows the tablet icon.
                if (deviceListItem.deviceType == "Iphone") {
                    deviceTypeIcon.setImageResource(R.drawable.ic_mobile)
                } else {
                    deviceTypeIcon.setImageResource(R.drawable.ic_ipad)
                }
                osTypeText.text = "${deviceListItem.os} (${deviceListItem.osVersion})"
            }
            else -> {
                deviceTypeIcon.setImageResource(R.drawable.ic_desktop)
                osTypeText.text = deviceListItem.os
            }
        }
        deviceTypeText.text = deviceListItem.deviceType
        platformVersionText.text = getNamespaceLabel(deviceListItem)
        locationText.text = deviceListItem.location
        ipText.text = "IP: ${deviceListItem.ip}"

        // active is compared with true, so a null flag counts as inactive and shows the logout
        // controls.
        if (deviceListItem.active == true) {
            latestLoginText.hide()
            logoutButton.hide()
            divider.hide()
        } else {
            latestLoginText.show()
            logoutButton.show()
            divider.show()

            latestLoginText.text = TimeUtils.dateTImeToLatestLoginFormat(deviceListItem.datetime.orEmpty())

            // A missing id or namespace becomes an empty string in the pair rather than stopping
            // the emission; stream errors are logged instead of thrown.
            logoutButton.clicks()
                    .map { Pair(deviceListItem.deviceId.orEmpty(), deviceListItem.namespace.orEmpty()) }
                    .subscribeBy(onError = Timber::e, onNext = deactivateDeviceRelay::accept)
        }
    }
}
