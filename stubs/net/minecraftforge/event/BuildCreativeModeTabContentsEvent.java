// Forge stand-in.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no tab here; Forge's event names the tab being filled.
 */
public class BuildCreativeModeTabContentsEvent extends Event {}
