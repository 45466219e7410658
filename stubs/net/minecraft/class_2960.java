// Stand-in for Minecraft's Identifier.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * No namespace split or character check here, unlike Minecraft's identifier.
 */
public record class_2960(String id) {
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::new, class_2960::id);
}
