package app.model;

/**
 * Element type of {@link ItemArray}; ItemArray reads no member of it beyond equals and hashCode.
 */
public interface Item {
}
