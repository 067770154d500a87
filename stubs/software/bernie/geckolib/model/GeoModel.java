// GeckoLib stand-in.
package software.bernie.geckolib.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new HashMap<>();
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        return BAKED.computeIfAbsent(location, l -> {
            Map<String, GeoBone> bones = new LinkedHashMap<>();
            // Only bone names are kept, each as a blank bone with no parent or geometry; GeckoLib
            // bakes the full model.
            read(l).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")
                    .forEach(bone -> bones.put(bone.getAsJsonObject().get("name").getAsString(), new GeoBone()));
            return new BakedGeoModel(bones);
        });
    }

    public Animation getAnimation(T animatable, String name) {
        JsonObject animation = read(getAnimationResource(animatable)).getAsJsonObject("animations").getAsJsonObject(name);
        if (animation == null) return null;
        // A "hold_on_last_frame" loop value reads as false, giving PLAY_ONCE here, while GeckoLib
        // holds the last frame.
        return new Animation(name, animation.has("loop") && animation.get("loop").getAsBoolean() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE);
    }

    private static JsonObject read(ResourceLocation location) {
        InputStream in = GeoModel.class.getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
        if (in == null) throw new IllegalStateException("Missing resource: " + location);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
