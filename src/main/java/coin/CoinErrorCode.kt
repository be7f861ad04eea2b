/*
 * Names the error codes for coin operations, each entry holding its integer in code.
 */
package coin

/**
 * The codes are not contiguous, and nothing here maps an integer back to an entry.
 */
enum class CoinErrorCode(val code: Int) {
    ERROR_COIN_USER_NOT_EXIST(code = 11),
    ERROR_USERID_NOT_MATCH(code = 12),
    ERROR_COIN_INVALID_ARGUMENT(code = 22),
    ERROR_COIN_VALIDATE_DATA_FAIL(code = 201),
    ERROR_CURRENCY_NOT_FOUND(code = 206),
    ERROR_INVALID_PAYLOAD(code = 209),
    ERROR_COIN_INVALID_SKU(code = 301),
    ERROR_COIN_ALREADY_PROCESS(code = 401),
    ERROR_COIN_REQUEST_DIE(code = 501),
    ERROR_COIN_GATEWAY_REJECTED(code = 502)
}
