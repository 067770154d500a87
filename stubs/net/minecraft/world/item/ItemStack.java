// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public ItemStack(ItemLike item) { this.item = item == null ? null : item.m_5456_(); }
    public Item m_41720_() { return item; }
    public boolean isEmpty() { return item == null; }
    public boolean m_150930_(Item other) { return item == other; }
    public int m_41779_() { return item.m_8105_(this); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    /**
     * Kept outside the tag here; Minecraft stores enchantments in the stack's NBT.
     */
    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public Map<Enchantment, Integer> getAllEnchantments() { return enchantments; }
    /**
     * Writes only the item id; Minecraft also saves Count and the stack's tag.
     */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        return out;
    }
    public static ItemStack m_41712_(CompoundTag in) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))));
    }
}
