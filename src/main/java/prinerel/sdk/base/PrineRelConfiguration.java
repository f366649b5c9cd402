package prinerel.sdk.base;

import java.util.LinkedHashMap;
import java.util.Map;

/** The app's init ids per network (MOPUB, STARTAPP, SMAATO) and its https switch. */
public class PrineRelConfiguration {

    final Map<String, String[]> initIds = new LinkedHashMap<>();
    private boolean https;

    public PrineRelConfiguration setInitId(String network, String... ids) {
        initIds.put(network, ids);
        return this;
    }

    public PrineRelConfiguration setUseHttps(boolean useHttps) {
        https = useHttps;
        return this;
    }

    public boolean useHttps() { return https; }
}
