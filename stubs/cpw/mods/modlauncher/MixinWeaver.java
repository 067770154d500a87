// ModLauncher stand-in: the Mixin service, and a build step that weaves a mixin config's targets in a classes folder.
package cpw.mods.modlauncher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class MixinWeaver extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private final ClassLoader loader = MixinWeaver.class.getClassLoader();
    private record Key(String name) implements IPropertyKey {}

    /**
     * Unlike the ModLauncher service, which has Mixin transform classes as they load, this entry
     * point weaves ahead of time. args[0] is a classes folder and args[1] a mixin config resource,
     * and each target of each listed mixin is rewritten in place on disk.
     */
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(args[1]);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinWeaver service = (MixinWeaver) MixinService.getService();
        IMixinTransformer transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        JsonObject config = new JsonParser().parse(new InputStreamReader(service.getResourceAsStream(args[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement mixin : config.getAsJsonArray("mixins")) {
            for (String target : service.targets(config.get("package").getAsString() + "." + mixin.getAsString())) {
                Path file = classes.resolve(target.replace('.', '/') + ".class");
                byte[] bytes = Files.readAllBytes(file);
                // Mixin adds the MixinMerged marker to the members it merges, so a class that
                // already holds it was woven by an earlier run and is skipped rather than woven
                // twice.
                if (new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged")) continue;
                Files.write(file, transformer.transformClassBytes(target, target, bytes));
                System.out.println("Woven " + target + " with " + mixin.getAsString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> targets(String mixin) throws Exception {
        AnnotationNode annotation = getClassNode(mixin).invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
        // ASM keeps annotation values as a flat list of names and values, so the entry after
        // "value" is the list of target types.
        return ((List<Type>) annotation.values.get(annotation.values.indexOf("value") + 1)).stream().map(Type::getClassName).toList();
    }

    public String getName() { return "ModLauncher (stand-in)"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }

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

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue)); }
}
