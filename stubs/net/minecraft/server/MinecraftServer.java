// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.nio.file.Path;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

/**
 * Runs command listeners itself, passing null registry access and environment, which Fabric
 * supplies.
 */
public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 overworld;
    private final class_3324 players;

    public MinecraftServer(Path dir) {
        overworld = new class_3218(this, dir);
        players = new class_3324(overworld);
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null));
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return players;
    }

    public void stop() throws IOException {
        overworld.method_17983().save();
    }
}
