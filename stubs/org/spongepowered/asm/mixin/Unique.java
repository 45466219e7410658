// Stand-in for Mixin's @Unique.
package org.spongepowered.asm.mixin;

/**
 * Lacks Mixin's silent flag.
 */
public @interface Unique {}
