// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3324 {
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final class_3218 world;

    public class_3324(class_3218 world) {
        this.world = world;
    }

    public String[] method_14580() {
        return players.keySet().toArray(String[]::new);
    }

    public class_3222 join(String name) {
        return players.computeIfAbsent(name, n -> new class_3222(n, world));
    }
}
