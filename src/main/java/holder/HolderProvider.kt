/*
 * Lets an implementer expose one Holder through a read-only property.
 */
package holder

import component.Holder

interface HolderProvider {
    val holder : Holder
}
