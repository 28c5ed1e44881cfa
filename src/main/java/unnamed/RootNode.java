package unnamed;

/** The text an ApiResponse was parsed from. */
public interface RootNode {
}
