package unnamed;

/** A request that carries a body. */
public interface OutgoingRequest {
}
