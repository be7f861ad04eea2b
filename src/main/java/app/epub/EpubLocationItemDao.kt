/*
 * Reading location mapped by Gson from position, progression and totalProgression keys, each
 * defaulting to zero.
 */
package app.epub

import com.google.gson.annotations.SerializedName

data class EpubLocationItemDao(
  @SerializedName("position")
  var position: Int = 0,
  @SerializedName("progression")
  var progression: Double = 0.0,
  @SerializedName("totalProgression")
  var totalProgression: Double = 0.0,
)
