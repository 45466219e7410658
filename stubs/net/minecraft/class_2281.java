// Stand-in for Minecraft's ChestBlock; every chest faces north.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2769<class_2745> field_10770 = new class_2769<>();

    public class_2281() {
        super(class_2586::new);
    }

    public static class_2350 method_9758(class_2680 state) {
        // Assumes north facing: LEFT gives +x and everything else gives -x.
        return state.chestType() == class_2745.LEFT ? class_2350.field_11034 : class_2350.field_11039;
    }
}
