/*
 * Defines five armor materials as enum constants, each supplying durability, per-piece defense,
 * enchantability, equip sound, repair ingredient, toughness and knockback resistance through the
 * ArmorMaterial overrides. Durability is BASE_HEALTH times the constant's multiplier, defense
 * comes from a per-constant map built by defenseMap, and the repair ingredient is resolved lazily.
 * All five repair with Swords.SCALES.
 */
package com.almero.item;

import com.almero.Swords;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum ModArmorMaterials implements ArmorMaterial {

    // 1) Золотая чешуя
    // durabilityMultiplier = 12, defense = {4,7,5,3}, enchantability=25
    // материал SCALES, без toughness
    GOLD_SCALE(
            "moreweapon:gold_scale",
            12,
            defenseMap(4, 7, 5, 3),
            25,
            SoundEvents.f_11676_,
            LazyIngredient.of(() -> Ingredient.m_43929_(new ItemLike[]{Swords.SCALES.get()})),
            0F,
            0F
    ),

    // 2) Железная чешуя
    // durabilityMultiplier=15, defense={4,8,7,4}, ench=9, без тухности
    IRON_SCALE(
            "moreweapon:iron_scale",
            15,
            defenseMap(4, 8, 7, 4),
            9,
            SoundEvents.f_11677_,
            LazyIngredient.of(() -> Ingredient.m_43929_(new ItemLike[]{Swords.SCALES.get()})),
            0F,
            0F
    ),

    // 3) Алмазная чешуя
    // durabilityMultiplier=33, defense={5,10,8,5}, ench=10, тух=2, kb=0
    DIAMOND_SCALE(
            "moreweapon:diamond_scale",
            33,
            defenseMap(5, 10, 8, 5),
            10,
            SoundEvents.f_11673_,
            LazyIngredient.of(() -> Ingredient.m_43929_(new ItemLike[]{Swords.SCALES.get()})),
            2F,
            0F
    ),

    // 4) Незеритовая чешуя
    // 37, {5,10,8,5}, ench=15, тух=3, kb=0.1
    NETHERITE_SCALE(
            "moreweapon:netherite_scale",
            37,
            defenseMap(5, 10, 8, 5),
            15,
            SoundEvents.f_11679_,
            LazyIngredient.of(() -> Ingredient.m_43929_(new ItemLike[]{Swords.SCALES.get()})),
            3F,
            0.1F
    ),

    // 5) Космолит
    // 37, {8,20,14,7}, ench=15, тух=3, kb=0.1
    // материал SCALES
    COSMOLIT(
            "moreweapon:cosmolit",
            37,
            defenseMap(8, 20, 14, 7),
            15,
            SoundEvents.f_11679_,
            LazyIngredient.of(() -> Ingredient.m_43929_(new ItemLike[]{Swords.SCALES.get()})),
            3F,
            0.1F
    );

    // ============ Ванильные формулы: (13,15,16,11) * multiplier ============
    private static final Map<ArmorItem.Type, Integer> BASE_HEALTH = new EnumMap<>(ArmorItem.Type.class);
    static {
        // This static initializer runs after all constants are built, which works because
        // constants read this map only inside m_266425_, not in their constructors.
        BASE_HEALTH.put(ArmorItem.Type.HELMET,     11);
        BASE_HEALTH.put(ArmorItem.Type.CHESTPLATE, 16);
        BASE_HEALTH.put(ArmorItem.Type.LEGGINGS,   15);
        BASE_HEALTH.put(ArmorItem.Type.BOOTS,      13);
    }

    private final String name;
    private final int durabilityMultiplier;
    /**
     * Holds the EnumMap built by defenseMap; each constant gets its own map.
     */
    private final Map<ArmorItem.Type, Integer> defenseForType;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    /**
     * Held unresolved so Swords.SCALES.get() does not run while the enum constants are
     * constructed.
     */
    private final LazyIngredient repairIngredient;
    private final float toughness;
    private final float knockbackResistance;

    ModArmorMaterials(
            String name,
            int durabilityMultiplier,
            Map<ArmorItem.Type,Integer> defenseForType,
            int enchantability,
            SoundEvent equipSound,
            LazyIngredient repairIngredient,
            float toughness,
            float knockbackResistance
    ) {
        this.name                 = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defenseForType       = defenseForType;
        this.enchantmentValue     = enchantability;
        this.equipSound           = equipSound;
        this.repairIngredient     = repairIngredient;
        this.toughness            = toughness;
        this.knockbackResistance  = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Прочность = baseHealth * durabilityMultiplier
        int base = BASE_HEALTH.get(type);
        // Example: a COSMOLIT chestplate gives 16 * 37 = 592 and a GOLD_SCALE helmet gives 11 * 12
        // = 132; a type missing from BASE_HEALTH returns null, and unboxing it throws
        // NullPointerException.
        return base * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Types absent from the map get 0 defense rather than throwing, unlike durability.
        return defenseForType.getOrDefault(type, 0);
    }

    @Override
    public int m_6646_() {
        // Returned as-is; GOLD_SCALE's 25 is the highest of the five.
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Runs the stored supplier on every call; the result is not cached.
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Includes the moreweapon namespace, e.g. moreweapon:cosmolit.
        return name;
    }

    @Override
    public float m_6651_() {
        // DIAMOND_SCALE gives 2, the last two constants give 3, and the rest give 0.
        return toughness;
    }

    @Override
    public float m_6649_() {
        // Only NETHERITE_SCALE and COSMOLIT set a nonzero value, 0.1.
        return knockbackResistance;
    }

    /**
     * Fills all four piece types in the fixed order helmet, chestplate, leggings, boots, matching
     * the argument order at each constant.
     */
    private static Map<ArmorItem.Type, Integer> defenseMap(int helmet, int chestplate, int leggings, int boots) {
        Map<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET,     helmet);
        map.put(ArmorItem.Type.CHESTPLATE, chestplate);
        map.put(ArmorItem.Type.LEGGINGS,   leggings);
        map.put(ArmorItem.Type.BOOTS,      boots);
        return map;
    }

    // Для ленивых ингредиентов
    @FunctionalInterface
    public interface LazyIngredient {
        Ingredient get();
        static LazyIngredient of(Supplier<Ingredient> sup) {
            // The method reference defers to the supplier, so each get() calls it again.
            return sup::get;
        }
    }
}
