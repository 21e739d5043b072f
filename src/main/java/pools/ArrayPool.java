package pools;

/** A pool of byte arrays shared by image decoding. */
public interface ArrayPool {
}
