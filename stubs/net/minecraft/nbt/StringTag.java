// Minecraft stand-in.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public byte getId() { return 8; }
}
