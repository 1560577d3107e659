package unnamed;

import java.io.Serializable;

/**
 * A name and an on/off value, both fixed at construction. It is Serializable so it can travel in
 * an Intent extra.
 */
public class NamedToggle implements Serializable {
    private String name;
    private boolean enabled;

    public NamedToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
