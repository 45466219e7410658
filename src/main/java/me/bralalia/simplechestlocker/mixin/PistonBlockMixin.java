/*
 * Makes method_11481 of class_2665 return false when the block one step from pos in direction dir
 * is locked. The check runs before each List.add call and before each class_2680.method_31709 call
 * in that method. Both handlers use the same test and do nothing when world.method_8608() is true.
 */
package me.bralalia.simplechestlocker.mixin;

import me.bralalia.simplechestlocker.LockManager;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2665.class)
public abstract class PistonBlockMixin {
	@Inject(method = "method_11481",
		at = @At(value = "INVOKE", target = "Ljava/util/List;add(Ljava/lang/Object;)Z"),
		cancellable = true)
	private void preventMovingLockedBlock(class_1937 world, class_2338 pos, class_2350 dir, boolean extend, CallbackInfoReturnable<Boolean> cir) {
        // The cast to class_3218 below is reached only when method_8608() returns false.
        if (world.method_8608()) return;
        class_2338 targetPos = pos.method_10093(dir);
        if (LockManager.isLocked((class_3218) world, targetPos)) {
            cir.setReturnValue(false);
        }
    }

	/**
	 * Same lock test as above, placed at the method_31709 calls, so this path through the method
	 * is cancelled too.
	 */
	@Inject(method = "method_11481",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_31709()Z"),
		cancellable = true)
	private void preventDestroyingLockedBlock(class_1937 world, class_2338 pos, class_2350 dir, boolean extend, CallbackInfoReturnable<Boolean> cir) {
        if (world.method_8608()) return;
        class_2338 targetPos = pos.method_10093(dir);
        if (LockManager.isLocked((class_3218) world, targetPos)) {
            cir.setReturnValue(false);
        }
    }

}
