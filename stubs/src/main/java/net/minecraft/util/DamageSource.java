// Stand-in for Minecraft.
package net.minecraft.util;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class DamageSource {
    private final String cause;

    public DamageSource(String cause) { this.cause = cause; }

    public StringTextComponent func_151519_b(ServerPlayerEntity player) {
        // Fixed English text; Minecraft translates death messages.
        return new StringTextComponent(player.func_200200_C_().getString() + " was killed by " + cause);
    }
}
