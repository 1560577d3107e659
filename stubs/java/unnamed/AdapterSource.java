// Replacement for okhttp3.ResponseBody as Fast Android Networking's parsers take it (not served):
// the source type of the adapters that TypeAdapterProvider finds. Nothing here reads one.
package unnamed;

/**
 * Empty class: unlike okhttp3.ResponseBody, it carries no content and offers no way to read one.
 */
public final class AdapterSource {
}
