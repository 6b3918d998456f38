package eu.mc.sync.forge;

import eu.mc.sync.logic.McSyncCommon;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

/**
 * Entry point for the Forge mod. Registers itself on the Forge event bus to start and
 * stop the shared logic together with the server.
 */
@Mod("mcsync")
public class ForgeEntrypoint {


    private McSyncCommon common;

    public ForgeEntrypoint() {
        // Registering the instance rather than the class lets the non-static @SubscribeEvent
        // methods below receive server start and stop.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        ForgePlatformAdapter adapter = new ForgePlatformAdapter();
        adapter.setServer(event.getServer());
        common = new McSyncCommon(adapter);
        common.init();
        MinecraftForge.EVENT_BUS.register(new ForgeEventListener(common));
    }

    @SubscribeEvent
    public void onServerStopping(FMLServerStoppingEvent event) {
        // A stop with no earlier start does nothing, and clearing the field means shutdown runs at
        // most once per start.
        if (common != null) {
            common.shutdown();
            common = null;
        }
    }

}
