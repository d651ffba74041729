package bre.ufex.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * クライアントの処理はCommonProxyをベースにする
 */
public class CommonProxy {

	/**
	 * Empty base hooks; ClientProxy overrides each one and still calls these.
	 */
	public void preInit(FMLPreInitializationEvent event) {
		// server not used
	}

	public void init() {
		// server not used
	}

	public void postInit() {
		// server not used
	}
}
