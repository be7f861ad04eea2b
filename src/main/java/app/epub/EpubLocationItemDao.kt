package app.epub

/**
 * Defaults of 0 and 0.0 allow building it with no data.
 */
data class EpubLocationItemDao(
  @kl.c_2("position")
  var position: Int = 0,
  @kl.c_2("progression")
  var progression: Double = 0.0,
  @kl.c_2("totalProgression")
  var totalProgression: Double = 0.0,
)
