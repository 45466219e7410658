// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public ArgumentBuilder<S> register(ArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(input, arguments);
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    public List<String> complete(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        int space = input.lastIndexOf(' ');
        List<String> completions = new ArrayList<>();
        for (ArgumentBuilder<S> child : walk(input.substring(0, space), arguments).children) {
            if (child.suggestions != null) completions.addAll(child.suggestions.apply(new CommandContext<>(source, arguments), new SuggestionsBuilder(input.substring(space + 1))).join().getList());
        }
        return completions;
    }

    private ArgumentBuilder<S> walk(String input, Map<String, String> arguments) {
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            // Takes the first child in registration order that is an argument or matches the word,
            // so an earlier argument hides a later literal; Brigadier tries literals first and
            // throws CommandSyntaxException, not IllegalArgumentException.
            node = node.children.stream().filter(c -> c.argument || c.name.equals(word)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
            if (node.argument) arguments.put(node.name, word);
        }
        return node;
    }
}
