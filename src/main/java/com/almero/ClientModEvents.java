/*
 * Registers four float properties, "pull", "pulling", "charged" and "firework", on each of five
 * items held in Swords, so that their item models can choose textures from the stack's state. One
 * client-side handler does all the work when the mod bus posts the renderer-registration event.
 * Each property is a lambda evaluated per stack, given the holding entity when there is one. The
 * five blocks differ only in the item, so a change to one property must be copied to all five.
 */
package com.almero;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The bus and Dist settings make Forge attach this class's static handlers to the mod event bus
 * and only on the client, so the ItemProperties calls never run on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "moreweapon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents
{
    /**
     * Each Swords entry is read with get(), so the items must already be registered when this
     * event fires. The property names must match the predicate keys used in the items' model
     * overrides.
     */
    @SubscribeEvent
    public static void onRegisterModels(EntityRenderersEvent.RegisterRenderers event)
    {
        // 注册 BUFFED_CROSSBOW 弩的模型

        ItemProperties.register(Swords.BUFFED_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, living, id) -> {
            // With no holding entity the pull is 0, and it is also 0 whenever m_40932_(stack) is
            // true. Otherwise it is m_41779_() minus the entity's m_21212_(), divided by
            // m_40939_(stack), with both sides cast to float so the fraction is kept. For example,
            // 100 - 90 = 10 over 20 gives 0.5, where integer division would give 0.
            if(living != null)return CrossbowItem.m_40932_(stack) ? 0 : (float)(stack.m_41779_() - living.m_21212_()) / (float)CrossbowItem.m_40939_(stack);
            else return 0f;
        });
        ItemProperties.register(Swords.BUFFED_CROSSBOW.get(), new ResourceLocation("pulling"), (stack, level, living, id) -> {
            // Gives 1 only when an entity is present, m_6117_() is true, m_21211_() returns this
            // exact stack instance, and m_40932_(stack) is false. Because == compares references,
            // an equal copy of the stack gives 0.
            return living != null && living.m_6117_() && living.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.BUFFED_CROSSBOW.get(), new ResourceLocation("charged"), (stack, level, living, id) -> {
            // Reads only the stack, so it still answers when level and entity are null.
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.BUFFED_CROSSBOW.get(), new ResourceLocation("firework"), (stack, level, living, id) -> {
            // Gives 1 only when m_40932_(stack) and m_40871_(stack, Items.f_42688_) are both true;
            // && skips the second check when the first is false.
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
        });
        // 注册 GOLDEN_CROSSBOW 弩的模型
        ItemProperties.register(Swords.GOLDEN_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, living, id) -> {
            // The int 0 in the true branch is widened to 0.0f by the conditional expression.
            if(living != null)return CrossbowItem.m_40932_(stack) ? 0 : (float)(stack.m_41779_() - living.m_21212_()) / (float)CrossbowItem.m_40939_(stack);
            else return 0f;
        });
        ItemProperties.register(Swords.GOLDEN_CROSSBOW.get(), new ResourceLocation("pulling"), (stack, level, living, id) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.GOLDEN_CROSSBOW.get(), new ResourceLocation("charged"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.GOLDEN_CROSSBOW.get(), new ResourceLocation("firework"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
        });
        // 注册 IRON_CROSSBOW 弩的模型
        ItemProperties.register(Swords.IRON_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, living, id) -> {
            if(living != null)return CrossbowItem.m_40932_(stack) ? 0 : (float) (stack.m_41779_() - living.m_21212_()) / (float)CrossbowItem.m_40939_(stack);
            else return 0f;
        });
        ItemProperties.register(Swords.IRON_CROSSBOW.get(), new ResourceLocation("pulling"), (stack, level, living, id) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.IRON_CROSSBOW.get(), new ResourceLocation("charged"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.IRON_CROSSBOW.get(), new ResourceLocation("firework"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
        });
        // 注册 DIAMOND_CROSSBOW 弩的模型
        ItemProperties.register(Swords.DIAMOND_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, living, id) -> {
            if(living != null)return CrossbowItem.m_40932_(stack) ? 0 : (float) (stack.m_41779_() - living.m_21212_()) / (float)CrossbowItem.m_40939_(stack);
            else return 0f;
        });
        ItemProperties.register(Swords.DIAMOND_CROSSBOW.get(), new ResourceLocation("pulling"), (stack, level, living, id) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.DIAMOND_CROSSBOW.get(), new ResourceLocation("charged"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.DIAMOND_CROSSBOW.get(), new ResourceLocation("firework"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
        });
        // 注册 NETHERITE_CROSSBOW 弩的模型
        ItemProperties.register(Swords.NETHERITE_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, living, id) -> {
            // No property reads which item it is registered on, so all five items report identical
            // values for the same stack state.
            if(living != null)return CrossbowItem.m_40932_(stack) ? 0 : (float) (stack.m_41779_() - living.m_21212_()) / (float)CrossbowItem.m_40939_(stack);
            else return 0f;
        });
        ItemProperties.register(Swords.NETHERITE_CROSSBOW.get(), new ResourceLocation("pulling"), (stack, level, living, id) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.NETHERITE_CROSSBOW.get(), new ResourceLocation("charged"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(Swords.NETHERITE_CROSSBOW.get(), new ResourceLocation("firework"), (stack, level, living, id) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
        });

    }
}
