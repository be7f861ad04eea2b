package app.appupdate.di

import analytics2.loadUrlCenterCrop
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.databinding.LayoutAppUpdateDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class AppUpdateDialog : BottomSheetDialogFragment() {

    interface AppUpdateClickListener {
        fun onAppUpdateClickListener()
    }

    companion object Factory {

        private const val BUNDLE_TITLE: String = "BUNDLE_TITLE"
        private const val BUNDLE_DESCRIPTION: String = "BUNDLE_DESCRIPTION"
        private const val BUNDLE_THUMB_URL: String = "BUNDLE_THUMB_URL"
        private const val BUNDLE_VERSION: String = "BUNDLE_VERSION"

        fun newInstance(builder: Builder): AppUpdateDialog {

            val args = Bundle()
            args.putString(BUNDLE_TITLE, builder.getTitle())
            args.putString(BUNDLE_DESCRIPTION, builder.getDescription())
            args.putString(BUNDLE_THUMB_URL, builder.getThumbUrl())
            args.putInt(BUNDLE_VERSION, builder.getVersion())

            return AppUpdateDialog().apply {
                arguments = args
            }
        }

    }

    class Builder {
        private var title: String = ""
        private var description: String = ""
        private var thumbUrl: String = ""
        private var version: Int = 0

        fun build(): AppUpdateDialog {
            return newInstance(this)
        }

        fun getDescription(): String {
            return description
        }

        fun getThumbUrl(): String {
            return thumbUrl
        }

        fun getTitle(): String {
            return title
        }

        fun getVersion(): Int {
            return version
        }

        fun setDescription(description: String): Builder {
            this.description = description
            return this
        }

        fun setThumbUrl(thumbUrl: String): Builder {
            this.thumbUrl = thumbUrl
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setVersion(version: Int): Builder {
            this.version = version
            return this
        }

    }

    private var title: String = ""
    private var description: String = ""
    private var thumbUrl: String = ""
    private var version: Int = 0

    private lateinit var binding: LayoutAppUpdateDialogBinding

    private fun initInstances() {
        with(binding) {
            tvTitle.text = title
            tvDescription.text = description
            ivThumb.loadUrlCenterCrop(requireContext(), thumbUrl, true)

            buttonUpdate.setOnClickListener(::onUpdateClick)
            buttonSkip.setOnClickListener(::onSkipClick)
        }
    }

    private fun getListener(): AppUpdateClickListener? {
        return try {
            parentFragment?.let { it as AppUpdateClickListener }
                ?: activity as AppUpdateClickListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun onUpdateClick(view: View) {
        getListener()?.onAppUpdateClickListener()
        dialog?.dismiss()
    }

    private fun onSkipClick(view: View) {
        saveSkipVersion()
        dialog?.dismiss()
    }

    private fun readArguments(bundle: Bundle) {
        title = bundle.getString(BUNDLE_TITLE, "")
        description = bundle.getString(BUNDLE_DESCRIPTION, "")
        thumbUrl = bundle.getString(BUNDLE_THUMB_URL, "")
        version = bundle.getInt(BUNDLE_VERSION, 0)
    }

    private fun saveSkipVersion() {
        val sharePref = requireActivity().getSharedPreferences("APP_UPDATE", MODE_PRIVATE) ?: return
        with(sharePref.edit()) {
            putInt("VERSION_SKIP", version)
            apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is saved to the state bundle, so the arguments are read on recreation too.
        readArguments(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutAppUpdateDialogBinding.inflate(layoutInflater)
        initInstances()
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
