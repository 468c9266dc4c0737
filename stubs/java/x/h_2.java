// Stand-in for the obfuscated stored event: a name and its metadata, rebuilt through a builder.
package x;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final String name;
    public final Map<String, String> metadata;

    public h_2(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    public a_2 i() { return new a_2(name, metadata); }

    public static final class a_2 {
        private final String name;
        private final Map<String, String> metadata;

        a_2(String name, Map<String, String> metadata) {
            this.name = name;
            this.metadata = new HashMap<>(metadata);
        }

        public a_2 a(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public h_2 b() { return new h_2(name, metadata); }
    }
}
