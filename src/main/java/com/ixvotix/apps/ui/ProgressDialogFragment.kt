package com.ixvotix.apps.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixvotix.apps.databinding.DialogProgressLoadBinding

/**
 * Blocking progress dialog: shown while a request runs and dismissed by the caller; back and
 * outside taps do not close it.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogProgressLoadBinding.inflate(inflater, container, false).root
}
