// Replacement for Fast Android Networking's Parser (not served): turns a value of one type into
// another; TypeAdapterProvider hands them out.
package unnamed;

import java.io.IOException;

public interface ValueAdapter<F, T> {

    T convert(F value) throws IOException;
}
