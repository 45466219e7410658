// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2586 {
    public final class_2338 pos;
    /**
     * Minecraft's BlockEntity holds no item list.
     */
    public final List<String> items = new ArrayList<>();

    public class_2586(class_2338 pos) {
        this.pos = pos;
    }
}
