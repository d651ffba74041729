/*
 * Listens for key input and, when ClientProxy.openGuiKey reports true from func_151468_f, opens
 * GUI id 0 of the mod instance for field_71439_g. Three floored coordinates are passed along with
 * field_71441_e.
 */
package bre.ufex;

import bre.ufex.proxy.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class KeyBindEventHandler {
	
	private Minecraft mc;
	
	public KeyBindEventHandler() {
		// The Minecraft reference is captured once, at construction.
		mc = Minecraft.func_71410_x();
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event){
		// For any other key input event, nothing happens.
		if(ClientProxy.openGuiKey.func_151468_f()){
			// openGui
			int x = MathHelper.func_76143_f(mc.field_71439_g.field_70165_t);
			int y = MathHelper.func_76143_f(mc.field_71439_g.field_70163_u);
			int z = MathHelper.func_76143_f(mc.field_71439_g.field_70161_v);
			mc.field_71439_g.openGui(mod_UnicodeFontExtension.instance, 0, mc.field_71441_e, x, y, z);
		}
	}
}
