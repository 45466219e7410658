// Stand-in for Minecraft's Uuids.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.UUID;

public interface class_4844 {
    /**
     * Encodes as a string here; Minecraft's codec uses four ints.
     */
    Codec<UUID> field_41525 = Codec.STRING.xmap(UUID::fromString, UUID::toString);
}
