/*
 * Declares a chainable setter that takes a character-sequence key and returns itself.
 */
package favorite;

public interface IdSetter {
  IdSetter id(CharSequence key);
}
