/*
 * Returns no adapter for any type unless a subclass overrides findAdapter.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class TypeAdapterProvider {
    public ValueAdapter<AdapterSource, ?> findAdapter(Type type) {
        return null;
    }
}
