/*
 * Armor item rendered by GeckoLib: it keeps its animation cache, registers one looping rotation
 * animation, and hands the game a CosmolitArmorRenderer as the armor model. Rendering runs through
 * getHumanoidArmorModel, which reuses one renderer and calls prepForRender with the current
 * wearer, stack and slot before returning it, so the renderer's shield bones reflect that wearer.
 * The tooltip adds fixed description lines ahead of the inherited ones.
 */
package com.almero.item;

import com.almero.geo.CosmolitArmorRenderer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CosmolitArmorItem extends ArmorItem implements GeoItem {


    /**
     * GeckoLib keeps per-instance animation state here; getAnimatableInstanceCache returns this
     * same object.
     */
    private final AnimatableInstanceCache cache =
            GeckoLibUtil.createInstanceCache(this);

    public CosmolitArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    // =========================
    // ANIMATION CONTROLLER
    // =========================
    @Override
    @SuppressWarnings("removal")
    public void registerControllers(AnimatableManager.ControllerRegistrar ctrls) {

        // Uses a transition length of 0 and a handler that sets the same looping animation on
        // every call and always continues, so the rotation never stops while the armor is
        // rendered.
        ctrls.add(new AnimationController<>(
                this,
                "rotate_controller",
                0,
                state -> {
                    state.setAnimation(
                            RawAnimation.begin()
                                    .then("animation.model.rotate", Animation.LoopType.LOOP)
                    );
                    return PlayState.CONTINUE;
                }
        ));
    }

    // =========================
    // CLIENT RENDERER
    // =========================
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            // Created on first use, then shared for every entity and slot this extension serves.
            private GeoArmorRenderer<?> renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity entity,
                    ItemStack stack,
                    EquipmentSlot slot,
                    HumanoidModel<?> original) {

                if (renderer == null)
                    renderer = new CosmolitArmorRenderer();

                // Must run before the renderer is returned, because it sets the entity, stack and
                // slot that preRender reads, including the wearer whose cached shield count is
                // shown.
                renderer.prepForRender(entity, stack, slot, original);
                return renderer;
            }
        });
    }

    // =========================
    // CACHE
    // =========================
    @Override
    public software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {

        // The text is hard-coded: the four shields and the 60-second restore match MAX_SHIELDS and
        // TICKS_PER_SHIELD only by hand, so changing those constants leaves this tooltip stale.
        tooltip.add(Component.m_237113_("§6Особенность:").m_130940_(ChatFormatting.GOLD));

        tooltip.add(Component.m_237113_("§7Добавляет §b4 щита §7вокруг брони")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_("§7Каждый щит блокирует §c80% §7урона")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_("§7Кроме урона от §6горения")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_("§7При ударе щит исчезает")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_("§7Щиты восстанавливаются каждые §a60 сек")
                .m_130940_(ChatFormatting.GRAY));

        // The inherited lines come after the custom ones.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
