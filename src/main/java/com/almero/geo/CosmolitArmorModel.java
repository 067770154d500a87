/*
 * Points GeckoLib at the cosmolit armor's fixed animation, geometry and texture files under the
 * moreweapon namespace; every override ignores the item passed and returns the same path.
 */
package com.almero.geo;

import com.almero.item.CosmolitArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CosmolitArmorModel extends DefaultedItemGeoModel<CosmolitArmorItem> {
    public CosmolitArmorModel() {
        super(new ResourceLocation("moreweapon", ""));
    }

    @Override
    public ResourceLocation getAnimationResource(CosmolitArmorItem animatable) {
        // The animation file must define animation.model.rotate, which CosmolitArmorItem's
        // controller plays.
        return new ResourceLocation("moreweapon", "animations/armor/cosmolit_anims.json");
    }

    @Override
    public ResourceLocation getModelResource(CosmolitArmorItem animatable) {
        return new ResourceLocation("moreweapon", "geo/armor/cosmolit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CosmolitArmorItem animatable) {
        return new ResourceLocation("moreweapon", "textures/armor/cosmolit.png");
    }
}
