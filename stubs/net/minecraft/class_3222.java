// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 {
    private final String name;
    private final class_3218 world;
    public class_2338 look;

    public class_3222(String name, class_3218 world) {
        this.name = name;
        this.world = world;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name + "] " + message.getString().replaceAll("§.", ""));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // Ignores distance and fluids: hits the set look position unless it is air.
        return look == null || world.method_8320(look) == class_1937.AIR ? class_239.MISS : new class_3965(look);
    }

    public class_3218 method_51469() {
        return world;
    }
}
