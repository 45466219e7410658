// Stand-in for Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * No cancellable check, unlike Mixin, which throws.
 */
public class CallbackInfoReturnable<R> {
    private boolean cancelled;
    private R value;

    public void setReturnValue(R value) {
        this.value = value;
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public R getReturnValue() {
        return value;
    }
}
