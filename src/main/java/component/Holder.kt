package component

/**
 * The type a holder.HolderProvider exposes. Its only user reads no member of it.
 */
interface Holder
