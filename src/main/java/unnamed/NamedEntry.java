package unnamed;

/** A named entry of a CategoryItem. */
public interface NamedEntry {
}
