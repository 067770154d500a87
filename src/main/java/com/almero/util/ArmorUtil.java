/*
 * Reports whether a player wears CosmolitArmorItem in every one of the head, chest, legs and feet
 * slots. An empty slot or any other armor piece gives false.
 */
package com.almero.util;

import com.almero.item.CosmolitArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class ArmorUtil {
    public static boolean isFullCosmolitSet(Player player) {
        // 检查四个护甲槽位是否都是 Cosmolit 护甲
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof CosmolitArmorItem && player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof CosmolitArmorItem && player.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof CosmolitArmorItem && player.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof CosmolitArmorItem;
    }
}
