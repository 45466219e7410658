// Stand-in for Minecraft's ChestBlock.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2769<class_2745> field_10770 = new class_2769<>();

    public class_2281() {
        super(class_2586::new);
    }
}
