package loader;

import java.io.InputStream;
import java.nio.file.*;
import java.util.*;

import net.neoforged.fml.common.Mod;

import org.joml.Matrix4f;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Stand-in for NeoForge's loader and its Mixin service. */
public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    // Left to the class path: the JDK, Mixin, ASM, JOML, the Mod annotation and this loader.
    private static final String SHARED = "(javax?|jdk|sun|org\\.(spongepowered|objectweb\\.asm|joml)|net\\.neoforged|loader)\\..*";
    private static final ClassLoader CLASS_PATH = ModLoader.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    public static final Map<String, Object> MODS = new HashMap<>();
    private static ClassLoader classes;

    /** Starts once: applies the declared mixin config, then constructs the mod. */
    public static synchronized ClassLoader start() throws Exception {
        if (classes != null) return classes;
        var declaration = CLASS_PATH.getResource("META-INF/neoforge.mods.toml");
        String toml = new String(declaration.openStream().readAllBytes());
        MixinBootstrap.init();
        Mixins.addConfiguration(value(toml, "config"));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        var transformer = ((ModLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        // The other classes go through the transformer.
        ClassLoader loader = new ClassLoader(CLASS_PATH) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.matches(SHARED)) return super.loadClass(name, resolve);
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        // The @Mod class is looked for beside the declaration.
        try (var files = Files.find(Path.of(declaration.toURI()).getParent().getParent(), 99, (file, attributes) -> file.toString().endsWith(".class"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(a -> a.desc.equals("Lnet/neoforged/fml/common/Mod;"))) continue;
                Class<?> mod = loader.loadClass(node.name.replace('/', '.'));
                String id = mod.getAnnotation(Mod.class).value();
                if (!id.equals(value(toml, "modId"))) throw new IllegalStateException("@Mod(\"" + id + "\") is not the declared modId");
                // Only a public no-argument constructor is used, where NeoForge can also pass the
                // mod's event bus and container.
                MODS.put(id, mod.getConstructor().newInstance());
            }
        }
        return classes = loader;
    }

    /**
     * Takes the first line that starts key = " and stops at the next quote, with no TOML parsing.
     * NeoForge reads every [[mods]] and [[mixins]] entry, so here only one mod id and one mixin
     * config are ever taken.
     */
    private static String value(String toml, String key) {
        return toml.split("(?m)^\\s*" + key + "\\s*=\\s*\"", 2)[1].split("\"", 2)[0];
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = CLASS_PATH.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** The pose that each renderer leaves on a sign with these lines. */
    @SuppressWarnings("unchecked")
    public static Map<Class<?>, Matrix4f> draw(String... lines) throws Exception {
        return (Map<Class<?>, Matrix4f>) start().loadClass("game.Signs").getMethod("draw", String[].class).invoke(null, (Object) lines);
    }

    public static void main(String[] args) throws Exception {
        draw(args).forEach((renderer, m) -> System.out.printf("%s: scale %s, translate (%s, %s, %s)%n", renderer.getSimpleName(), m.m00(), m.m30(), m.m31(), m.m32()));
    }

    // The Mixin service, on the class path.
    public String getName() { return "ModLoader"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return CLASS_PATH.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, readerFlags);
        return node;
    }

    // Mixin resolves each key once, so a key can be its own identity.
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
