/*
 * Runs the mod once in a plain main method and prints what a player would meet: the creative tab,
 * the iron sword's modifiers, a full cosmolit set hit for 10 with the client HUD and shield bones
 * before, after and 1200 ticks later, the chestplate's animation and tooltip, and each crossbow's
 * draw and shot. ModLoader.load must come first, as every registry object read later is filled by
 * it.
 */
import com.almero.Swords;
import com.almero.client.gui.ClientShieldHUD;
import com.almero.geo.CosmolitArmorModel;
import com.almero.item.CosmolitArmorItem;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod through the stand-in host and prints what a player sees. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Swords.class);
        var tab = Swords.SWORDS_TAB.get();
        System.out.println("Tab \"" + tab.getDisplayName().getString() + "\", icon " + ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_())
                + ", items " + tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath()).toList());
        var sword = Swords.IRON_SWORD.get().m_7167_(EquipmentSlot.MAINHAND);
        // The amount is a double built from a float, so the cast trims the print: 0.6f - 4.0 is
        // about -3.3999999762 as a double but prints as -3.4 as a float.
        System.out.println("iron_sword: attack damage +" + sword.get(Attributes.f_22281_).iterator().next().getAmount()
                + ", attack speed " + (float) sword.get(Attributes.f_22283_).iterator().next().getAmount());

        ServerPlayer player = new ServerPlayer(new Level(false));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Swords.COSMOLIT_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Swords.COSMOLIT_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Swords.COSMOLIT_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Swords.COSMOLIT_BOOTS.get()));
        LocalPlayer local = new LocalPlayer(new Level(true));
        // Gives the client player the server player's UUID; the tests show that the client HUD and
        // the shield bones are looked up by that UUID.
        local.setUUID(player.m_20148_());
        Minecraft.m_91087_().f_91074_ = local;
        for (int i = 0; i < 40; i++) player.tick();
        System.out.println("No hit yet: client HUD " + ClientShieldHUD.self() + ", shield bones shown " + shownShields(local));
        player.hurt(new DamageSource(), 10);
        // Health starts at 20, so this is the damage taken: a full set turns a hit of 10 into 2
        // and spends one of four shields, which leaves three bones shown.
        System.out.println("Hit of 10: took " + (20 - player.getHealth()) + ", client HUD " + ClientShieldHUD.self() + ", shield bones shown " + shownShields(local));
        // 1200 ticks is the restore delay, so the spent shield is back by the next print.
        for (int i = 0; i < 1200; i++) player.tick();
        System.out.println("After 1200 ticks: client HUD " + ClientShieldHUD.self());
        var chestplate = (CosmolitArmorItem) Swords.COSMOLIT_CHESTPLATE.get();
        System.out.println("Playing " + chestplate.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("rotate_controller").getCurrentAnimation());
        List<Component> tooltip = new ArrayList<>();
        chestplate.m_7373_(null, null, tooltip, null);
        // Removes each § with the character after it, so codes like §6 don't print.
        tooltip.forEach(line -> System.out.println("  " + line.getString().replaceAll("§.", "")));

        for (var crossbow : List.of(Swords.BUFFED_CROSSBOW, Swords.IRON_CROSSBOW, Swords.GOLDEN_CROSSBOW, Swords.DIAMOND_CROSSBOW, Swords.NETHERITE_CROSSBOW)) {
            Item item = crossbow.get();
            ItemStack stack = new ItemStack(item);
            ServerPlayer shooter = new ServerPlayer(new Level(false));
            shooter.setItemSlot(EquipmentSlot.MAINHAND, stack);
            item.m_7203_(shooter.level(), shooter, InteractionHand.MAIN_HAND);
            // Ticks just the crossbow's own charge time, 6 for golden up to 25 for iron, so each
            // one ends fully drawn.
            for (int i = 0; i < CrossbowItem.m_40939_(stack); i++) shooter.tick();
            // pull is read before release and charged after it, since releasing is what loads the
            // crossbow.
            float pull = ItemProperties.getProperty(item, new ResourceLocation("pull")).call(stack, null, shooter, 0);
            shooter.releaseUsingItem();
            float charged = ItemProperties.getProperty(item, new ResourceLocation("charged")).call(stack, null, shooter, 0);
            // The second use fires; each shooter has a new level, so only this crossbow's arrows
            // are listed, two for the netherite one.
            item.m_7203_(shooter.level(), shooter, InteractionHand.MAIN_HAND);
            System.out.println(crossbow.getId().getPath() + " drawn " + CrossbowItem.m_40939_(stack) + " ticks: pull " + pull + ", charged " + charged
                    + "; fired arrows of base damage " + shooter.level().getAllEntities().stream().map(a -> ((AbstractArrow) a).getBaseDamage()).toList());
        }
    }

    // renders the chestplate on the local player, as the armor layer does
    static List<String> shownShields(LocalPlayer local) {
        ItemStack chest = new ItemStack(Swords.COSMOLIT_CHESTPLATE.get());
        // This call sets the shield bones' hidden flags for this wearer, so it must come before
        // the reads below.
        IClientItemExtensions.of(chest).getHumanoidArmorModel(local, chest, EquipmentSlot.CHEST, new HumanoidModel<>()).renderToBuffer(null, null, 0, 0, 1, 1, 1, 1);
        var model = new CosmolitArmorModel().getBakedModel(new ResourceLocation("moreweapon", "geo/armor/cosmolit.geo.json"));
        // After one hit on a full set this gives shield0, shield1 and shield2.
        return IntStream.range(0, 4).mapToObj(i -> "shield" + i).filter(bone -> !model.getBone(bone).get().isHidden()).toList();
    }
}
