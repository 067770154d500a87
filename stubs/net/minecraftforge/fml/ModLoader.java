// Forge stand-in: loads a mod as Forge 47 does.
package net.minecraftforge.fml;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load(Class<?> modClass) throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = new EventBus();
        Language.load(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        for (Class<?> subscriber : subscribers(modClass)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid attribute is ignored here, and only client-listed subscribers are
            // registered; Forge registers a subscriber only for its own mod.
            if (Arrays.asList(annotation.value()).contains(Dist.CLIENT))
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new RegisterCapabilitiesEvent());
        // Only these three registries get a RegisterEvent here; Forge fires one per registry.
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.f_279569_)) modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new BuildCreativeModeTabContentsEvent());
        // This is posted right after mod setup here, while Forge posts it only when a server
        // starts.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private static List<Class<?>> subscribers(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String marker = "L" + Mod.EventBusSubscriber.class.getName().replace('.', '/') + ";";
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Subscribers are found by the annotation's descriptor text in class files under
                // the mod's package only; Forge reads its scan of the whole mod.
                if (file.toString().endsWith(".class") && Files.readString(file, StandardCharsets.ISO_8859_1).contains(marker))
                    found.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), true, modClass.getClassLoader()));
            }
        }
        return found;
    }
}
