/*
 * Builds Forge's config spec from a builder that is given no entries, so the spec holds none.
 */
package com.almero;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
