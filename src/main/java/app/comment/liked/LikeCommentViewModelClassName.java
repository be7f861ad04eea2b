package app.comment.liked;

/**
 * Name of the like-comment ViewModel class, used as its key.
 */
public final class LikeCommentViewModelClassName {
  /**
   * The joined pieces must spell the ViewModel's fully qualified class name, or lookups by this
   * key miss.
   */
  public static String provide() {
      return
          "com."
              + "ixvotix"
              + "."
              + "apps"
              + "."
              + "ui"
              + "."
              + "comment"
              + "."
              + "likecomment"
              + "."
              + "LikeCommentViewModel";
  }
}
