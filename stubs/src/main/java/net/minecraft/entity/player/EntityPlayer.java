// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends Entity implements ICommandSender {
	public int experienceLevel = 7;

	/** On the client: the screen that the mod's gui handler gives for this id. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		Object screen = NetworkRegistry.INSTANCE.getClientGuiElement(mod, modGuiId, this, world, x, y, z);
		if (screen != null) {
			Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
		}
	}

	@Override
	public void func_145747_a(ITextComponent message) {
		Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(message);
	}
}
