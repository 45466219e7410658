// Stand-in for Minecraft's HopperBlockEntity.
package net.minecraft;

import net.fabricmc.loader.Loader;

public class class_2614 extends class_2586 implements class_2615 {
    public class_2614(class_2338 pos) {
        super(pos);
    }

    public double method_11266() {
        return pos.x() + 0.5;
    }

    public double method_11264() {
        return pos.y() + 0.5;
    }

    public double method_11265() {
        return pos.z() + 0.5;
    }

    public static boolean method_11241(class_1937 world, class_2615 hopper) {
        class_2586 above = world.method_8321(class_2338.method_49637(hopper.method_11266(), hopper.method_11264() + 1, hopper.method_11265()));
        if (above == null) return false;
        // Mixin handlers run only through this explicit call, before the move; a cancelled one
        // decides the result.
        Boolean result = Loader.inject(class_2614.class, "method_11241", "Lnet/minecraft/class_2350;field_11033:Lnet/minecraft/class_2350;", world, hopper);
        if (result != null) return result;
        if (above.items.isEmpty()) return false;
        ((class_2586) hopper).items.add(above.items.remove(0));
        return true;
    }
}
