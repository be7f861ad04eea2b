/*
 * Shows one marketing notification on its own screen. It asks the activity-scoped
 * NotificationMarketingViewModel for the item and fills the title, body, thumbnail and update time
 * from the item's JSON payload. Both a payload that fails to parse and the view model's
 * eventFinish close the host activity.
 */
package com.ixvotix.apps.ui.notification.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics2.hide
import analytics2.loadUrl
import analytics2.show
import analytics2.toDateTimeTHString
import com.ixvotix.apps.core.model.notification.NotificationLocalPayloadItemDao
import com.ixvotix.apps.databinding.FragmentNotificationMarketingDescriptionBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber

class NotificationMarketingFragment : NotificationMarketingDescriptionHiltFragment() {

    /**
     * The view model is scoped to the activity rather than the fragment, so this fragment shares
     * one instance with the host activity and with any other fragment that asks for it from that
     * activity.
     */
    private val viewModel by viewModels<NotificationMarketingViewModel>({ requireActivity() })
    private lateinit var binding: FragmentNotificationMarketingDescriptionBinding

    companion object {
        fun newInstance(): NotificationMarketingFragment {
            val bundle = Bundle()
            val fragment = NotificationMarketingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The binding is inflated before initialize runs because the observers write straight into its
     * views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationMarketingDescriptionBinding.inflate(inflater, container, false)
        initialize()

        return binding.root
    }

    private fun loadData() {
        viewModel.getNotificationItemByType()
    }

    private fun initialize() {
        observeViewModel()
        loadData()
    }

    private fun observeViewModel() {
        // The observer runs for each item the view model emits while the view lifecycle is active.
        // The isAdded check drops any update that reaches a fragment no longer attached to its
        // activity.
        viewModel.eventGetNotificationItemByType.observe(viewLifecycleOwner) { item ->
            if (isAdded) {
                try {
                    // fromJson throws JsonSyntaxException on malformed text before any view has
                    // been written. A successful parse yields the title, body and attachment.
                    val payload =
                        Gson().fromJson(item.payload, NotificationLocalPayloadItemDao::class.java)
                    binding.tvTitle.text = payload.title
                    binding.tvDescription.text = payload.body
                    // An empty attachment hides the image instead of asking the loader for an
                    // empty URL.
                    if (payload.attachment.isEmpty()) {
                        binding.ivthumb.hide()
                    } else {
                        binding.ivthumb.show()
                        binding.ivthumb.loadUrl(
                            context = requireContext(),
                            url = payload.attachment
                        )
                    }
                    // A null updatedAt sets the text to null, so the view shows nothing.
                    binding.tvUpdateAt.text = item.updatedAt?.toDateTimeTHString()
                } catch (e: ClassCastException) {
                    // Either parse error is logged and then closes the whole host activity, not
                    // just this fragment.
                    Timber.e("Notification marketing payload is not a json format")
                    requireActivity().finish()
                } catch (e: JsonSyntaxException) {
                    Timber.e("Notification marketing payload is not a json format")
                    requireActivity().finish()
                }
            }
        }
        viewModel.eventFinish.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }
}
