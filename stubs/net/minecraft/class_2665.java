// Stand-in for Minecraft's PistonBlock.
package net.minecraft;

import net.fabricmc.loader.Loader;

public class class_2665 extends class_2248 {
    public class_2665() {
        super(null);
    }

    /**
     * Pushes only one block and refuses if the cell beyond it is filled; Minecraft pushes up to
     * twelve.
     */
    public boolean method_11481(class_1937 world, class_2338 pos, class_2350 dir, boolean extend) {
        class_2338 from = pos.method_10093(dir), to = from.method_10093(dir);
        class_2680 state = world.method_8320(from);
        if (state == class_1937.AIR) return true;
        if (world.method_8320(to) != class_1937.AIR) return false;
        Boolean result = Loader.inject(class_2665.class, "method_11481", "Ljava/util/List;add(Ljava/lang/Object;)Z", world, pos, dir, extend);
        if (result == null) result = Loader.inject(class_2665.class, "method_11481", "Lnet/minecraft/class_2680;method_31709()Z", world, pos, dir, extend);
        if (result != null) return result;
        class_2586 moved = world.remove(from);
        world.set(to, state);
        if (state.method_31709()) world.method_8321(to).items.addAll(moved.items);
        return true;
    }
}
