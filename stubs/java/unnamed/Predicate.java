// Replacement for Fast Android Networking's request filter (not served): picks the queued requests
// that RequestManager acts on.
package unnamed;

public interface Predicate {

    boolean matches(Item item);
}
