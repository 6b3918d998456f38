// Stand-in for Minecraft.
package net.minecraft.advancements;

public class Advancement {
    private final String key;

    public Advancement(String key) { this.key = key; }
    public String func_192067_g() { return key; }
}
