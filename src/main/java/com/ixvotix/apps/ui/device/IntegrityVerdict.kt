/*
 * Three integrity verdicts, each holding its own name as value.
 */
package com.ixvotix.apps.ui.device

enum class IntegrityVerdict(val value: String) {
    NONE("NONE"),
    UNRECOGNIZED("UNRECOGNIZED"),
    RECOGNIZED("RECOGNIZED")
}
