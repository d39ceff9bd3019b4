// Stand-in of brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> root = new ArrayList<>();

	/**
	 * Returns nothing; brigadier's register returns the built node.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		root.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> values = new HashMap<>();
		List<ArgumentBuilder<S, ?>> children = root;
		ArgumentBuilder<S, ?> node = null;
		for (String word : input.trim().split(" +")) {
			node = null;
			for (ArgumentBuilder<S, ?> child : children) {
				if (node != null || !child.getRequirement().test(source))
					continue;
				if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
					node = child;
				} else if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
					// A failed parse throws at once; brigadier records it and tries other
					// children.
					values.put(argument.getName(), argument.getType().parse(word));
					node = child;
				}
			}
			if (node == null)
				break;
			children = node.getArguments();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, values));
	}
}
