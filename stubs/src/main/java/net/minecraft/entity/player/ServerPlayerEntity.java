// Stand-in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.util.text.StringTextComponent;

public class ServerPlayerEntity {
    private final String name;

    public ServerPlayerEntity(String name) { this.name = name; }
    public StringTextComponent func_200200_C_() { return new StringTextComponent(name); }
}
