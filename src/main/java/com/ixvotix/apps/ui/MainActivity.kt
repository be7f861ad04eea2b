/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.ixvotix.apps.ui

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
