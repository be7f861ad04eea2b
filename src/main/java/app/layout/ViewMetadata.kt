package app.layout

/**
 * Upper bound for the metadata a ViewSlot carries; ViewSlot reads no member of it.
 */
interface ViewMetadata
