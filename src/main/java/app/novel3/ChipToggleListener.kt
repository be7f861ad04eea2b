package app.novel3

/**
 * Each callback receives only checkedId, one method per chip group.
 */
interface ChipToggleListener {
    /*Novel Type (Long or Short) selection change listener*/
    fun onNovelTypeChipToggleAction(checkedId: Int)

    /*Novel Status (Completion) selection change listener*/
    fun onNovelStatusChipToggleAction(checkedId: Int)

    /*Novel Order selection change listener*/
    fun onNovelOrderChipToggleAction(checkedId: Int)
}
