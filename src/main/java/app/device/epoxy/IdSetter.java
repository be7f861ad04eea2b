/*
 * Lets callers set a model's id from a character sequence and chain further calls.
 */
package app.device.epoxy;

public interface IdSetter {
    IdSetter id(CharSequence charSequence);
}
