// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Extends PlayerEvent; Forge's extends LivingEvent.
 */
public class LivingDeathEvent extends PlayerEvent {
    private final DamageSource source;

    public LivingDeathEvent(Object entity, DamageSource source) { super(entity); this.source = source; }
    public DamageSource getSource() { return source; }
}
