/*
 * Shows a static layout, fragment_empty_coin, inflated without attaching it to the container, and
 * adds no behaviour of its own beyond that inflation.
 */
package app.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.R

class EmptyCoinFragment : BaseRequestFragment() {

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_empty_coin, container, false)
	}


}
