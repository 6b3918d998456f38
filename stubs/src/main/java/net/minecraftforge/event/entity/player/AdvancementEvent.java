// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.advancements.Advancement;

public class AdvancementEvent extends PlayerEvent {
    private final Advancement advancement;

    public AdvancementEvent(Object entity, Advancement advancement) { super(entity); this.advancement = advancement; }
    public Advancement getAdvancement() { return advancement; }
}
