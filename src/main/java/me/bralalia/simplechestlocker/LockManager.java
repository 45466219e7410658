/*
 * Holds lock owners and per-lock trust lists in one class_18 instance, which get looks up and
 * CODEC encodes. Lock keys are class_4208 values built from world.method_27983() and the position,
 * each mapped to the owner's UUID. Trust sets are keyed by owner UUID and then by position alone.
 * Each static API method fetches the instance with get, and those that change a map call method_80
 * afterwards. On load CODEC rebuilds both maps through the private constructor, and on save it
 * flattens them into LockEntry and TrustEntry lists.
 */
package me.bralalia.simplechestlocker;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4208;
import net.minecraft.class_4844;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Tracks locked containers and trusted players.
 */
public class LockManager extends class_18 {

    private static final String NAME = "simplechestlocker_data";

    // GlobalPos → Owner UUID
    private final Map<class_4208, UUID> lockedChests = new HashMap<>();
    // Owner UUID → (Pos → Set of trusted player names)
    private final Map<UUID, Map<class_2338, Set<String>>> trustedPlayers = new HashMap<>();

    /* -------------------------------------------------
     *  Codecs (Serialization)
     * ------------------------------------------------- */
    private static final Codec<LockEntry> LOCK_ENTRY_CODEC =
        RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("dim").forGetter(LockEntry::dimensionId),
            class_2338.field_25064.fieldOf("pos").forGetter(LockEntry::pos),
            class_4844.field_41525.fieldOf("owner").forGetter(LockEntry::owner)
        ).apply(instance, LockEntry::new));

    private static final Codec<TrustEntry> TRUST_ENTRY_CODEC =
        RecordCodecBuilder.create(instance -> instance.group(
            class_4844.field_41525.fieldOf("owner").forGetter(TrustEntry::owner),
            class_2338.field_25064.fieldOf("pos").forGetter(TrustEntry::pos),
            Codec.STRING.listOf().fieldOf("names").forGetter(TrustEntry::names)
        ).apply(instance, TrustEntry::new));

    /**
     * Both lists are optional and default to empty, so data missing either field still decodes.
     */
    private static final Codec<LockManager> CODEC =
        RecordCodecBuilder.create(instance -> instance.group(
            LOCK_ENTRY_CODEC.listOf().optionalFieldOf("lockedChests", List.of()).forGetter(LockManager::toLockEntries),
            TRUST_ENTRY_CODEC.listOf().optionalFieldOf("trustedPlayers", List.of()).forGetter(LockManager::toTrustEntries)
        ).apply(instance, LockManager::new));

    /**
     * get hands this to method_17924; it combines NAME, the no-argument constructor and CODEC,
     * with null as the last argument.
     */
    private static final class_10741<LockManager> TYPE = new class_10741<>(
        NAME,
        LockManager::new,
        CODEC,
        null
    );

    /* -------------------------------------------------
     *  Persistence
     * ------------------------------------------------- */
    public static LockManager get(class_3218 world) {
        return world.method_8503().method_30002().method_17983().method_17924(TYPE);
    }
    public LockManager() {}

    /**
     * A repeated lock key keeps the last owner read. Trust entries with the same owner and
     * position merge into one HashSet, so repeated names collapse.
     */
    private LockManager(List<LockEntry> locks, List<TrustEntry> trusts) {
        for (LockEntry e : locks) {
            lockedChests.put(e.toGlobalPos(), e.owner());
        }
        for (TrustEntry t : trusts) {
            trustedPlayers
                .computeIfAbsent(t.owner(), k -> new HashMap<>())
                .computeIfAbsent(t.pos(), k -> new HashSet<>())
                .addAll(t.names());
        }
    }

    private List<LockEntry> toLockEntries() {
        List<LockEntry> list = new ArrayList<>(lockedChests.size());
        // Splits each key into comp_2207().method_29177() and comp_2208(); LockEntry.toGlobalPos
        // rebuilds the same key on load.
        for (var e : lockedChests.entrySet()) {
            list.add(new LockEntry(
                e.getKey().comp_2207().method_29177(),
                e.getKey().comp_2208(),
                e.getValue()
            ));
        }
        return list;
    }

    private List<TrustEntry> toTrustEntries() {
        List<TrustEntry> list = new ArrayList<>();
        for (var ownerEntry : trustedPlayers.entrySet()) {
            UUID owner = ownerEntry.getKey();
            for (var chestEntry : ownerEntry.getValue().entrySet()) {
                // Copies each live set into a new ArrayList for the encoded entry.
                list.add(new TrustEntry(owner, chestEntry.getKey(), new ArrayList<>(chestEntry.getValue())));
            }
        }
        return list;
    }

    /* -------------------------------------------------
     *  API Methods
     * ------------------------------------------------- */
    public static boolean lockChest(class_3218 world, UUID owner, class_2338 pos) {
        LockManager mgr = get(world);
        class_4208 key = class_4208.method_19443(world.method_27983(), pos);

        // An existing key is never overwritten, so a second caller cannot take over a lock; false
        // returns without method_80.
        if (mgr.lockedChests.containsKey(key)) return false;

        mgr.lockedChests.put(key, owner);
        mgr.method_80();
        return true;
    }

    public static boolean isLocked(class_3218 world, class_2338 pos) {
        return get(world).lockedChests.containsKey(class_4208.method_19443(world.method_27983(), pos));
    }

    /**
     * Returns null for an unlocked position, which is why callers check isLocked first or test for
     * null.
     */
    public static UUID getOwner(class_3218 world, class_2338 pos) {
        return get(world).lockedChests.get(class_4208.method_19443(world.method_27983(), pos));
    }

    public static void removeLock(class_3218 world, class_2338 pos) {
        LockManager mgr = get(world);
        mgr.lockedChests.remove(class_4208.method_19443(world.method_27983(), pos));
        mgr.method_80();
    }

    public static void addTrusted(class_3218 world, UUID owner, class_2338 pos, String playerName) {
        LockManager mgr = get(world);
        mgr.trustedPlayers
            .computeIfAbsent(owner, k -> new HashMap<>())
            .computeIfAbsent(pos, k -> new HashSet<>())
            .add(playerName);
        mgr.method_80();
    }

    /**
     * Returns early without method_80 when the owner has no map. Otherwise it drops the name and
     * prunes a set, and then an owner map, that has become empty.
     */
    public static void removeTrusted(class_3218 world, UUID owner, class_2338 pos, String playerName) {
        LockManager mgr = get(world);
        var ownerMap = mgr.trustedPlayers.get(owner);
        if (ownerMap == null) return;

        var set = ownerMap.get(pos);
        if (set != null) {
            set.remove(playerName);
            if (set.isEmpty()) ownerMap.remove(pos);
        }
        if (ownerMap.isEmpty()) mgr.trustedPlayers.remove(owner);

        mgr.method_80();
    }

    public static boolean isTrusted(class_3218 world, UUID owner, class_2338 pos, String playerName) {
        LockManager mgr = get(world);
        // The getOrDefault chain with empty defaults turns an unknown owner or position into false
        // instead of an exception.
        return mgr.trustedPlayers
            .getOrDefault(owner, Collections.emptyMap())
            .getOrDefault(pos, Collections.emptySet())
            .contains(playerName);
    }

    public static Set<String> getTrusted(class_3218 world, UUID owner, class_2338 pos) {
        // Returns an unmodifiable view of the stored set, not a copy, so it reflects later
        // changes; with no entry it is empty.
        return Collections.unmodifiableSet(
            get(world).trustedPlayers
                .getOrDefault(owner, Collections.emptyMap())
                .getOrDefault(pos, Collections.emptySet())
        );
    }

    /* -------------------------------------------------
     *  Internal Records
     * ------------------------------------------------- */
    private record LockEntry(class_2960 dimensionId, class_2338 pos, UUID owner) {
        private class_4208 toGlobalPos() {
            // Rebuilds the class_5321 from class_7924.field_41223 and dimensionId, reversing the
            // split made in toLockEntries.
            class_5321<class_1937> dimKey = class_5321.method_29179(class_7924.field_41223, dimensionId);
            return class_4208.method_19443(dimKey, pos);
        }
    }

    private record TrustEntry(UUID owner, class_2338 pos, List<String> names) {}
}
