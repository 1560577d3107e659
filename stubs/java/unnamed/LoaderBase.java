// Stand-in for the ad mediation layer's per-network loader: which network, whether the request
// switched it on (isSet) and its placement id.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LoaderBase {

    public enum Platform {
        ADMOB, FAN, MOBVISTA, YM
    }

    private final Platform platform;
    private final boolean set;
    private final String id;

    public LoaderBase(Platform platform, boolean set, String id) {
        this.platform = platform;
        this.set = set;
        this.id = id;
    }

    public boolean isSet() {
        return set;
    }

    public Platform getPlatform() {
        return platform;
    }

    String getId() {
        return id;
    }

    /**
     * The loaders in the order of a comma-separated priority of platform names ("FAN,ADMOB");
     * unnamed platforms follow in their given order.
     */
    static List<LoaderBase> inPriority(List<LoaderBase> loaders, String priority) {
        List<LoaderBase> ordered = new ArrayList<>();
        if (priority != null) {
            for (String name : priority.split(",")) {
                for (LoaderBase loader : loaders) {
                    if (loader.platform.name().equalsIgnoreCase(name.trim()) && !ordered.contains(loader)) {
                        ordered.add(loader);
                    }
                }
            }
        }
        for (LoaderBase loader : loaders) {
            if (!ordered.contains(loader)) {
                ordered.add(loader);
            }
        }
        return ordered;
    }

    /**
     * The first loader that is switched on and has a placement id. Each switched-on loader without
     * an id is reported as failed on the way; when no loader is switched on, an unset one is.
     */
    static LoaderBase firstServing(List<LoaderBase> loaders, Failure failure) {
        boolean anySet = false;
        for (LoaderBase loader : loaders) {
            if (!loader.set) {
                continue;
            }
            anySet = true;
            if (loader.id == null || loader.id.isEmpty()) {
                failure.onFailed(loader, "No placement id", 1);
            } else {
                return loader;
            }
        }
        if (!anySet) {
            failure.onFailed(new LoaderBase(null, false, null), "No ad network enabled", 0);
        }
        return null;
    }

    interface Failure {
        void onFailed(LoaderBase loader, String message, int code);
    }
}
