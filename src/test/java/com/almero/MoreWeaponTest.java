/*
 * Tests that load the mod once and check what players meet: registration and tab order, sword and
 * armor numbers, the cosmolit set's damage cut, shield use and restore together with the client
 * HUD and bones, and each crossbow's charge time, damage, shots, advancement trigger, model
 * properties and enchantments. Each helper makes its players on new levels, so entities and state
 * stay apart between cases. The chestplate stack and the client local player are set once before
 * all cases.
 */
package com.almero;

import static org.junit.jupiter.api.Assertions.*;

import com.almero.cas.IShieldData;
import com.almero.cas.ShieldCapability;
import com.almero.client.gui.ClientShieldHUD;
import com.almero.geo.CosmolitArmorModel;
import com.almero.item.CosmolitArmorItem;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.Animation;

class MoreWeaponTest {
    /**
     * Carries no damage type tag, unlike the fire-tagged source used below.
     */
    static final DamageSource HIT = new DamageSource();
    /**
     * One stack, made after loading, is worn by every wearingCosmolit player and is also used for
     * rendering.
     */
    static ItemStack CHEST;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Swords.class);
        CHEST = new ItemStack(Swords.COSMOLIT_CHESTPLATE.get());
        // Sets the client's local player before any case renders or reads the HUD.
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true));
    }

    static ServerPlayer wearingCosmolit() {
        ServerPlayer player = new ServerPlayer(new Level(false));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Swords.COSMOLIT_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, CHEST);
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Swords.COSMOLIT_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Swords.COSMOLIT_BOOTS.get()));
        return player;
    }

    /**
     * A lambda can't assign a local, so a one-slot array carries the value out; it stays null if
     * the capability is absent.
     */
    static IShieldData shields(ServerPlayer player) {
        IShieldData[] data = new IShieldData[1];
        player.getCapability(ShieldCapability.CAPABILITY).ifPresent(d -> data[0] = d);
        return data[0];
    }

    // renders the chestplate on the client's copy of that player, as the armor layer does
    static List<Boolean> shownShieldsFor(UUID id) {
        LocalPlayer wearer = new LocalPlayer(new Level(true));
        wearer.setUUID(id);
        IClientItemExtensions.of(CHEST).getHumanoidArmorModel(wearer, CHEST, EquipmentSlot.CHEST, new HumanoidModel<>()).renderToBuffer(null, null, 0, 0, 1, 1, 1, 1);
        var model = new CosmolitArmorModel().getBakedModel(new ResourceLocation("moreweapon", "geo/armor/cosmolit.geo.json"));
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) shown.add(!model.getBone("shield" + i).get().isHidden());
        return shown;
    }

    /**
     * With zero ticks the crossbow is released at once, before any charge.
     */
    static ServerPlayer drawn(ItemStack crossbow, int ticks) {
        ServerPlayer player = new ServerPlayer(new Level(false));
        player.setItemSlot(EquipmentSlot.MAINHAND, crossbow);
        crossbow.m_41720_().m_7203_(player.level(), player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) player.tick();
        player.releaseUsingItem();
        return player;
    }

    static List<AbstractArrow> fire(ItemStack crossbow) {
        // 25 ticks is the longest charge time checked below, so every crossbow here is loaded
        // before the second use fires it.
        ServerPlayer player = drawn(crossbow, 25);
        crossbow.m_41720_().m_7203_(player.level(), player, InteractionHand.MAIN_HAND);
        return player.level().getAllEntities().stream().map(AbstractArrow.class::cast).toList();
    }

    static List<Float> properties(ItemStack stack, ServerPlayer player, String... names) {
        return List.of(names).stream().map(name -> ItemProperties.getProperty(stack.m_41720_(), new ResourceLocation(name)).call(stack, null, player, 0)).toList();
    }

    @Test
    void loadingRegistersEveryItemAndTheTabListsThemInOrder() {
        List<Item> items = Swords.ITEMS.getEntries().stream().map(RegistryObject::get).toList();
        assertEquals(42, items.size());
        assertEquals(items, Swords.ITEMS.getEntries().stream().map(entry -> ForgeRegistries.ITEMS.getValue(entry.getId())).toList());
        assertSame(Swords.COSMOLIT_ORE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("moreweapon:cosmolit_ore")));
        assertEquals(items, Swords.SWORDS_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(Swords.NETHERITE_SWORD.get(), Swords.SWORDS_TAB.get().getIconItem().m_41720_());
    }

    @Test
    void swordModifiersComeFromItsArgumentsInTheMainHandOnly() {
        var modifiers = Swords.IRON_SWORD.get().m_7167_(EquipmentSlot.MAINHAND);
        assertEquals(10.5, modifiers.get(Attributes.f_22281_).iterator().next().getAmount());
        // The speed is passed as a float, so 0.6f widens to about 0.6000000238 before 4.0 is taken
        // off; 0.6 - 4.0 would not match.
        assertEquals(0.6f - 4.0, modifiers.get(Attributes.f_22283_).iterator().next().getAmount());
        assertTrue(Swords.IRON_SWORD.get().m_7167_(EquipmentSlot.OFFHAND).isEmpty());
    }

    @Test
    void armorMaterialsAsTheArmorItemsUseThem() {
        // Helmet, chestplate, leggings, boots: durability is 11, 16, 15 and 13 times 37, that is
        // 407, 592, 555 and 481.
        int[] durability = {11 * 37, 16 * 37, 15 * 37, 13 * 37}, defense = {8, 20, 14, 7};
        for (int i = 0; i < 4; i++) {
            // In Minecraft's slot order MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, index 5 - i
            // walks HEAD, CHEST, LEGS, FEET as i goes from 0 to 3.
            ArmorItem piece = (ArmorItem) wearingCosmolit().m_6844_(EquipmentSlot.values()[5 - i]).m_41720_();
            var material = piece.getMaterial();
            assertEquals(List.of(durability[i], defense[i], 15), List.of(piece.getMaxDamage(), material.m_7366_(piece.getType()), material.m_6646_()));
            // The m_6230_ predicate takes a SCALES stack and refuses the chestplate.
            assertEquals(List.of(3F, 0.1F, true, false), List.of(material.m_6651_(), material.m_6649_(), material.m_6230_().test(new ItemStack(Swords.SCALES.get())), material.m_6230_().test(CHEST)));
        }
    }

    @Test
    void fullSetHitTakesTwentyPercentUsesAShieldAndTheClientDrawsTheRest() {
        ServerPlayer player = wearingCosmolit();
        assertEquals(List.of(false, false, false, false), shownShieldsFor(player.m_20148_()));
        player.hurt(HIT, 10);
        // 20% of 10 is 2, so health drops from 20 to 18.
        assertEquals(18, player.getHealth(), 1e-4);
        assertEquals(3, shields(player).getActiveShields());
        // Three shields are left: shield0 to shield2 show and shield3 stays hidden.
        assertEquals(List.of(true, true, true, false), shownShieldsFor(player.m_20148_()));
    }

    @Test
    void fireOrNoFullSetOrNoShieldLeftTakesFullDamage() {
        ServerPlayer burning = wearingCosmolit(), bare = wearingCosmolit(), spent = wearingCosmolit();
        // The fire-tagged hit spends no shield.
        burning.hurt(new DamageSource(DamageTypeTags.f_268745_), 10);
        assertEquals(4, shields(burning).getActiveShields());
        // Without boots the set is broken.
        bare.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        bare.hurt(HIT, 10);
        // Four hits of 5 cost 1 each and use up all four shields, so the last 10 lands in full: 20
        // - 4 - 10 = 6.
        for (int i = 0; i < 4; i++) spent.hurt(HIT, 5);
        spent.hurt(HIT, 10);
        assertEquals(List.of(10f, 10f, 6f), List.of(burning.getHealth(), bare.getHealth(), spent.getHealth()));
    }

    @Test
    void shieldComesBackTwelveHundredTicksAfterUseOldestFirstAndSurvivesRespawn() {
        ServerPlayer player = wearingCosmolit();
        IShieldData data = shields(player);
        player.hurt(HIT, 1);
        for (int i = 0; i < 600; i++) player.tick();
        player.hurt(HIT, 1);
        // The first shield was spent 600 ticks ago, which is half of its 1200-tick wait.
        assertEquals(0.5f, data.getNextRestoreProgress());
        for (int i = 0; i < 599; i++) player.tick();
        // 1199 ticks after the first hit it is still down; the 1200th tick brings it back.
        assertEquals(2, data.getActiveShields());
        player.tick();
        assertEquals(3, data.getActiveShields());
        // The client entry for this UUID holds 3 shields and the second shield's progress, 600 of
        // 1200 ticks.
        assertEquals(new ClientShieldHUD.Data(3, 0.5f), ClientShieldHUD.get(player.m_20148_()));
        assertEquals(3, shields(player.respawn()).getActiveShields());
    }

    @Test
    void controllerPlaysRotateLoopingAndTheTooltipLeadsWithSixLines() {
        shownShieldsFor(UUID.randomUUID());
        CosmolitArmorItem chest = (CosmolitArmorItem) CHEST.m_41720_();
        var controller = chest.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("rotate_controller");
        assertEquals(new Animation("animation.model.rotate", Animation.LoopType.LOOP), controller.getCurrentAnimation());
        List<Component> tooltip = new ArrayList<>();
        chest.m_7373_(CHEST, null, tooltip, null);
        assertEquals(6, tooltip.size());
        assertEquals("§6Особенность:", tooltip.get(0).getString());
    }

    @Test
    void chargeTimePerCrossbowDecidesWhenItLoads() {
        var crossbows = List.of(Swords.GOLDEN_CROSSBOW, Swords.DIAMOND_CROSSBOW, Swords.NETHERITE_CROSSBOW, Swords.IRON_CROSSBOW, Swords.BUFFED_CROSSBOW);
        assertEquals(List.of(6, 13, 16, 25, 25), crossbows.stream().map(c -> CrossbowItem.m_40939_(new ItemStack(c.get()))).toList());
        ItemStack golden = new ItemStack(Swords.GOLDEN_CROSSBOW.get()), iron = new ItemStack(Swords.IRON_CROSSBOW.get());
        drawn(golden, 6);
        drawn(iron, 6);
        // Six ticks reach golden's charge time of 6 but not iron's 25.
        assertEquals(List.of(true, false), List.of(CrossbowItem.m_40932_(golden), CrossbowItem.m_40932_(iron)));
    }

    @Test
    void arrowDamagePerCrossbowWithCritAndPiercing() {
        var crossbows = List.of(Swords.DIAMOND_CROSSBOW.get(), Swords.GOLDEN_CROSSBOW.get(), Swords.IRON_CROSSBOW.get(), Swords.BUFFED_CROSSBOW.get(), Items.f_42717_);
        // Items.f_42717_ is the baseline at 2.0.
        assertEquals(List.of(5.0, 4.0, 3.5, 3.0, 2.0), crossbows.stream().map(c -> fire(new ItemStack(c)).get(0).getBaseDamage()).toList());
        ItemStack piercing = new ItemStack(Swords.DIAMOND_CROSSBOW.get());
        piercing.enchant(Enchantments.f_44961_, 3);
        AbstractArrow arrow = fire(piercing).get(0);
        // Pierce level matches the f_44961_ level of 3.
        assertEquals(3, arrow.getPierceLevel());
        assertTrue(arrow.isCritArrow());
    }

    @Test
    void netheriteCrossbowShootsTwoArrowsAndIsEmptied() {
        ItemStack netherite = new ItemStack(Swords.NETHERITE_CROSSBOW.get());
        List<AbstractArrow> arrows = fire(netherite);
        // One loaded arrow becomes two, and only the first can be picked up outside creative.
        assertEquals(List.of(AbstractArrow.Pickup.ALLOWED, AbstractArrow.Pickup.CREATIVE_ONLY), arrows.stream().map(arrow -> arrow.f_36705_).toList());
        for (AbstractArrow arrow : arrows) {
            assertTrue(arrow.isCritArrow() && arrow.shotFromCrossbow());
            assertEquals(3.15, arrow.getDeltaMovement().length(), 0.1);
        }
        // The shot empties the charged list.
        assertFalse(CrossbowItem.m_40932_(netherite) || CrossbowItem.m_40871_(netherite, Items.f_42412_));
    }

    @Test
    void moddedShotAlsoTriggersShotCrossbowWithAVanillaCrossbow() {
        var triggered = CriteriaTriggers.f_10555_.triggered;
        ItemStack vanilla = new ItemStack(Items.f_42717_);
        // triggered is static and shared, so it is cleared before each shot.
        triggered.clear();
        fire(new ItemStack(Swords.GOLDEN_CROSSBOW.get()));
        // The modded shot records an Items.f_42717_ stack first, then the golden crossbow's own
        // stack.
        assertEquals(List.of(Items.f_42717_, Swords.GOLDEN_CROSSBOW.get()), triggered.stream().map(ItemStack::m_41720_).toList());
        triggered.clear();
        fire(vanilla);
        assertEquals(List.of(vanilla), triggered);
    }

    @Test
    void modelPropertiesWhileDrawingAndLoadedWithAFirework() {
        ItemStack golden = new ItemStack(Swords.GOLDEN_CROSSBOW.get());
        ServerPlayer player = drawn(golden, 0);
        golden.m_41720_().m_7203_(player.level(), player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 3; i++) player.tick();
        // 3 of golden's 6 charge ticks give pull 0.5 while still pulling, with nothing charged
        // yet.
        assertEquals(List.of(0.5f, 1f, 0f), properties(golden, player, "pull", "pulling", "charged"));
        // With a firework in the off hand, 3 more ticks finish the draw and the release loads the
        // firework.
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42688_));
        for (int i = 0; i < 3; i++) player.tick();
        player.releaseUsingItem();
        assertEquals(List.of(0f, 0f, 1f, 1f), properties(golden, player, "pull", "pulling", "charged", "firework"));
    }

    @Test
    void goldenAndDiamondTakePiercingAndRefuseQuickCharge() {
        for (Item crossbow : List.of(Swords.GOLDEN_CROSSBOW.get(), Swords.DIAMOND_CROSSBOW.get())) {
            // Both accept f_44961_ at the enchanting table and refuse f_44960_.
            assertTrue(crossbow.canApplyAtEnchantingTable(new ItemStack(crossbow), Enchantments.f_44961_));
            assertFalse(crossbow.canApplyAtEnchantingTable(new ItemStack(crossbow), Enchantments.f_44960_));
        }
    }
}
