// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    @SafeVarargs
    private static <O> Codec<O> of(Function<List<?>, O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return new Codec<>(o -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (RecordCodecBuilder<O, ?> f : fields) map.put(f.field.name(), f.encode(o));
            return map;
        }, data -> constructor.apply(List.of(fields).stream().map(f -> f.field.decode((Map<?, ?>) data)).toList()));
    }

    private Object encode(O object) {
        return field.codec().encode(getter.apply(object));
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    /**
     * Offers group for only two or three fields, and the P2 and P3 apply methods ignore their
     * instance argument; DataFixerUpper groups up to sixteen fields.
     */
    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return of(v -> constructor.apply((A) v.get(0), (B) v.get(1)), a, b);
        }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return of(v -> constructor.apply((A) v.get(0), (B) v.get(1), (C) v.get(2)), a, b, c);
        }
    }
}
