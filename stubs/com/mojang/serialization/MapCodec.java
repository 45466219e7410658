// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec, Optional<A> defaultValue) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public A decode(Map<?, ?> map) {
        // A missing required field throws here; DataFixerUpper returns an error result.
        return map.containsKey(name) ? codec.decode(map.get(name)) : defaultValue.orElseThrow();
    }
}
