// Stand-in for Forge/FML (part of the host's stand-in, see README).
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<Object, IGuiHandler> handlers = new HashMap<>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		// FML throws for a non-mod object; this stub takes any.
		handlers.put(mod, handler);
	}

	public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
		IGuiHandler handler = handlers.get(mod);
		return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
	}
}
