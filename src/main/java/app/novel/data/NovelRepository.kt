package app.novel.data

import com.ixvotix.apps.data.api.NovelService

/**
 * The service comes from the caller rather than being built here.
 */
class NovelRepository(
    private val novelService: NovelService
) {


}
