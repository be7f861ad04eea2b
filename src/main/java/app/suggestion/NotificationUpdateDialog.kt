/*
 * Shows a one-button dialog for the NOTIFICATION_UPDATE suggestion type. NotificationDialogBuilder
 * collects the type as an Int, and newInstance stores it in the arguments under
 * BUNDLE_SUGGESTION_DIALOG_TYPE. onCreate reads it back from the arguments, or after recreation
 * from the saved state that onSaveInstanceState writes under the same key. onCreateView inflates
 * the binding, and onViewCreated then sets up the OK button for NOTIFICATION_UPDATE and dismisses
 * the dialog for any other type. show commits the add transaction itself and logs any exception
 * instead of throwing it.
 */
package app.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutNewNotificationUpdateExplanationDialogBinding
import timber.log.Timber

class NotificationUpdateDialog : SuggestionBottomSheetBase()
{
    /**
     * Assigned in onCreateView; setupButtons touches it only afterwards, from onViewCreated.
     */
    private lateinit var binding : LayoutNewNotificationUpdateExplanationDialogBinding


    /**
     * Assigned in onCreate through readArguments; onSaveInstanceState reads it, so onCreate must
     * have run first.
     */
    private lateinit var type : SuggestionType


    private fun initInstances()
    {
        when(this@NotificationUpdateDialog.type)
        {
            SuggestionType.NOTIFICATION_UPDATE -> {
                this@NotificationUpdateDialog.setupButtons()
            }
            else -> {
                // Any other type, including UNKNOWN from a missing or unmatched value, closes the
                // dialog without setting up buttons.
                this@NotificationUpdateDialog.dialog?.dismiss()
            }
        }

    }

    private fun readArguments(args:Bundle)
    {
       args.let {
           // A missing key yields -1, which asSuggestionType maps to UNKNOWN.
           val typeInt = it.getInt("BUNDLE_SUGGESTION_DIALOG_TYPE" , -1)
           this@NotificationUpdateDialog.type = typeInt.asSuggestionType()
       }
    }

    private fun setupButtons()
    {
        this@NotificationUpdateDialog.binding.componentButtonOnBottomBar.setEnableButton(true)
        this@NotificationUpdateDialog.binding.componentButtonOnBottomBar.setCustomText(this@NotificationUpdateDialog.requireContext().getString(R.string.ok))
        // The bottom bar's confirm callback only dismisses the dialog.
        this@NotificationUpdateDialog.binding.componentButtonOnBottomBar.setOnclickConfirmDeleteButton {
            this@NotificationUpdateDialog.dialog?.dismiss()
        }

    }



    companion object NotificationDialogFactory {
      fun newInstance(builder: NotificationDialogBuilder) : NotificationUpdateDialog
      {
          return NotificationUpdateDialog().apply {
              val bundle = Bundle()
              // A builder whose setType was never called supplies -1, so the dialog dismisses
              // itself once its view is created.
              bundle.putInt("BUNDLE_SUGGESTION_DIALOG_TYPE", builder.getType())
              arguments = bundle
          }
      }
    }

    // Adds the dialog to the given manager in a single transaction.
    override fun show(manager: FragmentManager, tag: String?)
    {
        // If the transaction throws, for instance IllegalStateException after the manager has
        // saved its state, the error is logged with Timber and the dialog is not added.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        }
        catch (e:Exception)
        {
            Timber.e(e)
        }

    }



    class NotificationDialogBuilder {
        /**
         * -1 equals SuggestionType.UNKNOWN's value.
         */
        private var type : Int = -1
        fun build() : NotificationUpdateDialog =  NotificationUpdateDialog.newInstance(
            builder =  this@NotificationDialogBuilder
            )

        fun setType(type: SuggestionType) : NotificationDialogBuilder
        {
            this@NotificationDialogBuilder.type = type.value
            return this@NotificationDialogBuilder
        }


        fun getType() : Int = this@NotificationDialogBuilder.type

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh instance reads the arguments set by newInstance, and requireArguments throws if
        // there are none; after recreation the saved Bundle holds the type under the same key.
        if (savedInstanceState == null) readArguments(requireArguments())
        else {
            val bundle: Bundle = savedInstanceState
            readArguments(bundle)

        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this@NotificationUpdateDialog.binding = LayoutNewNotificationUpdateExplanationDialogBinding.inflate(
            layoutInflater
        )
        return this@NotificationUpdateDialog.binding.root
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the argument key so that onCreate can read either Bundle with one readArguments
        // call.
        outState.putInt("BUNDLE_SUGGESTION_DIALOG_TYPE" , type.value)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, which setupButtons needs.
        this@NotificationUpdateDialog.initInstances()
    }
}
