// Stand-in for Minecraft.
package net.minecraft.util.random;

import java.util.List;

public record WeightedList<E>(List<E> unwrap) {
    @SafeVarargs
    public static <E> WeightedList<E> of(E... elements) { return new WeightedList<>(List.of(elements)); }
    public boolean isEmpty() { return unwrap.isEmpty(); }
}
