/*
 * Maps an Int to the matching SuggestionType; null or an unmatched value such as 5 gives UNKNOWN.
 */
package app.suggestion

fun Int?.asSuggestionType():SuggestionType
{
    if(this == null) return SuggestionType.UNKNOWN

    SuggestionType.values().forEach {
        if(it.value == this)
            return it
    }

    return SuggestionType.UNKNOWN
}
