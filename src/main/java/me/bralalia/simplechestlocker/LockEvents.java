/*
 * Enforces LockManager's locks by listening to block use and block breaking on the server. Both
 * listeners widen the position into its container parts with resolveLockableBlocks, so a lock on
 * either half guards both. Use is refused to anyone who neither owns the locked part nor is
 * trusted on it. Breaking is refused to anyone who is not its owner.
 */
package me.bralalia.simplechestlocker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3708;

/**
 * Handles right-click opens and break attempts.
 */
public class LockEvents {

    public static void register() {
        // === Right-click container ===
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Client-side calls and worlds other than class_3218 return field_5811, the same value
            // returned when no lock stops the use.
            if (world.method_8608() || !(world instanceof class_3218 serverWorld)) return class_1269.field_5811;

            class_2338 clickPos = hit.method_17777();
            String playerName = player.method_5477().getString();
            class_2338[] lockableBlocks = resolveLockableBlocks(clickPos, serverWorld);

            // Each part is checked against its own owner and trust set. Example: with parts A and
            // B and B locked by X, player Y clicking A without trust on B gets field_5814.
            for (class_2338 pos : lockableBlocks) {
                if (LockManager.isLocked(serverWorld, pos)) {
                    UUID owner = LockManager.getOwner(serverWorld, pos);
                    if (owner != null && !owner.equals(player.method_5667()) &&
                        !LockManager.isTrusted(serverWorld, owner, pos, playerName)) {

                        player.method_7353(class_2561.method_43470("§cThis container is locked!"), true);
                        return class_1269.field_5814;
                    }
                }
            }
            return class_1269.field_5811;
        });


        // Returning false from this BEFORE listener cancels the break.
        PlayerBlockBreakEvents.BEFORE.register((world, player, breakPos, state, blockEntity) -> {
            if (world.method_8608() || !(world instanceof class_3218 serverWorld)) return true;

            class_2338[] halves = resolveLockableBlocks(breakPos, serverWorld);
            boolean isOwner = true;
            UUID playerId = player.method_5667();

            // A message is sent for each locked part with another owner, so two such halves send
            // two messages.
            for (class_2338 pos : halves) {
                if (LockManager.isLocked(serverWorld, pos)) {
                    UUID owner = LockManager.getOwner(serverWorld, pos);
                    if (owner != null) {
                        if (!owner.equals(playerId)) {
                            isOwner = false;
                            player.method_7353(class_2561.method_43470("§cYou cannot break a locked container!"), true);
                        }
                    }
                }
            }
            // Only the entry at breakPos is removed; a lock recorded on the partner half is left
            // in place.
            if (isOwner && LockManager.isLocked(serverWorld, breakPos)) LockManager.removeLock(serverWorld, breakPos);
            return isOwner;
        });
    }

    /** Returns all blocks that count as part of one container (handles double chests) */
    public static class_2338[] resolveLockableBlocks(class_2338 pos, class_3218 world) {
        // Returns one or two positions, always with pos first; any block that is neither
        // class_3708 nor class_2281 counts alone.
        class_2680 state = world.method_8320(pos);

        if (state.method_26204() instanceof class_3708) {
            return new class_2338[]{ pos };
        }

        if (state.method_26204() instanceof class_2281) {
            class_2745 type = state.method_11654(class_2281.field_10770);
            if (type == class_2745.field_12569) {
                return new class_2338[]{ pos };
            }

            // DOUBLE CHEST - find the partner half
            List<class_2338> parts = new ArrayList<>();
            parts.add(pos);

            // Find adjacent half of the double chest
            class_2338 neighbor = pos.method_10093(class_2281.method_9758(state));
            class_2680 ns = world.method_8320(neighbor);
            // The neighbour in direction class_2281.method_9758(state) is added only when it is
            // also a class_2281 whose field_10770 is not field_12569.
            if (ns.method_26204() instanceof class_2281 && ns.method_11654(class_2281.field_10770) != class_2745.field_12569) {
                parts.add(neighbor);
            }

            return parts.toArray(new class_2338[0]);
        }

        return new class_2338[]{ pos };
    }
}
