// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
    /**
     * Any Object; Forge's PlayerEvent holds a PlayerEntity.
     */
    private final Object entity;

    public PlayerEvent(Object entity) { this.entity = entity; }
    public Object getEntity() { return entity; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Object entity) { super(entity); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Object entity) { super(entity); }
    }
}
