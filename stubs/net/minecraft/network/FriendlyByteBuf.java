// Minecraft stand-in.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuffer buf = ByteBuffer.allocate(1 << 16);
    private int readerIndex;
    public void writeByte(int b) { buf.put((byte) b); }
    public byte readByte() { return buf.get(readerIndex++); }
    public void writeFloat(float f) { buf.putFloat(f); }
    public float readFloat() { float f = buf.getFloat(readerIndex); readerIndex += 4; return f; }
    public void writeLong(long l) { buf.putLong(l); }
    public long readLong() { long l = buf.getLong(readerIndex); readerIndex += 8; return l; }
    public void m_130077_(UUID id) { writeLong(id.getMostSignificantBits()); writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) { writeByte(value & 0x7F | 0x80); value >>>= 7; }
        writeByte(value);
    }
    /**
     * No length limit here; Minecraft throws once a VarInt runs past five bytes.
     */
    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        do { b = readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }
}
