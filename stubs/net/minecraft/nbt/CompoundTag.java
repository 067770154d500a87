// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();
    public byte getId() { return 10; }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    /**
     * Stores the flag as an IntTag in this stub, where Minecraft stores a ByteTag.
     */
    public void m_128379_(String key, boolean value) { tags.put(key, IntTag.m_128679_(value ? 1 : 0)); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128425_(String key, int type) { return tags.containsKey(key) && tags.get(key).getId() == type; }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof IntTag i && i.m_7047_() != 0; }
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }
}
