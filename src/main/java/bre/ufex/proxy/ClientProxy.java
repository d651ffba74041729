/*
 * Client-side proxy that hooks the mod into the loader's three phases, and each override also
 * calls the CommonProxy version, whose bodies are empty. preInit sets up logging and reads the
 * suggested config file. init registers the key event handler, the static key binding, the GUI
 * handler for the mod instance and two client commands. postInit then raises
 * FontRendererHook.modLoaded.
 */
package bre.ufex.proxy;

import bre.ufex.CommandShowTexture;
import bre.ufex.CommandUfex;
import bre.ufex.FontRendererHook;
import bre.ufex.KeyBindEventHandler;
import bre.ufex.ModConfig;
import bre.ufex.gui.GuiHandler;
import bre.ufex.mod_UnicodeFontExtension;
import bre.ufex.util.Logger;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * クライアント（シングル起動時もクライアント扱いで同じ！）
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

	// シングル起動時は、ここのインスタンスが生成される
	Minecraft mc = Minecraft.func_71410_x();

	/** キーバインド取得コード(public単体としてどこでも使えるようにするには、こう定義。) */
	public static KeyBinding openGuiKey = new KeyBinding("UnicodeFontExtension.key.guiOpen", Keyboard.KEY_HOME, "ufex.key.categories.UnicodeFontExtension");

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Runs first, so any Logger call from here on goes to the mod log instead of falling back
		// to standard output.
		Logger.init(event);

		File confFile = event.getSuggestedConfigurationFile();
		ModConfig.initConfig(confFile);
		
		super.preInit(event);
	}

	@Override
	public void init() {
		FMLCommonHandler.instance().bus().register(new KeyBindEventHandler());
		ClientRegistry.registerKeyBinding(openGuiKey);
		NetworkRegistry.INSTANCE.registerGuiHandler(mod_UnicodeFontExtension.instance, new GuiHandler());
		ClientCommandHandler.instance.func_71560_a(CommandShowTexture.INSTANCE);
		ClientCommandHandler.instance.func_71560_a(CommandUfex.INSTANCE);
		super.init();
	}

	@Override
	public void postInit() {
		super.postInit();
		// Set after the base postInit, so the flag only becomes true once all three phases here
		// have run.
		FontRendererHook.modLoaded = true;
	}
}
