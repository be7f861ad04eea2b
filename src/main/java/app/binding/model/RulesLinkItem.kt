package app.binding.model

class RulesLinkItem : CoverListItem(135) {
    /**
     * A val with a fixed initializer, so every instance holds the same URL.
     */
    val url: String = "https://www.readingsite.example/help/rules/"
}
