// Stand-in for Minecraft's server console.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

/**
 * Unlike Minecraft's console, which runs only server commands, this one echoes each line after ">
 * " and acts on it in one of two ways. It edits the world directly (place, put, hopper, piston).
 * Otherwise it acts as the player named by the first word: look, tab, use or break, or else a
 * command run through the dispatcher. Runtime errors print as "error: " lines instead of ending
 * the loop.
 */
public class Main {
    private static final Map<String, class_2248> BLOCKS = Map.of("chest", new class_2281(), "barrel", new class_3708(),
            "hopper", new class_2248(class_2614::new), "piston", new class_2665(), "stone", new class_2248(null));
    private static final List<String> DIRECTIONS = List.of("down", "up", "north", "south", "west", "east");

    public static void main(String[] args) throws Exception {
        Loader.start();
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                String result = act(server, server.method_30002(), line.split(" +"));
                if (result != null) System.out.println(result);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        server.stop();
    }

    private static String act(MinecraftServer server, class_3218 world, String[] w) {
        switch (w[0]) {
            case "place":
                class_2745 type = w.length > 5 && !w[5].equals("single") ? class_2745.valueOf(w[5].toUpperCase()) : class_2745.field_12569;
                world.set(pos(w, 1), new class_2680(BLOCKS.get(w[4]), type));
                return null;
            case "put":
                world.method_8321(pos(w, 1)).items.add(w[4]);
                return null;
            case "hopper":
                class_2614 hopper = (class_2614) world.method_8321(pos(w, 1));
                class_2614.method_11241(world, hopper);
                return "hopper holds " + hopper.items;
            case "piston":
                class_2338 at = pos(w, 1);
                boolean pushed = ((class_2665) world.method_8320(at).method_26204()).method_11481(world, at, class_2350.values()[DIRECTIONS.indexOf(w[4])], true);
                return pushed ? "pushed" : "not pushed";
        }
        class_3222 player = server.method_3760().join(w[0]);
        class_2168 source = new class_2168(server, player);
        String command = String.join(" ", Arrays.copyOfRange(w, w[1].equals("tab") ? 2 : 1, w.length)).replaceFirst("^/", "");
        switch (w[1]) {
            case "look":
                player.look = pos(w, 2);
                return null;
            case "tab":
                return "completions " + server.dispatcher.complete(command, source);
            case "use":
                class_3965 hit = new class_3965(pos(w, 2));
                class_1269 result = UseBlockCallback.EVENT.listeners.stream().map(l -> l.interact(player, world, null, hit))
                        .filter(r -> r != class_1269.field_5811).findFirst().orElse(class_1269.field_5811);
                class_2586 container = world.method_8321(hit.method_17777());
                return result == class_1269.field_5811 && container != null ? "opened " + container.items : "not opened";
            case "break":
                class_2338 pos = pos(w, 2);
                boolean allowed = PlayerBlockBreakEvents.BEFORE.listeners.stream()
                        .allMatch(l -> l.beforeBlockBreak(world, player, pos, world.method_8320(pos), world.method_8321(pos)));
                if (allowed) world.remove(pos);
                return allowed ? "broken" : "not broken";
        }
        server.dispatcher.execute(command, source);
        return null;
    }

    private static class_2338 pos(String[] w, int i) {
        return new class_2338(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }
}
