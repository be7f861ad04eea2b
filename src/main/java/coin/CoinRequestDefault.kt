/*
 * A CoinListItem subclass that only passes the fixed value 51 to its parent constructor.
 */
package coin

class CoinRequestDefault : CoinListItem(51)
