/*
 * Renders cosmolit armor through GeckoLib and shows one shield bone for each shield that
 * ClientShieldHUD holds for the wearer. Each frame it hides all four shield bones, then unhides
 * shield0 up to the cached count.
 */
package com.almero.geo;

import com.almero.client.gui.ClientShieldHUD;
import com.almero.item.CosmolitArmorItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CosmolitArmorRenderer extends GeoArmorRenderer<CosmolitArmorItem> {

    public CosmolitArmorRenderer() {
        super(new CosmolitArmorModel());
    }

    @Override
    public void preRender(
            PoseStack poseStack,
            CosmolitArmorItem animatable,
            BakedGeoModel model,
            @Nullable MultiBufferSource bufferSource,
            @Nullable VertexConsumer buffer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            float red, float green, float blue, float alpha) {

        super.preRender(poseStack, animatable, model, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay,
                red, green, blue, alpha);

        // =====================
        // СБРОС ВСЕХ ЩИТОВ
        // =====================
        model.getBone("shield0").get().setHidden(true);
        // get() throws if a bone is absent, so the model needs shield0 to shield3; hiding them all
        // first keeps bones shown last frame from staying visible when the count drops.
        model.getBone("shield1").get().setHidden(true);
        model.getBone("shield2").get().setHidden(true);
        model.getBone("shield3").get().setHidden(true);

        // =====================
        // ВОССТАНОВЛЕНИЕ ПО СЕРВЕРУ
        // =====================
        ClientShieldHUD.Data data = ClientShieldHUD.get(currentEntity.m_20148_());

        // currentEntity is the wearer set by prepForRender; with no cached entry, all shields stay
        // hidden.
        if (data != null) {
            for (int i = 0; i < data.shields(); i++) {
                // Example: 2 shields shows shield0 and shield1.
                model.getBone("shield" + i).get().setHidden(false);
            }
        }
    }
}
