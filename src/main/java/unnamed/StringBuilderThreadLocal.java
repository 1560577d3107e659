/*
 * Gives each thread its own StringBuilder, created lazily on that thread's first get.
 */
package unnamed;

final class StringBuilderThreadLocal extends ThreadLocal<StringBuilder> {

    @Override
    protected StringBuilder initialValue() {
        return createBuilder();
    }

    protected StringBuilder createBuilder() {
        return new StringBuilder();
    }
}
