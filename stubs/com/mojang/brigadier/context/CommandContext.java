// Stand-in of brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
	public S getSource() {
		return source;
	}

	public <V> V getArgument(String name, Class<V> clazz) {
		// An absent name gives null; brigadier throws.
		return clazz.cast(arguments.get(name));
	}
}
