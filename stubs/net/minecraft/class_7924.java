// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public interface class_7924 {
    class_5321<?> field_41223 = new class_5321<>(new class_2960("minecraft:root"), new class_2960("minecraft:dimension"));
}
