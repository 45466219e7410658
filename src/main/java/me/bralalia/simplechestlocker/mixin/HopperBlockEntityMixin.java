/*
 * Ends the injected static method_11241 of class_2614 early, with a true result, when the block
 * one step in direction class_2350.field_11036 from the hopper has a block entity that LockManager
 * reports locked. It also ends early when the world is not a class_3218.
 */
package me.bralalia.simplechestlocker.mixin;

import me.bralalia.simplechestlocker.LockManager;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2615;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2614.class)
public abstract class HopperBlockEntityMixin {
    /**
     * Runs right after the method reads class_2350.field_11033. Setting a return value cancels the
     * rest of the method, so it returns true without running its remaining logic.
     */
    @Inject(method = "method_11241",
            at = @At(value = "FIELD", target = "Lnet/minecraft/class_2350;field_11033:Lnet/minecraft/class_2350;", shift = At.Shift.AFTER),
            cancellable = true)
    private static void preventExtractingFromLockedContainer(class_1937 world, class_2615 hopper, CallbackInfoReturnable<Boolean> cir) {
        // The position is rebuilt from the hopper's three coordinate getters, then offset one
        // block toward class_2350.field_11036.
        class_2338 blockPos = class_2338.method_49637(hopper.method_11266(), hopper.method_11264(), hopper.method_11265()).method_10093(class_2350.field_11036);
        if (!isBlockContainerHopperable(world, blockPos)) {
            cir.setReturnValue(true);
        }
    }

    @Unique
    private static boolean isBlockContainerHopperable(class_1937 world, class_2338 pos) {
        // Only class_3218 worlds are checked against LockManager. Any other world falls through to
        // false, which cancels the injected method.
        if (world instanceof class_3218 serverWorld) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity == null) return true;

            // If locked, block hopper (return false)
            return !LockManager.isLocked(serverWorld, pos);
        }
        return false;
    }
}
