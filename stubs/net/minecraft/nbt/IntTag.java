// Minecraft stand-in.
package net.minecraft.nbt;

public record IntTag(int m_7047_) implements Tag {
    public static IntTag m_128679_(int value) { return new IntTag(value); }
    public byte getId() { return 3; }
}
