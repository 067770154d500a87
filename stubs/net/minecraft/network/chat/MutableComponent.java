// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting style;
    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    /**
     * Replaces any earlier style; Minecraft merges formatting.
     */
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
    public String getString() { return translatable ? Language.ENTRIES.getOrDefault(text, text) : text; }
}
