// Stand-in for Fabric Loader: a Java agent and Mixin service; the real Mixin library applies the mods' mixins.
package host;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new ConcurrentHashMap<>();
    private static IMixinTransformerFactory transformerFactory;
    private static List<JsonObject> mods;
    private static boolean started;

    /**
     * Reads every fabric.mod.json the system class loader finds and adds each mod's mixin configs;
     * a mod without a mixins key fails here, while Fabric Loader treats mixins and entrypoints as
     * optional.
     */
    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            mods.add(JsonParser.parseString(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        for (JsonObject mod : mods) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || name.matches("(javax?|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|host)/.*")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable failure) { // else the JVM would load it untouched
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public static synchronized void runEntrypoints() {
        if (started) return;
        started = true;
        try {
            // Runs every mod's main entrypoints and then its client ones in the same JVM; Fabric
            // Loader runs client entrypoints only in a client environment, never on a dedicated
            // server.
            for (String kind : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                        Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                        if (instance instanceof ModInitializer main) main.onInitialize();
                        else ((ClientModInitializer) instance).onInitializeClient();
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void offer(IMixinInternal internal) {
        super.offer(internal);
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
    }

    public String getName() { return "host"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    private record Key(String name) implements IPropertyKey { }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue)); }
}
