// Stand-in for Fabric API's PlayerBlockBreakEvents.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface PlayerBlockBreakEvents {
    Event<Before> BEFORE = new Event<>();

    interface Before {
        boolean beforeBlockBreak(class_1937 world, class_3222 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
