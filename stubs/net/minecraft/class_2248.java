// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.function.Function;

public class class_2248 {
    final Function<class_2338, class_2586> entity;

    public class_2248(Function<class_2338, class_2586> entity) {
        this.entity = entity;
    }
}
