// Stand-in for Mixin's @At.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Shift lacks Mixin's BEFORE and BY.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();

    String target() default "";

    Shift shift() default Shift.NONE;

    enum Shift { NONE, AFTER }
}
