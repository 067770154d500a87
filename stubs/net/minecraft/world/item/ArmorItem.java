// Minecraft stand-in.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) { super(properties.defaultDurability(material.m_266425_(type))); this.material = material; this.type = type; }
    public ArmorMaterial getMaterial() { return material; }
    public Type getType() { return type; }
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
