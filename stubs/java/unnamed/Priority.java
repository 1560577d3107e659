// Replacement for Fast Android Networking's request priority (not served): IMMEDIATE requests get
// their own pool, the others share the network pool.
package unnamed;

/**
 * Has no HIGH, unlike the library's Priority of LOW, MEDIUM, HIGH and IMMEDIATE.
 */
public enum Priority {
    LOW,
    MEDIUM,
    IMMEDIATE
}
