// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public class Codec<A> {
    public static final Codec<String> STRING = new Codec<>(s -> s, o -> (String) o);
    public static final Codec<Integer> INT = new Codec<>(i -> i, o -> ((Number) o).intValue());
    private final Function<A, Object> encoder;
    private final Function<Object, A> decoder;

    public Codec(Function<A, Object> encoder, Function<Object, A> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public Object encode(A value) {
        return encoder.apply(value);
    }

    /**
     * Returns the value or throws, such as ClassCastException on a wrong type; DataFixerUpper's
     * decode returns a DataResult instead.
     */
    public A decode(Object data) {
        return decoder.apply(data);
    }

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(b -> encode(from.apply(b)), o -> to.apply(decode(o)));
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(l -> l.stream().map(this::encode).toList(), o -> ((List<?>) o).stream().map(this::decode).toList());
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, Optional.empty());
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, Optional.of(defaultValue));
    }
}
