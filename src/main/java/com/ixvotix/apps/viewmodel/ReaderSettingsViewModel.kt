package com.ixvotix.apps.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Declares no members; it only brings ViewModel's lifecycle-scoped retention.
 */
class ReaderSettingsViewModel : ViewModel()
