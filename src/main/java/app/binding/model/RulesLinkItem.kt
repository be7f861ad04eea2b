/*
 * Builds its read-only url once per instance through withApiOrigin.
 */
package app.binding.model

import app.api.withApiOrigin

class RulesLinkItem : CoverListItem(135) {
    val url: String = withApiOrigin("https://www.readingsite.example/help/rules/")
}
