/*
 * Declares a subclass of BaseRequestFragment that adds no members.
 */
package app.announcement

import app.ui.fragment.BaseRequestFragment

class PlaceholderFragment : BaseRequestFragment() {

}
