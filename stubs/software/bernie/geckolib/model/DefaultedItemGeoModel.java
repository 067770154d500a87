// GeckoLib stand-in.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class DefaultedItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    /**
     * The path is ignored here; GeckoLib builds the model, texture and animation paths from it.
     */
    protected DefaultedItemGeoModel(ResourceLocation assetSubpath) {}
}
