// Stand-in for Fabric Loader.
package net.fabricmc.loader;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Loader {
    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();
    private static boolean started;

    private record Handler(Method method, Object mixin) {}

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("mixins")) apply(Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()));
        }
        for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Loader.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private static void apply(Class<?> mixin) throws Exception {
        String target = mixin.getAnnotation(Mixin.class).value().getName();
        Object instance = null;
        for (Method method : mixin.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            // Non-static handlers run on one generated subclass instance, not on the target object
            // as in Mixin.
            if (instance == null && !Modifier.isStatic(method.getModifiers())) instance = subclass(mixin);
            method.setAccessible(true);
            // Handlers are matched by method name and target string only, with no descriptor
            // check.
            HANDLERS.computeIfAbsent(target + "." + inject.method() + inject.at().target(), k -> new ArrayList<>()).add(new Handler(method, instance));
            System.out.println("[Loader] Mixin " + mixin.getSimpleName() + "." + method.getName() + " applied to " + target);
        }
    }

    private static Object subclass(Class<?> mixin) throws Exception {
        String parent = Type.getInternalName(mixin);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(V17, ACC_PUBLIC, parent + "$Impl", null, parent, null);
        MethodVisitor init = writer.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitCode();
        init.visitVarInsn(ALOAD, 0);
        init.visitMethodInsn(INVOKESPECIAL, parent, "<init>", "()V", false);
        init.visitInsn(RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
        writer.visitEnd();
        return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray()).getDeclaredConstructor().newInstance();
    }

    public static <R> R inject(Class<?> target, String method, String at, Object... args) {
        for (Handler handler : HANDLERS.getOrDefault(target.getName() + "." + method + at, List.of())) {
            CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>();
            Object[] call = Arrays.copyOf(args, args.length + 1);
            call[args.length] = callback;
            try {
                handler.method.invoke(handler.mixin, call);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (callback.isCancelled()) return callback.getReturnValue();
        }
        return null;
    }
}
