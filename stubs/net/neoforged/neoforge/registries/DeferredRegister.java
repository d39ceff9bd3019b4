// Stand-in of NeoForge's DeferredRegister: entries are made when the mod bus posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Map<String, Supplier<? extends T>> entries = new HashMap<>();
	private final Map<String, T> values = new HashMap<>();

	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>();
	}

	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> sup) {
		entries.put(name, sup);
		// Gives null before RegisterEvent; NeoForge's DeferredHolder throws instead.
		return () -> (I) values.get(name);
	}

	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> entries.forEach((name, sup) -> values.put(name, sup.get())));
	}
}
