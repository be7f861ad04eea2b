/*
 * Maps stored string and int codes to comment, download, sort and orientation enums, and decides
 * whether the comment box is shown. Each parser compares the input against the enum's own type or
 * value field and throws on anything unmatched, so callers must pass only known codes.
 */
package analytics2

import app.comment2.CommentFilter
import app.novel3.DownloadFilter
import app.novel3.Orientation
import app.novel3.SortDirection
import app.session.UserManager

fun CommentFilter.isPostCommentVisible(): Boolean {
    // This when has no else, so adding a CommentFilter constant forces this mapping to be updated;
    // MEMBER reads the login state at the moment of the call.
    return when (this) {
        CommentFilter.ALL -> true
        CommentFilter.MEMBER -> {
            UserManager.getInstance().isLogin
        }
        CommentFilter.NONE -> false
    }
}

fun String.toAllowCommentType(): CommentFilter {
    return when (this) {
        CommentFilter.ALL.type -> {
            CommentFilter.ALL
        }
        CommentFilter.MEMBER.type -> {
            CommentFilter.MEMBER
        }
        CommentFilter.NONE.type -> {
            CommentFilter.NONE
        }
        else -> throw Exception("Invalid id `$this`to allow comment type.")
    }
}

fun Int.toEbookDownloadStatus(): DownloadFilter {
    return when (this) {
        DownloadFilter.ALL.value -> {
            DownloadFilter.ALL
        }
        DownloadFilter.DOWNLOAD_ONLY.value -> {
            DownloadFilter.DOWNLOAD_ONLY
        }
        else -> throw Exception("Invalid id `$this`to ebook download status.")
    }
}

fun String.toEbookOrderBy(): SortDirection {
    return when (this) {
        SortDirection.DESCENDING.value -> {
            SortDirection.DESCENDING
        }
        SortDirection.ASCENDING.value -> {
            SortDirection.ASCENDING
        }
        else -> throw Exception("Invalid id `$this`to ebook order by.")
    }
}

fun Int.toEbookViewType(): Orientation {
    return when (this) {
        Orientation.VERTICAL.value -> {
            Orientation.VERTICAL
        }
        Orientation.HORIZONTAL.value -> {
            Orientation.HORIZONTAL
        }
        else -> throw Exception("Invalid id `$this`to ebook view type.")
    }
}
