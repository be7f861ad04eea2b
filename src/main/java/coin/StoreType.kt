/*
 * Names the supported app stores, each with its lowercase string in value.
 */
package coin

enum class StoreType(val value: String) {
    GOOGLE(value = "android"),
    HUAWEI(value = "huawei")
}
