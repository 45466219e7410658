// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_2680 AIR = new class_2680(new class_2248(null), null);
    private static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, new class_2960("minecraft:overworld"));
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> entities = new HashMap<>();
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Always false here, unlike Minecraft's World, which is true on the client.
     */
    public boolean method_8608() {
        return false;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        return entities.get(pos);
    }

    public class_5321<class_1937> method_27983() {
        return OVERWORLD;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public void set(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        entities.remove(pos);
        if (state.method_31709()) entities.put(pos, state.method_26204().entity.apply(pos));
    }

    public class_2586 remove(class_2338 pos) {
        blocks.remove(pos);
        return entities.remove(pos);
    }
}
