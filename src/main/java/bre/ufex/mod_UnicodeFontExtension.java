/*
 * Forge entry point: the @Mod annotation registers the mod with Reference's id and name and asks
 * to load before all other mods. It also names the config GUI factory class and accepts Minecraft
 * 1.12 and later. The preInit, init and postInit handlers forward to the sided proxy, while the
 * fingerprint and server lifecycle handlers do nothing.
 */
package bre.ufex;

import bre.ufex.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

@Mod(modid = Reference.MODID, name = Reference.MODNAME, dependencies = "before:*", guiFactory = "bre.ufex.gui.ConfigGuiFactory", acceptedMinecraftVersions = "[1.12,)")
public class mod_UnicodeFontExtension {

	// The instance of your mod that Forge uses.
	@Mod.Instance(Reference.MODID)
	public static mod_UnicodeFontExtension instance;
	
	/**
	 * Forge fills this with a ClientProxy on the client and a CommonProxy on a dedicated server,
	 * so the same calls below run side-specific code.
	 */
	@SidedProxy(clientSide = "bre.ufex.proxy.ClientProxy", serverSide = "bre.ufex.proxy.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * Only preInit hands its event to the proxy; init and postInit call proxy methods that take no
	 * arguments.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		proxy.preInit(event);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit();
	}
	
	@Mod.EventHandler
	public void fingerprintWarning(FMLFingerprintViolationEvent event) {
	}

	@Mod.EventHandler
	public void handleServerAboutToStart(FMLServerAboutToStartEvent event) {
		// サーバー: サーバーの起動前
	}

	@Mod.EventHandler
	public void handleServerStarting(FMLServerStartingEvent event) {
	}

	@Mod.EventHandler
	public void handleServerStarted(FMLServerStartedEvent event) {
		// サーバー: サーバーの起動後
	}

	@Mod.EventHandler
	public void handleServerStopping(FMLServerStoppingEvent event) {
		// サーバー: サーバーの停止前
	}

	@Mod.EventHandler
	public void handleServerStopped(FMLServerStoppedEvent event) {
		// サーバー: サーバーの停止後
	}
}
