// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 states;

    public class_3218(MinecraftServer server, Path dir) {
        super(server);
        states = new class_26(dir);
    }

    public class_26 method_17983() {
        return states;
    }
}
