// Stand-in for Mixin's @Mixin.
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Takes one class, unlike Mixin's array.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mixin {
    Class<?> value();
}
