/*
 * Adds the /scl command tree, whose lock, unlock, trust, untrust and list subcommands act on the
 * block the player is looking at. Each handler finds that block with getTargetedContainerPos. It
 * then checks that a lock exists and that the caller's UUID owns it, and only then reads or
 * changes state through LockManager. A handler replies in chat and returns 1 on success or 0 on
 * refusal.
 */
package me.bralalia.simplechestlocker;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3708;
import net.minecraft.class_3965;

public class LockCommands {

    public static void registerCommands() {
        // The player argument is a single StringArgumentType.word(). Suggestions are only offered,
        // not enforced, so any typed word is accepted and stored as the name.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("scl")
                        .then(class_2170.method_9247("lock")
                                .executes(LockCommands::handleLock))
                        .then(class_2170.method_9247("unlock")
                                .executes(LockCommands::handleUnlock))
                        .then(class_2170.method_9247("trust")
                                .then(class_2170.method_9244("player", StringArgumentType.word())
                                        .suggests(LockCommands::suggestOnlinePlayers)
                                        .executes(LockCommands::handleTrust)))
                        .then(class_2170.method_9247("untrust")
                                .then(class_2170.method_9244("player", StringArgumentType.word())
                                        .suggests(LockCommands::suggestOnlinePlayers)
                                        .executes(LockCommands::handleUntrust)))
                        .then(class_2170.method_9247("list")
                                .executes(LockCommands::handleList))
        ));
    }

    private static CompletableFuture<Suggestions> suggestOnlinePlayers(CommandContext<class_2168> ctx, SuggestionsBuilder builder) {
        // Passes the collection from the source's method_9211().method_3760().method_14580() chain
        // to class_2172.method_9253, which fills the builder on each request.
        return class_2172.method_9253(
                ctx.getSource().method_9211().method_3760().method_14580(),
                builder
        );
    }

    /**
     * Returns the position hit by player.method_5745(6.0D, 1.0F, false) only when the block there
     * is a class_2281 or class_3708, and null otherwise, which every handler checks first.
     */
    private static class_2338 getTargetedContainerPos(class_3222 player) {
        class_239 hit = player.method_5745(6.0D, 1.0F, false);
        // The cast to class_3965 is reached only when the hit type equals field_1332; any other
        // hit type falls through to null.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = ((class_3965) hit).method_17777();
            class_2680 state = player.method_51469().method_8320(pos);
            if (state.method_26204() instanceof class_2281 || state.method_26204() instanceof class_3708) {
                return pos;
            }
        }
        return null;
    }

    private static int handleLock(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        class_2338 pos = getTargetedContainerPos(player);
        class_3218 world = player.method_51469();

        if (pos == null) {
            player.method_7353(class_2561.method_43470("§cNo container in sight!"), false);
            return 0;
        }

        // Every part from resolveLockableBlocks is checked, not just the target. If parts are A
        // and B and B is locked, noneMatch is false and lockChest never runs. A false return from
        // lockChest lands in the same "Already locked!" branch, and only the targeted position is
        // stored.
        if (Arrays.stream(LockEvents.resolveLockableBlocks(pos, world)).noneMatch(part -> LockManager.isLocked(world, part))
                && LockManager.lockChest(world, player.method_5667(), pos)) {
            player.method_7353(class_2561.method_43470("§aContainer locked!"), false);
            return 1;
        } else {
            player.method_7353(class_2561.method_43470("§cAlready locked!"), false);
            return 0;
        }
    }

    /**
     * Only the targeted position is checked and unlocked, so on a two-part container the player
     * must look at the half that holds the entry.
     */
    private static int handleUnlock(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        class_3218 world = player.method_51469();
        class_2338 pos = getTargetedContainerPos(player);

        if (pos == null) {
            player.method_7353(class_2561.method_43470("§cNo container in sight!"), false);
            return 0;
        }

        // This check must precede getOwner, because getOwner returns null for an unlocked position
        // and owner.equals would then throw.
        if (!LockManager.isLocked(world, pos)) {
            player.method_7353(class_2561.method_43470("§cThis container isn't locked!"), false);
            return 0;
        }

        UUID owner = LockManager.getOwner(world, pos);
        if (!owner.equals(player.method_5667())) {
            player.method_7353(class_2561.method_43470("§cYou don't own it!"), false);
            return 0;
        }

        LockManager.removeLock(world, pos);
        player.method_7353(class_2561.method_43470("§aContainer unlocked."), false);
        return 1;
    }

    private static int handleTrust(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        String targetName = StringArgumentType.getString(ctx, "player");
        class_3218 world = player.method_51469();
        class_2338 pos = getTargetedContainerPos(player);

        if (pos == null) {
            player.method_7353(class_2561.method_43470("§cNo container in sight!"), false);
            return 0;
        }

        if (!LockManager.isLocked(world, pos)) {
            player.method_7353(class_2561.method_43470("§cNot locked!"), false);
            return 0;
        }

        UUID ownerUUID = LockManager.getOwner(world, pos);
        if (!ownerUUID.equals(player.method_5667())) {
            player.method_7353(class_2561.method_43470("§cYou don't own it!"), false);
            return 0;
        }

        // The name is stored exactly as typed, and LockEvents compares it with
        // player.method_5477().getString() by string equality, so a different letter case will not
        // match.
        LockManager.addTrusted(world, ownerUUID, pos, targetName);
        player.method_7353(class_2561.method_43470("§aTrusted §e" + targetName), false);
        return 1;
    }

    private static int handleUntrust(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        String targetName = StringArgumentType.getString(ctx, "player");
        class_3218 world = player.method_51469();
        class_2338 pos = getTargetedContainerPos(player);

        if (pos == null) {
            player.method_7353(class_2561.method_43470("§cNo container in sight!"), false);
            return 0;
        }

        if (!LockManager.isLocked(world, pos)) {
            player.method_7353(class_2561.method_43470("§cNot locked!"), false);
            return 0;
        }

        UUID ownerUUID = LockManager.getOwner(world, pos);
        if (!ownerUUID.equals(player.method_5667())) {
            player.method_7353(class_2561.method_43470("§cYou don't own it!"), false);
            return 0;
        }

        // If the name is absent, removeTrusted leaves the set unchanged, yet the success message
        // is still sent and 1 returned.
        LockManager.removeTrusted(world, ownerUUID, pos, targetName);
        player.method_7353(class_2561.method_43470("§aUntrusted §e" + targetName), false);
        return 1;
    }

    private static int handleList(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        class_3218 world = player.method_51469();
        class_2338 pos = getTargetedContainerPos(player);

        if (pos == null) {
            player.method_7353(class_2561.method_43470("§cNo container in sight!"), false);
            return 0;
        }

        if (!LockManager.isLocked(world, pos)) {
            player.method_7353(class_2561.method_43470("§cNot locked!"), false);
            return 0;
        }

        UUID ownerUUID = LockManager.getOwner(world, pos);
        if (!ownerUUID.equals(player.method_5667())) {
            player.method_7353(class_2561.method_43470("§cYou don't own it!"), false);
            return 0;
        }

        // getTrusted gives an empty set when the owner or position has no entry. The command
        // returns 1 whether or not any names are shown.
        Set<String> trusted = LockManager.getTrusted(world, ownerUUID, pos);
        if (trusted.isEmpty()) {
            player.method_7353(class_2561.method_43470("§eNo trusted players."), false);
        } else {
            // The names follow the HashSet's iteration order, which is not fixed.
            player.method_7353(class_2561.method_43470("§aTrusted: §e" + String.join(", ", trusted)), false);
        }
        return 1;
    }
}
