/*
 * Predicate bound to one value, testing each item's value against it.
 */
package unnamed;

class ValuePredicate implements Predicate {
    final RequestManager filter;
    final Object value;

    ValuePredicate(RequestManager requestManager, Object value) {
        this.filter = requestManager;
        this.value = value;
    }

    // Matches items whose value equals the given one
    @Override
    public boolean matches(Item input) {
        // Two strings compare by String.equals; any other pair uses the item value's own equals,
        // which needs a non-null item value.
        return input.getValue() instanceof String && value instanceof String
                ? ((String) input.getValue()).equals(value)
                : input.getValue().equals(value);
    }
}
