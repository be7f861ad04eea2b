package app.epub

/**
 * Defaults of 0 and 0.0 allow building it with no data.
 */
data class EpubLocationItemDao(
  @com.google.gson.annotations.SerializedName("position")
  var position: Int = 0,
  @com.google.gson.annotations.SerializedName("progression")
  var progression: Double = 0.0,
  @com.google.gson.annotations.SerializedName("totalProgression")
  var totalProgression: Double = 0.0,
)
