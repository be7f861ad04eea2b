package app.novel3

/**
 * List Type for Novel List
 * LIST_ME_CREATE : ListType for "Me Create" section
 * LIST_SAVED : ListType for "Saved" section
 * */
enum class NovelListType {
    /**
     * Declares no value field, so constants are told apart only by identity or ordinal.
     */
    LIST_ME_CREATE,
    LIST_SAVED
}
