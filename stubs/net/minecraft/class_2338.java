// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;

public record class_2338(int x, int y, int z) {
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().xmap(l -> new class_2338(l.get(0), l.get(1), l.get(2)), p -> List.of(p.x, p.y, p.z));

    public class_2338 method_10093(class_2350 dir) {
        return new class_2338(x + dir.x, y + dir.y, z + dir.z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
