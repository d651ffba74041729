// Stand-in for Forge/FML (part of the host's stand-in, see README).
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
	/** Only registered bindings see key presses. */
	public static void registerKeyBinding(KeyBinding key) {
		Minecraft.func_71410_x().field_71474_y.keyBindings.add(key);
	}
}
