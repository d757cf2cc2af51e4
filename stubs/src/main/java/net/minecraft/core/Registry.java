// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> values = new HashMap<>();

    public Registry(String name) { key = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)); }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T getValue(Identifier id) { return values.get(id); }
    /**
     * A repeated key overwrites the old value here, whereas Minecraft's registry throws on a
     * duplicate registration.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { registry.values.put(key.identifier(), value); return value; }
}
