/*
 * Declares a class with no members, constructor parameters or supertype.
 */
package com.ixvotix.apps.ui

class MainActivityViewModel
