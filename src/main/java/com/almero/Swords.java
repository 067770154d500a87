/*
 * Registers the mod's blocks, items and one creative tab through deferred registers, and wires
 * game events that run a shield mechanic for players wearing a full cosmolit armor set. The
 * constructor hooks the registers and setup listeners onto the mod bus, then registers this
 * instance on the game bus so its annotated instance methods receive game events. Shield state
 * lives in a per-player capability: onAttachCaps adds it, onClone copies it across respawn, onHurt
 * spends one shield to cut incoming damage, and onPlayerTick advances it and pushes it to the
 * client through Net.
 */
package com.almero;

import com.almero.cas.IShieldData;
import com.almero.cas.ShieldCapability;
import com.almero.item.CosmolitArmorItem;
import com.almero.item.CustomSwordItem;
import com.almero.item.DiamondCrossbow;
import com.almero.item.GoldenCrossbow;
import com.almero.item.ModArmorMaterials;
import com.almero.item.NetheriteCrossbow;
import com.almero.util.ArmorUtil;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * MODID both identifies the mod to the loader and namespaces every registry name below, so
 * "wooden_sword" is registered as moreweapon:wooden_sword.
 */
@Mod(Swords.MODID)
public class Swords {
    public static final String MODID = "moreweapon";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    /**
     * Holds block suppliers until the constructor attaches it to the mod bus; nothing is created
     * before then.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Tab register; its single entry SWORDS_TAB lists every item from ITEMS.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Each supplier runs only when the registry fires, not when this class loads, so get() on
     * these fields only works after registration. The numeric arguments go straight to
     * CustomSwordItem and the Item.Properties call, with no adjustment here.
     */
    public static final RegistryObject<Item> WOODEN_SWORD = ITEMS.register("wooden_sword",
            () -> new CustomSwordItem(Tiers.WOOD, 7.0, 0.8f,
                    new Item.Properties().m_41503_(400)));

    public static final RegistryObject<Item> STONE_SWORD = ITEMS.register("stone_sword",
            () -> new CustomSwordItem(Tiers.STONE, 8.5, 0.7f,
                    new Item.Properties().m_41503_(720))); 

    public static final RegistryObject<Item> GOLDEN_SWORD = ITEMS.register("golden_sword",
            () -> new CustomSwordItem(Tiers.GOLD, 8.0, 0.4f,
                    new Item.Properties().m_41503_(500)));

    public static final RegistryObject<Item> IRON_SWORD = ITEMS.register("iron_sword",
            () -> new CustomSwordItem(Tiers.IRON, 10.5, 0.6f,
                    new Item.Properties().m_41503_(1200)));

    public static final RegistryObject<Item> DIAMOND_SWORD = ITEMS.register("diamond_sword",
            () -> new CustomSwordItem(Tiers.DIAMOND, 14.0, 0.6f,
                    new Item.Properties().m_41503_(400)));

    public static final RegistryObject<Item> NETHERITE_SWORD = ITEMS.register("netherite_sword",
            () -> new CustomSwordItem(Tiers.NETHERITE, 15.0, 0.5f,
                    new Item.Properties().m_41503_(3200)));

    /* small swords: damage offset by the tier's attack bonus where computed */

    public static final RegistryObject<Item> SMALL_WOODEN_SWORD = ITEMS.register("small_wooden_sword",
            () -> new CustomSwordItem(Tiers.WOOD, 2 - (int)Tiers.WOOD.m_6631_(), 2.2f,
                    new Item.Properties().m_41503_(108)));

    /**
     * The (int) cast truncates the tier's m_6631_() float toward zero before the subtraction, so
     * any fraction is dropped and the damage argument is a whole number; the small golden and
     * netherite swords pass fixed values instead of subtracting.
     */
    public static final RegistryObject<Item> SMALL_STONE_SWORD = ITEMS.register("small_stone_sword",
            () -> new CustomSwordItem(Tiers.STONE, 4 - (int)Tiers.STONE.m_6631_(), 2.1f,
                    new Item.Properties().m_41503_(178)));

    public static final RegistryObject<Item> SMALL_GOLDEN_SWORD = ITEMS.register("small_golden_sword",
            () -> new CustomSwordItem(Tiers.GOLD, 3.5, 1.7f,
                    new Item.Properties().m_41503_(78)));

    public static final RegistryObject<Item> SMALL_IRON_SWORD = ITEMS.register("small_iron_sword",
            () -> new CustomSwordItem(Tiers.IRON, 6 - (int)Tiers.IRON.m_6631_(), 1.8f,
                    new Item.Properties().m_41503_(1200)));

    public static final RegistryObject<Item> SMALL_DIAMOND_SWORD = ITEMS.register("small_diamond_sword",
            () -> new CustomSwordItem(Tiers.DIAMOND, 8 - (int)Tiers.DIAMOND.m_6631_(), 1.8f,
                    new Item.Properties().m_41503_(672))); 

    public static final RegistryObject<Item> SMALL_NETHERITE_SWORD = ITEMS.register("small_netherite_sword",
            () -> new CustomSwordItem(Tiers.NETHERITE, 6, 1.6f,
                    new Item.Properties().m_41503_(1025)));


    /**
     * A plain Item with no behavior of its own; it still shows up in SWORDS_TAB because the tab
     * lists all ITEMS entries.
     */
    public static final RegistryObject<Item> RAINBOW_STICK = ITEMS.register("rainbow_stick",
            () -> new Item(new Item.Properties()));


    /**
     * The block is registered here, and its item form is registered separately under the same name
     * in ITEMS.
     */
    public static final RegistryObject<Block> COSMOLIT_ORE = BLOCKS.register("cosmolit_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_()));

    /**
     * COSMOLIT_ORE.get() is called inside the supplier, which works because Forge fills the block
     * registry before the item registry; calling it outside a supplier at class load would fail.
     */
    public static final RegistryObject<Item> COSMOLIT_ORE_ITEM = ITEMS.register("cosmolit_ore",
            () -> new BlockItem(COSMOLIT_ORE.get(), new Item.Properties()));

    /*Armor items */

    public static final RegistryObject<Item> SCALES = ITEMS.register("scales",
            () -> new Item(new Item.Properties()));

    // Gold Scaled
    public static final RegistryObject<Item> GOLD_SCALED_HELMET = ITEMS.register("gold_scaled_helmet",
            () -> new ArmorItem(ModArmorMaterials.GOLD_SCALE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> GOLD_SCALED_CHESTPLATE = ITEMS.register("gold_scaled_chestplate",
            () -> new ArmorItem(ModArmorMaterials.GOLD_SCALE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> GOLD_SCALED_LEGGINGS = ITEMS.register("gold_scaled_leggings",
            () -> new ArmorItem(ModArmorMaterials.GOLD_SCALE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> GOLD_SCALED_BOOTS = ITEMS.register("gold_scaled_boots",
            () -> new ArmorItem(ModArmorMaterials.GOLD_SCALE, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Iron Scaled
    public static final RegistryObject<Item> IRON_SCALED_HELMET = ITEMS.register("iron_scaled_helmet",
            () -> new ArmorItem(ModArmorMaterials.IRON_SCALE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> IRON_SCALED_CHESTPLATE = ITEMS.register("iron_scaled_chestplate",
            () -> new ArmorItem(ModArmorMaterials.IRON_SCALE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> IRON_SCALED_LEGGINGS = ITEMS.register("iron_scaled_leggings",
            () -> new ArmorItem(ModArmorMaterials.IRON_SCALE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> IRON_SCALED_BOOTS = ITEMS.register("iron_scaled_boots",
            () -> new ArmorItem(ModArmorMaterials.IRON_SCALE, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Diamond Scaled
    public static final RegistryObject<Item> DIAMOND_SCALED_HELMET = ITEMS.register("diamond_scaled_helmet",
            () -> new ArmorItem(ModArmorMaterials.DIAMOND_SCALE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_SCALED_CHESTPLATE = ITEMS.register("diamond_scaled_chestplate",
            () -> new ArmorItem(ModArmorMaterials.DIAMOND_SCALE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_SCALED_LEGGINGS = ITEMS.register("diamond_scaled_leggings",
            () -> new ArmorItem(ModArmorMaterials.DIAMOND_SCALE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_SCALED_BOOTS = ITEMS.register("diamond_scaled_boots",
            () -> new ArmorItem(ModArmorMaterials.DIAMOND_SCALE, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Netherite Scaled
    public static final RegistryObject<Item> NETHERITE_SCALED_HELMET = ITEMS.register("netherite_scaled_helmet",
            () -> new ArmorItem(ModArmorMaterials.NETHERITE_SCALE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
    /**
     * The netherite set differs from the other scaled sets only by the extra m_41486_() call on
     * each piece's properties.
     */
    public static final RegistryObject<Item> NETHERITE_SCALED_CHESTPLATE = ITEMS.register("netherite_scaled_chestplate",
            () -> new ArmorItem(ModArmorMaterials.NETHERITE_SCALE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> NETHERITE_SCALED_LEGGINGS = ITEMS.register("netherite_scaled_leggings",
            () -> new ArmorItem(ModArmorMaterials.NETHERITE_SCALE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> NETHERITE_SCALED_BOOTS = ITEMS.register("netherite_scaled_boots",
            () -> new ArmorItem(ModArmorMaterials.NETHERITE_SCALE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));
    
    public static final RegistryObject<Item> COSMOLIT_INGOT = ITEMS.register("cosmolit_ingot",
            () -> new Item(new Item.Properties()));
    /**
     * Cosmolit pieces are built as CosmolitArmorItem rather than plain ArmorItem; the shield logic
     * in onHurt and onPlayerTick only runs when ArmorUtil.isFullCosmolitSet accepts the player's
     * worn gear.
     */
    public static final RegistryObject<Item> COSMOLIT_HELMET = ITEMS.register("cosmolit_helmet",
            () -> new CosmolitArmorItem(ModArmorMaterials.COSMOLIT, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> COSMOLIT_CHESTPLATE = ITEMS.register("cosmolit_chestplate",
            () -> new CosmolitArmorItem(ModArmorMaterials.COSMOLIT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> COSMOLIT_LEGGINGS = ITEMS.register("cosmolit_leggings",
            () -> new CosmolitArmorItem(ModArmorMaterials.COSMOLIT, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> COSMOLIT_BOOTS = ITEMS.register("cosmolit_boots",
            () -> new CosmolitArmorItem(ModArmorMaterials.COSMOLIT, ArmorItem.Type.BOOTS, new Item.Properties()));


    /*crossbows: single-stack, differing durability; netherite is fire resistant */
    public static final RegistryObject<CrossbowItem> BUFFED_CROSSBOW = ITEMS.register("buffed_crossbow",
            () -> new CrossbowItem(new Item.Properties().m_41487_(1).m_41503_(300)));

    /**
     * Typed as RegistryObject<CrossbowItem>, so callers get a CrossbowItem without a cast; the
     * golden, diamond and netherite crossbows use their own subclasses and are typed as Item.
     */
    public static final RegistryObject<CrossbowItem> IRON_CROSSBOW = ITEMS.register("iron_crossbow",
            () -> new CrossbowItem(new Item.Properties().m_41487_(1).m_41503_(400)));
    
    public static final RegistryObject<Item> GOLDEN_CROSSBOW = ITEMS.register("golden_crossbow",
            () -> new GoldenCrossbow(new Item.Properties().m_41487_(1).m_41503_(250)));

    public static final RegistryObject<Item> DIAMOND_CROSSBOW = ITEMS.register("diamond_crossbow",
            () -> new DiamondCrossbow(new Item.Properties().m_41487_(1).m_41503_(750)));

    public static final RegistryObject<Item> NETHERITE_CROSSBOW = ITEMS.register("netherite_crossbow",
        () -> new NetheriteCrossbow(new Item.Properties().m_41487_(1).m_41503_(1200).m_41486_()));

    public static final RegistryObject<Item> BIG_STICK = ITEMS.register("big_stick",
            () -> new Item(new Item.Properties()));

    /**
     * The icon supplier and content generator are lambdas, so NETHERITE_SWORD.get() and the item
     * loop run only when the game builds the tab, after registration has finished.
     */
    public static final RegistryObject<CreativeModeTab> SWORDS_TAB = CREATIVE_MODE_TABS.register("swords_tab",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257941_(Component.m_237115_("itemGroup.swords_tab"))
                    .m_257737_(() -> NETHERITE_SWORD.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // Iterates every entry registered through ITEMS in registration order, so
                        // a new item added to ITEMS appears in this tab with no further change;
                        // block items are included because they are registered in ITEMS too.
                        for (RegistryObject<Item> itemReg : ITEMS.getEntries()) {
                            // Each get() here succeeds because tab contents are built only after
                            // all items exist.
                            output.m_246326_(itemReg.get());
                        }
                    }).m_257652_());

    /**
     * Listener and register hookups must finish here, during mod construction, because the
     * registry events they depend on fire afterwards.
     */
    public Swords(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);

        // Blocks are attached first; COSMOLIT_ORE_ITEM reads COSMOLIT_ORE during item
        // registration.
        BLOCKS.register(modEventBus);

        ITEMS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        // Registering the instance makes each non-static @SubscribeEvent method receive game-bus
        // events: server start, capability attach, clone, hurt and player tick.
        MinecraftForge.EVENT_BUS.register(this);
        // RegisterCapabilitiesEvent is posted on the mod bus, so this listener is added there
        // explicitly even though the method also carries @SubscribeEvent.
        modEventBus.addListener(this::onRegisterCaps);

        modEventBus.addListener(this::addCreative);

        // Config.SPEC is registered as a COMMON config, loaded on both client and server.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // set up network messages
        com.almero.network.Net.init();
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
    }

    /**
     * Left empty; SWORDS_TAB fills its contents through its own generator instead of this event.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // no-op placeholder
    }
    
        /**
         * Registers IShieldData with the capability system so ShieldCapability.CAPABILITY can be
         * attached and looked up on players.
         */
        @net.minecraftforge.eventbus.api.SubscribeEvent
        public void onRegisterCaps(net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent e) {
            e.register(IShieldData.class);
        }

        @net.minecraftforge.eventbus.api.SubscribeEvent
        public void onAttachCaps(net.minecraftforge.event.AttachCapabilitiesEvent<net.minecraft.world.entity.Entity> evt) {
            // All entity attach events are passed through; ShieldCapability.attachToPlayer decides
            // what, if anything, to attach.
            ShieldCapability.attachToPlayer(evt);
        }

        @net.minecraftforge.eventbus.api.SubscribeEvent
        public void onClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone evt) {
            // The original player's capabilities are invalidated when it dies, so they are revived
            // here to make the old shield data readable.
            evt.getOriginal().reviveCaps();
            // If either the old or the new player lacks the capability, the nested ifPresent calls
            // do nothing and no data is copied.
            evt.getOriginal().getCapability(ShieldCapability.CAPABILITY).ifPresent(oldCap -> {
                evt.getEntity().getCapability(ShieldCapability.CAPABILITY).ifPresent(newCap -> {
                    // Copies state by round-tripping through NBT, so the new player gets its own
                    // data rather than sharing the old instance.
                    newCap.loadNBT(oldCap.saveNBT());
                    // Marking dirty makes the next onPlayerTick with a full set send the copied
                    // state to the client.
                    newCap.setDirty();
                });
            });
            // Invalidated again after copying so the old player's capabilities return to the state
            // they were in before revival.
            evt.getOriginal().invalidateCaps();
        }

        //shield consumer
        @net.minecraftforge.eventbus.api.SubscribeEvent(priority = net.minecraftforge.eventbus.api.EventPriority.HIGHEST)
        public void onHurt(net.minecraftforge.event.entity.living.LivingHurtEvent evt) {
            // HIGHEST priority lets this run before other hurt listeners, so they see the reduced
            // amount; only server-side players are handled.
            if (!(evt.getEntity() instanceof net.minecraft.server.level.ServerPlayer sp)) {
                return;
            }
            // Without the full cosmolit set no shield is spent and damage is untouched.
            if (!com.almero.util.ArmorUtil.isFullCosmolitSet(sp)) {
                return;
            }
            net.minecraft.world.damagesource.DamageSource src = evt.getSource();
            // Damage whose source is in the f_268745_ tag bypasses the shield entirely and keeps
            // its full amount.
            if (src.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_)) {
                return;
            }
            sp.getCapability(ShieldCapability.CAPABILITY).ifPresent(data -> {
                // With zero or fewer shields the hit passes through unchanged.
                if (data.getActiveShields() <= 0) {
                    return;
                }
                // reduce damage by 80%
                float reduced = evt.getAmount() * 0.2f;
                // Clamps the result to zero for a negative incoming amount; for example 10.0
                // damage becomes 2.0, while -5.0 would become 0.
                if (reduced < 0) reduced = 0;
                // Exactly one shield is spent per qualifying hit, whatever its size.
                data.consumeOneShield();
                evt.setAmount(reduced);
                data.setDirty();
                // The owner is synced first, then every client tracking this player, so both see
                // the new shield count on the same tick.
                com.almero.network.Net.sync(sp, data);
                com.almero.network.Net.syncToTracking(sp, data);
            });
        }


        @net.minecraftforge.eventbus.api.SubscribeEvent
        public void onPlayerTick(net.minecraftforge.event.TickEvent.PlayerTickEvent evt) {
            // PlayerTickEvent fires on both logical sides and in both phases; this keeps one run
            // per player per tick, on the server at the end phase.
            if (evt.side != net.minecraftforge.fml.LogicalSide.SERVER || evt.phase != net.minecraftforge.event.TickEvent.Phase.END) {
                return;
            }
            if (!(evt.player instanceof ServerPlayer sp)) {
                return;
            }
            sp.getCapability(ShieldCapability.CAPABILITY).ifPresent(data -> {
                if (ArmorUtil.isFullCosmolitSet(sp)) {
                    // Shield state only advances while the full set is worn, so removing any piece
                    // freezes it.
                    data.tick(sp);
                    // push update when dirty, or every 40 ticks
                    if (data.isDirtyAndReset() || sp.f_19797_ % 40 == 0) {
                        // Because || evaluates isDirtyAndReset first, it is called on every tick
                        // the set is worn; the f_19797_ multiple-of-40 check only adds a sync when
                        // nothing was dirty, for example at f_19797_ = 80.
                        com.almero.network.Net.sync(sp, data);
                    }
                } else {
                    // not wearing set; periodic sync cleanup
                    if (sp.f_19797_ % 60 == 0 && data.isDirtyAndReset()) {
                        // Because && tests the multiple-of-60 first, isDirtyAndReset is called
                        // only on those ticks, so a dirty flag set in between waits until, for
                        // example, f_19797_ = 120 before it is sent.
                        com.almero.network.Net.sync(sp, data);
                    }
                }
            });
        }


    /**
     * The annotation registers this class on the mod bus by itself, and only on the client
     * distribution, so its static handlers never load on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
        }
    }
}
