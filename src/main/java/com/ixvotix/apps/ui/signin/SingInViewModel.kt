/*
 * Empty view model for the sign-in screen; it holds no state.
 */
package com.ixvotix.apps.ui.signin

import androidx.lifecycle.ViewModel

class SingInViewModel : ViewModel()
