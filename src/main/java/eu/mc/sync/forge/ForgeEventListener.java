/*
 * Translates Forge server events into the plain model events and passes each one to the
 * McSyncCommon instance it was built with. Join, quit, death and advancement handlers forward only
 * when the entity is a ServerPlayerEntity, and they take the player name from
 * func_200200_C_().getString(). Chat is forwarded with no such check.
 */
package eu.mc.sync.forge;

import eu.mc.sync.logic.McSyncCommon;
import eu.mc.sync.logic.model.chat.ChatEvent;
import eu.mc.sync.logic.model.player.PlayerAdvancementDoneEvent;
import eu.mc.sync.logic.model.player.PlayerDeathEvent;
import eu.mc.sync.logic.model.player.PlayerJoinEvent;
import eu.mc.sync.logic.model.player.PlayerQuitEvent;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Turns the (used) events into clean events.
 */
public class ForgeEventListener {

    /**
     * The entry point registers this listener only after this shared logic has had init called.
     */
    private final McSyncCommon common;

    public ForgeEventListener(McSyncCommon common) {
        this.common = common;
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
            common.onJoin(new PlayerJoinEvent(player.func_200200_C_().getString()));
        }
    }

    @SubscribeEvent
    public void onPlayerQuit(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
            common.onQuit(new PlayerQuitEvent(player.func_200200_C_().getString()));
        }
    }

    /**
     * LivingDeathEvent fires for every living entity, so the ServerPlayerEntity check below keeps
     * non-player deaths out.
     */
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
            // The death text is built by the damage source for this player and turned into a plain
            // string.
            String message = event.getSource().func_151519_b(player).getString();
            common.onDeath(new PlayerDeathEvent(player.func_200200_C_().getString(), message));
        }
    }

    @SubscribeEvent
    public void onChat(ServerChatEvent event) {
            // The username and message are taken straight from the chat event.
            common.onChat(new ChatEvent(event.getUsername(), event.getMessage()));
    }

    @SubscribeEvent
    public void onAdvancement(AdvancementEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
            // The string form of the advancement's func_192067_g() value is sent as the
            // advancement key.
            String key = event.getAdvancement().func_192067_g().toString();
            common.onAdvancement(new PlayerAdvancementDoneEvent(player.func_200200_C_().getString(), key));
        }
    }

}
