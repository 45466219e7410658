// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<class_10741<?>, class_18> states = new HashMap<>();

    public class_26(Path world) {
        dir = world.resolve("data");
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, t -> load(type));
    }

    private <T extends class_18> T load(class_10741<T> type) {
        // States are JSON files in the world's data folder; Minecraft writes NBT .dat files.
        Path file = dir.resolve(type.id() + ".json");
        try {
            return Files.exists(file) ? type.codec().decode(new Gson().fromJson(Files.readString(file), Object.class)) : type.constructor().get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() throws IOException {
        Files.createDirectories(dir);
        for (var state : states.entrySet()) {
            if (state.getValue().dirty) write(state.getKey(), state.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_18> void write(class_10741<T> type, class_18 state) throws IOException {
        Files.writeString(dir.resolve(type.id() + ".json"), new Gson().toJson(type.codec().encode((T) state)));
        state.dirty = false;
    }
}
