// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator

import android.content.Context
import android.util.AttributeSet

/** The web view of a reflowable resource. */
open class R2WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : R2BasicWebView(context, attrs)
