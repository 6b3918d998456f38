// Stand-in for Minecraft's server (its own player list and command manager); main() plays Forge's part.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MinecraftServer {
    private final ExecutorService mainThread = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) { mainThread.execute(task); }
    public MinecraftServer func_184103_al() { return this; }
    /**
     * Only prints the text with a [chat] prefix and ignores the flag, unlike Minecraft, which
     * sends the text to the connected players.
     */
    public void func_148544_a(StringTextComponent message, boolean system) { System.out.println("[chat] " + message.getString()); }
    public MinecraftServer func_195571_aL() { return this; }
    public MinecraftServer func_195573_aM() { return this; }
    /**
     * Only prints the command with a [console] prefix, unlike Minecraft, which parses and runs it.
     */
    public void func_197059_a(MinecraftServer source, String command) { System.out.println("[console] /" + command); }

    public static MinecraftServer start(String modClass) throws Exception {
        Class.forName(modClass).newInstance();
        MinecraftServer server = new MinecraftServer();
        server.post(new FMLServerStartingEvent(server));
        return server;
    }

    public void post(Object event) { execute(() -> MinecraftForge.EVENT_BUS.post(event)); }

    public boolean console(String line) {
        String[] word = line.split(" ", 3);
        ServerPlayerEntity player = new ServerPlayerEntity(word.length > 1 ? word[1] : "");
        switch (word[0]) {
            case "join": post(new PlayerEvent.PlayerLoggedInEvent(player)); break;
            case "quit": post(new PlayerEvent.PlayerLoggedOutEvent(player)); break;
            case "chat": post(new ServerChatEvent(word[1], word[2])); break;
            case "death": post(new LivingDeathEvent(player, new DamageSource(word[2]))); break;
            case "advancement": post(new AdvancementEvent(player, new Advancement(word[2]))); break;
            case "stop": post(new FMLServerStoppingEvent()); mainThread.shutdown(); return false;
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args[0]);
        Scanner console = new Scanner(System.in);
        while (server.console(console.hasNextLine() ? console.nextLine() : "stop")) {
            continue;
        }
    }
}
